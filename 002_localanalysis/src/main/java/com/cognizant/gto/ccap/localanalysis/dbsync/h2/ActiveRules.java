/*
 * Serializable property holder for one active rule row: id, profileId, ruleId and failureLevel are
 * nullable Integers and inheritance is a String, each read and written only through its own
 * accessor pair. It does no checking or conversion. The MySQL package's same-named subclass reuses
 * it, so rows from both databases share these properties.
 */
package com.cognizant.gto.ccap.localanalysis.dbsync.h2;

import java.io.Serializable;

/**
 * This class holds implementation for ActiveRules
 */
public class ActiveRules implements Serializable {

	private Integer id;
	private Integer profileId;
	private Integer ruleId;
	private Integer failureLevel;
	private String inheritance;

	public ActiveRules() {
	}

	public Integer getId() {
		return this.id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getProfileId() {
		return this.profileId;
	}

	public void setProfileId(Integer profileId) {
		this.profileId = profileId;
	}

	public Integer getRuleId() {
		return this.ruleId;
	}

	public void setRuleId(Integer ruleId) {
		this.ruleId = ruleId;
	}

	public Integer getFailureLevel() {
		return this.failureLevel;
	}

	public void setFailureLevel(Integer failureLevel) {
		this.failureLevel = failureLevel;
	}

	public String getInheritance() {
		return this.inheritance;
	}

	public void setInheritance(String inheritance) {
		this.inheritance = inheritance;
	}

}
