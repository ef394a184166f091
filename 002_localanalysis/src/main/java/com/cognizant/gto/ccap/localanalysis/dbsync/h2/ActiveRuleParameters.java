/*
 * Serializable bean for one active rule parameter row. Hibernate can build it through the public
 * no-argument constructor and fill it through the getter and setter pairs. Every field is a
 * wrapper or a String, so a new instance has all properties null until set, and a null column
 * stays null. The MySQL package subclasses it without changes, so rows read from either database
 * carry the same properties.
 */
package com.cognizant.gto.ccap.localanalysis.dbsync.h2;

import java.io.Serializable;

/**
 * This class holds implementation for ActiveRuleParameters
 */
public class ActiveRuleParameters implements Serializable {

	private Integer id;
	private Integer activeRuleId;
	private Integer rulesParameterId;
	private String rulesParameterKey;
	private String value;

	public ActiveRuleParameters() {
	}

	public Integer getId() {
		return this.id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getActiveRuleId() {
		return this.activeRuleId;
	}

	public void setActiveRuleId(Integer activeRuleId) {
		this.activeRuleId = activeRuleId;
	}

	public Integer getRulesParameterId() {
		return this.rulesParameterId;
	}

	public void setRulesParameterId(Integer rulesParameterId) {
		this.rulesParameterId = rulesParameterId;
	}

	public String getRulesParameterKey() {
		return this.rulesParameterKey;
	}

	public void setRulesParameterKey(String rulesParameterKey) {
		this.rulesParameterKey = rulesParameterKey;
	}

	public String getValue() {
		return this.value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
