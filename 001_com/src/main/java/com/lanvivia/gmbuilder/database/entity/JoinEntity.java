/*
 * Holds the parts of one join: primary and foreign key names, their columns, an option and a join
 * type. It also holds a Dialect and a list of further JoinEntity objects. The Dialect constructor
 * sets only the dialect, while the six-argument constructor sets the join parts and leaves the
 * dialect null, so setDialect is needed when both are wanted.
 */
package com.lanvivia.gmbuilder.database.entity;

import com.lanvivia.gmbuilder.database.dialect.Dialect;

import java.util.ArrayList;
import java.util.List;

public class JoinEntity {
	private Dialect dialect;
	private String pkName;
	private String fkName;
	private String pkCloumn;
	private String option;	
	private String fkColumn;
	private String joinType; //内连接，左连接，右连接
	
	public enum JoinType {
		JOIN,
		LEFT_OUTR_JOIN,
		RIGHT_OUTER_JOIN;
	}
	public JoinEntity(Dialect dialect){
		this.dialect=dialect;
	}
	public String getJoinSql(){
		 return null;
	}
	public JoinEntity(String pkName,String fkName,String pkCloumn,String option,String fkColumn,JoinType joinType){
		this.pkName=pkName;
		this.fkName=fkName;
		this.pkCloumn=pkCloumn;
		this.option=option;
		this.fkColumn=fkColumn;
		// Only the enum constant's name is stored, so JoinType.LEFT_OUTR_JOIN becomes the string
		// "LEFT_OUTR_JOIN". A null joinType throws NullPointerException here.
		this.joinType= joinType.name();
	}
	public Dialect getDialect() {
		return dialect;
	}

	public void setDialect(Dialect dialect) {
		this.dialect = dialect;
	}

	public String getPkName() {
		return pkName;
	}
	public void setPkName(String pkName) {
		this.pkName = pkName;
	}
	public String getFkName() {
		return fkName;
	}
	public void setFkName(String fkName) {
		this.fkName = fkName;
	}
	public String getPkCloumn() {
		return pkCloumn;
	}
	public void setPkCloumn(String pkCloumn) {
		this.pkCloumn = pkCloumn;
	}
	public String getOption() {
		return option;
	}
	public void setOption(String option) {
		this.option = option;
	}
	public String getFkColumn() {
		return fkColumn;
	}
	public void setFkColumn(String fkColumn) {
		this.fkColumn = fkColumn;
	} 
	public String getJoinType() {
		return joinType;
	}
	public void setJoinType(String joinType) {
		this.joinType = joinType;
	}
	/**
	 * Each instance starts with its own empty list, whichever constructor ran.
	 */
	private List<JoinEntity> joinLists=new ArrayList<JoinEntity>();
	public List<JoinEntity> getJoinLists() {
		return joinLists;
	}
	public void setJoinLists(List<JoinEntity> joinLists) {
		this.joinLists = joinLists;
	}
 
	 
}
