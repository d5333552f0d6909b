/*
 * Mutable holder for one replace request: the column, the text to find and its replacement. All
 * three are null until set, and the class itself does no replacing.
 */
package com.lanvivia.gmbuilder.database.entity;

/**
 * 
 * @describe 字段内容替换：将字段 fieldName 中的 oldData 替换为 newData
 */
public class SQLReplace {
	private String fieldName;
	private String oldData;
	private String newData;

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getOldData() {
		return oldData;
	}

	public void setOldData(String oldData) {
		this.oldData = oldData;
	}

	public String getNewData() {
		return newData;
	}

	public void setNewData(String newData) {
		this.newData = newData;
	}
}
