/*
 * Builds the column list of a GROUP BY clause as plain text, available from getGroupSql and
 * toString, and bound to XML as element group with the single property groupSql.
 */
package com.lanvivia.gmbuilder.database.entity;

import com.lanvivia.gmbuilder.util.StringUtil;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * @describe 数据查询中的 group by 语句 
 */
@XmlRootElement(name="group")
@XmlType(name="group",propOrder={"groupSql"})
public class Group implements Serializable{

	private static final long serialVersionUID = 1L;
	private String groupSql="";
	public Group(String columnName) {		 
		this.groupSql=columnName;
	}
	
	public Group() {		 
	}

	/**
	 * 
	  * @explain 组合分组，多个分组字段用逗号连接
	  * @param columnName
	  * @return void
	 */
	public void addGroup(String columnName){
		// A comma is inserted only when groupSql already has content, so on a new Group,
		// addGroup("A") followed by addGroup("B") gives "A,B".
		this.groupSql=this.groupSql+ (StringUtil.isNotEmpty(groupSql)?","+(columnName):columnName);
	}

	public String getGroupSql() {
		return groupSql;
	}
	public void setGroupSql(String groupSql) {
		this.groupSql = groupSql;
	}
	
	public String toString(){
		return this.groupSql; 
	}

}
