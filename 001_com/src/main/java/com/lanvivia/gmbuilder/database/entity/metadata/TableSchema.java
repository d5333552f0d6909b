/*
 * Plain holder of a schema's name, owning user and connection alias. userName begins as an empty
 * string, so its getter returns null only after setUserName(null).
 */
package com.lanvivia.gmbuilder.database.entity.metadata;

/**
 * 
 * 数据库模式（库）信息
 * 
 */
public class TableSchema {
	private String name;
	// 所属用户（Oracle），其他数据库为空串
	private String userName = "";
	// 数据库连接别名
	private String alias;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}
}
