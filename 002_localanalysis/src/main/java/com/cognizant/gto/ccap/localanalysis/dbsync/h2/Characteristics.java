/*
 * Serializable bean for one characteristic row, the widest of these entities. It holds identifiers
 * and keys (id, kee, name, ruleId, parentId, rootId), an order and an enabled flag, a function key
 * with factor and offset values each paired with a unit String, and creation and update Dates. The
 * accessors only store and return; nothing is validated or computed, and the MySQL package's
 * subclass adds nothing.
 */
package com.cognizant.gto.ccap.localanalysis.dbsync.h2;

import java.io.Serializable;
import java.util.Date;

/**
 * This class holds implementation for Characteristics
 */
public class Characteristics implements Serializable {

	private Integer id;
	private String kee;
	private String name;
	private Integer ruleId;
	private Integer characteristicOrder;
	/**
	 * A Boolean rather than a boolean, so getEnabled may return null; unboxing that null into a
	 * boolean condition throws NullPointerException.
	 */
	private Boolean enabled;
	private Integer parentId;
	private Integer rootId;
	private String functionKey;
	/**
	 * The Double values and their unit Strings are stored separately; nothing here ties a value to
	 * its unit or converts between units.
	 */
	private Double factorValue;
	private String factorUnit;
	private Double offsetValue;
	private String offsetUnit;
	/**
	 * The Date accessors hand out and keep the very object passed in, with no copy, so changing a
	 * returned Date changes this entity too.
	 */
	private Date createdAt;
	private Date updatedAt;

	public Characteristics() {
	}

	public Integer getId() {
		return this.id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getKee() {
		return this.kee;
	}

	public void setKee(String kee) {
		this.kee = kee;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getRuleId() {
		return this.ruleId;
	}

	public void setRuleId(Integer ruleId) {
		this.ruleId = ruleId;
	}

	public Integer getCharacteristicOrder() {
		return this.characteristicOrder;
	}

	public void setCharacteristicOrder(Integer characteristicOrder) {
		this.characteristicOrder = characteristicOrder;
	}

	public Boolean getEnabled() {
		return this.enabled;
	}

	public void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}

	public Integer getParentId() {
		return this.parentId;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}

	public Integer getRootId() {
		return this.rootId;
	}

	public void setRootId(Integer rootId) {
		this.rootId = rootId;
	}

	public String getFunctionKey() {
		return this.functionKey;
	}

	public void setFunctionKey(String functionKey) {
		this.functionKey = functionKey;
	}

	public Double getFactorValue() {
		return this.factorValue;
	}

	public void setFactorValue(Double factorValue) {
		this.factorValue = factorValue;
	}

	public String getFactorUnit() {
		return this.factorUnit;
	}

	public void setFactorUnit(String factorUnit) {
		this.factorUnit = factorUnit;
	}

	public Double getOffsetValue() {
		return this.offsetValue;
	}

	public void setOffsetValue(Double offsetValue) {
		this.offsetValue = offsetValue;
	}

	public String getOffsetUnit() {
		return this.offsetUnit;
	}

	public void setOffsetUnit(String offsetUnit) {
		this.offsetUnit = offsetUnit;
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
