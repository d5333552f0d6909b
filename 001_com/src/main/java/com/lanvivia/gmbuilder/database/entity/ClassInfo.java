/*
 * Holds the mapping metadata for one entity class: table name, primary key, optional Group, Order
 * and SearchFilter parts, and several column and field maps. It also builds comma-separated column
 * lists from columnMappingField for SQL text. Both list builders read only the keys of
 * columnMappingField, so the insertion order of that LinkedHashMap decides the column order in the
 * output. The maps are public fields, and their getters return the same instances, so callers
 * share and mutate one map per ClassInfo.
 */
package com.lanvivia.gmbuilder.database.entity;

import com.lanvivia.gmbuilder.database.Database;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ClassInfo<T> implements Serializable{
	private static final long serialVersionUID = 1L;
	private String pkName;
	private String tableName;
	private String filedNames;
	private String columnNames;
	
	private Group group;
	private Order order;
	private SearchFilter searchFilter;
	
	public Map<String, String> relFileds = new LinkedHashMap<String, String>();
	public Map<String, String> cloumnFields = new LinkedHashMap<String, String>();
	private Map<String,Object> relType = new HashMap<String,Object>();
	private Map<String,String> columnValues = new LinkedHashMap<String,String>();
	/**
	 * Keyed by column name. Only the keys are read here, by getColumnNames and
	 * getTableNameColumnNames, and the LinkedHashMap keeps them in insertion order.
	 */
	public Map<String,String> columnMappingField = new LinkedHashMap<String,String>();
	public Map<String,String> fieldMappingColumn = new LinkedHashMap<String,String>();
	public Map<String,String> columnType = new HashMap<String,String>();
	public Map<String,Integer> columnLength = new HashMap<String,Integer>();
	/**
	 * 实体类的class
	 */
	public Class<T> entityClass;
	
	/**
	 * 返回用逗号分割的字段名称
	 * @return
	 */
	public String getColumnNames(){
		// With keys ID and NAME the key set prints as "[ID, NAME]". Removing the spaces gives
		// "[ID,NAME]", and dropping the first and last character leaves "ID,NAME". An empty or
		// null map yields an empty string.
		String columnStr="";
		if(columnMappingField!=null&&columnMappingField.size()>0){
			columnStr=columnMappingField.keySet().toString().replaceAll(" ", "");
			columnStr=columnStr.substring(1,columnStr.length()-1);
		}
		return columnStr;
	}
	
	public String getTableNameColumnNames(Database.DialectType dt){
		String columnStr="";
		if(columnMappingField!=null&&columnMappingField.size()>0){
			// For SQLITE the key-set text keeps its ", " separators and gets no table prefix, so
			// ID and NAME become "ID, NAME".
			if(dt!=null&&dt==Database.DialectType.SQLITE){
				columnStr=columnMappingField.keySet().toString();
			}else{
				// tableName must be non-null on this path. Only the part after its first dot
				// becomes the prefix, so "SCH.T_USER" gives "T_USER", and columns ID and NAME end
				// up as "T_USER.ID,T_USER.NAME".
				String tname=this.tableName;
				if(tname.indexOf(".")>-1){
					tname=tname.substring(tname.indexOf(".")+1);
				}				
				// A space is put after "[", then each space is replaced by "T_USER.", which
				// prefixes the column that follows it, the first one included.
				columnStr=columnMappingField.keySet().toString().replace("[", "[ ")
				.replaceAll(" ", tname+".");				
			}
			columnStr=columnStr.substring(1,columnStr.length()-1);
		}else{
			// With no mapped columns the caller gets "*", unlike getColumnNames, which returns an
			// empty string.
			columnStr="*";
		}
		return columnStr;
	}
	
	public String getPkName() {
		return pkName;
	}
	public void setPkName(String pkName) {
		this.pkName = pkName;
	}
	public String getTableName() {
		return tableName;
	}
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}
	public Group getGroup() {
		return group;
	}
	public void setGroup(Group group) {
		this.group = group;
	}
	public Order getOrder() {
		return order;
	}
	public void setOrder(Order order) {
		this.order = order;
	}
	public SearchFilter getSearchFilter() {
		return searchFilter;
	}
	public void setSearchFilter(SearchFilter searchFilter) {
		this.searchFilter = searchFilter;
	}
	public Map<String, String> getRelFileds() {
		return relFileds;
	}
	public void setRelFileds(Map<String, String> relFileds) {
		this.relFileds = relFileds;
	}
	public Map<String, Object> getRelType() {
		return relType;
	}
	public void setRelType(Map<String, Object> relType) {
		this.relType = relType;
	}
	public Map<String, String> getColumnMappingField() {
		return columnMappingField;
	}
	public void setColumnMappingField(Map<String, String> columnMappingField) {
		this.columnMappingField = columnMappingField;
	}
	public Map<String, String> getFieldMappingColumn() {
		return fieldMappingColumn;
	}
	public void setFieldMappingColumn(Map<String, String> fieldMappingColumn) {
		this.fieldMappingColumn = fieldMappingColumn;
	}
	public Class<T> getEntityClass() {
		return entityClass;
	}
	public void setEntityClass(Class<T> entityClass) {
		this.entityClass = entityClass;
	}
	public Map<String, String> getCloumnFields() {
		return cloumnFields;
	}
	public void setCloumnFields(Map<String, String> cloumnFields) {
		this.cloumnFields = cloumnFields;
	}
	public Map<String, String> getColumnType() {
		return columnType;
	}
	public void setColumnType(Map<String, String> columnType) {
		this.columnType = columnType;
	}
	public Map<String, Integer> getColumnLength() {
		return columnLength;
	}
	public void setColumnLength(Map<String, Integer> columnLength) {
		this.columnLength = columnLength;
	}
	
}
