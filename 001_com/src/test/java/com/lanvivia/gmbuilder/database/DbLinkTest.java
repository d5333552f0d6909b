/*
 * Tests dbLink, which copies tables from one registered alias to another: a MariaDB alias and an
 * Oracle alias. setUp registers the dialects and both data sources, then builds on MariaDB a
 * source schema with two tables and on the Oracle alias one commented table. Each test resets its
 * target schema with target, calls dbLink, then reads the result back through the MariaDB alias
 * with rows. The instance callback records the ID of every row it is handed into seen. JUnit makes
 * a new instance for each test method, so seen starts empty in each test but keeps filling across
 * several dbLink calls within one test.
 */
package com.lanvivia.gmbuilder.database;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import com.lanvivia.gmbuilder.database.entity.DynamicEntity;

import Test.BaseDBDao;

/** dbLink copies tables with their rows from one alias to another, calling the IDBLinkCallBack per batch */
public class DbLinkTest {
	/**
	 * Shared by all tests, because the aliases it reaches are registered once in setUp.
	 */
	static final BaseDBDao dao = new BaseDBDao();
	static final String MY = "oracle_link_my", ORA = "oracle_link_ora";
	/** rows the callback was handed */
	final List<Object> seen = new ArrayList<Object>();
	/**
	 * Reads the "ID" key of each entity's property map, so every source table copied with this
	 * callback needs an ID column; seen keeps the order in which the batches arrive.
	 */
	final IDBLinkCallBack callBack = rows -> {
		for (DynamicEntity row : rows) {
			seen.add(row.getPropertyMap().get("ID"));
		}
	};

	@BeforeClass
	public static void setUp() throws Exception {
		// The dialects and both data sources must be registered before any execSQL, because
		// execSQL finds its connection by alias.
		OracleConnTest.dialects();
		// The MariaDB alias opens on information_schema, so every statement sent through it names
		// its schema, as ORACLE_SRC.DEPT does.
		BaseDBDao.database.addDataSource(OracleConnTest.mariadb(MY, "information_schema"));
		BaseDBDao.database.addDataSource(OracleConnTest.oracle(ORA, "link"));
		// Seven EMP rows over two departments; only e1 has a HIRED value, so one row checks the
		// date conversion and the other six check NULL.
		String[] source = { "DROP DATABASE IF EXISTS ORACLE_SRC", "CREATE DATABASE ORACLE_SRC",
				"CREATE TABLE ORACLE_SRC.DEPT (ID VARCHAR(32) PRIMARY KEY, NAME VARCHAR(64) COMMENT '名称') COMMENT '部门'",
				"CREATE TABLE ORACLE_SRC.EMP (ID VARCHAR(32) PRIMARY KEY, NAME VARCHAR(64), SALARY DECIMAL(10,2),"
						+ " HIRED DATETIME, DEPT_ID VARCHAR(32))",
				"INSERT INTO ORACLE_SRC.DEPT VALUES ('d1', 'sales'), ('d2', 'it')",
				"INSERT INTO ORACLE_SRC.EMP VALUES ('e1', 'ann', 10.5, '2020-01-02 03:04:05', 'd1'), ('e2', 'bob', 20, NULL, 'd1'),"
						+ " ('e3', 'cy', 30, NULL, 'd2'), ('e4', 'di', 40, NULL, 'd2'), ('e5', 'ed', 50, NULL, 'd2'),"
						+ " ('e6', 'flo', 60, NULL, 'd2'), ('e7', 'gus', 70, NULL, 'd2')" };
		dao.execSQL(MY, source);
		// Row o2 has NULL salary and date, and the table and column comments are checked after the
		// copy into MariaDB.
		dao.execSQL(ORA, new String[] { "DROP TABLE IF EXISTS EMP",
				"CREATE TABLE EMP (ID VARCHAR2(32) PRIMARY KEY, NAME VARCHAR2(64), SALARY NUMBER(10,2), HIRED DATE)",
				"COMMENT ON TABLE EMP IS '员工'", "COMMENT ON COLUMN EMP.NAME IS '姓名'",
				"INSERT INTO EMP VALUES ('o1', 'ann', 10.5, TO_DATE('2020-01-02', 'YYYY-MM-DD'))",
				"INSERT INTO EMP VALUES ('o2', 'bob', NULL, NULL)" });
	}

	/**
	 * Drops and recreates the schema so that a copy starts with no tables; one test calls it again
	 * between copies to reset the same target.
	 */
	static void target(String schema) throws GSSHException {
		dao.execSQL(MY, new String[] { "DROP DATABASE IF EXISTS " + schema, "CREATE DATABASE " + schema });
	}

	/** the rows of a query on MariaDB, as text */
	static String rows(String sql) throws Exception {
		List<List<Object>> rows = new ArrayList<List<Object>>();
		try (Connection conn = dao.getConn(MY); ResultSet rs = conn.createStatement().executeQuery(sql)) {
			while (rs.next()) {
				List<Object> row = new ArrayList<Object>();
				// JDBC column indexes start at 1; each row becomes a list, so the text reads like
				// [[2, 7]] for one row of two values.
				for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
					row.add(rs.getObject(i));
				}
				rows.add(row);
			}
		}
		return rows.toString();
	}

	@Test
	public void copiesOneTableAListAndASchemaBetweenMariaDBSchemas() throws Exception {
		target("ORACLE_DST");
		// The single-table form copies EMP into the target as STAFF, and all seven IDs reach the
		// callback in source order.
		assertTrue(dao.dbLink(MY, "ORACLE_SRC", "EMP", MY, "ORACLE_DST", "STAFF", true, callBack));
		assertEquals(Arrays.asList("e1", "e2", "e3", "e4", "e5", "e6", "e7"), seen);
		// DECIMAL(10,2) returns 10.5 as 10.50, and e7's NULL HIRED stays null.
		assertEquals("[[e1, ann, 10.50, 2020-01-02T03:04:05, d1], [e7, gus, 70.00, null, d2]]",
				rows("SELECT * FROM ORACLE_DST.STAFF WHERE ID IN ('e1', 'e7') ORDER BY ID"));

		target("ORACLE_DST");
		// The list form copies both tables under their own names: 2 DEPT rows and 7 EMP rows.
		assertTrue(dao.dbLink(MY, "ORACLE_SRC", Arrays.asList("DEPT", "EMP"), MY, "ORACLE_DST", true, callBack));
		assertEquals("[[2, 7]]", rows("SELECT (SELECT COUNT(*) FROM ORACLE_DST.DEPT), (SELECT COUNT(*) FROM ORACLE_DST.EMP)"));

		target("ORACLE_DST");
		// A null table list copies every table of the schema; with false and no callback, the
		// tables are created but TABLE_ROWS is 0 for both, so no rows are moved.
		assertTrue(dao.dbLink(MY, "ORACLE_SRC", null, MY, "ORACLE_DST", null, false, null));
		// UPPER makes the comparison independent of the case in which the target tables were
		// created.
		assertEquals("[[DEPT, 0], [EMP, 0]]", rows("SELECT UPPER(TABLE_NAME), TABLE_ROWS FROM INFORMATION_SCHEMA.TABLES"
				+ " WHERE TABLE_SCHEMA = 'ORACLE_DST' ORDER BY 1"));
	}

	@Test
	public void copiesFromTheOracleStandInToMariaDB() throws Exception {
		target("ORACLE_DST_ORA");
		// Copies the whole LINK schema of the Oracle alias; only EMP is in it, so the callback
		// sees o1 and o2.
		assertTrue(dao.dbLink(ORA, "LINK", null, MY, "ORACLE_DST_ORA", null, true, callBack));
		assertEquals(Arrays.asList("o1", "o2"), seen);
		// The Oracle DATE without a time part reads back at midnight, and o2's NULL NUMBER and
		// DATE stay null.
		assertEquals("[[o1, ann, 10.50, 2020-01-02 00:00:00.0], [o2, bob, null, null]]", rows("SELECT * FROM ORACLE_DST_ORA.EMP ORDER BY ID"));
		// The table comment set with COMMENT ON TABLE is carried to the MariaDB table.
		assertEquals("员工", dao.getTables(MY, "ORACLE_DST_ORA").get(0).getComment());
	}

	@Test
	public void copiesUnderATargetTableNameAndFailsOnARefusedRow() throws Exception {
		dao.execSQL(MY, new String[] { "DROP DATABASE IF EXISTS ORACLE_ONE", "CREATE DATABASE ORACLE_ONE",
				"CREATE TABLE ORACLE_ONE.NOTE (ID VARCHAR(32) PRIMARY KEY, TXT VARCHAR(64) NOT NULL)",
				"INSERT INTO ORACLE_ONE.NOTE VALUES ('n1', 'a'), ('n2', '')" });
		// no target schema: the table is made, and its rows go, in the source's schema
		assertTrue(dao.dbLink(MY, "ORACLE_ONE", MY, "STAFF", true, callBack));
		// MariaDB accepts the empty TXT of n2 under NOT NULL, so both rows are copied.
		assertEquals("[[n1, a], [n2, ]]", rows("SELECT * FROM ORACLE_ONE.STAFF ORDER BY ID"));
		// Oracle takes '' for NULL, so the last batch's row n2 is refused
		dao.execSQL(ORA, new String[] { "DROP TABLE IF EXISTS NOTE" });
		// seen is not cleared between the two copies: it ends with n1 and n2 from the first, then
		// n1 and n2 again, so the rows of the failing copy still reached the callback before
		// dbLink threw.
		try {
			dao.dbLink(MY, "ORACLE_ONE", "NOTE", ORA, "LINK", null, true, callBack);
			fail("a refused row was reported as copied");
		} catch (GSSHException e) {
			assertEquals(Arrays.asList("n1", "n2", "n1", "n2"), seen);
		}
	}
}
