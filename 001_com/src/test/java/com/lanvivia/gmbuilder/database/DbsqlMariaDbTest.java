/*
 * Integration tests of the BaseCore DAO on a live MariaDB schema reached through alias A. setUp
 * puts a MySQL dialect into the shared Database cache, recreates the schema and its tables over
 * plain JDBC, and registers the alias once for every DAO. Before each test every table in TABLES
 * is emptied, so no test sees another's rows; jdbc and count bypass the DAO to seed and check data
 * over their own connections. Tests that call methods with no alias form point
 * BaseCore.database.dbConn at the alias and restore it in a finally block. The nested beans Org,
 * Member and Note cover OneToMany, ManyToOne and a field without @Column.
 */
package com.lanvivia.gmbuilder.database;

import static org.junit.Assert.*;

import Test.Test_2;
import Test.TestBean.Basegroup;
import Test.TestBean.Baseuser;

import com.lanvivia.gmbuilder.annotations.ForeignKey;
import com.lanvivia.gmbuilder.database.dao.impl.BaseCore;
import com.lanvivia.gmbuilder.database.dialect.Dialect;
import com.lanvivia.gmbuilder.database.dialect.MySQLDialect;
import com.lanvivia.gmbuilder.database.entity.DataQuery;
import com.lanvivia.gmbuilder.database.entity.DatabaseInfo;
import com.lanvivia.gmbuilder.database.entity.DynamicEntity;
import com.lanvivia.gmbuilder.database.entity.Fields;
import com.lanvivia.gmbuilder.database.entity.Group;
import com.lanvivia.gmbuilder.database.entity.JoinEntity;
import com.lanvivia.gmbuilder.database.entity.Order;
import com.lanvivia.gmbuilder.database.entity.SQLReplace;
import com.lanvivia.gmbuilder.database.entity.SearchFilter;
import com.lanvivia.gmbuilder.util.Page;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The database layer on the MariaDB of db/setup.sql (account gmb/gmb), in schema DBSQL_JOBS, through
 * the alias "dbsql" registered with addDbConn. The default connection stays on database.properties' schema
 * gmbuilder, which has none of these tables, so a call that loses the alias fails.
 * The schema and the DynamicEntity table are upper case because BaseOptionCore.getColumns looks both up
 * upper-cased, and MariaDB on Linux compares them case-sensitively.
 */
public class DbsqlMariaDbTest {
	/**
	 * The server URL can be replaced with the dbsql.mysql.url system property; SCHEMA is appended
	 * to it only in count.
	 */
	static final String URL = System.getProperty("dbsql.mysql.url", "jdbc:mysql://localhost:3306"), SCHEMA = "DBSQL_JOBS", A = "dbsql";
	/**
	 * Emptied by emptyTables before each test; the DDL in setUp declares no foreign keys, so the
	 * order of the deletes does not matter.
	 */
	static final String[] TABLES = { "base_group", "base_user", "base_map_user_group", "dbsql_org", "dbsql_member", "DYN" };
	/**
	 * The cache entry replaced in setUp, or null if there was none.
	 */
	static Dialect savedDialect;
	static BaseCore<Basegroup, String> groups;
	static BaseCore<Baseuser, String> users;

	/**
	 * Both the default and the current schema are SCHEMA, which the connections test confirms
	 * through the connection's catalog.
	 */
	static DatabaseInfo maria(String alias) {
		DatabaseInfo db = new DatabaseInfo();
		db.setAlias(alias);
		db.setDriverName("com.mysql.jdbc.Driver");
		db.setDburl(URL);
		db.setUser("gmb");
		db.setPassword("gmb");
		db.setDefaultSchema(SCHEMA);
		db.setCurrentSchema(SCHEMA);
		return db;
	}

	/**
	 * Opens a connection with no schema, so each statement either names the schema or follows a
	 * USE in the same call.
	 */
	static void jdbc(String... sqls) throws Exception {
		try (Connection c = DriverManager.getConnection(URL + "/?user=gmb&password=gmb"); Statement s = c.createStatement()) {
			for (String sql : sqls) {
				s.execute(sql);
			}
		}
	}

	/**
	 * Uses its own connection outside the DAO's pools, so it counts only committed rows;
	 * callerConnection relies on this to see 0 before commit.
	 */
	static int count(String table) throws Exception {
		try (Connection c = DriverManager.getConnection(URL + "/" + SCHEMA + "?user=gmb&password=gmb");
				ResultSet rs = c.createStatement().executeQuery("SELECT COUNT(*) FROM " + table)) {
			rs.next();
			return rs.getInt(1);
		}
	}

	@BeforeClass
	public static void setUp() throws Exception {
		// Map.put returns the previous value, which tearDown puts back.
		savedDialect = Database.INSTANCES.put("MYSQL", new MySQLDialect());
		// USE sets the schema for the unqualified CREATE TABLE statements that follow in the same
		// connection.
		jdbc("DROP DATABASE IF EXISTS " + SCHEMA, "CREATE DATABASE " + SCHEMA + " DEFAULT CHARACTER SET utf8mb4", "USE " + SCHEMA,
				"CREATE TABLE base_group(ID varchar(32) PRIMARY KEY, group_name varchar(64), parentId varchar(32), isParent tinyint(1),"
						+ " descrip varchar(400), status tinyint(1), orderNo int, gmlevel varchar(8), bounds text, fullName varchar(100),"
						+ " gmtype varchar(32), orgcode varchar(32), querykey varchar(512))",
				"CREATE TABLE base_user(ID varchar(32) PRIMARY KEY, education varchar(16), email varchar(64), entry_date datetime,"
						+ " fax varchar(15), jtzz varchar(1000), post_code varchar(6), qq varchar(18), real_name varchar(64), sex tinyint(1),"
						+ " sfz varchar(19), sr datetime, user_name varchar(64), user_pwd varchar(64), status tinyint(1), bkdz varchar(256),"
						+ " bz varchar(400), gh varchar(64), grjs varchar(512), gzdh varchar(15), gzdwd varchar(100), msn varchar(64),"
						+ " pxh varchar(32), xz varchar(20), yddh varchar(15), zzdh varchar(15), bounds text, orgationn varchar(32),"
						+ " expression varchar(256), SYSBUILTIN tinyint(1))",
				"CREATE TABLE base_map_user_group(baseuser_id varchar(32), basegroup_id varchar(32))",
				"CREATE TABLE dbsql_org(ID varchar(32) PRIMARY KEY, name varchar(64))",
				"CREATE TABLE dbsql_member(ID varchar(32) PRIMARY KEY, name varchar(64), org varchar(32))",
				"CREATE TABLE DYN(ID varchar(32) PRIMARY KEY, BDCDYH varchar(64), N int)");
		// The empty bodies make anonymous subclasses, whose generic superclass keeps Basegroup and
		// String visible through reflection.
		groups = new BaseCore<Basegroup, String>() {};
		users = new BaseCore<Baseuser, String>() {};
		// The alias is registered in the shared Database, so this one call also serves groups and
		// the DAOs the tests build later.
		users.addDbConn(maria(A));
		// generatorSql reads this generator back with getSqlGenerator.
		groups.creatSqlGenerator(A);
	}

	@AfterClass
	public static void tearDown() throws Exception {
		// The dialect is put back only when one was replaced; otherwise the MySQL dialect added in
		// setUp stays in the cache.
		users.removeConn(A);
		if (savedDialect != null) {
			Database.INSTANCES.put("MYSQL", savedDialect);
		}
	}

	@Before
	public void emptyTables() throws Exception {
		// Builds one DELETE per table, each qualified with SCHEMA because jdbc connects with no
		// schema.
		String[] deletes = new String[TABLES.length];
		for (int i = 0; i < TABLES.length; i++) {
			deletes[i] = "DELETE FROM " + SCHEMA + "." + TABLES[i];
		}
		jdbc(deletes);
	}

	static Basegroup group(String id, String name, String parent, boolean isParent, int orderNo) {
		Basegroup g = new Basegroup();
		g.setId(id);
		g.setGroupname(name);
		g.setParentid(parent);
		g.setIsParent(isParent);
		g.setOrderno(orderNo);
		return g;
	}

	/**
	 * The entry date is a fixed instant with no millisecond part, so a datetime column keeps it
	 * exactly and beanCrud can compare it with equals.
	 */
	static Baseuser user(String id, String name, String email, Basegroup group) {
		Baseuser u = new Baseuser();
		u.setId(id);
		u.setUsername(name);
		u.setEmail(email);
		u.setSex(true);
		u.setEntrydate(new Date(1700000000000L));
		u.setGroup(group);
		return u;
	}

	/**
	 * Tests compare ids as sets because the queries give no guaranteed row order.
	 */
	static Set<String> ids(List<Basegroup> list) {
		Set<String> ids = new HashSet<String>();
		for (Basegroup g : list) {
			ids.add(g.getId());
		}
		return ids;
	}

	static Set<String> set(String... s) {
		return new HashSet<String>(Arrays.asList(s));
	}

	/** addDbConn, testConn, getConn, removeConn on MariaDB. */
	@Test
	public void connections() throws Exception {
		// A second alias on the same server, removed again within the test.
		users.addDbConn(maria("dbsql_conn"));
		assertTrue(Database.isExistKey("dbsql_conn"));
		assertTrue(users.testConn("dbsql_conn"));
		try (Connection c = users.getConn("dbsql_conn")) {
			assertEquals(SCHEMA, c.getCatalog());
		}
		users.removeConn("dbsql_conn");
		assertFalse(Database.isExistKey("dbsql_conn"));
		// With no alias, testConn uses the default connection, which is still open after the other
		// alias is removed.
		assertTrue(users.testConn());
	}

	/** closeDatabase closes and drops the pool it is named; the default pool stays. */
	@Test
	public void closeDatabase() throws Exception {
		users.addDbConn(maria("dbsql_close"));
		// The pool is read before the close because closeDatabase drops its map entry.
		com.zaxxer.hikari.HikariDataSource pool = Database.jdbcProperties.get("dbsql_close");
		BaseCore.database.closeDatabase("dbsql_close");
		assertFalse(Database.isExistKey("dbsql_close"));
		assertTrue(pool.isClosed());
		assertTrue(Database.isExistKey(BaseCore.database.dbConn.getAlias()));
	}

	/** testConn on an account the server refuses reports the failure instead of answering. */
	@Test(expected = GSSHException.class)
	public void refusedAccount() throws Exception {
		DatabaseInfo db = maria("dbsql_refused");
		db.setPassword("wrong");
		// Registering with a wrong password succeeds; the refusal only shows when testConn
		// connects.
		users.addDbConn(db);
		try {
			users.testConn("dbsql_refused");
		} finally {
			// The alias is removed even when testConn throws, so later tests do not find it
			// registered.
			users.removeConn("dbsql_refused");
		}
	}

	/** Annotated beans with ManyToOne (Baseuser.group) and ManyToMany (Baseuser.groups). */
	@Test
	public void beanCrud() throws Exception {
		Basegroup root = group("g1", "root", "0", true, 1), child = group("g2", "child", "g1", false, 2);
		assertTrue(groups.save(A, new Basegroup[] { root, child }));
		Baseuser u = user("u1", "zhangsan", "z@x", root);
		// Two ManyToMany links, written to base_map_user_group when the user is saved.
		u.getGroups().add(root);
		u.getGroups().add(child);
		assertTrue(users.save(A, u));
		assertTrue(users.save(A, user("u2", "lisi", "l@x", child)));

		// The (Fields) null cast selects the overload that takes Fields.
		Baseuser got = users.get(A, "u1", (Fields) null);
		assertEquals("zhangsan", got.getUsername());
		assertEquals(Boolean.TRUE, got.getSex());
		assertEquals(new Date(1700000000000L), got.getEntrydate());
		assertEquals("root", got.getGroup().getGroupname());
		assertEquals(2, got.getGroups().size());

		u.setEmail("new@x");
		// Removing child before the update rewrites the link rows, so the user reads back with one
		// group.
		u.getGroups().remove(child);
		assertTrue(users.update(A, u));
		got = users.get(A, (Fields) null, "username", "zhangsan");
		assertEquals("new@x", got.getEmail());
		assertEquals(1, got.getGroups().size());
		u.setEmail("by@name");
		// The update by property writes only rows whose username matches; u2 keeps its email.
		assertTrue(users.update(A, u, "username", "zhangsan"));
		assertEquals("by@name", users.get(A, "u1", (Fields) null).getEmail());
		assertEquals("l@x", users.get(A, "u2", (Fields) null).getEmail());

		assertEquals(1, users.getList(A, (Fields) null, "username", "zhangsan").size());
		assertEquals(2, users.getAll(A).size());
		// The empty int array selects the overload with no filter, which counts both users.
		assertEquals(Long.valueOf(2), users.getTotalCount(A, new int[0]));
		assertEquals(1, users.getTotalCount(A, "username", "zhangsan"));

		assertTrue(users.delete(A, "username", "zhangsan"));
		assertEquals(Long.valueOf(1), users.getTotalCount(A, new int[0]));
		// Deleting the user also removed its link rows.
		assertEquals(0, count("base_map_user_group"));
	}

	/** delete leaves the OneToMany rows, delete(id, true) removes them with the parent. */
	@Test
	public void forceDeleteCascadesOneToMany() throws Exception {
		BaseCore<Org, String> orgs = new BaseCore<Org, String>() {};
		// Saving the orgs also writes their members: two for o1 and one for o2, three rows in all.
		assertTrue(orgs.save(A, new Org[] { org("o1", "m1", "m2"), org("o2", "m3") }));
		assertEquals(3, count("dbsql_member"));
		assertEquals(2, orgs.get(A, "o1", (Fields) null).getMembers().size());
		// The member read back points to its parent through the ManyToOne org field.
		assertEquals("o2", orgs.get(A, "o2", (Fields) null).getMembers().get(0).getOrg().getId());

		assertTrue(orgs.delete(A, "o1"));
		// A plain delete removes the org but leaves its three members.
		assertEquals(3, count("dbsql_member"));
		// With true, o2's single member goes with it: 3 - 1 = 2 members remain.
		assertTrue(orgs.delete(A, "o2", true));
		assertEquals(2, count("dbsql_member"));
		assertEquals(0, count("dbsql_org"));
	}

	/** A failing row rolls back the whole batch save. */
	@Test
	public void saveRollsBackOnFailure() throws Exception {
		try {
			// Both users have the id u1, so the second insert fails and the first one is rolled
			// back too.
			users.save(A, Arrays.asList(user("u1", "a", "a@x", null), user("u1", "b", "b@x", null)));
			fail("duplicate key saved");
		} catch (GSSHException e) {
			assertEquals(0, count("base_user"));
		}
	}

	/** Quotes in values are escaped in the SQL the generator writes. */
	@Test
	public void quotedValues() throws Exception {
		assertTrue(users.save(A, user("u1", "O'Neil", "o@x", null)));
		assertEquals(1, users.getList(A, (Fields) null, "username", "O'Neil").size());
		// The full-text search across user_name with a fragment holding a quote still finds the
		// row.
		assertEquals(1, users.findFullByPage(A, new Page(), new String[] { "user_name" }, "'N").getTotalCount());
	}

	/** A DynamicEntity on a named table, saved then updated. */
	@Test
	public void dynamicEntity() throws Exception {
		BaseCore<DynamicEntity, String> dao = new BaseCore<DynamicEntity, String>() {};
		// The table name must be set before creatSqlGenerator, which builds the generator for that
		// table.
		dao.setTableName("DYN");
		dao.creatSqlGenerator(A);
		DynamicEntity de = new DynamicEntity();
		de.addProperty("ID", "k1");
		de.addProperty("BDCDYH", "first");
		de.addProperty("N", 7);
		assertTrue(dao.save(A, de));
		// addProperty on an existing key replaces the value; update then writes the row matched by
		// ID.
		de.addProperty("BDCDYH", "GMMMMMMMMMM");
		assertTrue(dao.update(A, de));
		// getAll returns Maps for a DynamicEntity DAO; N comes back as Integer 7.
		Map row = (Map) dao.getAll(A).get(0);
		assertEquals("GMMMMMMMMMM", row.get("BDCDYH"));
		assertEquals(7, row.get("N"));
	}

	/** findByPager, findFullByPage and getListJoin with Page, SearchFilter, Order, Group and Fields. */
	@Test
	public void pagingAndSearch() throws Exception {
		groups.save(A, Arrays.asList(group("g1", "root", "0", true, 1), group("g2", "child a", "g1", false, 2), group("g3", "child b", "g1", false, 3)));
		SearchFilter like = new SearchFilter();
		// LIKE child matches g2 and g3; ordered by orderNo DESC as 3 then 2, page 2 of size 1
		// holds g2, named child a.
		like.addSearchAndFilter("groupname", "LIKE", "child");
		Page page = new Page();
		page.setPageSize(1);
		page.setPageNumber(2);
		page = groups.findByPager(A, page, like, new Order("orderNo", "DESC"));
		assertEquals(2, page.getTotalCount());
		// 2 matches at a page size of 1 make 2 pages.
		assertEquals(2, page.getPageCount());
		assertEquals("child a", ((Basegroup) page.getResult().get(0)).getGroupname());

		// Selecting only parentid and grouping by parentId gives the two groups 0 and g1; ASC puts
		// 0 first, and groupname is null because it was not selected.
		page = groups.findByPager(A, new Page(), new Fields("parentid"), (SearchFilter) null, new Group("parentId"), new Order("parentId", "ASC"));
		assertEquals(2, page.getResult().size());
		Basegroup first = (Basegroup) page.getResult().get(0);
		assertEquals("0", first.getParentid());
		assertNull(first.getGroupname());

		SearchFilter in = new SearchFilter();
		in.addSearchAndFilter("id", "IN", "g1,g3");
		assertEquals(set("g1", "g3"), ids(groups.getList(A, in)));
		// A second filter is combined with AND, leaving only g1, whose parentid is 0.
		in.addSearchAndFilter("parentid", "0");
		assertEquals(set("g1"), ids(groups.getList(A, in)));
		// 3 real ids plus 1000 made-up ones put 1003 values in one IN filter; combined with
		// parentid g1 it still returns g2 and g3.
		StringBuilder many = new StringBuilder("g1,g2,g3");
		for (int i = 0; i < 1000; i++) {
			many.append(",x").append(i);
		}
		SearchFilter manyIn = new SearchFilter();
		manyIn.addSearchAndFilter("id", "IN", many.toString());
		manyIn.addSearchAndFilter("parentid", "g1");
		assertEquals(set("g2", "g3"), ids(groups.getList(A, manyIn)));

		page = groups.findByPager(A, new Page(), "groupname", "root");
		assertEquals(1, page.getTotalCount());
		assertEquals("g1", ((Basegroup) page.getResult().get(0)).getId());
		// Without column names, the full-text search matches both groups whose names contain
		// child.
		assertEquals(2, groups.findFullByPage(A, new Page(), "child").getTotalCount());
		assertEquals(1, groups.findFullByPage(A, new Page(), new String[] { "group_name" }, "root").getTotalCount());

		users.save(A, Arrays.asList(user("u1", "a", "a@x", groups.get(A, "g1", (Fields) null)), user("u2", "b", "b@x", groups.get(A, "g2", (Fields) null))));
		SearchFilter since = new SearchFilter();
		// A Date compared with > is bound as a date value: both users are after the first bound,
		// and the username filter leaves u2.
		since.addSearchAndFilter("entrydate", ">", new Date(1600000000000L));
		since.addSearchAndFilter("username", "b");
		assertEquals("u2", users.get(A, since).getId());
		since = new SearchFilter();
		// No user's entry date is after this later bound, so the count is 0.
		since.addSearchAndFilter("entrydate", ">", new Date(1800000000000L));
		assertEquals(0, users.getTotalCount(A, since));
	}

	/** isExist and getListJoin have no alias form: they run on the default connection, here the test schema's, as Test/SQLInjection sets it. */
	@Test
	public void defaultConnection() throws Exception {
		groups.save(A, Arrays.asList(group("g1", "root", "0", true, 1), group("g2", "child a", "g1", false, 2)));
		users.save(A, Arrays.asList(user("u1", "O'Neil", "a@x", groups.get(A, "g1", (Fields) null)), user("u2", "b", "b@x", groups.get(A, "g2", (Fields) null))));
		DatabaseInfo saved = BaseCore.database.dbConn;
		// isExist and getListJoin read from dbConn, so it points at the alias for the duration of
		// the try.
		BaseCore.database.dbConn = BaseCore.database.getDbConn(A);
		try {
			assertTrue(users.isExist("username", "O'Neil"));
			assertFalse(users.isExist("username", "wangwu"));
			SearchFilter byGroup = new SearchFilter();
			byGroup.addSearchAndFilter("group_name", "child a");
			// Joins base_user.orgationn to base_group.ID with a left outer join; the filter on
			// group_name then applies to the joined group.
			JoinEntity join = new JoinEntity(null, null, "orgationn", "=", "ID", JoinEntity.JoinType.LEFT_OUTR_JOIN);
			// getListJoin joins the DAO's table to the table of the entity passed in, so that entity is of another bean class.
			List<Baseuser> joined = ((BaseCore) users).getListJoin(new Basegroup(), join, byGroup);
			// Only u2 belongs to the group named child a.
			assertEquals(1, joined.size());
			assertEquals("u2", joined.get(0).getId());
		} finally {
			BaseCore.database.dbConn = saved;
		}
	}

	/** executeSQL, findSQL, getCommList, getCommMapList, execReplaceSQL, getAllByGroup, sum. */
	@Test
	public void rawSql() throws Exception {
		groups.save(A, Arrays.asList(group("g1", "root", "0", true, 1), group("g2", "child", "g1", false, 2)));
		users.save(A, user("u1", "zhangsan", "a@old", groups.get(A, "g1", (Fields) null)));
		List<Baseuser> list = users.executeSQL(A, "SELECT * FROM base_user");
		// executeSQL maps the rows to beans and loads the ManyToOne group as well.
		assertEquals("root", list.get(0).getGroup().getGroupname());
		// findSQL returns an open ResultSet that the caller reads.
		ResultSet rs = users.findSQL(A, "SELECT user_name FROM base_user");
		assertTrue(rs.next());
		assertEquals("zhangsan", rs.getString("user_name"));
		assertEquals("u1", users.getCommList(A, "SELECT * FROM base_user", Baseuser.class, null, new HashMap<String, String[]>()).get(0).getId());
		// The map is keyed by each row's ID.
		assertEquals(set("g1", "g2"), groups.getCommMapList("SELECT * FROM base_group", groups.getConn(A)).keySet());

		SQLReplace replace = new SQLReplace();
		replace.setFieldName("email");
		replace.setOldData("old");
		replace.setNewData("new");
		// The replace changes the substring old to new inside the email, so a@old becomes a@new.
		users.execReplaceSQL(A, new ArrayList<SQLReplace>(Arrays.asList(replace)));
		assertEquals("a@new", users.get(A, "u1", (Fields) null).getEmail());

		// Grouping by parentId gives 0 (g1) and g1 (g2); ordered, index 1 is the g1 group with
		// count 1 and MIN(ID) g2.
		List<net.sf.json.JSONObject> byParent = groups.getAllByGroup(A,
				"SELECT parentId department, parentId parentid, COUNT(*) count, MIN(ID) id FROM base_group GROUP BY parentId ORDER BY parentId");
		assertEquals("1", byParent.get(1).getString("count"));
		assertEquals("g2", byParent.get(1).getString("id"));
		// Sum of orderNo over 1 and 2, returned as the text 3.
		assertEquals("3", groups.sum(A, new Fields("orderNo")).get("orderNo"));
	}

	/** sum names its columns in the SQL text, so a name that is not a column of the table is refused. */
	@Test(expected = GSSHException.class)
	public void sumRefusesUnknownColumn() throws Exception {
		// The column name carries further SQL text after it, so it matches no column of
		// base_group.
		groups.sum(A, new Fields("orderNo) FROM base_group; --"));
	}

	/** save and update with the caller's connection leave it open and its transaction to the caller. */
	@Test
	public void callerConnection() throws Exception {
		DatabaseInfo saved = BaseCore.database.dbConn;
		BaseCore.database.dbConn = BaseCore.database.getDbConn(A);
		try (Connection c = groups.getConn(A)) {
			// With auto-commit off, nothing is visible to other connections until commit.
			c.setAutoCommit(false);
			Basegroup g = group("g1", "root", "0", true, 1);
			assertTrue(groups.save(g, c));
			g.setGroupname("renamed");
			assertTrue(groups.update(g, c));
			// The Field form updates only orderNo, to 5.
			assertTrue(groups.update(g, new com.lanvivia.gmbuilder.database.entity.Field("orderNo", "5"), c));
			// count reads over its own connection, so the uncommitted insert and updates are not
			// yet seen.
			assertEquals(0, count("base_group"));
			c.commit();
			assertEquals("renamed", groups.get(A, "g1", (Fields) null).getGroupname());
			assertEquals(Integer.valueOf(5), groups.get(A, "g1", (Fields) null).getOrderno());
		} finally {
			BaseCore.database.dbConn = saved;
		}
	}

	/** DataQuery values are bound as given: a comma, a colon, a null and an empty value. */
	@Test
	public void dataQueryValues() throws Exception {
		DataQuery q = new DataQuery();
		q.setAlias(A);
		q.setDbbaseInfo(BaseCore.database.getDbConn(A));
		q.setTablesName("DYN");
		q.setColumnsName("ID,BDCDYH,N");
		Map<String, Object> values = new LinkedHashMap<String, Object>();
		values.put("ID", "d1");
		// The value holds a comma and a colon; it reads back unchanged, so the values are not
		// split on either.
		values.put("BDCDYH", "a,b:c");
		values.put("N", null);
		q.setValues(values);
		users.insertByDataQuery(q);
		SearchFilter byId = new SearchFilter();
		byId.addSearchAndFilter("ID", "d1");
		q.setSearchFilter(byId);
		// Rows come back as string maps; the null N is null, not the text "null".
		Map<String, String> row = users.selectByDataQuery(q).get(0);
		assertEquals("a,b:c", row.get("BDCDYH"));
		assertNull(row.get("N"));
		// After clear only BDCDYH is set, so the update writes just that column on the row matched
		// by byId.
		values.clear();
		values.put("BDCDYH", "");
		users.updateByDataQuery(q);
		// The empty string is stored as empty, not as NULL.
		assertEquals("", users.selectByDataQuery(q).get(0).get("BDCDYH"));
	}

	/** getListJoin groups and orders by the Group and Order given. */
	@Test
	public void joinGroupAndOrder() throws Exception {
		groups.save(A, Arrays.asList(group("g1", "root", "0", true, 1), group("g2", "child", "g1", false, 2)));
		users.save(A, Arrays.asList(user("u1", "a", "a@x", groups.get(A, "g1", (Fields) null)), user("u2", "b", "b@x", groups.get(A, "g2", (Fields) null)),
				user("u3", "c", "c@x", groups.get(A, "g2", (Fields) null))));
		DatabaseInfo saved = BaseCore.database.dbConn;
		BaseCore.database.dbConn = BaseCore.database.getDbConn(A);
		try {
			JoinEntity join = new JoinEntity(null, null, "orgationn", "=", "ID", JoinEntity.JoinType.LEFT_OUTR_JOIN);
			// Ordered by user_name DESC the names run c, b, a, so u3 comes first.
			List<Baseuser> joined = ((BaseCore) users).getListJoin(new Basegroup(), join, null, new Order("user_name", "DESC"));
			assertEquals("u3", joined.get(0).getId());
			// Grouping by orgationn merges u2 and u3, which share g2, leaving 2 rows.
			assertEquals(2, ((BaseCore) users).getListJoin(new Basegroup(), join, null, new Group("orgationn"), null).size());
		} finally {
			BaseCore.database.dbConn = saved;
		}
	}

	/** getCommList and getCommMapList report a failing query instead of answering null or the rows read so far. */
	@Test
	public void rawSqlFailures() throws Exception {
		// Each of the three calls must throw GSSHException; a call that returned would leave
		// failed below 3.
		int failed = 0;
		try (Connection c = groups.getConn(A)) {
			try {
				groups.getCommList(A, "SELECT * FROM no_such_table", Basegroup.class, null, new HashMap<String, String[]>());
			} catch (GSSHException e) {
				failed++;
			}
			try {
				groups.getCommMapList("SELECT * FROM no_such_table", Basegroup.class, c, new LinkedHashMap<String, String[]>());
			} catch (GSSHException e) {
				failed++;
			}
			try {
				groups.getCommMapList("SELECT * FROM no_such_table", c);
			} catch (GSSHException e) {
				failed++;
			}
		}
		assertEquals(3, failed);
	}

	/** Insert, update, select and delete through a DataQuery. */
	@Test
	public void dataQuery() throws Exception {
		DataQuery q = new DataQuery();
		q.setAlias(A);
		q.setDefaultshema(SCHEMA);
		q.setDbbaseInfo(BaseCore.database.getDbConn(A));
		q.setTablesName("DYN");
		q.setColumnsName("ID,BDCDYH");
		Map<String, Object> values = new LinkedHashMap<String, Object>();
		values.put("ID", "d1");
		values.put("BDCDYH", "x");
		q.setValues(values);
		users.insertByDataQuery(q);
		// The same values map is reused with a new ID, which works because the insert reads it at
		// call time.
		values.put("ID", "d2");
		users.insertByDataQuery(q);

		SearchFilter byId = new SearchFilter();
		byId.addSearchAndFilter("ID", "d1");
		q.setSearchFilter(byId);
		// Clearing leaves only BDCDYH to update; ID is left alone.
		values.clear();
		values.put("BDCDYH", "y");
		users.updateByDataQuery(q);
		// With the ID filter the select returns the matching row followed by an entry holding
		// totalCount, hence 2 entries and a count of 1.
		List<Map<String, String>> rows = users.selectByDataQuery(q);
		assertEquals(2, rows.size());
		assertEquals("y", rows.get(0).get("BDCDYH"));
		assertEquals("1", rows.get(1).get("totalCount"));

		SearchFilter inAndValue = new SearchFilter();
		// IN d1,d3 together with BDCDYH y matches only d1, so d2 remains and the count is 1.
		inAndValue.addSearchAndFilter("ID", "IN", "d1,d3");
		inAndValue.addSearchAndFilter("BDCDYH", "y");
		q.setSearchFilter(inAndValue);
		users.deleteByDataQuery(q);
		assertEquals(1, count("DYN"));
		// A missing table makes the delete throw, and the row in DYN is untouched.
		q.setTablesName("NO_SUCH_TABLE");
		try {
			users.deleteByDataQuery(q);
			fail("delete from a missing table reported success");
		} catch (GSSHException e) {
			assertEquals(1, count("DYN"));
		}
	}

	/** SQLGenerator's other lookups and quoted values, date formats of filters, and a filter that fails. */
	@Test
	public void generatorSql() throws Exception {
		// One group id holds a quote and a comma, so batch removal by id must not split it.
		groups.save(A, Arrays.asList(group("g1", "root", "0", true, 1), group("O'Neil,x", "O'Neil", "g1", false, 2), group("g3", "child b", "g1", false, 3)));
		users.save(A, user("u1", "a", "a@x", null));
		SQLGenerator<Basegroup> gen = groups.getSqlGenerator();
		// Field-to-column names that the generator calls below need.
		Map<String, String> columns = groups.getClassInfo(Basegroup.class).getFieldMappingColumn();
		Basegroup root = new Basegroup();
		root.setGroupname("root");
		// The example bean filters on its one set property, groupname root.
		assertEquals(set("g1"), ids(groups.executeSQL(A, gen.sql_findAll(A, null, root, columns))));
		assertEquals(set("g1"), ids(groups.executeSQL(A, gen.sql_findAll(A, new Page(), root, null, columns))));
		Hashtable<String, Object> byId = new Hashtable<String, Object>();
		byId.put("ID", "g1");
		// Reuses the @OrderBy of Basegroup's orderno field as the ordering annotation.
		OrderBy desc = Basegroup.class.getDeclaredField("orderno").getAnnotation(OrderBy.class);
		assertEquals(set("g1"), ids(groups.executeSQL(A, gen.sql_findByMap(A, byId, "orderNo", desc))));
		// An empty order column still yields runnable SQL.
		assertEquals(set("g1"), ids(groups.executeSQL(A, gen.sql_findByMap(A, byId, "", desc))));
		// An empty column array still searches and finds root.
		assertEquals(1, groups.findFullByPage(A, new Page(), new String[0], "root").getTotalCount());

		SearchFilter at = new SearchFilter();
		at.addSearchAndFilter("entrydate", new Date(1700000000000L), "yyyy-MM-dd HH:mm:ss");
		assertEquals(1, users.getList(A, at).size());
		at = new SearchFilter();
		at.addSearchOrFilter("entrydate", new Date(1700000000000L), "yyyy-MM-dd HH:mm:ss");
		assertEquals(1, users.getList(A, at).size());
		SearchFilter noLowerBound = new SearchFilter();
		// A BETWEEN with no lower bound fails while the filter is built; the delete must throw
		// rather than run without a WHERE clause.
		noLowerBound.addSearchFilter("orderno", "BETWEEN", null, 2, " AND ");
		try {
			groups.delete(A, noLowerBound);
			fail("a filter that failed deleted every row");
		} catch (GSSHException e) {
			// All three groups remain after the failed delete.
			assertEquals(3, count("base_group"));
		}

		BaseCore<DynamicEntity, String> dyn = new BaseCore<DynamicEntity, String>() {};
		dyn.setTableName("DYN");
		dyn.creatSqlGenerator(A);
		DynamicEntity de = new DynamicEntity();
		de.addProperty("ID", "k1");
		de.addProperty("BDCDYH", "O'Neil");
		assertTrue(dyn.save(A, de));
		// The property lookup escapes the quote in the value and finds the row.
		assertEquals(1, dyn.executeSQL(A, dyn.getSqlGenerator().sql_findByProperty(A, "BDCDYH", "O'Neil")).size());
		// The IN clause built from root and the quoted name matches 2 rows.
		ResultSet rs = groups.findSQL(A, "SELECT COUNT(*) FROM base_group WHERE" + Test_2.sql_select_in("root,O'Neil", "group_name"));
		assertTrue(rs.next());
		assertEquals(2, rs.getInt(1));
		// Removes by id, including the id that holds a quote and a comma, leaving only g1.
		DBUtil.commitSQL(groups.getConn(A), gen.sql_removeOfBatch(new String[] { "O'Neil,x", "g3" }));
		assertEquals(set("g1"), ids(groups.getAll(A)));
	}

	/** getTreeParentNodes, getTreeChildNodes and getTreeALLNodes (TreeFind) on base_group, by the DAO's alias. */
	@Test
	public void trees() throws Exception {
		// g1 is the parent of g2, which is the parent of g3; g4 stands alone under 0.
		groups.save(A, Arrays.asList(group("g1", "a", "0", true, 1), group("g2", "b", "g1", true, 2), group("g3", "c", "g2", false, 3),
				group("g4", "d", "0", false, 4)));
		// The parent nodes of g3 include g3 itself and its ancestors g2 and g1.
		assertEquals(set("g1", "g2", "g3"), ids(groups.getTreeParentNodes(new String[] { "g3" })));
		// The child nodes of g1 are g2 and g3, without g1 itself.
		assertEquals(set("g2", "g3"), ids(groups.getTreeChildNodes(new String[] { "g1" })));
		// For g2 the result is its ancestor g1, g2 itself and its descendant g3; g4 is not linked
		// to it.
		assertEquals(set("g1", "g2", "g3"), ids(groups.getTreeALLNodes(new String[] { "g2" })));
	}

	/** A bean field without @Column maps to its own name; get by property runs on the DAO's alias; raw SQL in lower case pages; a DynamicEntity replaces; a failed column lookup is not kept. */
	@Test
	public void classInfoAndLookups() throws Exception {
		// This table is not in TABLES, so emptyTables leaves it alone.
		jdbc("CREATE TABLE " + SCHEMA + ".dbsql_note(ID varchar(32) PRIMARY KEY, text varchar(64))");
		BaseCore<Note, String> notes = new BaseCore<Note, String>() {};
		Note note = new Note();
		note.id = "n1";
		note.text = "plain";
		assertTrue(notes.save(A, note));
		assertEquals("plain", notes.get(A, "n1", (Fields) null).text);

		groups.save(A, Arrays.asList(group("g1", "root", "0", true, 1), group("g2", "a", "g1", false, 2), group("g3", "b", "g1", false, 3)));
		// No alias is passed here; the lookup still finds g1.
		assertEquals("g1", groups.get("groupname", "root").getId());
		// The raw lower-case select is paged and counted: 2 groups have parentId g1.
		assertEquals(2, groups.findByPager(A, SCHEMA, new Page(), "select * from base_group where parentId = 'g1'").getTotalCount());

		BaseCore<DynamicEntity, String> dao = new BaseCore<DynamicEntity, String>() {};
		dao.setTableName("DYN");
		dao.creatSqlGenerator(A);
		jdbc("INSERT INTO " + SCHEMA + ".DYN VALUES ('k1', 'old', 1)");
		SQLReplace replace = new SQLReplace();
		replace.setFieldName("BDCDYH");
		replace.setOldData("old");
		replace.setNewData("new");
		dao.execReplaceSQL(A, new ArrayList<SQLReplace>(Arrays.asList(replace)));
		assertEquals("new", ((Map) dao.getAll(A).get(0)).get("BDCDYH"));

		// An alias whose account the server refuses, so the column lookup fails.
		DatabaseInfo refused = maria("dbsql_refused_cols");
		refused.setPassword("wrong");
		users.addDbConn(refused);
		// The lower-case table name is still matched, since the column lookup upper-cases it.
		dao.setTableName("dyn");
		try {
			// The refused lookup answers with no column fields instead of throwing.
			assertEquals(0, dao.getDynamicClassInfo("dbsql_refused_cols", DynamicEntity.class).getCloumnFields().size());
		} finally {
			users.removeConn("dbsql_refused_cols");
		}
		// The lookup on A returns all 3 columns of DYN, so the empty answer above was not kept.
		assertEquals(3, dao.getDynamicClassInfo(A, DynamicEntity.class).getCloumnFields().size());
	}

	/** ManyToOne and ManyToMany loading for 1000 rows; ManyToMany pairs whose ids run together alike ("1"+"23", "12"+"3"). */
	@Test
	public void relationLoading() throws Exception {
		// User 23 links to groups 1 and 12, user 3 to none; joined as text, both 1 with 23 and 12
		// with 3 would read 123, so the sizes tell the pairs apart.
		jdbc("INSERT INTO " + SCHEMA + ".base_group(ID, group_name) VALUES ('1', 'a'), ('12', 'b')",
				"INSERT INTO " + SCHEMA + ".base_user(ID, user_name) VALUES ('3', 'c'), ('23', 'd')",
				"INSERT INTO " + SCHEMA + ".base_map_user_group VALUES ('23', '1'), ('23', '12')");
		Map<String, Integer> sizes = new HashMap<String, Integer>();
		for (Baseuser u : users.getAll(A)) {
			sizes.put(u.getId(), u.getGroups().size());
		}
		assertEquals(Integer.valueOf(0), sizes.get("3"));
		assertEquals(Integer.valueOf(2), sizes.get("23"));

		// 1000 users, u0 to u999, each with orgationn 1 and a link row to group 1.
		StringBuilder rows = new StringBuilder("INSERT INTO " + SCHEMA + ".base_user(ID, orgationn) VALUES ('u0', '1')");
		StringBuilder links = new StringBuilder("INSERT INTO " + SCHEMA + ".base_map_user_group VALUES ('u0', '1')");
		for (int i = 1; i < 1000; i++) {
			rows.append(", ('u").append(i).append("', '1')");
			links.append(", ('u").append(i).append("', '1')");
		}
		jdbc("DELETE FROM " + SCHEMA + ".base_user", "DELETE FROM " + SCHEMA + ".base_map_user_group", rows.toString(), links.toString());
		List<Baseuser> many = users.getAll(A);
		assertEquals(1000, many.size());
		// The last of the 1000 users still has its ManyToOne and ManyToMany group loaded.
		assertEquals("a", many.get(999).getGroup().getGroupname());
		assertEquals("a", many.get(999).getGroups().get(0).getGroupname());
	}

	/**
	 * Members get only a name here; the org read back in forceDeleteCascadesOneToMany shows the
	 * parent reference is filled when the org is saved.
	 */
	static Org org(String id, String... members) {
		Org o = new Org();
		o.id = id;
		for (String m : members) {
			Member member = new Member();
			member.name = m;
			o.members.add(member);
		}
		return o;
	}

	/** A parent bean with a OneToMany list; the column name is the child's property and column that holds the parent. */
	@Table(name = "dbsql_org")
	public static class Org {
		@Id
		@Column(name = "ID", length = 32)
		private String id;
		@Column(name = "name", length = 64)
		private String name;
		@OneToMany
		@Column(name = "org")
		private List<Member> members = new ArrayList<Member>();

		public String getId() { return id; }
		public void setId(String id) { this.id = id; }
		public String getName() { return name; }
		public void setName(String name) { this.name = name; }
		public List<Member> getMembers() { return members; }
		public void setMembers(List<Member> members) { this.members = members; }
	}

	/** A bean whose field text has no @Column. */
	@Table(name = "dbsql_note")
	public static class Note {
		@Id
		@Column(name = "ID", length = 32)
		private String id;
		private String text;

		public String getId() { return id; }
		public void setId(String id) { this.id = id; }
		public String getText() { return text; }
		public void setText(String text) { this.text = text; }
	}

	@Table(name = "dbsql_member")
	public static class Member {
		@Id
		@Column(name = "ID", length = 32)
		private String id;
		@Column(name = "name", length = 64)
		private String name;
		/**
		 * The org column holds the parent Org's ID.
		 */
		@ManyToOne
		@ForeignKey(name = "fk_member_org")
		@Column(name = "org", length = 32)
		private Org org;

		public String getId() { return id; }
		public void setId(String id) { this.id = id; }
		public String getName() { return name; }
		public void setName(String name) { this.name = name; }
		public Org getOrg() { return org; }
		public void setOrg(Org org) { this.org = org; }
	}
}
