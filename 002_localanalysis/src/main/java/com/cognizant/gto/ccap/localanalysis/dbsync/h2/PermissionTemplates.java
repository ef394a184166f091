/*
 * Serializable bean for one permission template row: a numeric id, the name, kee, description and
 * keyPattern Strings, and creation and update Dates. Hibernate can create it through the
 * no-argument constructor. Its accessors only store and return values, and the MySQL package
 * subclasses it, so rows from either database have these properties.
 */
package com.cognizant.gto.ccap.localanalysis.dbsync.h2;

import java.io.Serializable;
import java.util.Date;

/**
 * This class holds implementation for PermissionTemplates
 */
public class PermissionTemplates implements Serializable {

	private Integer id;
	private String name;
	private String kee;
	private String description;
	private String keyPattern;
	/**
	 * setCreatedAt and setUpdatedAt keep the caller's Date object itself, not a copy.
	 */
	private Date createdAt;
	private Date updatedAt;

	public PermissionTemplates() {
	}

	public Integer getId() {
		return this.id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getKee() {
		return this.kee;
	}

	public void setKee(String kee) {
		this.kee = kee;
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getKeyPattern() {
		return this.keyPattern;
	}

	public void setKeyPattern(String keyPattern) {
		this.keyPattern = keyPattern;
	}

	public Date getCreatedAt() {
		return this.createdAt;
	}

	public void setCreatedAt(Date createdAt) {
		this.createdAt = createdAt;
	}

	public Date getUpdatedAt() {
		return this.updatedAt;
	}

	public void setUpdatedAt(Date updatedAt) {
		this.updatedAt = updatedAt;
	}

}
