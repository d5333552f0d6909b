/*
 * Runs BaseCore's connection calls and a DynamicEntity save, count and update against a SQLite
 * file in a JUnit temporary folder. The class setup puts a SQLiteDialect into Database.INSTANCES
 * under "SQLITE" and creates table QLXX before any test runs. The class teardown puts back the
 * dialect that setup replaced. Each test registers its own alias through sqlite(), so the two
 * tests share only the file and its table.
 */
package com.lanvivia.gmbuilder.database;

import static org.junit.Assert.*;

import com.lanvivia.gmbuilder.database.dao.impl.BaseCore;
import com.lanvivia.gmbuilder.database.dialect.Dialect;
import com.lanvivia.gmbuilder.database.dialect.SQLiteDialect;
import com.lanvivia.gmbuilder.database.entity.DatabaseInfo;
import com.lanvivia.gmbuilder.database.entity.DynamicEntity;
import com.lanvivia.gmbuilder.database.entity.SearchFilter;
import com.lanvivia.gmbuilder.util.Page;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Connections and a DynamicEntity on SQLite (sqlite-jdbc), on a database file the test makes with a table QLXX(id, BDCDYH).
 */
public class DbsqlSqliteTest {
	@ClassRule
	public static TemporaryFolder dir = new TemporaryFolder();
	static String url;
	/**
	 * Holds the dialect that was cached under "SQLITE" before setUp, or null if there was none.
	 */
	static Dialect savedDialect;

	@BeforeClass
	public static void setUp() throws Exception {
		// put returns the earlier entry, which is kept so that tearDown can restore it.
		savedDialect = Database.INSTANCES.put("SQLITE", new SQLiteDialect());
		url = "jdbc:sqlite:" + new File(dir.getRoot(), "dbsql.db");
		try (Connection c = DriverManager.getConnection(url)) {
			c.createStatement().execute("CREATE TABLE QLXX(id varchar(32) PRIMARY KEY, BDCDYH varchar(64))");
		}
	}

	@AfterClass
	public static void tearDown() {
		// When no dialect was cached before, the SQLiteDialect stays in the cache.
		if (savedDialect != null) {
			Database.INSTANCES.put("SQLITE", savedDialect);
		}
	}

	/** The connection as Test/SQLLiteTest sets it up. */
	static DatabaseInfo sqlite(String alias) {
		DatabaseInfo db = new DatabaseInfo();
		db.setAlias(alias);
		db.setDburl(url);
		// The file URL alone names the database, so user, password and default schema are left
		// empty.
		db.setUser("");
		db.setPassword("");
		db.setDefaultSchema("");
		db.setDriverName("org.sqlite.JDBC");
		return db;
	}

	/** addDbConn, testConn, getConn, removeConn on SQLite. */
	@Test
	public void connections() throws Exception {
		BaseCore<DynamicEntity, String> dao = new BaseCore<DynamicEntity, String>() {};
		dao.addDbConn(sqlite("dbsql_lite_conn"));
		assertTrue(dao.testConn("dbsql_lite_conn"));
		try (Connection c = dao.getConn("dbsql_lite_conn")) {
			assertEquals(url, c.getMetaData().getURL());
		}
		dao.removeConn("dbsql_lite_conn");
		// After removeConn the alias is no longer known to Database.
		assertFalse(Database.isExistKey("dbsql_lite_conn"));
	}

	/** The steps of Test/SQLLiteTest on SQLite: the calls take the alias it registers. */
	@Test
	public void dynamicEntitySaveThenUpdate() throws Exception {
		DatabaseInfo db = sqlite("dbsql_lite");
		try {
			BaseCore<DynamicEntity, String> baseCore = new BaseCore<DynamicEntity, String>() {};
			baseCore.addDbConn(db);
			baseCore.setTableName("QLXX");
			// The generator is built for the alias after the table name is set. The later save,
			// sql_select_page and update calls use it.
			baseCore.creatSqlGenerator(db.getAlias());
			DynamicEntity de = new DynamicEntity();
			de.addProperty("id", "k1");
			de.addProperty("BDCDYH", "first");
			assertTrue(baseCore.save(db.getAlias(), de));
			// The count cut from a paged query keeps its literals as written (SQLite compares them case-sensitively).
			SearchFilter first = new SearchFilter();
			first.addSearchAndFilter("BDCDYH", "first");
			// Element 0 of the array from sql_select_page is the paged SQL. sql_findAllCount turns
			// it into a count query, which must find the one row whose BDCDYH is exactly "first".
			String paged = baseCore.getSqlGenerator().sql_select_page(db.getAlias(), new Page(), null, null, null, first, null, null)[0];
			ResultSet rs = baseCore.findSQL(db.getAlias(), baseCore.getSqlGenerator().sql_findAllCount(paged));
			assertTrue(rs.next());
			assertEquals(1, rs.getInt(1));
			// The id stays k1 and only BDCDYH changes, so update rewrites the saved row instead of
			// adding a second one.
			de.addProperty("BDCDYH", "GMMMMMMMMMM");
			assertTrue(baseCore.update(db.getAlias(), de));
			Map row = (Map) baseCore.getAll(db.getAlias()).get(0);
			assertEquals("k1", row.get("id"));
			assertEquals("GMMMMMMMMMM", row.get("BDCDYH"));
		} finally {
			// Removes the alias from Database.jdbcProperties and closes what was stored under it,
			// so the alias is gone even when an assertion fails.
			Database.jdbcProperties.remove(db.getAlias()).close();
		}
		// A plain DriverManager connection that bypasses BaseCore confirms that the save and the
		// update together left one row.
		try (Connection c = DriverManager.getConnection(url); ResultSet rs = c.createStatement().executeQuery("SELECT COUNT(*) FROM QLXX")) {
			assertEquals(1, rs.getInt(1));
		}
	}
}
