/*
 * Describes one database connection: URL, driver, credentials, pool sizing and schema names. It
 * also carries node-style fields such as isParent, isServer, pId, name and icon, some with fixed
 * getters. Schema lookups depend on the URL text. A URL containing "mysql" makes getDefaultSchema
 * prefer currentSchema, and one containing "sqlserver" makes getCurrentSchema return an empty
 * prefix. getCurrentSchema yields a dot-terminated prefix for qualified names, while
 * getDBCurrentSchema yields the bare schema name.
 */
package com.lanvivia.gmbuilder.database.entity;

import com.lanvivia.gmbuilder.util.StringUtil;

import java.io.Serializable;

public class DatabaseInfo implements Serializable   {
	
	private String id;
	
	private String alias; // 连接别名
	
	private String dburl;
	
	private String driverName;
	// 当前使用的数据库模式
	private String currentSchema;
	// 缺省的模式
	private String defaultSchema;
	
	private String user; // 数据库登陆用户名
	
	private String password; // 数据登陆密码

	private boolean connectwatch;//是否连续监视连接

	private int partitionCount;

	private int minconntioncount;

	private int maxconntioncount;

	private int poolAvailabilityThreshold;
	
	/**
	 * Both flags start as true for every new instance.
	 */
	private Boolean isParent=true;
	
	private Boolean isServer=true;
	private String pId;
		
	private String comment;
	private String name;
	private String icon;
	private String defaultTableSpacePath;
	private String connectType;
	/**
	 * Returns the constant "0", whatever the pId field holds.
	 */
	public String getpId() {
		return "0";
	}
 
	public Boolean getIsParent() {
		return isParent;
	}

	public void setIsParent(Boolean isParent) {
		this.isParent = isParent;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns alias rather than the comment field, so the connection alias doubles as its comment.
	 */
	public String getComment() {
		return  alias;
	}
 
	public String getIcon() {
		return "/GMBuilder/gmstatic/css/LanviVia/GMZtree/img/dbserver.png";
	}
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}
 
	public String getDriverName() {
		return driverName;
	}

	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}

	public String getDburl() {
		this.getDriverName();
		return dburl;
	}

	public void setDburl(String dburl) {
		this.dburl = dburl;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
	/**
	 * 
	* @explain 获取默认模式
	* @return defaultSchema  
	* @return String
	 */
	public String getDefaultSchema() {
		// When the URL contains "mysql" in any letter case and currentSchema is non-null,
		// currentSchema wins even if defaultSchema is set. Otherwise defaultSchema is returned,
		// possibly null.
		if(currentSchema!=null&&this.dburl!=null&&this.dburl.toLowerCase().indexOf("mysql")>-1){
			return currentSchema;
		}
		return defaultSchema;
	}

	/**
	 * 
	* @param defaultSchema  
	* @return void
	 */
	public void setDefaultSchema(String defaultSchema) {
		this.defaultSchema = defaultSchema;
	}

	public Boolean getIsServer() {
		return isServer;
	}

	public void setIsServer(Boolean isServer) {
		this.isServer = isServer;
	}

	public boolean getConnectwatch() {
		return connectwatch;
	}

	public void setConnectwatch(boolean connectwatch) {
		this.connectwatch = connectwatch;
	}

	public int getPartitionCount() {
		return partitionCount;
	}

	public void setPartitionCount(int partitionCount) {
		this.partitionCount = partitionCount;
	}

	public int getMinconntioncount() {
		return minconntioncount;
	}

	public void setMinconntioncount(int minconntioncount) {
		this.minconntioncount = minconntioncount;
	}

	public int getMaxconntioncount() {
		return maxconntioncount;
	}

	public void setMaxconntioncount(int maxconntioncount) {
		this.maxconntioncount = maxconntioncount;
	}

	public int getPoolAvailabilityThreshold() {
		return poolAvailabilityThreshold;
	}

	public void setPoolAvailabilityThreshold(int poolAvailabilityThreshold) {
		this.poolAvailabilityThreshold = poolAvailabilityThreshold;
	}

	/**
	 * 带. sqlserver除外
	 * @return
	 */
	public String getCurrentSchema() {
		// currentSchema "APP" gives "APP.". Any value already containing a dot, such as "APP." or
		// "A.B", is returned unchanged. A sqlserver URL always gives "", and so does an unset
		// schema.
		if(dburl!=null&&dburl.toLowerCase().indexOf("sqlserver")>-1){
			return "";
		}else if (StringUtil.isNotEmpty(currentSchema)) {
			return currentSchema.indexOf(".") > -1 ? currentSchema : currentSchema+".";
		} else
			return "";
	}

	/**
	 * Every dot is removed, so "APP." gives "APP". Without a currentSchema it falls back to
	 * getDefaultSchema, which may return null.
	 */
	public String getDBCurrentSchema() {
		if (StringUtil.isNotEmpty(currentSchema)) {
			return currentSchema.replace(".", "");
		} else
			return this.getDefaultSchema();
	}
	public void setCurrentSchema(String currentSchema) {
		this.currentSchema = currentSchema;
	}

	public String getConnectType() {
		return connectType;
	}

	public void setConnectType(String connectType) {
		this.connectType = connectType;
	}

	

}
