/*
 * Plain serializable record of one change to an active rule: who made it, when, in which profile
 * and version, on which rule, and optionally whether the rule is enabled with its old and new
 * severity. Fields are read and written only through getters and setters, with no checks.
 */
package com.cognizant.gto.ccap.localanalysis.dbsync.h2;

import java.io.Serializable;
import java.util.Date;

/**
 * This class holds implementation for ActiveRuleChanges
 */
public class ActiveRuleChanges implements Serializable {

	/**
	 * Neither constructor sets it, so it stays null until setId is called.
	 */
	private Integer id;
	private String userName;
	/**
	 * Primitive ints, so they can never be null and default to 0.
	 */
	private int profileId;
	private int profileVersion;
	private int ruleId;
	private Date changeDate;
	/**
	 * Boxed so they can be null; the five-argument constructor leaves all three null.
	 */
	private Boolean enabled;
	private Integer oldSeverity;
	private Integer newSeverity;

	/**
	 * Leaves references null and the int fields at 0.
	 */
	public ActiveRuleChanges() {
	}

	public ActiveRuleChanges(String userName, int profileId, int profileVersion,
			int ruleId, Date changeDate) {
		this.userName = userName;
		this.profileId = profileId;
		this.profileVersion = profileVersion;
		this.ruleId = ruleId;
		this.changeDate = changeDate;
	}

	/**
	 * Fills every field except id.
	 */
	public ActiveRuleChanges(String userName, int profileId, int profileVersion,
			int ruleId, Date changeDate, Boolean enabled, Integer oldSeverity,
			Integer newSeverity) {
		this.userName = userName;
		this.profileId = profileId;
		this.profileVersion = profileVersion;
		this.ruleId = ruleId;
		this.changeDate = changeDate;
		this.enabled = enabled;
		this.oldSeverity = oldSeverity;
		this.newSeverity = newSeverity;
	}

	public Integer getId() {
		return this.id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getUserName() {
		return this.userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public int getProfileId() {
		return this.profileId;
	}

	public void setProfileId(int profileId) {
		this.profileId = profileId;
	}

	public int getProfileVersion() {
		return this.profileVersion;
	}

	public void setProfileVersion(int profileVersion) {
		this.profileVersion = profileVersion;
	}

	public int getRuleId() {
		return this.ruleId;
	}

	public void setRuleId(int ruleId) {
		this.ruleId = ruleId;
	}

	public Date getChangeDate() {
		return this.changeDate;
	}

	public void setChangeDate(Date changeDate) {
		this.changeDate = changeDate;
	}

	public Boolean getEnabled() {
		return this.enabled;
	}

	public void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}

	public Integer getOldSeverity() {
		return this.oldSeverity;
	}

	public void setOldSeverity(Integer oldSeverity) {
		this.oldSeverity = oldSeverity;
	}

	public Integer getNewSeverity() {
		return this.newSeverity;
	}

	public void setNewSeverity(Integer newSeverity) {
		this.newSeverity = newSeverity;
	}

}
