/*
 * Timed command-line run that registers one Oracle connection under alias hsbdc, then calls dbLink
 * from schema hsbdc to schema hohhot on that same alias, with null table names and data
 * synchronization on. The elapsed milliseconds are printed at the end.
 */
package Test.testdblink;

import Test.BaseDBDao;
import Test.DBLinkCallBackIm;

import com.lanvivia.gmbuilder.database.entity.DatabaseInfo;

/**
 * Oracle 模式之间的链接
 */
public class OracleDBLink {

	public static void main(String[] args) {
		
		long s=System.currentTimeMillis();
		
		//数据库B
		DatabaseInfo dbConn4 = new DatabaseInfo();
		dbConn4.setAlias("hsbdc");
		dbConn4.setDefaultSchema("orcl");
		dbConn4.setCurrentSchema("orcl");
		dbConn4.setUser("hsbdc");
		dbConn4.setPassword(System.getProperty("oracle.password", "<password>"));
		dbConn4.setDriverName("oracle.jdbc.driver.OracleDriver");
		// The host comes from oracle.host and the port is fixed at 1521; the password comes from
		// oracle.password.
		dbConn4.setDburl("jdbc:oracle:thin:@" + System.getProperty("oracle.host", "192.168.7.180") + ":1521");
		
		BaseDBDao dbDAO = new BaseDBDao();
		try {
			
			BaseDBDao.database.addDataSource(dbConn4);
			
			String srcDBAlias = "hsbdc";
			String srcTableSchemaName = "hsbdc";
			String srcTableName = null;
			// Source and target share one alias, so only the schema names differ between the two
			// ends.
			String targetDBAlias = "hsbdc";
			String targetSchemaName = "hohhot";
			String targetTableName = null;
			DBLinkCallBackIm dblIm = new DBLinkCallBackIm();
			boolean synchronizationData = true;
			dbDAO.dbLink(srcDBAlias,
				srcTableSchemaName, srcTableName, targetDBAlias, targetSchemaName,
				targetTableName, synchronizationData, dblIm);
				
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Placed after the try block, so it prints on success and on failure alike.
		System.out.println("耗时："+(System.currentTimeMillis()-s)+"ms");
	}

}
