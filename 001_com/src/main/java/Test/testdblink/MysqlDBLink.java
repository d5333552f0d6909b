/*
 * Command-line run that registers one MySQL connection under an alias, then calls dbLink to carry
 * the tables "ta" and "tb" from schema article to schema test002 on that same alias, with data
 * synchronization on. The user and password come from system properties, and fixed defaults apply
 * when those are absent.
 */
package Test.testdblink;

import Test.BaseDBDao;
import Test.DBLinkCallBackIm;

import com.lanvivia.gmbuilder.database.entity.DatabaseInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Mysql数据库之间的链接
 */
public class MysqlDBLink {

	public static void main(String[] args) {
		
		//数据库A
		DatabaseInfo dbConn2 = new DatabaseInfo();
		dbConn2.setAlias("gswMySql");
		// Credentials can be supplied with -Dmysql.user and -Dmysql.password; otherwise the
		// defaults are used.
		dbConn2.setUser(System.getProperty("mysql.user", "root"));
		dbConn2.setPassword(System.getProperty("mysql.password", "<password>"));
		dbConn2.setDefaultSchema("article");
		dbConn2.setCurrentSchema("article");
		dbConn2.setDriverName("com.mysql.jdbc.Driver");
		dbConn2.setDburl("jdbc:mysql://localhost:3306");
		
		
		BaseDBDao dbDAO = new BaseDBDao();
		try {
			// Registration must come before dbLink, because dbLink receives only the alias strings
			// and not this DatabaseInfo.
			BaseDBDao.database.addDataSource(dbConn2);
			
			String srcDBAlias = "gswMySql";
			String srcTableSchemaName = "article";
			String srcTableName = null;
			String targetDBAlias = "gswMySql";
			String targetSchemaName = "test002";
			String targetTableName = null;
			DBLinkCallBackIm dblIm = new DBLinkCallBackIm();
			boolean synchronizationData = true;
			//指定表
			List list = new ArrayList();
			list.add("ta");
			list.add("tb");
			dbDAO.dbLink(srcDBAlias,
				srcTableSchemaName, list, targetDBAlias, targetSchemaName,
				synchronizationData, dblIm);
				
		} catch (Exception e) {
			// Any failure is only printed, and main then returns normally.
			e.printStackTrace();
		}
		
	}
	

	
}
