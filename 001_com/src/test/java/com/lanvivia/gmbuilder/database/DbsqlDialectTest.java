/*
 * Checks the SQL text the dialects produce: type names for JDBC type codes, type names translated
 * from other databases, keywords escaped with a gm prefix and restored, value literals, and
 * paging. setUp copies the shared Database.INSTANCES cache, puts new MySQL and Oracle dialects in
 * it, and fetches them through getDialect as the directive methods do. tearDown puts the copied
 * entries back, so other test classes see the cache as it was. The SQLite, PostgreSQL and SQL
 * Server dialects are built directly and never enter the cache.
 */
package com.lanvivia.gmbuilder.database;

import static org.junit.Assert.*;

import com.lanvivia.gmbuilder.database.dialect.Dialect;
import com.lanvivia.gmbuilder.database.dialect.MySQLDialect;
import com.lanvivia.gmbuilder.database.dialect.OracleDialect;
import com.lanvivia.gmbuilder.database.dialect.PostgreSQLDialect;
import com.lanvivia.gmbuilder.database.dialect.SQLServerDialect;
import com.lanvivia.gmbuilder.database.dialect.SQLiteDialect;

import java.sql.Types;
import java.util.HashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * What the dialects answer to the FreeMarker db* methods of the directive package (dbdialect, dbdiffType2Type,
 * dbtypelength, dbfilterkeyword, dbreductionKeyword, dbfiltervalue, dbDefaultValue), asked as those methods ask:
 * Database.getDialect(dbType). Also the licence check in Database.getDialect.
 */
public class DbsqlDialectTest {
	/**
	 * Copy of the cache taken before setUp changes it, restored in tearDown.
	 */
	static Map<String, Dialect> saved;
	static Dialect my, ora;

	@BeforeClass
	public static void setUp() throws Exception {
		saved = new HashMap<String, Dialect>(Database.INSTANCES);
		Database.INSTANCES.put("MYSQL", new MySQLDialect());
		Database.INSTANCES.put("ORACLE", new OracleDialect());
		// Asked in lower case while the cache keys are upper case; both lookups must find the
		// entries put just above.
		my = Database.getDialect("mysql");
		ora = Database.getDialect("oracle");
	}

	@AfterClass
	public static void tearDown() {
		// Clearing before putAll removes the entries setUp added even when the copy had no such
		// keys.
		Database.INSTANCES.clear();
		Database.INSTANCES.putAll(saved);
	}

	@Test
	public void mysqlAnswers() throws Exception {
		// A VARCHAR length of 100 gives varchar(100), while 1000 gives longtext instead.
		assertEquals("varchar(100)", my.getTypeName(Types.VARCHAR, 100, 0, 0));
		assertEquals("longtext", my.getTypeName(Types.VARCHAR, 1000, 0, 0));
		assertEquals("datetime", my.getTypeName(Types.TIMESTAMP));
		assertEquals("integer", my.getTypeName(Types.INTEGER));
		// Oracle type names translate to MySQL names in lower case; a name with no translation,
		// such as int, passes through.
		assertEquals("varchar", my.getDiffType2Type("varchar2"));
		assertEquals("decimal", my.getDiffType2Type("NUMBER"));
		assertEquals("int", my.getDiffType2Type("int"));
		// Types that take no length return their name in lower case; varchar needs a length and
		// returns null.
		assertEquals("datetime", my.getNolengthType("DATETIME"));
		assertEquals("double", my.getNolengthType("double"));
		assertNull(my.getNolengthType("varchar"));
		// A reserved word gets the gm prefix and reductionKeyword removes it; an ordinary name
		// passes through unchanged.
		assertEquals("gmorder", my.filterKeyword("order"));
		assertEquals("order", my.reductionKeyword("gmorder"));
		assertEquals("user_name", my.filterKeyword("user_name"));
		// The single quote is doubled, the trailing backslash is doubled too, and the text is
		// wrapped in quotes.
		assertEquals("'O''Neil\\\\'", my.dataTransformation(Types.VARCHAR, "O'Neil\\"));
		// BIT gives Integer 1 from both the text "1" and Boolean.TRUE; BOOLEAN gives true from the
		// number 1.
		assertEquals(1, my.dataTransformation(Types.BIT, "1"));
		assertEquals(1, my.dataTransformation(Types.BIT, Boolean.TRUE));
		assertEquals(true, my.dataTransformation(Types.BOOLEAN, 1));
		assertEquals("char(10)", my.getTypeName(Types.CHAR, 10, 0, 0));
		// Text that is not a number gives null for INTEGER rather than an exception.
		assertNull(my.dataTransformation(Types.INTEGER, "12a"));
		// A DATE value keeps its time part inside the quoted literal.
		assertEquals("'2020-01-02 03:04:05'", my.dataTransformation(Types.DATE, "2020-01-02 03:04:05"));
		assertEquals("now()", my.getDefaultValue("now()"));
	}

	@Test
	public void oracleAnswers() throws Exception {
		assertEquals("varchar2(100)", ora.getTypeName(Types.VARCHAR, 100, 0, 0));
		// For Oracle the VARCHAR limit is higher: 100 stays varchar2(100), while 5000 becomes
		// long.
		assertEquals("long", ora.getTypeName(Types.VARCHAR, 5000, 0, 0));
		assertEquals("number(10,0)", ora.getTypeName(Types.INTEGER));
		assertEquals("date", ora.getTypeName(Types.TIMESTAMP));
		// The Oracle dialect answers its translations in upper case, unlike the MySQL one.
		assertEquals("VARCHAR2", ora.getDiffType2Type("varchar"));
		assertEquals("DATE", ora.getDiffType2Type("datetime"));
		assertEquals("CLOB", ora.getDiffType2Type("longtext"));
		assertEquals("NUMBER", ora.getDiffType2Type("int"));
		assertEquals("CLOB", ora.getNolengthType("clob"));
		assertNull(ora.getNolengthType("varchar2"));
		assertEquals("gmlevel", ora.filterKeyword("level"));
		assertEquals("level", ora.reductionKeyword("gmlevel"));
		// A gm-prefixed name whose remainder is not a keyword is left with its prefix.
		assertEquals("gmname", ora.reductionKeyword("gmname"));
		assertEquals("'O''Neil'", ora.dataTransformation(Types.VARCHAR, "O'Neil"));
		// A null value gives Java null, not the text NULL.
		assertNull(ora.dataTransformation(Types.VARCHAR, null));
		// The third and fourth arguments give precision 18 and scale 2.
		assertEquals("number(18,2)", ora.getTypeName(Types.DECIMAL, 18, 0, 2));
		// The FOR UPDATE clause ends up after the paging wrapper, in lower case.
		assertTrue(ora.getLimitString("SELECT ID FROM EMP FOR UPDATE", 20, 10).endsWith(" for update"));
	}

	/** The values SQLite and PostgreSQL are handed as a source database's driver reads them. */
	@Test
	public void sqliteAndPostgreSQLValues() throws Exception {
		// SQLite reads BOOLEAN from the text "1", as its driver hands it.
		assertEquals(true, new SQLiteDialect().dataTransformation(Types.BOOLEAN, "1"));
		assertEquals(1, new SQLiteDialect().dataTransformation(Types.BIT, Boolean.TRUE));
		Dialect pg = new PostgreSQLDialect();
		assertEquals("'2020-01-02 03:04:05'", pg.dataTransformation(Types.TIMESTAMP, "2020-01-02 03:04:05"));
		// A Timestamp prints with a trailing ".0", yet the literal matches the plain text, so the
		// dialect formats the value itself without fractional seconds.
		assertEquals("'2020-01-02 03:04:05'", pg.dataTransformation(Types.TIMESTAMP, java.sql.Timestamp.valueOf("2020-01-02 03:04:05")));
		assertEquals(true, pg.dataTransformation(Types.BOOLEAN, 1));
		assertEquals(1, pg.dataTransformation(Types.BIT, Boolean.TRUE));
	}

	/** SQL Server's paging (its SQL the stand-in cannot run: H2 lacks the alias=expression column): the limit asked, a column named after the table kept. */
	@Test
	public void sqlServerPaging() throws Exception {
		// Offset 1 and count 2 give the row-number range 1 < n <= 3, and EMP.ID is reduced to ID
		// in the outer select.
		String sql = new SQLServerDialect().getLimitString("select EMP.ID, EMP_NAME from EMP", 1, 2);
		assertTrue(sql, sql.startsWith("select ID, EMP_NAME from ("));
		assertTrue(sql, sql.endsWith("temprownumber> 1 and temprownumber<=3"));
	}

	/** A type code with no name throws; dbdialect then answers null. */
	@Test(expected = GSSHException.class)
	public void unknownTypeCode() throws Exception {
		// Types.OTHER has no mapped name, so getTypeName throws.
		my.getTypeName(Types.OTHER);
	}

	/** With an empty dialect cache the licence check runs, and it refuses: getDialect gives null. */
	@Test
	public void emptyCacheRefuses() throws Exception {
		// Copy of the cache before it is emptied, put back in finally so the other tests keep
		// their dialects.
		Map<String, Dialect> cached = new HashMap<String, Dialect>(Database.INSTANCES);
		Database.INSTANCES.clear();
		try {
			assertNull(Database.getDialect("com.mysql.jdbc.Driver"));
			// The refused lookup leaves nothing in the cache.
			assertTrue(Database.INSTANCES.isEmpty());
		} finally {
			Database.INSTANCES.putAll(cached);
		}
	}
}
