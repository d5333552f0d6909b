/*
 * Exercises BaseCore's metadata reads and DDL calls on a MariaDB connection and on an Oracle
 * connection. Both are registered once in setUp through OracleConnTest's helpers, after
 * OracleConnTest.dialects() caches the Oracle and MySQL dialects. One static core carries every
 * call. column, deptAndEmp and empToDept build the same DEPT/EMP pair and its foreign key for each
 * test. The MariaDB tests create a schema, then the tables, key and columns, read them back, edit
 * them and drop everything. The Oracle tests do the same inside a user's schema, and the last test
 * only renders create-table text through genSQL.
 */
package com.lanvivia.gmbuilder.database;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import com.lanvivia.gmbuilder.database.dao.impl.BaseCore;
import com.lanvivia.gmbuilder.database.entity.metadata.Column;
import com.lanvivia.gmbuilder.database.entity.metadata.ImportedKey;
import com.lanvivia.gmbuilder.database.entity.metadata.Table;
import com.lanvivia.gmbuilder.database.entity.metadata.TableSchema;

/** Metadata and DDL on MariaDB and on the Oracle stand-in */
public class DdlTest {
	/**
	 * A single BaseCore serves both connections, because every call names the alias it runs on.
	 */
	static final BaseCore<Object, String> core = new BaseCore<Object, String>();

	@BeforeClass
	public static void setUp() throws Exception {
		// JUnit runs a @BeforeClass method only for the class that declares it, so
		// OracleConnTest's dialect setup is called here by hand.
		OracleConnTest.dialects();
		// MySQL metadata lookups upper-case schema and table names, and MariaDB on Linux matches them case-sensitively
		core.addDbConn(OracleConnTest.mariadb("oracle_ddl_my", "information_schema"));
		// This alias logs in as user ddl, whose schema the Oracle tests list and address as DDL.
		core.addDbConn(OracleConnTest.oracle("oracle_ddl_ora", "ddl"));
	}

	/**
	 * Every column starts nullable ("1"). The tests set "0" where they want NOT NULL and read the
	 * same strings back from getColumns.
	 */
	static Column column(String name, String type, int size, String comment) {
		Column column = new Column();
		column.setName(name);
		column.setTypeName(type);
		column.setColumnSize(size);
		column.setComment(comment);
		column.setNullable("1");
		return column;
	}

	/** DEPT(ID pk, NAME) and EMP(ID pk, NAME, SALARY, DEPT_ID) in the schema */
	static List<Table> deptAndEmp(String schema) {
		List<Table> tables = new ArrayList<Table>();
		for (String name : new String[] { "DEPT", "EMP" }) {
			Table table = new Table();
			table.setSchemaName(schema);
			table.setTableName(name);
			table.setComment(name.equals("EMP") ? "员工" : "部门");
			List<Column> columns = new ArrayList<Column>();
			Column id = column("ID", "VARCHAR", 32, "key");
			// Only the ID columns carry the "pk" constraint, which the tests read back through
			// getPrimaryKeysList.
			id.setConstraint("pk");
			columns.add(id);
			columns.add(column("NAME", "VARCHAR", 64, "name"));
			if (name.equals("EMP")) {
				Column salary = column("SALARY", "DECIMAL", 10, null);
				// SALARY is DECIMAL with size 10 and 2 decimal digits. MariaDB reports the 2 back,
				// and the Oracle connection reports the type as NUMERIC.
				salary.setDecimalDigits(2);
				columns.add(salary);
				columns.add(column("DEPT_ID", "VARCHAR", 32, null));
			}
			table.setColumnList(columns);
			tables.add(table);
		}
		return tables;
	}

	/**
	 * Key FK_EMP_DEPT from EMP.DEPT_ID to DEPT.ID. The add, alter and delete calls all rebuild it
	 * from here, so every call names the same key.
	 */
	static ImportedKey empToDept() {
		ImportedKey key = new ImportedKey();
		key.setFkName("FK_EMP_DEPT");
		key.setFktableName("EMP");
		key.setFkcolumnName("DEPT_ID");
		key.setPktableName("DEPT");
		key.setPkcolumnName("ID");
		key.setDeleteRule(1);
		return key;
	}

	@Test
	public void metadataAndDdlOnMariaDB() throws Exception {
		String alias = "oracle_ddl_my", schema = "ORACLE_DDL";
		// Drops a schema left by an earlier run. The result is ignored because the schema is
		// usually absent.
		core.deleteTableScheam(alias, schema);
		assertTrue(core.createTableSchema(alias, schema));
		boolean listed = false;
		for (TableSchema s : core.getTableSchemas(alias)) {
			// The name is compared without case because the listing's case depends on the server.
			// The information_schema the alias connects to must not appear in the list.
			listed |= s.getName().equalsIgnoreCase(schema);
			assertNotEquals("information_schema", s.getName());
		}
		assertTrue(listed);
		assertTrue(core.createTable(alias, deptAndEmp(schema)));
		assertTrue(core.addImportedKey(alias, schema, empToDept()));

		// With the extra argument 1, the returned tables carry keys and index info, which the
		// assertions below read. Index 0 is DEPT and index 1 is EMP.
		List<Table> tables = core.getTables(alias, schema, 1);
		assertEquals(2, tables.size());
		Table emp = tables.get(1);
		assertEquals("EMP", emp.getTableName());
		assertEquals("员工", emp.getComment());
		assertEquals("ID", emp.getPrimaryKeysList().get(0).getColumnName());
		// Table names in the key metadata are upper-cased before comparing, so their reported case
		// does not matter.
		assertEquals("DEPT", emp.getImportedKeyList().get(0).getPktableName().toUpperCase());
		assertEquals("EMP", tables.get(0).getExportedKeysList().get(0).getFktableName().toUpperCase());
		assertFalse(emp.getIndexInfoList().isEmpty());
		List<Column> columns = core.getColumns(alias, schema, "EMP");
		assertEquals(4, columns.size());
		assertEquals("name", columns.get(1).getComment());
		assertEquals(2, columns.get(2).getDecimalDigits());

		Column phone = column("PHONE", "VARCHAR", 20, "电话");
		phone.setNullable("0");
		assertTrue(core.insertColumn(alias, schema, "EMP", phone));
		// The new column sits at index 4, after the four created ones. One string checks name,
		// type, size, nullable "0" and comment together.
		Column added = core.getColumns(alias, schema, "EMP").get(4);
		assertEquals("PHONE VARCHAR 20 0 电话", added.getName() + " " + added.getTypeName() + " " + added.getColumnSize() + " " + added.getNullable() + " " + added.getComment());
		// editColumn takes the column as read back plus its replacement. Here the replacement
		// renames it, widens it to 40 and makes it nullable again.
		assertTrue(core.editColumn(alias, schema, "EMP", added, column("MOBILE", "VARCHAR", 40, "手机")));
		Column edited = core.getColumns(alias, schema, "EMP").get(4);
		assertEquals("MOBILE VARCHAR 40 1 手机", edited.getName() + " " + edited.getTypeName() + " " + edited.getColumnSize() + " " + edited.getNullable() + " " + edited.getComment());
		// Only the comments change, on the same Table objects that getTables returned.
		emp.setComment("雇员");
		tables.get(0).setComment("科室");
		// without an alias each table runs on its own, here through the caller's connection, which it leaves open
		java.sql.Connection conn = BaseCore.database.getConn(alias);
		try {
			assertTrue(core.editTable(tables.toArray(new Table[0]), conn));
			assertFalse(conn.isClosed());
		} finally {
			conn.close();
		}
		assertEquals("雇员", core.getTable(alias, schema, "EMP").getComment());
		assertEquals("科室", core.getTable(alias, schema, "DEPT").getComment());
		// A missing table makes insertColumn throw GSSHException rather than return false.
		try {
			core.insertColumn(alias, schema, "NO_SUCH_TABLE", phone);
			fail("insertColumn on a missing table");
		} catch (GSSHException expected) {
		}

		// The key goes first, then EMP before DEPT, because EMP's key references DEPT. Both tables
		// are named schema-qualified.
		assertTrue(core.delImportedKey(alias, schema, empToDept()));
		assertTrue(core.getImportedKeys(alias, schema, "EMP").isEmpty());
		assertTrue(core.delTable(alias, new String[] { schema + ".EMP", schema + ".DEPT" }));
		assertTrue(core.getTables(alias, schema).isEmpty());
		assertTrue(core.deleteTableScheam(alias, schema));
	}

	/** On the stand-in an Oracle user is a schema; createTableSchema (tablespaces, CREATE USER) can't run on H2. */
	@Test
	public void metadataAndDdlOnTheOracleStandIn() throws Exception {
		// The alias logs in as ddl, so the listing must include DDL and leave out SYS.
		String alias = "oracle_ddl_ora";
		boolean listed = false;
		for (TableSchema s : core.getTableSchemas(alias)) {
			listed |= s.getName().equals("DDL");
			assertNotEquals("SYS", s.getName());
		}
		assertTrue(listed);
		// With a null schema, the tables go into the connected user's own schema.
		assertTrue(core.createTable(alias, deptAndEmp(null)));
		assertTrue(core.addImportedKey(alias, empToDept()));

		// The cast picks the overload of getTables that takes a String schema when null is passed.
		List<Table> tables = core.getTables(alias, (String) null, 1);
		assertEquals(2, tables.size());
		Table emp = tables.get(1);
		assertEquals("EMP", emp.getTableName());
		assertEquals("员工", emp.getComment());
		assertEquals("ID", emp.getPrimaryKeysList().get(0).getColumnName());
		assertEquals("FK_EMP_DEPT", emp.getImportedKeyList().get(0).getFkName());
		assertEquals("EMP", tables.get(0).getExportedKeysList().get(0).getFktableName());
		assertFalse(emp.getIndexInfoList().isEmpty());
		List<Column> columns = core.getColumns(alias, "DDL", "EMP");
		assertEquals("name", columns.get(1).getComment());
		// The DECIMAL column comes back typed NUMERIC here, so only the comment and the type name
		// are checked.
		assertEquals("NUMERIC", columns.get(2).getTypeName());

		Column phone = column("PHONE", "VARCHAR", 20, "电话");
		phone.setNullable("0");
		assertTrue(core.insertColumn(alias, "DDL", "EMP", phone));
		Column added = core.getColumns(alias, "DDL", "EMP").get(4);
		// Unlike the MariaDB check, this summary leaves the type name out.
		assertEquals("PHONE 20 0 电话", added.getName() + " " + added.getColumnSize() + " " + added.getNullable() + " " + added.getComment());
		assertTrue(core.editColumn(alias, "DDL", "EMP", added, column("MOBILE", "VARCHAR", 40, "手机")));
		Column edited = core.getColumns(alias, "DDL", "EMP").get(4);
		assertEquals("MOBILE 40 1 手机", edited.getName() + " " + edited.getColumnSize() + " " + edited.getNullable() + " " + edited.getComment());
		// A new Table with only its name and comment is enough for editTable with an alias to
		// change EMP's comment.
		Table renamed = new Table();
		renamed.setTableName("EMP");
		renamed.setComment("雇员");
		assertTrue(core.editTable(alias, renamed));
		assertEquals("雇员", core.getTable(alias, "DDL", "EMP").getComment());

		// The key goes first, then EMP before DEPT, which leaves the user's schema empty, as the
		// last assertion checks.
		assertTrue(core.delImportedKey(alias, empToDept()));
		assertTrue(core.delTable(alias, new String[] { "EMP", "DEPT" }));
		assertTrue(core.getTables(alias, (String) null).isEmpty());
	}

	/** Calls given the caller's connection leave it open on MariaDB; alterImportedKey with a schema reports its success. */
	@Test
	public void keysAndCallersConnectionOnMariaDB() throws Exception {
		// A separate schema from the first MariaDB test, so the two tests never drop each other's
		// tables.
		String alias = "oracle_ddl_my", schema = "BASEOPT_DDL";
		core.deleteTableScheam(alias, schema);
		assertTrue(core.createTableSchema(alias, schema));
		assertTrue(core.createTable(alias, deptAndEmp(schema)));
		assertTrue(core.addImportedKey(alias, schema, empToDept()));
		// The key is altered to its own name, and only the true result is checked.
		assertTrue(core.alterImportedKey(alias, schema, empToDept(), "FK_EMP_DEPT"));
		java.sql.Connection conn = BaseCore.database.getConn(alias);
		try {
			// Switching the connection's catalog makes the unqualified DEPT in the INSERTs below
			// resolve inside the schema.
			conn.setCatalog(schema);
			assertEquals(4, core.getColumns(schema, "EMP", conn).size());
			assertFalse(core.getTableSchemas(conn).isEmpty());
			assertTrue(core.delImportedKey(empToDept(), conn));
			assertFalse(conn.isClosed());
			// the caller's own statement after execSQL commits as before it
			assertTrue(core.execSQL("INSERT INTO DEPT (ID, NAME) VALUES ('d1', 'a')", conn));
			conn.createStatement().executeUpdate("INSERT INTO DEPT (ID, NAME) VALUES ('d2', 'b')");
		} finally {
			conn.close();
		}
		// Read through the alias with a schema-qualified name: 2 rows means both the execSQL
		// insert and the plain insert were committed.
		assertEquals(2, core.getExecSQL(alias, "SELECT ID FROM " + schema + ".DEPT", "ID").size());
		assertTrue(core.deleteTableScheam(alias, schema));
	}

	/** With a schema given, the Oracle key statements name the table as "SCHEMA"."TABLE". */
	@Test
	public void keysWithASchemaOnTheOracleStandIn() throws Exception {
		// A second Oracle alias that logs in as keys, so its schema KEYS stays apart from the DDL
		// tests.
		String alias = "oracle_ddl_keys";
		core.addDbConn(OracleConnTest.oracle(alias, "keys"));
		assertTrue(core.createTable(alias, deptAndEmp("KEYS")));
		assertTrue(core.addImportedKey(alias, "KEYS", empToDept()));
		assertTrue(core.alterImportedKey(alias, "KEYS", empToDept(), "FK_EMP_DEPT"));
		assertTrue(core.delImportedKey(alias, "KEYS", empToDept()));
		assertTrue(core.getImportedKeys(alias, "KEYS", "EMP").isEmpty());
		// The dotted names carry the schema, so no schema argument is needed.
		assertTrue(core.delTable(alias, new String[] { "KEYS.EMP", "KEYS.DEPT" }));
	}

	/** The templates take the source's type names through the target dialect: mapped, and with no length where none is written. */
	@Test
	public void templatesMapTypesToTheTargetDialect() {
		// genSQL works from the Table alone, and the alias only chooses the target dialect.
		Table table = new Table();
		table.setTableName("t");
		List<Column> columns = new ArrayList<Column>();
		columns.add(column("A", "INT", 10, null));
		columns.add(column("B", "DATETIME", 19, null));
		columns.add(column("C", "TEXT", 65535, null));
		columns.add(column("D", "VARCHAR2", 20, null));
		columns.add(column("E", "CLOB", 4000, null));
		table.setColumnList(columns);
		// On Oracle, INT 10 becomes NUMBER(10), DATETIME becomes DATE and TEXT becomes CLOB, while
		// VARCHAR2 keeps its (20). A column with no comment gets its own name as comment, and t is
		// written T.
		String oracle = core.genSQL(table, "oracle_ddl_ora");
		assertTrue(oracle, oracle.contains("A NUMBER(10),\n\tB DATE,\n\tC CLOB,\n\tD VARCHAR2(20),\n\tE CLOB\n);"));
		assertTrue(oracle, oracle.contains("COMMENT ON COLUMN T.A IS 'A';"));
		// On MySQL, INT keeps (10) and DATETIME and TEXT take no length. VARCHAR2 becomes
		// varchar(20), CLOB becomes longtext, and the table comment defaults to T.
		String mysql = core.genSQL(table, "oracle_ddl_my");
		assertTrue(mysql, mysql.contains("A INT(10) COMMENT 'A',\n\tB DATETIME COMMENT 'B',\n\tC TEXT COMMENT 'C',\n\tD varchar(20) COMMENT 'D',\n\tE longtext COMMENT 'E'\n) COMMENT 'T'"));
	}
}
