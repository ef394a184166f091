/*
 * Handles the permission_templates table in the local H2 database through the H2 session factory
 * of the shared SessionFactoryHelper. Each call uses a short-lived session closed in finally, so
 * nothing returned stays attached. persist wraps the insert in a transaction and undoes it on
 * failure, while truncate runs raw SQL with no transaction. Errors are logged and then rethrown
 * without change.
 */
package com.cognizant.gto.ccap.localanalysis.dbsync.h2;

import com.cognizant.gto.ccap.localanalysis.dbsync.SessionFactoryHelper;
import com.cognizant.gto.ccap.localanalysis.util.CCAPLogger;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.SessionFactory;

/**
 * This class holds implementation for PermissionTemplates table data
 */
public class PermissionTemplatesHome {
	private static final CCAPLogger log = CCAPLogger.getLogger(PermissionTemplatesHome.class);
	/**
	 * Set once at construction; building the first helper through getInstance contacts the server,
	 * so this object's creation can throw.
	 */
	private final SessionFactory sessionFactory = SessionFactoryHelper
			.getInstance().getH2sessionfactory();

	/**
	 * Persist PermissionTemplates record into H2 Database
	 * 
	 * @param transientInstance
	 *            Holds PermissionTemplates data
	 */
	public void persist(PermissionTemplates transientInstance) {
		Session s = null;
		log.debug("persisting PermissionTemplates instance");
		try {
			s = sessionFactory.openSession();
			s.beginTransaction();
			s.persist(transientInstance);
			s.getTransaction().commit();
			s.flush();
			// Logged only after both commit and flush succeed.
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			// The isActive test keeps rollback from running on a transaction already ended.
			if (s.getTransaction().isActive()) s.getTransaction().rollback();
			throw re;
		}finally{
			s.close();
		}
	}

	/**
	 * Finds PermissionTemplates by id
	 * 
	 * @param id
	 *            Id for search
	 * @return PermissionTemplates Data that has been found
	 */
	public PermissionTemplates findById(Integer id) {
		log.debug(new StringBuilder("getting PermissionTemplates instance with id: ")
				.append(id).toString());
		Session s = null;
		try {
			s = sessionFactory.openSession();
			// Returns null when no row has this id, as the debug branch below records.
			PermissionTemplates instance = (PermissionTemplates) s.get(
					"com.cognizant.gto.ccap.localanalysis.dbsync.h2.PermissionTemplates",
					id);
			if (instance == null) {
				log.debug("get successful, no instance found");
			} else {
				log.debug("get successful, instance found");
			}
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		} finally {
			s.close();
		}
	}

	/**
	 * truncates PERMISSION_TEMPLATES H2 Table
	 */
	public void truncate() {
		Session s = null;
		try {
			s = sessionFactory.openSession();
			// Lowercase and unquoted; H2 folds unquoted names to upper case, so it matches
			// PERMISSION_TEMPLATES.
			SQLQuery query = s
					.createSQLQuery("truncate table permission_templates");
			query.executeUpdate();
			s.flush();
		} catch (RuntimeException re) {
			log.error("truncate failed", re);
			throw re;
		} finally {
			s.close();
		}
	}

	/**
	 * Retrive all PermissionTemplates data
	 * 
	 * @return List Holds all PermissionTemplates data
	 */
	public List findAll() {
		Session s = null;
		try {
			s = sessionFactory.openSession();
			// Loads every row with no filter or ordering; an empty table gives an empty list.
			Criteria c = s.createCriteria(PermissionTemplates.class);
			List list = c.list();
			s.flush();
			return list;
		} catch (RuntimeException re) {
			log.error("findAll failed", re);
			throw re;
		} finally {
			s.close();
		}
	}
}
