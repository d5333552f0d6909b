/*
 * Loads connection settings from a properties file into the shared BaseDBDao registry in a static
 * block, then main lists the tables of schema gmtravel and prints them.
 */
package Test.testdblink;

import Test.BaseDBDao;

import com.lanvivia.gmbuilder.database.DBUtil;
import com.lanvivia.gmbuilder.database.GSSHException;
import com.lanvivia.gmbuilder.database.entity.DatabaseInfo;
import com.lanvivia.gmbuilder.database.entity.metadata.Table;

import java.util.List;

/**
 * 读取Mysql数据库中的表
 */
public class MysqlDBLink2 {

	static BaseDBDao dbDAO = new BaseDBDao();

	static {
		// The path comes from the database.file system property or the default path. The static
		// block runs once when the class loads, before main, so registration comes first; if it
		// fails, the trace is printed and main still runs.
		DatabaseInfo dbConn2 = DBUtil.parseRealDatabase(System.getProperty("database.file", "/Users/developer/Documents/workspace/MyEclipse10/GMTravel/src/database.properties"));
		try {
			BaseDBDao.database.addDataSource(dbConn2);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public static void main(String[] args) {
		
		try {
			List<Table> tables = dbDAO.getTables("gmtravel");
			System.out.println(tables);
		} catch (GSSHException e) {
			e.printStackTrace();
		}
		
	}
	

	
}
