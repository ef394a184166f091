/*
 * Serializable bean for one rule row: id, name, description, plugin rule key, plugin config key,
 * plugin name, priority, cardinality, parentId, enabled, status, language and two Dates. RulesHome
 * in both packages passes it to Hibernate's Example query. That query matches only the non-null
 * properties and skips the identifier, so a new Rules with just a few setters called acts as a
 * filter on those fields.
 */
package com.cognizant.gto.ccap.localanalysis.dbsync.h2;

import java.io.Serializable;
import java.util.Date;

/**
 * This class holds implementation for Rules
 */
public class Rules implements Serializable {

	private Integer id;
	private String name;
	private String description;
	private String pluginRuleKey;
	private String pluginConfigKey;
	private String pluginName;
	private Integer priority;
	private String cardinality;
	private Integer parentId;
	/**
	 * Boxed, so an unset enabled is null and is left out of an Example query instead of matching
	 * false.
	 */
	private Boolean enabled;
	private String status;
	private String language;
	private Date createdAt;
	private Date updatedAt;

	public Rules() {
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

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPluginRuleKey() {
		return this.pluginRuleKey;
	}

	public void setPluginRuleKey(String pluginRuleKey) {
		this.pluginRuleKey = pluginRuleKey;
	}

	public String getPluginConfigKey() {
		return this.pluginConfigKey;
	}

	public void setPluginConfigKey(String pluginConfigKey) {
		this.pluginConfigKey = pluginConfigKey;
	}

	public String getPluginName() {
		return this.pluginName;
	}

	public void setPluginName(String pluginName) {
		this.pluginName = pluginName;
	}

	public Integer getPriority() {
		return this.priority;
	}

	public void setPriority(Integer priority) {
		this.priority = priority;
	}

	public String getCardinality() {
		return this.cardinality;
	}

	public void setCardinality(String cardinality) {
		this.cardinality = cardinality;
	}

	public Integer getParentId() {
		return this.parentId;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}

	public Boolean getEnabled() {
		return this.enabled;
	}

	public void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}

	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getLanguage() {
		return this.language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	/**
	 * The lower-case c is part of the method names: getcreatedAt and setcreatedAt are the only
	 * accessors for createdAt, though java.beans.Introspector still derives the property name
	 * createdAt from them. The same holds for updatedAt below.
	 */
	public Date getcreatedAt() {
		return this.createdAt;
	}

	public void setcreatedAt(Date createdAt) {
		this.createdAt = createdAt;
	}

	public Date getupdatedAt() {
		return this.updatedAt;
	}

	public void setupdatedAt(Date updatedAt) {
		this.updatedAt = updatedAt;
	}

}
