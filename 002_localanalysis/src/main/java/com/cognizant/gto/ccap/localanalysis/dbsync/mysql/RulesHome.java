package com.cognizant.gto.ccap.localanalysis.dbsync.mysql;

import com.cognizant.gto.ccap.localanalysis.dbsync.SessionFactoryHelper;
import com.cognizant.gto.ccap.localanalysis.util.CCAPLogger;

import java.util.List;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.criterion.Example;

public class RulesHome {
	private static CCAPLogger logger = CCAPLogger.getLogger(RulesHome.class);
	private final SessionFactory sessionFactory = SessionFactoryHelper
			.getInstance().getMysqlsessionfactory();

	/**
	 * Returns the MySQL RULES entries that match the non-null properties of the example
	 * 
	 * @param instance
	 *            example to match
	 * @return List of matching RULES
	 */
	public List findByExample(Rules instance) {
		Session s = null;
		try {
			s = sessionFactory.openSession();
			List list = s.createCriteria(Rules.class)
					.add(Example.create(instance)).list();
			s.flush();
			return list;
		} catch (RuntimeException re) {
			logger.error("find by example failed", re);
			throw re;
		} finally {
			s.close();
		}
	}
}
