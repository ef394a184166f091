/*
 * Serializable bean for one rule parameter row: id, ruleId, name, description, paramType and
 * defaultValue, all nullable. RulesParametersHome in the h2 package persists and loads these
 * objects, and the MySQL package's RulesParametersHome reads its same-named subclass. The
 * accessors do nothing beyond storing and returning.
 */
package com.cognizant.gto.ccap.localanalysis.dbsync.h2;

import java.io.Serializable;

/**
 * This class holds implementation for RulesParameters
 */
public class RulesParameters implements Serializable {

	private Integer id;
	private Integer ruleId;
	private String name;
	private String description;
	private String paramType;
	private String defaultValue;

	public RulesParameters() {
	}

	public Integer getId() {
		return this.id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getRuleId() {
		return this.ruleId;
	}

	public void setRuleId(Integer ruleId) {
		this.ruleId = ruleId;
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

	public String getParamType() {
		return this.paramType;
	}

	public void setParamType(String paramType) {
		this.paramType = paramType;
	}

	public String getDefaultValue() {
		return this.defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

}
