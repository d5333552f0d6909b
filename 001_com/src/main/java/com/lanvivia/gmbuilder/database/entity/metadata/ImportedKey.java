/*
 * Carries one foreign-key link between a referencing column and the key column it points at. Its
 * fields are named like the JDBC imported-key result columns, plus an isInternal flag that
 * defaults to false. Column.getIcon scans a table's list of these and marks a column as a
 * reference when its name equals fkcolumnName, ignoring case. The two table-name getters uppercase
 * the value and store it back on first read; the other getters return what was set.
 */
package com.lanvivia.gmbuilder.database.entity.metadata;

import com.lanvivia.gmbuilder.util.StringUtil;

/**
 * 
 * 外键
 * 
 */
public class ImportedKey {
	private String pktableCat;
	private String pktableSchem;
	private String pktableName;
	private String pkcolumnName;
	private String fktableCat;
	private String fktableSchem;
	private String fktableName;
	private String fkcolumnName;
	private short keySeq;
	private int updateRule;
	private int deleteRule;
	private String fkName;
	private String pkName;
	private int deferrability;
	// 是否是内部信息
	private Boolean isInternal = false;

	public void setPktableCat(String pktableCat) {
		this.pktableCat = pktableCat;
	}

	public String getPktableCat() {
		return this.pktableCat;
	}

	public void setPktableSchem(String pktableSchem) {
		this.pktableSchem = pktableSchem;
	}

	public String getPktableSchem() {
		return this.pktableSchem;
	}

	public void setPktableName(String pktableName) {
		this.pktableName = pktableName;
	}

	/**
	 * Uppercases the name and writes it back into the field; null or empty names are returned as
	 * they are.
	 */
	public String getPktableName() {
		if (StringUtil.isNotEmpty(this.pktableName)) {
			this.pktableName = this.pktableName.toUpperCase();
		}
		return this.pktableName;
	}

	public void setPkcolumnName(String pkcolumnName) {
		this.pkcolumnName = pkcolumnName;
	}

	public String getPkcolumnName() {
		return this.pkcolumnName;
	}

	public void setFktableCat(String fktableCat) {
		this.fktableCat = fktableCat;
	}

	public String getFktableCat() {
		return this.fktableCat;
	}

	public void setFktableSchem(String fktableSchem) {
		this.fktableSchem = fktableSchem;
	}

	public String getFktableSchem() {
		return this.fktableSchem;
	}

	public void setFktableName(String fktableName) {
		this.fktableName = fktableName;
	}

	/**
	 * Same rule as getPktableName: uppercased and stored back when non-empty.
	 */
	public String getFktableName() {
		if (StringUtil.isNotEmpty(this.fktableName)) {
			this.fktableName = this.fktableName.toUpperCase();
		}
		return this.fktableName;
	}

	public void setFkcolumnName(String fkcolumnName) {
		this.fkcolumnName = fkcolumnName;
	}

	/**
	 * Must be non-null for every key in a table's imported list, because Column.getIcon calls
	 * equalsIgnoreCase on it.
	 */
	public String getFkcolumnName() {
		return this.fkcolumnName;
	}

	public void setKeySeq(short keySeq) {
		this.keySeq = keySeq;
	}

	public short getKeySeq() {
		return this.keySeq;
	}

	public void setUpdateRule(int updateRule) {
		this.updateRule = updateRule;
	}

	public int getUpdateRule() {
		return this.updateRule;
	}

	public void setDeleteRule(int deleteRule) {
		this.deleteRule = deleteRule;
	}

	public int getDeleteRule() {
		return this.deleteRule;
	}

	public void setFkName(String fkName) {
		this.fkName = fkName;
	}

	public String getFkName() {
		return this.fkName;
	}

	public void setPkName(String pkName) {
		this.pkName = pkName;
	}

	public String getPkName() {
		return this.pkName;
	}

	public void setDeferrability(int deferrability) {
		this.deferrability = deferrability;
	}

	public int getDeferrability() {
		return this.deferrability;
	}

	public Boolean getIsInternal() {
		return isInternal;
	}

	public void setIsInternal(Boolean isInternal) {
		this.isInternal = isInternal;
	}

}
