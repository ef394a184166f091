/*
 * Holds one rules-profile row as six boxed properties with plain accessors. The MySQL
 * RulesProfiles subclass inherits them, and RulesProfilesHome passes such an object to
 * Example.create to query by its set fields.
 */
package com.cognizant.gto.ccap.localanalysis.dbsync.h2;

import java.io.Serializable;

/**
 * This class holds implementation for RulesProfiles
 */
public class RulesProfiles implements Serializable {

	/**
	 * Wrapper types let an unset property stay null, and Hibernate's Example criterion skips null
	 * properties, so only the fields that were set constrain the match.
	 */
	private Integer id;
	private String name;
	private Integer version;
	private Boolean usedProfile;
	private String language;
	private String parentName;

	/**
	 * Hibernate instantiates entities through a no-argument constructor.
	 */
	public RulesProfiles() {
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

	public Integer getVersion() {
		return this.version;
	}

	public void setVersion(Integer version) {
		this.version = version;
	}

	public Boolean getUsedProfile() {
		return this.usedProfile;
	}

	public void setUsedProfile(Boolean usedProfile) {
		this.usedProfile = usedProfile;
	}

	public String getLanguage() {
		return this.language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getParentName() {
		return this.parentName;
	}

	public void setParentName(String parentName) {
		this.parentName = parentName;
	}

}
