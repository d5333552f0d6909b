/*
 * Timed command-line run that registers a MySQL connection and an Oracle connection, then calls
 * dbLink to go from schema gsbdc under the Oracle alias to schema gsbdc under the MySQL alias,
 * with data synchronization on. The elapsed milliseconds are printed at the end. Hosts and
 * passwords come from system properties with defaults, while the ports and the other settings are
 * fixed.
 */
package Test.testdblink;

import Test.BaseDBDao;
import Test.DBLinkCallBackIm;

import com.lanvivia.gmbuilder.database.entity.DatabaseInfo;

/**
 * Oracle 与 Mysql数据库之间的链接测试
 */
public class OracleAndMysqlDBLink {

	public static void main(String[] args) {
		
		long s=System.currentTimeMillis();
		
		//数据库A
		DatabaseInfo dbConn1 = new DatabaseInfo();
		dbConn1.setAlias("mysqlhsbdc");
		// The host comes from mysql.host and the port is fixed at 3306; the Oracle URL below does
		// the same with oracle.host and 1521.
		dbConn1.setDburl("jdbc:mysql://" + System.getProperty("mysql.host", "192.168.7.180") + ":3306");
		dbConn1.setUser(System.getProperty("mysql.user", "root"));
		dbConn1.setPassword(System.getProperty("mysql.password", "<password>"));
		dbConn1.setDefaultSchema("gsbdc");
		dbConn1.setCurrentSchema("gsbdc");
		dbConn1.setDriverName("com.mysql.jdbc.Driver");
		
		//数据库B
		DatabaseInfo dbConn2 = new DatabaseInfo();
		dbConn2.setAlias("oraclehsbdc");
		dbConn2.setDefaultSchema("orcl");
		dbConn2.setCurrentSchema("orcl");
		dbConn2.setUser("gsbdc");
		dbConn2.setPassword(System.getProperty("oracle.password", "<password>"));
		dbConn2.setDriverName("oracle.jdbc.driver.OracleDriver");
		dbConn2.setDburl("jdbc:oracle:thin:@" + System.getProperty("oracle.host", "192.168.7.180") + ":1521");
		
		
		BaseDBDao dbDAO = new BaseDBDao();
		try {
			BaseDBDao.database.addDataSource(dbConn1);
			// Both connections must be registered before dbLink, because the call names them only
			// by their aliases.
			BaseDBDao.database.addDataSource(dbConn2);
			String srcDBAlias = "oraclehsbdc";
			String srcTableSchemaName = "gsbdc";
			// This eight-argument dbLink overload receives null for both the source and the target
			// table names, together with the two schemas.
			String srcTableName = null;
			String targetDBAlias = "mysqlhsbdc";
			String targetSchemaName = "gsbdc";
			String targetTableName = null;
			DBLinkCallBackIm dblIm = new DBLinkCallBackIm();
			boolean synchronizationData = true;
			
			dbDAO.dbLink(srcDBAlias,
					srcTableSchemaName, srcTableName, targetDBAlias, targetSchemaName,
					targetTableName, synchronizationData, dblIm);
				
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Runs after the try block, so the time is printed even when dbLink threw; e.g. a start of
		// 1000 ms and an end of 4500 ms prints "耗时：3500ms".
		System.out.println("耗时："+(System.currentTimeMillis()-s)+"ms");
	}

}
