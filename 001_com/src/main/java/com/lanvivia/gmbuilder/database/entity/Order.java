/*
 * Builds the text of an ORDER BY clause as "COLUMN direction" pairs joined by commas, bound to XML
 * as element order with the property orderSql.
 */
package com.lanvivia.gmbuilder.database.entity;

import com.lanvivia.gmbuilder.util.StringUtil;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * @describe 数据查询中的排序语句
 */
@XmlRootElement(name="order")
@XmlType(name="order",propOrder={"orderSql"})
public class Order implements Serializable{
 	private static final long serialVersionUID = 1L;
	private String orderSql="";
	public Order(String columnName,String orderby) {		 
		// Only the column is upper-cased and trimmed; the direction is kept as given, so (" name
		// ", "desc") gives "NAME desc".
		columnName=columnName.toUpperCase().trim();
		this.orderSql=(columnName+" "+orderby);
	}
	
	public Order() {		 
	}

	/**
	 * 
	  * @explain 追加排序字段，多个排序之间用逗号连接
	  * @param columnName
	  * @return void
	 */
	public void addOrder(String columnName,Object orderby){
		// orderby is an Object joined by string conversion, so a null direction becomes the text
		// "null". A comma precedes the new pair only when orderSql already has content.
		this.orderSql=this.orderSql+ (StringUtil.isNotEmpty(orderSql)?","+(columnName.toUpperCase().trim()+" "+orderby):(columnName.toUpperCase().trim()+" "+orderby));
	}

	public String getOrderSql() {
		return orderSql;
	}	
	public void setOrderSql(String orderSql) {
		this.orderSql = orderSql;
	}
	public String toString(){
		return this.orderSql; 
	}
}
