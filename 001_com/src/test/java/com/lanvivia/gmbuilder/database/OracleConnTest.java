package com.lanvivia.gmbuilder.database;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.BeforeClass;
import org.junit.Test;

import com.lanvivia.gmbuilder.database.dao.impl.BaseCore;
import com.lanvivia.gmbuilder.database.dialect.MySQLDialect;
import com.lanvivia.gmbuilder.database.dialect.OracleDialect;
import com.lanvivia.gmbuilder.database.entity.DatabaseInfo;

/** Connections on the Oracle stand-in (stubs/jdbc): addDataSource/addDbConn, testConn, getConn, removeConn */
public class OracleConnTest {

	/** Gets behind the licence check: the dialects the tests need are put into the cache. */
	@BeforeClass
	public static void dialects() {
		Database.INSTANCES.put("ORACLE", new OracleDialect<Object, String>());
		Database.INSTANCES.put("MYSQL", new MySQLDialect());
	}

	/** An Oracle connection as the Test programs write it: the SID is the default schema, the user the schema. */
	public static DatabaseInfo oracle(String alias, String user) {
		DatabaseInfo info = new DatabaseInfo();
		info.setAlias(alias);
		info.setDriverName("oracle.jdbc.driver.OracleDriver");
		info.setDburl("jdbc:oracle:thin:@localhost:1521");
		info.setDefaultSchema("orcl");
		info.setUser(user);
		info.setPassword(user);
		return info;
	}

	/** A connection to the MariaDB of db/setup.sql, working in the given schema. */
	public static DatabaseInfo mariadb(String alias, String schema) {
		DatabaseInfo info = new DatabaseInfo();
		info.setAlias(alias);
		info.setDriverName("com.mysql.jdbc.Driver");
		info.setDburl("jdbc:mysql://localhost:3306");
		info.setDefaultSchema(schema);
		info.setUser("gmb");
		info.setPassword("gmb");
		return info;
	}

	@Test
	public void connectsToTheStandIn() throws Exception {
		BaseCore<Object, String> core = new BaseCore<Object, String>();
		core.addDbConn(oracle("oracle_conn", "scott"));
		assertTrue(core.testConn("oracle_conn"));
		Connection conn = core.getConn("oracle_conn");
		try {
			assertEquals("SCOTT", conn.getSchema());
		} finally {
			conn.close();
		}
		core.removeConn("oracle_conn");
		assertFalse(Database.isExistKey("oracle_conn"));
	}

	/** connectType "serviceName" joins the SID with "/" instead of ":" */
	@Test
	public void connectsByServiceName() throws Exception {
		DatabaseInfo info = oracle("oracle_service", "scott");
		info.setConnectType("serviceName");
		Database.addDataSource(info);
		assertTrue(new BaseCore<Object, String>().testConn("oracle_service"));
	}

	/** OracleDialect on the stand-in: a page after the first by ROWNUM, and the folder of a data file named with "/" */
	@Test
	public void pagesAndTableSpaceFolder() throws Exception {
		BaseCore<Object, String> core = new BaseCore<Object, String>();
		core.addDbConn(oracle("oracle_pages", "pages"));
		OracleDialect<Object, String> ora = new OracleDialect<Object, String>();
		try (Connection conn = core.getConn("oracle_pages")) {
			conn.createStatement().execute("CREATE TABLE PAGED (ID NUMBER(4))");
			conn.createStatement().execute("INSERT INTO PAGED VALUES (1), (2), (3), (4), (5)");
			PreparedStatement ps = conn.prepareStatement(ora.getLimitString("SELECT ID FROM PAGED ORDER BY ID", true));
			ps.setInt(1, 4);
			ps.setInt(2, 2);
			ResultSet rs = ps.executeQuery();
			assertTrue(rs.next());
			assertEquals(3, rs.getInt("ID"));
			assertTrue(rs.next());
			assertEquals(4, rs.getInt("ID"));
			assertFalse(rs.next());
			conn.createStatement().execute("CREATE TABLE DBA_DATA_FILES (FILE_NAME VARCHAR2(99))");
			conn.createStatement().execute("INSERT INTO DBA_DATA_FILES VALUES ('/u01/oradata/ORCL/system01.dbf')");
			assertEquals("/u01/oradata/ORCL/", ora.getDefaultTableSpaceSQL(conn));
		} finally {
			core.removeConn("oracle_pages");
		}
	}
}
