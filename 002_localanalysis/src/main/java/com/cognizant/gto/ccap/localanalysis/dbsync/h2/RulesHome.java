package com.cognizant.gto.ccap.localanalysis.dbsync.h2;

import com.cognizant.gto.ccap.localanalysis.dbsync.SessionFactoryHelper;
import com.cognizant.gto.ccap.localanalysis.util.CCAPLogger;

import java.util.List;

import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.criterion.Example;

public class RulesHome {
	private static CCAPLogger logger = CCAPLogger.getLogger(RulesHome.class);
	private final SessionFactory sessionFactory = SessionFactoryHelper
			.getInstance().getH2sessionfactory();

	/**
	 * truncates RULES H2 Table
	 */
	public void truncate() {
		Session s = null;
		try {
			s = sessionFactory.openSession();
			SQLQuery query = s.createSQLQuery("truncate table RULES");
			query.executeUpdate();
			s.flush();
		} catch (RuntimeException re) {
			logger.error("truncate failed", re);
			throw re;
		} finally {
			s.close();
		}
	}

	/**
	 * Adds a record to local RULES Table
	 * 
	 * @param transientInstance
	 *            RULES instance to be added
	 */
	public void persist(Rules transientInstance) {
		Session s = null;
		try {
			s = sessionFactory.openSession();
			s.beginTransaction();
			s.persist(transientInstance);
			s.getTransaction().commit();
			s.flush();
		} catch (RuntimeException re) {
			logger.error("persist failed", re);
			if (s.getTransaction().isActive()) s.getTransaction().rollback();
			throw re;
		} finally {
			s.close();
		}
	}

	/**
	 * Returns RULES by provided ID
	 * 
	 * @param id
	 * @return RULES entry, or null if none is found
	 */
	public Rules findById(Integer id) {
		logger.debug(new StringBuilder("getting Rules instance with id: ")
				.append(id).toString());
		Session s = null;
		try {
			s = sessionFactory.openSession();
			Rules instance = (Rules) s.get(
					"com.cognizant.gto.ccap.localanalysis.dbsync.h2.Rules", id);
			if (instance == null) {
				logger.debug("get successful, no instance found");
			} else {
				logger.debug("get successful, instance found");
			}
			s.flush();
			return instance;
		} catch (RuntimeException re) {
			logger.error("get failed", re);
			throw re;
		} finally {
			s.close();
		}
	}

	/**
	 * Returns the RULES entries that match the non-null properties of the example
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
