/*
 * Holds a column name and its value as text, both fixed by the constructor because there are no
 * setters.
 */
package com.lanvivia.gmbuilder.database.entity;

/**
 * 
 * @describe 字段名与字段值，用于按字段更新数据
 */
public class Field {
	private String name;
	private String value;

	public Field(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
