/*
 * Loads, inserts and clears rows of the ACTIVE_RULES table in the local H2 database via the shared
 * SessionFactoryHelper's H2 factory. A session lives only for one method call and is closed in
 * finally, leaving returned objects detached. Only persist uses a transaction, rolling it back if
 * the insert fails. Exceptions are logged and passed on unchanged.
 */
package com.cognizant.gto.ccap.localanalysis.dbsync.h2;

import com.cognizant.gto.ccap.localanalysis.dbsync.SessionFactoryHelper;
import com.cognizant.gto.ccap.localanalysis.util.CCAPLogger;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.SessionFactory;

public class ActiveRulesHome {
	private static CCAPLogger logger = CCAPLogger.getLogger(ActiveRulesHome.class);
	/**
	 * Resolved once per object; creating the first Home may trigger helper construction and its
	 * server call.
	 */
	private final SessionFactory sessionFactory = SessionFactoryHelper
			.getInstance().getH2sessionfactory();

	/**
	 * truncates ACTIVE_RULES H2 Table
	 */
	public void truncate() {
		Session s = null;
		try {
			s = sessionFactory.openSession();
			// Raw SQL that removes all rows in one statement, with no transaction begun here.
			SQLQuery query = s
					.createSQLQuery("truncate table ACTIVE_RULES");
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
	 * Adds a record to local ACTIVE_RULES Table
	 * 
	 * @param transientInstance
	 *            ACTIVE_RULES instance to be added
	 */
	public void persist(ActiveRules transientInstance) {
		Session s = null;
		try {
			s = sessionFactory.openSession();
			s.beginTransaction();
			s.persist(transientInstance);
			s.getTransaction().commit();
			s.flush();
		} catch (RuntimeException re) {
			logger.error("persist failed", re);
			// The isActive guard avoids rolling back a transaction that commit already ended.
			if (s.getTransaction().isActive()) s.getTransaction().rollback();
			throw re;
		} finally {
			s.close();
		}
	}

	/**
	 * Returns ACTIVE_RULES by provided ID
	 * 
	 * @param id
	 * @return ACTIVE_RULES entry
	 */
	public ActiveRules findById(Integer id) {
		logger.debug(new StringBuilder("getting ActiveRules instance with id: ")
				.append(id).toString());
		Session s = null;
		try {
			s = sessionFactory.openSession();
			// A null result means no row has this id; it is returned as is.
			ActiveRules instance = (ActiveRules) s
					.get("com.cognizant.gto.ccap.localanalysis.dbsync.h2.ActiveRules",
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
	 * Returns all ACTIVE_RULES entries
	 * 
	 * @return List of all ACTIVE_RULES
	 */
	public List findAll() {
		Session s = null;
		try {
			s = sessionFactory.openSession();
			// No restrictions or ordering, so this loads the whole table in database order.
			Criteria c = s.createCriteria(ActiveRules.class);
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
