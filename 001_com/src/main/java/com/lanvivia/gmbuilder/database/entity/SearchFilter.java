/*
 * Builds a tree of search conditions that JAXB can marshal to and from XML under a "searchFilters"
 * root. Each node records a column name, an operator string, one or two values and a relation
 * string, and keeps child nodes in its own searchFilters list. A root made with the no-arg
 * constructor can act as a container that the addSearch*Filter methods fill. Every value-taking
 * constructor boxes primitives and routes through the private setSearchFilter helpers into
 * objectValue and secObjectValue, the only value fields written to XML. The typed fields beside
 * them are excluded from XML and change only through their own setters.
 */
package com.lanvivia.gmbuilder.database.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name="searchFilters")
public class SearchFilter implements Serializable {
	
	/**
	 * Fixed serialization version; Java deserialization rejects a stream whose stored version
	 * differs from this value.
	 */
	private static final long serialVersionUID=1L;
	
	/**
	 * Child conditions, each written as a nested searchFilter element; the list starts empty and
	 * keeps insertion order, which is the order in which the add methods were called.
	 */
	@XmlElement(name="searchFilter")
	public List<SearchFilter> searchFilters=new LinkedList<SearchFilter>();
	
	/**
	 * Column name stored exactly as given; no constructor or setter checks it for null or empty
	 * text.
	 */
	@XmlElement(name="columnName")
	private String columnName;
	
	/**
	 * Operator text stored verbatim; the convenience add methods default it to "=".
	 */
	@XmlElement(name="operate")
	private String operate;
	
	/**
	 * This and the other typed fields down to stringValue are excluded from XML and are never set
	 * by a constructor; each changes only through its own setter, so on a freshly built filter
	 * they hold Java defaults (0, false or null).
	 */
	@XmlTransient
	private byte bytevalue;
	
	@XmlTransient
	private short shortValue;
	
	@XmlTransient
	private long charValue;
	
	@XmlTransient
	private int intValue;
	
	@XmlTransient
	private long longValue;
	
	@XmlTransient
	private float floatValue;
	
	@XmlTransient
	private double doubleValue;
	
	@XmlTransient
	private boolean booleanValue;
	
	@XmlTransient
	private Date dateValue;
	
	@XmlTransient
	private String stringValue;
	
	/**
	 * Primary value and the one that reaches the XML as the value element; constructors put boxed
	 * primitives here, for example an int 5 becomes Integer.valueOf(5). It is declared as Object,
	 * so what JAXB writes depends on the runtime type stored.
	 */
	@XmlElement(name="value")
	private Object objectValue;
	
	/**
	 * Second-value counterparts of the typed fields above, under the same rule: excluded from XML
	 * and changed only by their own setters.
	 */
	@XmlTransient
	private byte secbytevalue;
	
	@XmlTransient
	private short secshortValue;
	
	@XmlTransient
	private long seccharValue;
	
	@XmlTransient
	private int secintValue;
	
	@XmlTransient
	private long seclongValue;
	
	@XmlTransient
	private float secfloatValue;
	
	@XmlTransient
	private double secdoubleValue;
	
	@XmlTransient
	private boolean secbooleanValue;
	
	@XmlTransient
	private Date secdateValue;
	
	@XmlTransient
	private String secStringValue;
	
	/**
	 * Second value for two-value conditions, set only by the five-argument helper; the one-value
	 * constructors leave it null.
	 */
	@XmlElement(name="secValue")
	private Object secObjectValue;
	
	/**
	 * Joining text stored verbatim; the add methods pass " AND " or " OR " with surrounding
	 * spaces, or an empty string.
	 */
	@XmlElement(name="relation")
	private String relation;
	
	/**
	 * Optional format strings, set only by the Date constructors that take them and otherwise
	 * null.
	 */
	@XmlElement(name="dateFormat")
	private String dateFormat;
	
	@XmlElement(name="dbDateFormat")
	private String dbDateFormat;
	
	/**
	 * No-argument constructor that JAXB needs to create instances while unmarshalling; every field
	 * except the empty child list keeps its default.
	 */
	public  SearchFilter(){
		super();
	}
	/**
	 * Stores the four arguments directly; when the value's declared type is Object, Java overload
	 * resolution picks this constructor over the typed ones, as in addSearchFilter(String,Object).
	 */
	public SearchFilter(String columnName,String operate,Object objectvalue,String relation){
		super();
		this.columnName=columnName;
		this.operate=operate;
		this.objectValue=objectvalue;
		this.relation=relation;
	}
	//private helpers shared by the constructors
	private void setSearchFilter(String columnName,String operate,Object objectvalue,String relation){
		this.columnName=columnName;
		this.operate=operate;
		this.objectValue=objectvalue;
		this.relation=relation;
	}
	/**
	 * Sets secObjectValue first, then delegates the rest to the four-argument helper, which never
	 * touches secObjectValue, so both values end up stored.
	 */
	private void setSearchFilter(String columnName,String operate,Object objectValue,Object secObjectValue,String relation){
		this.secObjectValue=secObjectValue;
		setSearchFilter(columnName,operate,objectValue,relation);
	}
	
	/**
	 * Each typed one-value constructor boxes its primitive with the wrapper's valueOf and stores
	 * it in objectValue without filling the matching typed field; for example 'x' is stored as a
	 * Character and charValue stays 0.
	 */
	public SearchFilter(String columnName,String operate,byte value,String relation){
		setSearchFilter(columnName,operate,Byte.valueOf(value),relation);
	}
	public SearchFilter(String columnName,String operate,short value,String relation){
		setSearchFilter(columnName,operate,Short.valueOf(value),relation);
	}
	public SearchFilter(String columnName,String operate,char value,String relation){
		setSearchFilter(columnName,operate,Character.valueOf(value),relation);
	}
	public SearchFilter(String columnName,String operate,int value,String relation){
		setSearchFilter(columnName,operate,Integer.valueOf(value),relation);
	}
	public SearchFilter(String columnName,String operate,long value,String relation){
		setSearchFilter(columnName,operate,Long.valueOf(value),relation);
	}
	public SearchFilter(String columnName,String operate,float value,String relation){
		setSearchFilter(columnName,operate,Float.valueOf(value),relation);
	}
	public SearchFilter(String columnName,String operate,double value,String relation){
		setSearchFilter(columnName,operate,Double.valueOf(value),relation);
	}
	public SearchFilter(String columnName,String operate,boolean value,String relation){
		setSearchFilter(columnName,operate,Boolean.valueOf(value),relation);
	}
	public SearchFilter(String columnName,String operate,Date value,String relation){
		setSearchFilter(columnName,operate,value,relation);
	}
	/**
	 * dateFormat is assigned before delegation, and the helper never overwrites it, so the order
	 * does not matter; the Date itself is stored by reference in objectValue.
	 */
	public SearchFilter(String columnName,String operate,Date value,String dateFormat,String relation){
		this.dateFormat=dateFormat;
		setSearchFilter(columnName,operate,value,relation);
	}
	public SearchFilter(String columnName,String operate,Date value,String dateFormat,String dbDateFormat,String relation){
		this.dateFormat=dateFormat;
		this.dbDateFormat=dbDateFormat;
		setSearchFilter(columnName,operate,value,relation);
	}
	public SearchFilter(String columnName,String operate,String value,String relation){
		setSearchFilter(columnName,operate,value,relation);
	}
	
	/**
	 * Two-value constructors box both arguments and pass them to the five-argument helper, so the
	 * first lands in objectValue and the second in secObjectValue.
	 */
	public SearchFilter(String columnName,String operate,byte value1,byte value2,String relation){
		setSearchFilter(columnName,operate,Byte.valueOf(value1),Byte.valueOf(value2),relation);
	}
	public SearchFilter(String columnName,String operate,short value1,short value2,String relation){
		setSearchFilter(columnName,operate,Short.valueOf(value1),Short.valueOf(value2),relation);
	}
	public SearchFilter(String columnName,String operate,char value1,char value2,String relation){
		setSearchFilter(columnName,operate,Character.valueOf(value1),Character.valueOf(value2),relation);
	}
	public SearchFilter(String columnName,String operate,int value1,int value2,String relation){
		setSearchFilter(columnName,operate,Integer.valueOf(value1),Integer.valueOf(value2),relation);
	}
	public SearchFilter(String columnName,String operate,long value1,long value2,String relation){
		setSearchFilter(columnName,operate,Long.valueOf(value1),Long.valueOf(value2),relation);
	}
	public SearchFilter(String columnName,String operate,float value1,float value2,String relation){
		setSearchFilter(columnName,operate,Float.valueOf(value1),Float.valueOf(value2),relation);
	}
	public SearchFilter(String columnName,String operate,double value1,double value2,String relation){
		setSearchFilter(columnName,operate,Double.valueOf(value1),Double.valueOf(value2),relation);
	}
	public SearchFilter(String columnName,String operate,boolean value1,boolean value2,String relation){
		setSearchFilter(columnName,operate,Boolean.valueOf(value1),Boolean.valueOf(value2),relation);
	}
	public SearchFilter(String columnName,String operate,Date value1,Date value2,String relation){
		setSearchFilter(columnName,operate,value1,value2,relation);
	}
	public SearchFilter(String columnName,String operate,Date value1,Date value2,String dateFormat,String relation){
		this.dateFormat=dateFormat;
		setSearchFilter(columnName,operate,value1,value2,relation);
	}
	public SearchFilter(String columnName,String operate,Date value1,Date value2,String dateFormat,String dbDateFormat,String relation){
		this.dateFormat=dateFormat;
		this.dbDateFormat=dbDateFormat;
		setSearchFilter(columnName,operate,value1,value2,relation);
	}
	public SearchFilter(String columnName,String operate,String value1,String value2,String relation){
		setSearchFilter(columnName,operate,value1,value2,relation);
	}
	/**
	 * Overload for already-boxed or mixed values; the five-argument addSearchFilter comes through
	 * here because its value parameters are declared Object.
	 */
	public SearchFilter(String columnName,String operate,Object value1,Object value2,String relation){
		setSearchFilter(columnName,operate,value1,value2,relation);
	}
	/**
	 * Appends the given node, which may carry children of its own, so nesting depth is up to the
	 * caller; nothing checks for null or for the same instance being added twice.
	 */
	public void addSearchFilter(SearchFilter searchFilter){
		searchFilters.add(searchFilter);
	}
	/**
	 * Adds an equality child with an empty relation; the value is declared Object, so the
	 * four-argument Object constructor is chosen whatever its runtime type.
	 */
	public void addSearchFilter(String columnName,Object value){
		searchFilters.add(new SearchFilter(columnName,"=",value,""));
	}
	public void addSearchFilter(String columnName,String operate,Object objectValue,Object secObjectValue,String relation){
		searchFilters.add(new SearchFilter(columnName,operate,objectValue,secObjectValue,relation));
	}
	/**
	 * Same as the two-argument form but with a caller-chosen operator; the relation stays empty.
	 */
	public void addSearchFilter(String columnName,String operate,Object value){
		searchFilters.add(new SearchFilter(columnName,operate,value,""));
	}
	/**
	 * The AND and OR helpers below differ only in relation text and in the Java type of the value;
	 * each appends a new child with operator "=" unless, as here, an operator is passed in.
	 */
	public void addSearchAndFilter(String columnName,String operate,Object value){
		searchFilters.add(new SearchFilter(columnName,operate,value," AND "));
	}
	/**
	 * Overload resolution keeps the primitive type, so addSearchAndFilter("age", 30) calls the int
	 * version, which reaches the int constructor and stores Integer.valueOf(30) with relation "
	 * AND ".
	 */
	public void addSearchAndFilter(String columnName,byte value){
		searchFilters.add(new SearchFilter(columnName,"=",value," AND "));
	}
	public void addSearchAndFilter(String columnName,short value){
		searchFilters.add(new SearchFilter(columnName,"=",value," AND "));
	}
	public void addSearchAndFilter(String columnName,char value){
		searchFilters.add(new SearchFilter(columnName,"=",value," AND "));
	}
	public void addSearchAndFilter(String columnName,int value){
		searchFilters.add(new SearchFilter(columnName,"=",value," AND "));
	}
	public void addSearchAndFilter(String columnName,long value){
		searchFilters.add(new SearchFilter(columnName,"=",value," AND "));
	}
	public void addSearchAndFilter(String columnName,float value){
		searchFilters.add(new SearchFilter(columnName,"=",value," AND "));
	}
	public void addSearchAndFilter(String columnName,double value){
		searchFilters.add(new SearchFilter(columnName,"=",value," AND "));
	}
	public void addSearchAndFilter(String columnName,Date value){
		searchFilters.add(new SearchFilter(columnName,"=",value," AND "));
	}
	/**
	 * The five-argument call matches the Date constructor that takes a format, because Date and
	 * String are more specific than the Object,Object overload, so dateFormat is set and
	 * secObjectValue stays null.
	 */
	public void addSearchAndFilter(String columnName,Date value,String dateFormat){
		searchFilters.add(new SearchFilter(columnName,"=",value,dateFormat," AND "));
	}
	public void addSearchAndFilter(String columnName,String value){
		searchFilters.add(new SearchFilter(columnName,"=",value," AND "));
	}
	public void addSearchAndFilter(String columnName,boolean value){
		searchFilters.add(new SearchFilter(columnName,"=",value," AND "));
	}
	public void addSearchAndFilter(String columnName,Object value){
		searchFilters.add(new SearchFilter(columnName,"=",value," AND "));
	}
	public void addSearchOrFilter(String columnName,byte value){
		searchFilters.add(new SearchFilter(columnName,"=",value," OR "));
	}
	public void addSearchOrFilter(String columnName,short value){
		searchFilters.add(new SearchFilter(columnName,"=",value," OR "));
	}
	public void addSearchOrFilter(String columnName,char value){
		searchFilters.add(new SearchFilter(columnName,"=",value," OR "));
	}
	public void addSearchOrFilter(String columnName,int value){
		searchFilters.add(new SearchFilter(columnName,"=",value," OR "));
	}
	public void addSearchOrFilter(String columnName,long value){
		searchFilters.add(new SearchFilter(columnName,"=",value," OR "));
	}
	/**
	 * The only OR helper that takes an operator; a call with two String arguments resolves to
	 * addSearchOrFilter(String,String) instead and uses "=".
	 */
	public void addSearchOrFilter(String columnName,String option,Object value){
		searchFilters.add(new SearchFilter(columnName,option,value," OR "));
	}
	public void addSearchOrFilter(String columnName,float value){
		searchFilters.add(new SearchFilter(columnName,"=",value," OR "));
	}
	public void addSearchOrFilter(String columnName,double value){
		searchFilters.add(new SearchFilter(columnName,"=",value," OR "));
	}
	public void addSearchOrFilter(String columnName,boolean value){
		searchFilters.add(new SearchFilter(columnName,"=",value," OR "));
	}
	public void addSearchOrFilter(String columnName,Date value,String dateFormat){
		searchFilters.add(new SearchFilter(columnName,"=",value,dateFormat," OR "));
	}
	public void addSearchOrFilter(String columnName,String value){
		searchFilters.add(new SearchFilter(columnName,"=",value," OR "));
	}
	public void addSearchOrFilter(String columnName,Object value){
		searchFilters.add(new SearchFilter(columnName,"=",value," OR "));
	}
	
	/**
	 * Returns the live list, so changes made through it are seen by this node and by any later
	 * marshalling.
	 */
	public List<SearchFilter> getSearchFilters() {
		return searchFilters;
	}
	/**
	 * Replaces the child list outright; after passing null, every add method throws
	 * NullPointerException.
	 */
	public void setSearchFilters(List<SearchFilter> searchFilters) {
		this.searchFilters = searchFilters;
	}
	public String getColumnName() {
		return columnName;
	}
	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}
	public String getOperate() {
		return operate;
	}
	public void setOperate(String operate) {
		this.operate = operate;
	}
	
	public byte getBytevalue() {
		return bytevalue;
	}
	public void setBytevalue(byte bytevalue) {
		this.bytevalue = bytevalue;
	}
	public short getShortValue() {
		return shortValue;
	}
	public void setShortValue(short shortValue) {
		this.shortValue = shortValue;
	}
	public long getCharValue() {
		return charValue;
	}
	public void setCharValue(long charValue) {
		this.charValue = charValue;
	}
	public int getIntValue() {
		return intValue;
	}
	public void setIntValue(int intValue) {
		this.intValue = intValue;
	}
	public long getLongValue() {
		return longValue;
	}
	public void setLongValue(long longValue) {
		this.longValue = longValue;
	}
	public float getFloatValue() {
		return floatValue;
	}
	public void setFloatValue(float floatValue) {
		this.floatValue = floatValue;
	}
	public double getDoubleValue() {
		return doubleValue;
	}
	public void setDoubleValue(double doubleValue) {
		this.doubleValue = doubleValue;
	}
	public boolean isBooleanValue() {
		return booleanValue;
	}
	public void setBooleanValue(boolean booleanValue) {
		this.booleanValue = booleanValue;
	}
	public Date getDateValue() {
		return dateValue;
	}
	public void setDateValue(Date dateValue) {
		this.dateValue = dateValue;
	}
	public String getStringValue() {
		return stringValue;
	}
	/**
	 * Unlike the other typed setters, this one also overwrites objectValue, so the string becomes
	 * the value that is written to XML.
	 */
	public void setStringValue(String stringValue) {
		this.objectValue=stringValue;
		this.stringValue = stringValue;
	}
	public Object getObjectValue() {
		return objectValue;
	}
	/**
	 * Changes only the marshalled value; the typed fields keep whatever they held.
	 */
	public void setObjectValue(Object objectValue) {
		this.objectValue = objectValue;
	}
	public byte getSecbytevalue() {
		return secbytevalue;
	}
	public void setSecbytevalue(byte secbytevalue) {
		this.secbytevalue = secbytevalue;
	}
	public short getSecshortValue() {
		return secshortValue;
	}
	public void setSecshortValue(short secshortValue) {
		this.secshortValue = secshortValue;
	}
	public long getSeccharValue() {
		return seccharValue;
	}
	public void setSeccharValue(long seccharValue) {
		this.seccharValue = seccharValue;
	}
	public int getSecintValue() {
		return secintValue;
	}
	public void setSecintValue(int secintValue) {
		this.secintValue = secintValue;
	}
	public long getSeclongValue() {
		return seclongValue;
	}
	public void setSeclongValue(long seclongValue) {
		this.seclongValue = seclongValue;
	}
	public float getSecfloatValue() {
		return secfloatValue;
	}
	public void setSecfloatValue(float secfloatValue) {
		this.secfloatValue = secfloatValue;
	}
	public double getSecdoubleValue() {
		return secdoubleValue;
	}
	public void setSecdoubleValue(double secdoubleValue) {
		this.secdoubleValue = secdoubleValue;
	}
	public boolean isSecbooleanValue() {
		return secbooleanValue;
	}
	public void setSecbooleanValue(boolean secbooleanValue) {
		this.secbooleanValue = secbooleanValue;
	}
	public Date getSecdateValue() {
		return secdateValue;
	}
	public void setSecdateValue(Date secdateValue) {
		this.secdateValue = secdateValue;
	}
	public String getSecStringValue() {
		return secStringValue;
	}
	public void setSecStringValue(String secStringValue) {
		this.secStringValue = secStringValue;
	}
	public Object getSecObjectValue() {
		return secObjectValue;
	}
	public void setSecObjectValue(Object secObjectValue) {
		this.secObjectValue = secObjectValue;
	}
	public String getRelation() {
		return relation;
	}
	public void setRelation(String relation) {
		this.relation = relation;
	}
	/**
	 * Static accessor for the fixed serialization version constant.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public String getDateFormat() {
		return dateFormat;
	}
	public void setDateFormat(String dateFormat) {
		this.dateFormat = dateFormat;
	}
	public String getDbDateFormat() {
		return dbDateFormat;
	}
	public void setDbDateFormat(String dbDateFormat) {
		this.dbDateFormat = dbDateFormat;
	}	
	
	
}
