/*
 * Carries one data request as JAXB element "dataQuery". It holds the operation type, alias, table,
 * column names and values, a values map for updates, paging bounds, a total count, and optional
 * SearchFilter, Order and Group parts. Because the access type is FIELD, JAXB binds the fields
 * directly, and the getters and setters serve only Java callers.
 */
package com.lanvivia.gmbuilder.database.entity;

import java.io.Serializable;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name="dataQuery")
public class DataQuery implements Serializable{

	private static final long serialVersionUID = 1L;
	
	//操作类型，查询 修改 新增
	@XmlElement(name="operateType")
	private String operateType;

	//查询需要类名
	@XmlElement(name="alias")
	private String alias;
	//查询需要表名
	@XmlElement(name="tablesName")
	private String tablesName;
	//查询需要字段名
	@XmlElement(name="columnsName")
	private String columnsName;
	//查询需要字段值
	@XmlElement(name="columnsValue")
	private String columnsValue;
	//修改需要修改字段和值
	@XmlElementWrapper(name="values")  
	@XmlElement(name="entry")
	private Map<String,Object> values;
	@XmlElement(name="totalCount")
	private int totalCount;
 
	/**
	 * This field has no annotation, but under FIELD access JAXB still binds this non-static field
	 * under its default element name, defaultshema.
	 */
	private String defaultshema;
	//查询构建器
	@XmlElement(name="searchFilter")
	private SearchFilter searchFilter;
	//排序
	@XmlElement(name="order")
	private Order order;
	//group by
	@XmlElement(name="group")
	private Group group;
	
	/**
	 * Both limit bounds are primitive ints, so they read 0 when never set or when absent from the
	 * XML.
	 */
	@XmlElement(name="limitStart")
	private int limitStart;
	@XmlElement(name="limitEnd")
	private int limitEnd;
	/**
	 * This field is also bound by JAXB under FIELD access, so the nested DatabaseInfo is
	 * marshalled along with the query as element dbbaseInfo.
	 */
	private DatabaseInfo dbbaseInfo;

	public String getOperateType() {
		return operateType;
	}
	public void setOperateType(String operateType) {
		this.operateType = operateType;
	}
	
	public String getAlias() {
		return alias;
	}
	public void setAlias(String alias) {
		this.alias = alias;
	}
	public String getTablesName() {
		return tablesName;
	}
	public void setTablesName(String tablesName) {
		this.tablesName = tablesName;
	}
	public String getColumnsName() {
		return columnsName;
	}
	public void setColumnsName(String columnsName) {
		this.columnsName = columnsName;
	}
	public String getColumnsValue() {
		return columnsValue;
	}
	public void setColumnsValue(String columnsValue) {
		this.columnsValue = columnsValue;
	}
	public Map<String, Object> getValues() {
		return values;
	}
	public void setValues(Map<String, Object> values) {
		this.values = values;
	}
	public int getTotalCount() {
		return totalCount;
	}
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
	public SearchFilter getSearchFilter() {
		return searchFilter;
	}
	public void setSearchFilter(SearchFilter searchFilter) {
		this.searchFilter = searchFilter;
	}
	public Order getOrder() {
		return order;
	}
	public void setOrder(Order order) {
		this.order = order;
	}
	public Group getGroup() {
		return group;
	}
	public void setGroup(Group group) {
		this.group = group;
	}
	public int getLimitStart() {
		return limitStart;
	}
	public void setLimitStart(int limitStart) {
		this.limitStart = limitStart;
	}
	public int getLimitEnd() {
		return limitEnd;
	}
	public void setLimitEnd(int limitEnd) {
		this.limitEnd = limitEnd;
	}
	/**
	 * Being static, this is neither a bean property nor bound by JAXB; it simply returns the
	 * constant 1.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
	public String getDefaultshema() {
		return defaultshema;
	}
	public void setDefaultshema(String defaultshema) {
		this.defaultshema = defaultshema;
	}
	public DatabaseInfo getDbbaseInfo() {
		return dbbaseInfo;
	}
	public void setDbbaseInfo(DatabaseInfo dbbaseInfo) {
		this.dbbaseInfo = dbbaseInfo;
	}
	
}
