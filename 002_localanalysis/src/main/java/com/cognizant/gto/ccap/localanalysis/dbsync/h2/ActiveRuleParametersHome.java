/*
 * Data access for the ACTIVE_RULE_PARAMETERS table in the local H2 database, using the H2 factory
 * of the shared SessionFactoryHelper. Every call opens a fresh session and closes it in finally,
 * so nothing stays attached between calls. Inserts are committed in their own transaction and
 * rolled back on failure. Errors are logged, then rethrown as they are.
 */
package com.cognizant.gto.ccap.localanalysis.dbsync.h2;

import com.cognizant.gto.ccap.localanalysis.dbsync.SessionFactoryHelper;
import com.cognizant.gto.ccap.localanalysis.util.CCAPLogger;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.SessionFactory;

public class ActiveRuleParametersHome {
	private static CCAPLogger logger = CCAPLogger
			.getLogger(ActiveRuleParametersHome.class);
	/**
	 * Fixed at construction from the shared helper; getInstance may build the helper first, which
	 * contacts the remote server, so creating this object can fail.
	 */
	private final SessionFactory sessionFactory = SessionFactoryHelper
			.getInstance().getH2sessionfactory();

	/**
	 * truncates active_rule_parameters H2 Table
	 */
	public void truncate() {
		Session s = null;
		try {
			s = sessionFactory.openSession();
			// Native statement, so it does not depend on how ActiveRuleParameters is mapped, and
			// it runs outside any transaction.
			SQLQuery query = s
					.createSQLQuery("truncate table ACTIVE_RULE_PARAMETERS");
			query.executeUpdate();
			s.flush();
		} catch (RuntimeException re) {
			logger.error("Truncate Fails", re);
			throw re;
		} finally {
			s.close();
		}
	}

	/**
	 * Persist ActiveRuleParameters record into H2 Database
	 * 
	 * @param transientInstance
	 *            Holds ActiveRuleParameters data
	 */
	public void persist(ActiveRuleParameters transientInstance) {
		Session s = null;
		try {
			s = sessionFactory.openSession();
			s.beginTransaction();
			s.persist(transientInstance);
			s.getTransaction().commit();
			s.flush();
		} catch (RuntimeException re) {
			logger.error("persist failed", re);
			// Rolls back only while the transaction is still active, so it never tries to end one
			// twice.
			if (s.getTransaction().isActive()) s.getTransaction().rollback();
			throw re;
		} finally {
			s.close();
		}
	}

	/**
	 * Finds ActiveRuleParameters by id
	 * 
	 * @param id
	 *            Id for search
	 * @return ActiveRuleParameters Data that has been found
	 */
	public ActiveRuleParameters findById(Integer id) {
		logger.debug(new StringBuilder("getting ActiveRuleParameters instance with id: ")
				.append(id).toString());
		Session s = null;
		try {
			s = sessionFactory.openSession();
			// Looked up by entity name; a missing id gives null, which the debug logs record.
			ActiveRuleParameters instance = (ActiveRuleParameters) s
					.get("com.cognizant.gto.ccap.localanalysis.dbsync.h2.ActiveRuleParameters",
							id);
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
	 * Retrive all ActiveRuleParameters data
	 * 
	 * @return List Holds all ActiveRuleParameters data
	 */
	public List findAll() {
		Session s = null;
		try {
			s = sessionFactory.openSession();
			// An unrestricted Criteria returns every row in no set order; an empty table gives an
			// empty list.
			Criteria c = s.createCriteria(ActiveRuleParameters.class);
			List list = c.list();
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
