/*
 * Reads and writes the ACTIVE_RULE_CHANGES table of the local H2 database through the H2 factory
 * of the shared SessionFactoryHelper. Each method opens its own session and closes it in finally,
 * so returned entities are detached. persist runs in a transaction and rolls back on error, while
 * truncate runs native SQL without one. Failures are logged and rethrown unchanged.
 */
package com.cognizant.gto.ccap.localanalysis.dbsync.h2;

import com.cognizant.gto.ccap.localanalysis.dbsync.SessionFactoryHelper;
import com.cognizant.gto.ccap.localanalysis.util.CCAPLogger;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.SessionFactory;

public class ActiveRuleChangesHome {
	private static CCAPLogger logger = CCAPLogger
			.getLogger(ActiveRuleChangesHome.class);
	/**
	 * Taken when this object is created; if no helper exists yet, getInstance builds one and
	 * contacts the server, so construction can throw. A later createNewInstance does not change
	 * this field.
	 */
	private final SessionFactory sessionFactory = SessionFactoryHelper
			.getInstance().getH2sessionfactory();

	/**
	 * truncates ACTIVE_RULE_CHANGES H2 Table
	 */
	public void truncate() {
		Session s = null;
		try {
			s = sessionFactory.openSession();
			// Native SQL empties the table by name, bypassing entity mappings.
			SQLQuery query = s
					.createSQLQuery("truncate table ACTIVE_RULE_CHANGES");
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
	 * Adds record to ACTIVE_RULE_CHANGES Table
	 */
	public void persist(ActiveRuleChanges transientInstance) {
		Session s = null;
		try {
			s = sessionFactory.openSession();
			s.beginTransaction();
			s.persist(transientInstance);
			s.getTransaction().commit();
			s.flush();
		} catch (RuntimeException re) {
			logger.error("persist failed", re);
			// The isActive check skips rollback when the transaction has already ended.
			if (s.getTransaction().isActive()) s.getTransaction().rollback();
			throw re;
		} finally {
			s.close();
		}
	}

	/**
	 * Returns the ActiveRuleChanges entry with the given id
	 * 
	 * @return ActiveRuleChanges entry, or null if none is found
	 */
	public ActiveRuleChanges findById(Integer id) {
		logger.debug(new StringBuilder("getting ActiveRuleChanges instance with id: ")
				.append(id).toString());
		Session s = null;
		try {
			s = sessionFactory.openSession();
			// get returns null rather than throwing when no row has this id.
			ActiveRuleChanges instance = (ActiveRuleChanges) s.get(
					"com.cognizant.gto.ccap.localanalysis.dbsync.h2.ActiveRuleChanges",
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

	public List findAll() {
		Session s = null;
		try {
			s = sessionFactory.openSession();
			Criteria c = s.createCriteria(ActiveRuleChanges.class);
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
