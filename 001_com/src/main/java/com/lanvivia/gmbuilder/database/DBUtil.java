/*
 * Reads database connection settings from a properties file and keeps one connection pool per
 * alias in static maps shared by every instance. parseConfigDatabase resolves the path, and
 * parseRealDatabase reads the properties and decrypts the user name and password with DesUtil.
 * addDataSource then builds a HikariDataSource, or a MongoClient when the URL contains "mongodb".
 * Each instance parses the default file into its own dbConn, and the instance getters fall back to
 * that configuration. commitSQL runs a single statement in a transaction and then closes the
 * connection it was given.
 */
package com.lanvivia.gmbuilder.database;

import com.lanvivia.gmbuilder.database.entity.DatabaseInfo;
import com.lanvivia.gmbuilder.database.mongodb.MongoDBJDBC;
import com.lanvivia.gmbuilder.util.DesUtil;
import com.lanvivia.gmbuilder.util.PropertiesUtil;
import com.lanvivia.gmbuilder.util.StringUtil;
import com.mongodb.MongoClient;
import com.zaxxer.hikari.HikariDataSource;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SuppressWarnings("rawtypes")
public class DBUtil  extends  GCConn {
	
	protected static final Log LOG = LogFactory.getLog(DBUtil.class);
	public static final String defaultDatabaseFilePath="/database.properties";
	
	/**
	 * Runs on every construction and re-reads the file each time; it is null when the path
	 * resolves empty or the file yields no properties.
	 */
	public DatabaseInfo dbConn=parseConfigDatabase(defaultDatabaseFilePath);
	// 按别名存放的连接池
	public static ConcurrentHashMap<String, HikariDataSource> jdbcProperties = new ConcurrentHashMap<String, HikariDataSource>();
	// 存放数据库连接信息
	public static HashMap<String,DatabaseInfo> dbBseInfoMap =new HashMap<String,DatabaseInfo>();
	// 按别名存放的MongoDB客户端
	public static HashMap<String,MongoClient> mongodbJdbcPropertiesMap =new HashMap<String, MongoClient>();
			
	 
	
	/****** 
	 * 从盘符全路径中找到数据库文件，然后进行生成数据库对象实例
	 ******/
	public static DatabaseInfo parseConfigDatabase(String configDatabaseUrl){
		String realPath=StringUtil.getRealPath(configDatabaseUrl);
		DatabaseInfo tmpdbConn=null;
		// An empty resolved path returns null and registers nothing.
		if(StringUtil.isNotEmpty(realPath)){
			tmpdbConn=parseRealDatabase(realPath);
			try {
				// A registration failure is printed and swallowed, so the caller still receives
				// the parsed settings.
				addDataSource(tmpdbConn);
			} catch (GSSHException e) {
				e.printStackTrace();
			}
		}
		return tmpdbConn;
	}
	
	public static DatabaseInfo parseRealDatabase(String configDatabaseUrl){
		if(StringUtil.isNotEmpty(configDatabaseUrl)){
			Properties p = PropertiesUtil.getFromFile(configDatabaseUrl);
			if (p != null) {
				DatabaseInfo tmpdbConn=new DatabaseInfo();
				tmpdbConn.setDriverName(p.getProperty("jdbc.driver"));				
				tmpdbConn.setAlias(p.getProperty("jdbc.alias"));
				tmpdbConn.setDburl(p.getProperty("jdbc.url"));	
				tmpdbConn.setDefaultSchema(p.getProperty("jdbc.defaultSchema"));
				tmpdbConn.setCurrentSchema(p.getProperty("jdbc.currentSchema"));
				tmpdbConn.setConnectType(p.getProperty("jdbc.connectType"));
				// If decryption throws, user and password stay unset, but the object is still
				// returned.
				try {
					tmpdbConn.setUser(DesUtil.decrypt(p.getProperty("jdbc.username")));
					tmpdbConn.setPassword(DesUtil.decrypt(p.getProperty("jdbc.password")));
				} catch (Exception e) {
					e.printStackTrace();
				}				
				return tmpdbConn;
			}
		}
		return null;
	}
	/***
	 * 使用共享连接池，根据不同的数据库连接信息按别名生成不同的连接池。
	 * */
	public static synchronized void addDataSource(DatabaseInfo dbConn) throws GSSHException {
		
		// The first registration for an alias wins, and later settings under the same alias are
		// ignored; the info map is only written after this check.
		if(jdbcProperties.containsKey(dbConn.getAlias())){//当前数据库连接已存在
			return ;
		}
		dbBseInfoMap.put(dbConn.getAlias(), dbConn);
		
		String jdbcURLfh = "/"; // 默认使用斜杠（/），Oracle(SID方式)和Derby使用冒号（:）
		// Only logs the first missing field and returns the same object, so incomplete settings
		// are not rejected here.
		dbConn = getDbConn(dbConn);
		String schemaName = dbConn.getDefaultSchema();// 默认得到是sid参数
		if (dbConn != null) {			
			String dbUrl = dbConn.getDburl();
			if (dbUrl != null) {
				// Vendors are matched by substring in this order, and the first match decides the
				// URL shape.
				if (dbUrl.indexOf("oracle") > -1) {
					schemaName = dbConn.getDefaultSchema();// sid参数
					// Oracle defaults to "url:SID"; connectType "serviceName" switches it to
					// "url/service".
					jdbcURLfh = ":";
					String connectType = dbConn.getConnectType();
					if ("serviceName".equals(connectType)) {
						jdbcURLfh = "/";
					} 
				} else if (dbUrl.indexOf("mysql") > -1) {
					schemaName += "?useUnicode=true&characterEncoding=UTF-8&zeroDateTimeBehavior=convertToNull";
				} else if (dbUrl.indexOf("postgresql") > -1) {
					schemaName += "?useUnicode=true&characterEncoding=UTF-8&zeroDateTimeBehavior=convertToNull";
				} else if (dbUrl.indexOf("derby") > -1) {
					schemaName += ";create=true;";
					jdbcURLfh = ":";
				} else if (dbUrl.indexOf("sqlserver") > -1) {
					// Overrides any driver name from the file.
					dbConn.setDriverName("com.microsoft.sqlserver.jdbc.SQLServerDriver");
					schemaName = dbConn.getDefaultSchema();// DatabaseName参数
					jdbcURLfh = ";DatabaseName=";
				} else if (dbUrl.indexOf("sqlite") > -1) {
					// SQLite URLs already name the file, so nothing is appended.
					jdbcURLfh = "";
					schemaName = "";
				}  else if (dbUrl.indexOf("mongodb") > -1) {
					jdbcURLfh = "";
					schemaName = "";
					
					// 取 "//" 与最后一个 ":" 之间的主机名
					String url = dbUrl.substring(dbUrl.indexOf("//")+2,dbUrl.lastIndexOf(":"));
					
					MongoClient mongoClient=MongoDBJDBC.getClient(url);
					mongodbJdbcPropertiesMap.put(dbConn.getAlias(), mongoClient);
					// Mongo aliases get no Hikari pool and return before the driver-loading step.
					return ;
				}
			}
		}
		
		try {
			// A missing driver class is wrapped in GSSHException and no pool is stored.
			Class.forName(dbConn.getDriverName());
			//初始化连接池============
			HikariDataSource drSource = new HikariDataSource();
			drSource.setJdbcUrl(dbConn.getDburl()+jdbcURLfh + schemaName);
			drSource.setUsername(dbConn.getUser());
			drSource.setPassword(dbConn.getPassword());
			// Driver-side prepared-statement caching, passed through to the JDBC driver.
			drSource.addDataSourceProperty("cachePrepStmts", "true");
			drSource.addDataSourceProperty("prepStmtCacheSize", "250");
			drSource.addDataSourceProperty("prepStmtCacheSqlLimit", "2048");
			// A HikariDataSource made with the no-arg constructor starts its pool lazily, on the
			// first getConnection.
			jdbcProperties.put(dbConn.getAlias(), drSource);
			return ;
		} catch (Exception e) {
			e.printStackTrace();		
			throw new GSSHException(e);
		}
		
	}
	
	/**
	 * Registers this instance's own settings if needed, then borrows from the pool under its
	 * alias.
	 */
	public synchronized Connection getConn() throws GSSHException {
		Connection conn = null;
		try {
			addDataSource(dbConn);
			if (jdbcProperties.size() >= 0) {
				conn = jdbcProperties.get(dbConn.getAlias()).getConnection();
			}
			return conn;
		} catch (Exception e) {
			System.out.println("数据库无法连接。。。" + e.getMessage());
			throw new GSSHException(e);
		}
	}
	
	
	public synchronized static  Connection getStaticConn() throws GSSHException {
		Connection conn = null;
		try {
			if (jdbcProperties!=null&&jdbcProperties.size() > 0) {
				// ConcurrentHashMap iteration order is not insertion order, so with several pools
				// the one chosen is unspecified.
				String key = jdbcProperties.keySet().iterator().next();
				conn = jdbcProperties.get(key).getConnection();
			}else throw new GSSHException("当前无可用数据库连接!");
			return conn;
		} catch (Exception e) {
			System.out.println("数据库无法连接。。。" + e.getMessage());
			throw new GSSHException(e);
		}
	}
	
	/**
	 * An empty alias resolves through getDbConn to this instance's settings.
	 */
	public synchronized Connection getConn(String dbAlias) throws GSSHException {
		Connection conn = null;
		try {
			if(StringUtil.isEmpty(dbAlias)){
				dbAlias=getDbConn(dbAlias).getAlias();
			}
			HikariDataSource tmpHikariDataSource=jdbcProperties.get(dbAlias);
			if(tmpHikariDataSource!=null){
				conn= tmpHikariDataSource.getConnection();
				return conn;
			}
			// An alias with no pool falls back to this instance's own pool, not to the requested
			// alias.
			addDataSource(dbConn);
			if (jdbcProperties.size()!=0) {
				conn = jdbcProperties.get(dbConn.getAlias()).getConnection();
				return conn;
			}else return null;
		} catch (Exception e) {
			System.out.println("数据库无法连接。。。");
			throw new GSSHException(e);
		} 
	}
	
	
	public synchronized MongoClient getClient(String dbAlias) throws GSSHException {
		MongoClient mongoClient=null;
		try {
			// An empty alias defaults to this instance's alias.
			if(StringUtil.isEmpty(dbAlias)){
				dbAlias=dbConn.getAlias();
			}
			
			mongoClient=mongodbJdbcPropertiesMap.get(dbAlias);
			
			if(mongoClient==null){
				addDataSource(dbConn);
			}
			
			return mongoClient;
		} catch (Exception e) {
			System.out.println("数据库无法连接。。。");
			throw new GSSHException(e);
		} 
	}
	
	
	public synchronized  void removeConn(String dbAlias) throws GSSHException {
		DatabaseInfo databaseInfo=getDbConn(dbAlias);
		// The URL decides which map is cleared; the removed pool is not closed here, unlike
		// closeDatabase.
		if(databaseInfo.getDburl().indexOf("mongodb")==-1){
			jdbcProperties.remove(dbAlias);
		}else{
			mongodbJdbcPropertiesMap.remove(dbAlias);
		}		
	}
	
	
	/**
	 * Validation is advisory: each branch only logs, and the input is returned unchanged.
	 */
	public static DatabaseInfo getDbConn(DatabaseInfo dbConn) {
		if (dbConn == null) {
			LOG.info("请创建数据库连接参数!");
		} else if (dbConn.getDriverName() == null || dbConn.getDriverName().length() < 1) {
			LOG.error("请输入数据库驱动名称!");
		} else if (dbConn.getDburl() == null || dbConn.getDburl().length() < 1) {
			LOG.error("请输入数据库连接URL");
		} else if (dbConn.getAlias() == null || dbConn.getAlias().length() < 1) {
			LOG.error("请输入数据别名,该别名是为数据库连接池准备的");
		} else if (dbConn.getDefaultSchema() == null || dbConn.getDefaultSchema().length() < 1) {
			LOG.error("请指定默认表空间!");
		} else if (dbConn.getUser() == null || dbConn.getUser().length() < 1) {
			LOG.error("请输入数据库用户名!");
		}
		return dbConn;
	}

	public DatabaseInfo getDbConn(String dbAlias) {
		// A non-empty alias is a direct lookup and gives null when the alias is unregistered.
		if(StringUtil.isNotEmpty(dbAlias))return dbBseInfoMap.get(dbAlias);
		else if(dbConn==null&&dbBseInfoMap!=null&&dbBseInfoMap.size()>0){
			@SuppressWarnings("unchecked")
			Set<String> set = dbBseInfoMap.keySet();
		    for (Iterator iterator = set.iterator(); iterator.hasNext();) {
		    	dbAlias=(String)iterator.next();
		        return dbBseInfoMap.get(dbAlias);
		    }
		}
		return dbConn;
	}
	/**
	 * 执行回滚操作
	 * 
	 * @param conn
	 * @throws GSSHException 
	 */
	public static void rollback(Connection conn) throws GSSHException {
		// A null connection is ignored.
		if (conn != null) {
			try {
				conn.rollback();
			} catch (SQLException e) {				
				LOG.info("数据库执行回滚操作:" + e.getMessage());
				throw new GSSHException(e);
			}
		}
	}
	 
   /**
    * 判断数据池中是否存在某个连接
    * @param name
    * @return
    */
	public static boolean isExistKey(String name){
		if(jdbcProperties.containsKey(name)){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * 关闭数据库连接池
	 * */
	public void closeDatabase(String name){
		if(jdbcProperties.containsKey(name)){
			// Removing and closing together shuts the pool's connections down, so a later
			// addDataSource for this name builds a fresh pool.
			jdbcProperties.remove(name).close();
		}
	}
	
	// 在事务中执行一条SQL，执行后关闭连接
	public static void commitSQL(Connection conn, String sql) throws GSSHException {
		// A null connection is a no-op, with nothing executed and nothing closed.
		if (conn != null) {
			PreparedStatement ps = null;
			boolean commit = false;
			boolean rollback = false;
			try {
				// The transaction is managed only when auto-commit was on; if the caller already
				// turned it off, nothing is committed here, yet the connection is still closed.
				if (conn.getAutoCommit()) {
					conn.setAutoCommit(false);
					commit = true;
				}
				ps = conn.prepareStatement(sql);
				ps.execute();
			} catch (SQLException e) {
				rollback = true;
				if (commit) {
					try {
						conn.rollback();
					} catch (SQLException ex) {
						rollback(conn);
						throw new GSSHException(ex);
					}
				}
				rollback(conn);
				throw new GSSHException(e);
			} finally {
				// Commits only when execution succeeded, then restores auto-commit before the
				// connection is closed.
				if (commit) {
					try {
						if (!rollback) {
							conn.commit();
						}
						conn.setAutoCommit(true);
					} catch (SQLException e) {
						rollback(conn);
						throw new GSSHException(e);
					}
				}
				// Runs on every path, so the caller must not reuse conn after this call.
				close(ps);
				close(conn);
			}
		}
	}

}
