/*
 * Data access for the local H2 RULES_PARAMETERS table through the H2 session factory. truncate
 * empties the table with native SQL, persist inserts one RulesParameters in its own transaction,
 * findById loads one row or null, and findAll lists every row. Each call opens a new Session and
 * closes it in finally, logging and rethrowing any RuntimeException, so no session outlives a call
 * and returned objects are detached.
 */
package com.cognizant.gto.ccap.localanalysis.dbsync.h2;

import com.cognizant.gto.ccap.localanalysis.dbsync.SessionFactoryHelper;
import com.cognizant.gto.ccap.localanalysis.util.CCAPLogger;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.SessionFactory;

public class RulesParametersHome {
	private static CCAPLogger logger = CCAPLogger.getLogger(RulesParametersHome.class);
	/**
	 * Taken once per instance from the SessionFactoryHelper singleton's H2 factory; DBSyncTest
	 * compares this factory's open and close counts after a sync, so each method keeps close in
	 * its finally block.
	 */
	private final SessionFactory sessionFactory = SessionFactoryHelper
			.getInstance().getH2sessionfactory();

	/**
	 * truncates RULES_PARAMETERS H2 Table
	 */
	public void truncate() {
		Session s = null;
		try {
			s = sessionFactory.openSession();
			SQLQuery query = s.createSQLQuery("truncate table RULES_PARAMETERS");
			// Native SQL run outside any transaction; it empties the whole table, not just the
			// rows this class added.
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
	 * Adds a record to local RULES_PARAMETERS Table
	 * 
	 * @param transientInstance
	 *            RULES_PARAMETERS instance to be added
	 */
	public void persist(RulesParameters transientInstance) {
		Session s = null;
		try {
			s = sessionFactory.openSession();
			s.beginTransaction();
			s.persist(transientInstance);
			s.getTransaction().commit();
			s.flush();
		} catch (RuntimeException re) {
			logger.error("persist failed", re);
			// Rolls back only if the transaction is still active, since a failure during commit
			// may already have ended it, then rethrows the original exception to the caller.
			if (s.getTransaction().isActive()) s.getTransaction().rollback();
			throw re;
		} finally {
			s.close();
		}
	}

	/**
	 * Returns RULES_PARAMETERS by provided ID
	 * 
	 * @param id
	 * @return RULES_PARAMETERS entry, or null if none is found
	 */
	public RulesParameters findById(Integer id) {
		logger.debug(new StringBuilder("getting RulesParameters instance with id: ")
				.append(id).toString());
		Session s = null;
		try {
			s = sessionFactory.openSession();
			// A get by entity name returns null, rather than throwing, when no row has this id;
			// the debug lines report which case occurred.
			RulesParameters instance = (RulesParameters) s.get(
					"com.cognizant.gto.ccap.localanalysis.dbsync.h2.RulesParameters", id);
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
	 * Returns all RULES_PARAMETERS entries
	 * 
	 * @return List of all RULES_PARAMETERS
	 */
	public List findAll() {
		Session s = null;
		try {
			s = sessionFactory.openSession();
			Criteria c = s.createCriteria(RulesParameters.class);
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
