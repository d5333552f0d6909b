/*
 * Reads column metadata for one table and prints it: getTableSchema builds MySQL connection
 * settings, assigns them straight to the static BaseCore.database connection, then asks a fresh
 * BaseCore for the columns of schema "snaker", table "wf_cc_order".
 */
package Test;

import com.lanvivia.gmbuilder.database.GSSHException;
import com.lanvivia.gmbuilder.database.dao.impl.BaseCore;
import com.lanvivia.gmbuilder.database.entity.DatabaseInfo;
import com.lanvivia.gmbuilder.database.entity.metadata.Column;

import java.util.List;

import junit.framework.TestCase;

public class TableSchemaTest extends TestCase{
	public static void getTableSchema(){
		DatabaseInfo dbConn = new DatabaseInfo();
		dbConn.setAlias("mysql");
		dbConn.setDburl("jdbc:mysql://" + System.getProperty("mysql.host", "192.168.7.190") + ":3306"); 
		dbConn.setUser(System.getProperty("mysql.user", "root"));
		dbConn.setPassword(System.getProperty("mysql.password", "<db-password>"));
		dbConn.setDefaultSchema("test");
		dbConn.setDriverName("com.mysql.jdbc.Driver");
		
		BaseCore baseCore = new BaseCore();
		// Set through the static database field rather than on the instance, so the connection is
		// shared by every BaseCore.
		BaseCore.database.dbConn = dbConn;
		try {
			List<Column> columns = baseCore.getColumns("snaker", "wf_cc_order");
			System.out.println(columns);
		} catch (GSSHException e) {
			e.printStackTrace();
		}
	}
	public static void main(String[] args) {
		getTableSchema();
	}

}
