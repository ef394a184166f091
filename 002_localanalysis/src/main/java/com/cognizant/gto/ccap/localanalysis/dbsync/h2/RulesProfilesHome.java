/*
 * Writes and reads the local H2 RULES_PROFILES table through the H2 session factory. truncate
 * clears the table with a native statement, persist stores one RulesProfiles inside a transaction
 * it begins and commits, and findById loads one row by id. Every method uses a fresh Session that
 * is closed in finally, and rethrows runtime failures after logging them.
 */
package com.cognizant.gto.ccap.localanalysis.dbsync.h2;

import com.cognizant.gto.ccap.localanalysis.dbsync.SessionFactoryHelper;
import com.cognizant.gto.ccap.localanalysis.util.CCAPLogger;

import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.SessionFactory;

public class RulesProfilesHome {
	private static CCAPLogger logger = CCAPLogger.getLogger(RulesProfilesHome.class);
	private final SessionFactory sessionFactory = SessionFactoryHelper
			.getInstance().getH2sessionfactory();

	/**
	 * truncates RULES_PROFILES H2 Table
	 */
	public void truncate() {
		Session s = null;
		try {
			s = sessionFactory.openSession();
			// Empties the table regardless of which rows exist, so persist calls must come after
			// it for their rows to remain.
			SQLQuery query = s.createSQLQuery("truncate table RULES_PROFILES");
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
	 * Adds a record to local RULES_PROFILES Table
	 * 
	 * @param transientInstance
	 *            RULES_PROFILES instance to be added
	 */
	public void persist(RulesProfiles transientInstance) {
		Session s = null;
		try {
			s = sessionFactory.openSession();
			s.beginTransaction();
			s.persist(transientInstance);
			s.getTransaction().commit();
			s.flush();
		} catch (RuntimeException re) {
			logger.error("persist failed", re);
			// A failure rolls back only this call's single insert; rows from earlier persist calls
			// are already committed and stay.
			if (s.getTransaction().isActive()) s.getTransaction().rollback();
			throw re;
		} finally {
			s.close();
		}
	}

	/**
	 * Returns RULES_PROFILES by provided ID
	 * 
	 * @param id
	 * @return RULES_PROFILES entry, or null if none is found
	 */
	public RulesProfiles findById(Integer id) {
		logger.debug(new StringBuilder("getting RulesProfiles instance with id: ")
				.append(id).toString());
		Session s = null;
		try {
			s = sessionFactory.openSession();
			// The object returned is detached once finally closes the session, so later changes to
			// it are not saved by this class.
			RulesProfiles instance = (RulesProfiles) s.get(
					"com.cognizant.gto.ccap.localanalysis.dbsync.h2.RulesProfiles", id);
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
}
