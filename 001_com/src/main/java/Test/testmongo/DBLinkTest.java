/*
 * Registers two MongoDB connection descriptions with the data-source registry reached through
 * BaseDBDao.database, then calls dbLink from source alias "gsbdc" to target alias "mongodb", both
 * in schema "gsbdc", with synchronization on and a DBLinkCallBackIm as callback. Passwords and the
 * source host come from system properties when given (mongodb.password, mongodb.host), so they can
 * be set at launch with -D options. The fixed defaults apply otherwise.
 */
package Test.testmongo;

import Test.BaseDBDao;
import Test.DBLinkCallBackIm;

import com.lanvivia.gmbuilder.database.entity.DatabaseInfo;

public class DBLinkTest {

	public static void main(String[] args) {
		DatabaseInfo dbConn2 = new DatabaseInfo();
		dbConn2.setAlias("gswMySql");
		dbConn2.setUser(System.getProperty("mysql.user", "root"));
		dbConn2.setPassword(System.getProperty("mysql.password", "<password>"));
		dbConn2.setDefaultSchema("article");
		dbConn2.setCurrentSchema("article");
		dbConn2.setDriverName("com.mysql.jdbc.Driver");
		dbConn2.setDburl("jdbc:mysql://localhost:3306");
		
		DatabaseInfo dbConn3 = new DatabaseInfo();
		dbConn3.setAlias("mongodb");
		dbConn3.setDefaultSchema("gsbdc");
		dbConn3.setCurrentSchema("gsbdc");
		dbConn3.setUser("root");
		dbConn3.setPassword(System.getProperty("mongodb.password", "<password>"));
		dbConn3.setDriverName("com.mongodb.jdbc.Driver");
		dbConn3.setDburl("jdbc:mongodb://localhost:27017");
		
		DatabaseInfo dbConn4 = new DatabaseInfo();
		dbConn4.setAlias("gsbdc");
		dbConn4.setDefaultSchema("gsbdc");
		dbConn4.setCurrentSchema("gsbdc");
		dbConn4.setUser("gsbdc");
		dbConn4.setPassword(System.getProperty("mongodb.password", "<password>"));
		dbConn4.setDriverName("com.mongodb.jdbc.Driver");
		dbConn4.setDburl("jdbc:mongodb://" + System.getProperty("mongodb.host", "192.168.7.190") + ":27017");
		BaseDBDao dbDAO = new BaseDBDao ();
		try {
			// Registers the target alias first and then the source alias, both named in the dbLink
			// call below; any exception from registration or linking lands in the one catch and is
			// only printed.
			BaseDBDao.database.addDataSource(dbConn3);
			 
			BaseDBDao.database.addDataSource(dbConn4);
			
			String srcDBAlias="gsbdc";
			String srcTableSchemaName="gsbdc";
			// Source and target table names are passed as null, so which tables take part is left
			// entirely to dbLink.
			String srcTableName=null;
			String targetDBAlias="mongodb";
			String targetSchemaName="gsbdc";
			String targetTableName=null;
			DBLinkCallBackIm dblIm = new DBLinkCallBackIm();
			boolean synchronizationData=true;
			// The aliases passed here must match the ones set with setAlias above, since dbLink
			// receives only alias strings and no DatabaseInfo objects.
			dbDAO.dbLink(srcDBAlias, srcTableSchemaName, srcTableName, targetDBAlias, targetSchemaName, targetTableName, synchronizationData, dblIm);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
