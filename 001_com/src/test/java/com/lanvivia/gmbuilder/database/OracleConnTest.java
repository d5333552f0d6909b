package com.lanvivia.gmbuilder.database;

import static org.junit.Assert.*;

import java.sql.Connection;

import org.junit.BeforeClass;
import org.junit.Test;

import com.lanvivia.gmbuilder.database.dao.impl.BaseCore;
import com.lanvivia.gmbuilder.database.dialect.MySQLDialect;
import com.lanvivia.gmbuilder.database.dialect.OracleDialect;
import com.lanvivia.gmbuilder.database.entity.DatabaseInfo;

/** Job 1 on the Oracle stand-in (stubs/jdbc): addDataSource/addDbConn, testConn, getConn, removeConn */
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
}
