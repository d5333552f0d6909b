package com.lanvivia.gmbuilder.database.entity.metadata;

/**
 * 
 * 被引用的外键（其他表引用本表主键）
 * 
 */
public class ExportedKey {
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

	public String getPktableName() {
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

	public String getFktableName() {
		return this.fktableName;
	}

	public void setFkcolumnName(String fkcolumnName) {
		this.fkcolumnName = fkcolumnName;
	}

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

	public void setIsInternal(Boolean isInternal) {
		this.isInternal = isInternal;
	}

	public Boolean getIsInternal() {
		return this.isInternal;
	}

}
