/*
 * Lists every characteristic row of the MySQL database. findAll runs a Criteria with no
 * restrictions on this package's Characteristics subclass, inside a Session it opens and closes in
 * finally, and logs, then rethrows, runtime failures.
 */
package com.cognizant.gto.ccap.localanalysis.dbsync.mysql;

import com.cognizant.gto.ccap.localanalysis.dbsync.SessionFactoryHelper;
import com.cognizant.gto.ccap.localanalysis.util.CCAPLogger;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.SessionFactory;

public class CharacteristicsHome {
	private static CCAPLogger logger = CCAPLogger.getLogger(CharacteristicsHome.class);
	private final SessionFactory sessionFactory = SessionFactoryHelper
			.getInstance().getMysqlsessionfactory();

	/**
	 * Returns all MySQL CHARACTERISTICS entries
	 * 
	 * @return List of all CHARACTERISTICS
	 */
	public List findAll() {
		Session s = null;
		try {
			s = sessionFactory.openSession();
			// With no restrictions the whole table is read into memory at once; restrictions added
			// here would filter the rows.
			Criteria c = s.createCriteria(Characteristics.class);
			List list = c.list();
			s.flush();
			return list;
		} catch (RuntimeException re) {
			logger.error("findAll failed", re);
			throw re;
		} finally {
			s.close();
		}
	}
}
