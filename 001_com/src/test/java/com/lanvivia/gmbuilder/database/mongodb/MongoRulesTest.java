package com.lanvivia.gmbuilder.database.mongodb;

import static org.junit.Assert.*;

import Test.TestBean.Gmadmin;
import Test.testmongo.MongoDBTest;
import Test.testmongo.SearchFilterTest;

import com.lanvivia.gmbuilder.database.dao.impl.BaseCore;
import com.lanvivia.gmbuilder.database.entity.DynamicEntity;
import com.lanvivia.gmbuilder.database.entity.Field;
import com.lanvivia.gmbuilder.database.entity.Fields;
import com.lanvivia.gmbuilder.database.entity.Order;
import com.lanvivia.gmbuilder.database.entity.SearchFilter;
import com.lanvivia.gmbuilder.util.Page;
import com.mongodb.BasicDBObject;
import com.mongodb.DBObject;
import com.mongodb.client.MongoCollection;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.bson.Document;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The rules BaseCore on MongoDB rests on: how values are stored, filtered, sorted and converted back. */
public class MongoRulesTest {
	public static class MongoGmadminDao extends BaseCore<Gmadmin, String> {
	}

	static MongoGmadminDao dao;
	static MongoCollection<Document> admins;

	static Gmadmin admin(String id, String name, Integer logins, Boolean status, String lastTime) {
		Gmadmin g = new Gmadmin();
		g.setId(id);
		g.setAdminname(name);
		g.setAdminpassword("pw");
		g.setAdminlogincounts(logins);
		g.setAdminstatus(status);
		g.setAdminlasttime(lastTime);
		return g;
	}

	@BeforeClass
	public static void data() throws Exception {
		MongoBaseCoreTest.standIn();
		dao = new MongoGmadminDao();
		dao.addDbConn(MongoBaseCoreTest.mongo("mongoRules", "mongorules"));
		dao.save("mongoRules", new Gmadmin[] { admin("g1", "ann", 3, true, "2024-05-06 10:00:00"),
				admin("g2", "bob", 7, false, "2024-05-07 09:30:00"), admin("g3", "a.n", 12, true, null),
				admin(null, "dan", null, null, null) });
		admins = dao.getClient("mongoRules").getDatabase("mongorules").getCollection("gm_admin");
	}

	@AfterClass
	public static void dialectOff() {
		MongoBaseCoreTest.dialectOff();
	}

	static List<Gmadmin> find(String column, String operate, Object value, Object value2) throws Exception {
		SearchFilter sf = new SearchFilter();
		sf.addSearchFilter(column, operate, value, value2, "AND");
		return dao.getList("mongoRules", (Fields) null, sf, null, new Order("id", "asc"));
	}

	static String ids(List<Gmadmin> list) {
		StringBuilder sb = new StringBuilder();
		for (Gmadmin g : list)
			sb.append(g.getId()).append(' ');
		return sb.toString().trim();
	}

	/** save: column names as keys, id as text _id (a new one when null), integers as numbers, booleans as "1"/"0". */
	@Test
	public void saveStoresColumnsAndTypes() {
		Document g1 = admins.find(new Document("_id", "g1")).first();
		assertEquals("ann", g1.get("admin_name"));
		assertEquals(3, g1.get("admin_login_counts"));
		assertEquals("1", g1.get("admin_status"));
		assertEquals("0", admins.find(new Document("_id", "g2")).first().get("admin_status"));
		Document dan = admins.find(new Document("admin_name", "dan")).first();
		assertEquals(32, ((String) dan.get("_id")).length());
		assertTrue(dan.containsKey("admin_status"));
		assertNull(dan.get("admin_status"));
	}

	/** get/getList map documents back to beans: _id to id, "1" to true, numbers to Integer. */
	@Test
	public void readsBackIntoBeans() throws Exception {
		Gmadmin g1 = dao.get("mongoRules", new String[] { "g1" }, (Fields) null, null, (Order) null).get(0);
		assertEquals("ann", g1.getAdminname());
		assertEquals(Boolean.TRUE, g1.getAdminstatus());
		assertEquals(Integer.valueOf(3), g1.getAdminlogincounts());
		Gmadmin only = dao.get("mongoRules", new String[] { "g2" }, new Fields("admin_name"), null, (Order) null).get(0);
		assertEquals("bob", only.getAdminname());
		assertNull(only.getAdminpassword());
	}

	/** SearchFilter operators as MongoDB conditions. */
	@Test
	public void searchFilterOperators() throws Exception {
		assertEquals("g1 g3", ids(find("admin_status", "=", true, null)));
		assertEquals("g2", ids(find("admin_status", "=", "false", null)));
		assertEquals("g1 g3", ids(find("id", "IN", "g1,g3", null)));
		assertEquals("g2 g3", ids(find("admin_login_counts", ">", 5, null)));
		assertEquals("g1 g2", ids(find("admin_login_counts", "BETWEEN", 3, 7)));
		assertEquals("g3", ids(find("admin_name", "LIKE", "a.n", null)));
		assertEquals(3, find("admin_name", "!=", "ann", null).size());
		Date day = new SimpleDateFormat("yyyy-MM-dd").parse("2024-05-07");
		assertEquals("g2", ids(find("admin_last_time", "=", day, null)));
		assertEquals(2, find("admin_last_time", "IS NULL", null, null).size());
		assertEquals(4, find("admin_name", "LIKE", "", null).size());
		SearchFilter sf = new SearchFilter();
		sf.addSearchAndFilter("admin_status", true);
		assertEquals(2, dao.getTotalCount("mongoRules", sf));
	}

	/** A BETWEEN of days takes its last day whole; paged and plain counts read IN lists, dates, OR and a column's two bounds as the query does. */
	@Test
	public void filtersAndCounts() throws Exception {
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
		SearchFilter sf = new SearchFilter();
		sf.addSearchFilter("admin_last_time", "BETWEEN", day.parse("2024-05-06"), day.parse("2024-05-07"), " AND ");
		assertEquals("g1 g2", ids(dao.getList("mongoRules", (Fields) null, sf, null, new Order("id", "asc"))));
		assertEquals(2, dao.getTotalCount("mongoRules", sf));
		sf = new SearchFilter();
		sf.addSearchAndFilter("admin_last_time", day.parse("2024-05-07"));
		assertEquals(1, dao.getTotalCount("mongoRules", sf));
		Page page = new Page();
		sf = new SearchFilter();
		sf.addSearchAndFilter("id", "IN", "g1,g3");
		dao.findByPager("mongoRules", page, sf, new Order("id", "asc"));
		assertEquals(2, page.getResult().size());
		assertEquals(2, page.getTotalCount());

		sf = new SearchFilter();
		sf.addSearchOrFilter("admin_name", "ann");
		sf.addSearchAndFilter("admin_login_counts", 12);
		assertEquals("g1 g3", ids(dao.getList("mongoRules", (Fields) null, sf, null, new Order("id", "asc"))));
		assertEquals(2, dao.getTotalCount("mongoRules", sf));
		page = new Page();
		dao.findFullByPage("mongoRules", page, new String[] { "admin_password" }, "pw", sf);
		assertEquals(2, page.getResult().size());
		assertEquals(2, page.getTotalCount());
		sf = new SearchFilter();
		sf.addSearchAndFilter("admin_login_counts", ">", 5);
		sf.addSearchAndFilter("admin_login_counts", "<", 10);
		assertEquals("g2", ids(dao.getList("mongoRules", (Fields) null, sf, null, new Order("id", "asc"))));
		assertEquals(1, dao.getTotalCount("mongoRules", sf));
	}

	static long count(Function<SearchFilter, DBObject> build, String column, String operate, Object value, Object value2, String relation) {
		SearchFilter sf = new SearchFilter();
		sf.addSearchFilter(column, operate, value, value2, relation);
		if (relation.contains("OR"))
			sf.addSearchAndFilter("admin_login_counts", 12);
		if (operate.equals(">"))
			sf.addSearchAndFilter("admin_login_counts", "<", 10);
		return admins.countDocuments((BasicDBObject) build.apply(sf));
	}

	/** The filters that Test.testmongo's MongoDBTest and SearchFilterTest build find what the SearchFilter says. */
	@Test
	public void testProgramFilters() {
		for (Function<SearchFilter, DBObject> build : Arrays.<Function<SearchFilter, DBObject>>asList(MongoDBTest::toDocumentSearchFilter,
				SearchFilterTest::toDocumentSearchFilter)) {
			assertEquals(1, count(build, "admin_name", "LIKE", "a.n", null, " AND "));
			assertEquals(1, count(build, "admin_login_counts", "=", 7, null, " AND "));
			assertEquals(2, count(build, "admin_login_counts", ">=", 7, null, " AND "));
			assertEquals(2, count(build, "admin_login_counts", "BETWEEN", 3, 7, " AND "));
			assertEquals(2, count(build, "admin_name", "IN", "ann,bob", null, " AND "));
			assertEquals(2, count(build, "admin_name", "=", "ann", null, " OR "));
			assertEquals(1, count(build, "admin_login_counts", ">", 5, null, " AND "));
		}
	}

	/** Order text "col asc|desc" sorts; other parts are ignored. */
	@Test
	public void orderSorts() throws Exception {
		List<Gmadmin> list = dao.getList("mongoRules", (Fields) null, (SearchFilter) null, null, new Order("admin_login_counts", "desc"));
		assertEquals("g3", list.get(0).getId());
		assertEquals("g2", list.get(1).getId());
	}

	/** update(entity) rewrites the columns of the document with that id; update(fields) turns "true" into "1". */
	@Test
	public void updateForms() throws Exception {
		dao.save("mongoRules", new Gmadmin[] { admin("u1", "uma", 1, null, null) });
		Gmadmin u1 = admin("u1", "uma2", 2, null, null);
		dao.update("mongoRules", u1);
		Document doc = admins.find(new Document("_id", "u1")).first();
		assertEquals("uma2", doc.get("admin_name"));
		assertEquals(2, doc.get("admin_login_counts"));
		dao.update("mongoRules", u1, new Field[] { new Field("user_type", "TRUE") });
		assertEquals("1", admins.find(new Document("_id", "u1")).first().get("user_type"));
		dao.update("mongoRules", admin("nobody", "x", 1, true, null), new Field[] { new Field("admin_name", "y") });
		assertEquals(0, admins.countDocuments(new Document("_id", "nobody")));
		dao.delete("mongoRules", new String[] { "u1" });
		assertEquals(0, admins.countDocuments(new Document("_id", "u1")));
	}

	/** MongoDBUtil: map/DynamicEntity and bean to Document, and Document back to a map. */
	@Test
	public void documentConversions() throws Exception {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("ID", "7");
		map.put("Name", "x");
		map.put("flag", false);
		map.put("n", 5);
		map.put("empty", null);
		DynamicEntity dy = new DynamicEntity();
		dy.setPropertyMap(map);
		assertEquals(Document.parse("{_id:'7', name:'x', flag:'0', n:'5', empty:''}"), MongoDBUtil.toDocument(dy));

		Document bean = MongoDBUtil.toDocument(admin("b1", "bea", 4, true, null));
		assertEquals("b1", bean.get("_id"));
		assertEquals("bea", bean.get("adminname"));
		assertEquals(4, bean.get("adminlogincounts"));
		assertEquals("1", bean.get("adminstatus"));
		assertTrue(bean.containsKey("adminlasttime"));
		assertNull(MongoDBUtil.toDocument(null));

		Date when = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-01-02 03:04:05");
		Map back = MongoDBUtil.toMapBean(new Document("_id", "m").append("at", when).append("blank", "").append("n", 1));
		Map<String, Object> expected = new HashMap<String, Object>();
		expected.put("id", "m");
		expected.put("at", "2024-01-02 03:04:05");
		expected.put("n", 1);
		assertEquals(expected, back);
		List<Map<String, Object>> rows = MongoDBUtil.toMapList(admins.find(new Document("admin_login_counts", 7)));
		assertEquals(1, rows.size());
		assertEquals("g2", rows.get(0).get("id"));
		assertFalse(rows.get(0).containsKey("admin_last_ip"));
	}
}
