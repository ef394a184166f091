/*
 * Data access for the CHARACTERISTICS table in the local H2 database, through the H2 factory held
 * by the shared SessionFactoryHelper. Each method opens and closes its own session, so results are
 * detached when returned. persist commits inside a transaction and rolls back on failure, while
 * truncate issues native SQL outside one. Runtime errors are logged and rethrown.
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
 * This class holds implementation for Characteristics table data
 */
public class CharacteristicsHome {
	private static final CCAPLogger log = CCAPLogger.getLogger(CharacteristicsHome.class);
	/**
	 * Captured at creation from the shared helper; if none exists, getInstance builds it and
	 * reaches the remote server, which may throw here.
	 */
	private final SessionFactory sessionFactory = SessionFactoryHelper
			.getInstance().getH2sessionfactory();

	/**
	 * Persist Characteristics record into H2 Database
	 * 
	 * @param transientInstance
	 *            Holds Characteristics data
	 */
	public void persist(Characteristics transientInstance) {
		Session s = null;
		log.debug("persisting Characteristics instance");
		try {
			s = sessionFactory.openSession();
			s.beginTransaction();
			s.persist(transientInstance);
			s.getTransaction().commit();
			s.flush();
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			// Rollback happens only if the transaction is still open, so an ended one is left
			// alone.
			if (s.getTransaction().isActive()) s.getTransaction().rollback();
			throw re;
		}finally{
			s.close();
		}
	}

	/**
	 * Finds Characteristics by id
	 * 
	 * @param id
	 *            Id for search
	 * @return Characteristics Data that has been found
	 */
	public Characteristics findById(Integer id) {
		log.debug(new StringBuilder("getting Characteristics instance with id: ")
				.append(id).toString());
		Session s = null;
		try {
			s = sessionFactory.openSession();
			// Unlike the other reads here, no flush is done; the object returned is detached once
			// the session closes.
			Characteristics instance = (Characteristics) s.get(
					"com.cognizant.gto.ccap.localanalysis.dbsync.h2.Characteristics",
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
	 * truncates CHARACTERISTICS H2 Table
	 */
	public void truncate() {
		Session s = null;
		try {
			s = sessionFactory.openSession();
			// Native SQL clears the table regardless of entity mapping.
			SQLQuery query = s
					.createSQLQuery("truncate table CHARACTERISTICS");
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
	 * Retrive all Characteristics data
	 * 
	 * @return List Holds all Characteristics data
	 */
	public List findAll() {
		Session s = null;
		try {
			s = sessionFactory.openSession();
			// Criteria without restrictions returns all rows; an empty table gives an empty list.
			Criteria c = s.createCriteria(Characteristics.class);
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
