/*
 * Runs BaseCore and the DAOs of the Test package on MongoDB through MongoDBDialect, against the
 * in-memory server that MongoDBStandIn.start() opens on localhost:27017. Each test registers its
 * own alias and database through mongo(). The tests therefore share only the server and the
 * "MONGODB" dialect entry, which class setup adds and class teardown removes. They cover
 * connecting, Article CRUD with search and paging, relations of the nested Team and Player classes
 * and of Basegroup and Baseuser, a ManyToOne read over 1001 rows, and dbLink copying. Many
 * assertions count documents straight through a MongoClient to see what the DAO wrote.
 */
package com.lanvivia.gmbuilder.database.mongodb;

import static org.junit.Assert.*;

import Test.BaseDBDao;
import Test.TestBean.Article;
import Test.TestBean.Basegroup;
import Test.TestBean.Baseuser;
import Test.testmongo.MongoDBDBBeanDao;

import com.lanvivia.gmbuilder.annotations.ForeignKey;
import com.lanvivia.gmbuilder.database.Database;
import com.lanvivia.gmbuilder.database.GSSHException;
import com.lanvivia.gmbuilder.database.dao.impl.BaseCore;
import com.lanvivia.gmbuilder.database.dialect.MongoDBDialect;
import com.lanvivia.gmbuilder.database.entity.DatabaseInfo;
import com.lanvivia.gmbuilder.database.entity.DynamicEntity;
import com.lanvivia.gmbuilder.database.entity.Field;
import com.lanvivia.gmbuilder.database.entity.Fields;
import com.lanvivia.gmbuilder.database.entity.Order;
import com.lanvivia.gmbuilder.database.entity.SearchFilter;
import com.lanvivia.gmbuilder.stubs.mongodb.MongoDBStandIn;
import com.lanvivia.gmbuilder.util.Page;
import com.mongodb.MongoClient;
import com.mongodb.client.MongoCollection;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.bson.Document;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** BaseCore on MongoDB, on the in-memory stand-in at localhost:27017. */
public class MongoBaseCoreTest {

	@BeforeClass
	public static void standIn() {
		MongoDBStandIn.start();
		Database.INSTANCES.put("MONGODB", new MongoDBDialect());
	}

	/** Leaves the dialect cache as it was for the other tests of the JVM (the stand-in stays up: clients keep their connections). */
	@AfterClass
	public static void dialectOff() {
		Database.INSTANCES.remove("MONGODB");
	}

	static DatabaseInfo mongo(String alias, String schema) {
		DatabaseInfo db = new DatabaseInfo();
		db.setAlias(alias);
		db.setDriverName("com.mongodb.jdbc.Driver");
		// Default and current schema both name the Mongo database the alias works in.
		db.setDburl("jdbc:mongodb://localhost:27017");
		db.setDefaultSchema(schema);
		db.setCurrentSchema(schema);
		return db;
	}

	static Article article(String id, String name, String author) {
		Article a = new Article();
		a.setId(id);
		a.setName(name);
		a.setAuthor(author);
		a.setContent("text of " + name);
		return a;
	}

	/** A mongodb:// connection is added, answers, and is removed again. */
	@Test
	public void connection() throws Exception {
		BaseDBDao dao = new BaseDBDao();
		dao.addDbConn(mongo("mongoConn", "mongoconn"));
		// testMongoClient is true while the alias is registered and false once removeConn has
		// dropped it.
		assertTrue(dao.testMongoClient("mongoConn"));
		MongoClient client = dao.getClient("mongoConn");
		// A direct insert through the client shows that the connection reaches the server.
		client.getDatabase("mongoconn").getCollection("ping").insertOne(new Document("_id", "p"));
		assertEquals(1, client.getDatabase("mongoconn").getCollection("ping").countDocuments());
		dao.removeConn("mongoConn");
		assertFalse(dao.testMongoClient("mongoConn"));
	}

	/** CRUD, search, count and paging of Article through MongoDBDialect. */
	@Test
	public void articleCrud() throws Exception {
		MongoDBDBBeanDao dao = new MongoDBDBBeanDao();
		dao.addDbConn(mongo("mongoCrud", "mongocrud"));
		// The table name is given as database.collection.
		dao.setTableName("mongocrud.article");
		// The articles are saved out of id order (a3, a1, a2), so the sorts below must reorder
		// them.
		dao.save("mongoCrud", new Article[] { article("a3", "Alphabet", "ann"), article("a1", "Alpha", "ann"),
				article("a2", "Beta", "bob") });

		List<Article> got = dao.get("mongoCrud", new String[] { "a2" }, (Fields) null, null, (Order) null);
		assertEquals(1, got.size());
		assertEquals("Beta", got.get(0).getName());

		SearchFilter sf = new SearchFilter();
		// LIKE "Alpha" matches Alpha and Alphabet but not Beta. Sorting ascending by name puts
		// Alpha, id a1, first.
		sf.addSearchAndFilter("name", "LIKE", "Alpha");
		List<Article> found = dao.getList("mongoCrud", (Fields) null, sf, null, new Order("name", "asc"));
		assertEquals(2, found.size());
		assertEquals("a1", found.get(0).getId());
		assertEquals(2, dao.getTotalCount("mongoCrud", sf));

		// Only the fields in the Field array are written, so author becomes carl.
		dao.update("mongoCrud", article("a2", "Beta", "bob"), new Field[] { new Field("author", "carl") });
		assertEquals("carl", dao.get("mongoCrud", new String[] { "a2" }, (Fields) null, null, (Order) null).get(0).getAuthor());

		// Two matches at one per page give totalCount 2 and pageCount 2. Page 2, sorted by id
		// ascending, holds a3.
		Page page = new Page();
		page.setPageNumber(2);
		page.setPageSize(1);
		dao.findByPager("mongoCrud", page, sf, new Order("id", "asc"));
		assertEquals(2, page.getTotalCount());
		assertEquals(2, page.getPageCount());
		assertEquals(1, page.getResult().size());
		assertEquals("a3", ((Article) page.getResult().get(0)).getId());

		dao.delete("mongoCrud", new String[] { "a1", "a3" });
		assertEquals(1, dao.getTotalCount("mongoCrud", (SearchFilter) null));
		// Saving a2 again must throw GSSHException and leave the count at 1.
		try {
			dao.save("mongoCrud", new Article[] { article("a2", "Beta", "bob") });
			fail("duplicate id saved");
		} catch (GSSHException e) {
			assertEquals(1, dao.getTotalCount("mongoCrud", (SearchFilter) null));
		}
	}

	/**
	 * Each Player gets a name but no id. The players only reach mongo_player through their team.
	 */
	static Team team(String id, String... players) {
		Team t = new Team();
		t.id = id;
		for (String name : players) {
			Player p = new Player();
			p.name = name;
			t.players.add(p);
		}
		return t;
	}

	/** OneToMany children and ManyToMany join rows of several owners: save, update, delete; a Basegroup sort. */
	@Test
	public void relations() throws Exception {
		BaseCore<Team, String> teams = new BaseCore<Team, String>() {};
		teams.addDbConn(mongo("mongoRel", "mongorel"));
		MongoClient client = teams.getClient("mongoRel");
		MongoCollection<Document> players = client.getDatabase("mongorel").getCollection("mongo_player");
		// Saving two teams writes their three players into mongo_player.
		assertTrue(teams.save("mongoRel", new Team[] { team("t1", "a", "b"), team("t2", "c") }));
		assertEquals(3, players.countDocuments());
		// After t2 is updated with players d and e, exactly two players refer to t2. Deleting t1
		// with true then leaves 2 documents in total, so a and b are gone.
		assertTrue(teams.update("mongoRel", team("t2", "d", "e")));
		assertEquals(2, players.countDocuments(new Document("team", "t2")));
		assertTrue(teams.delete("mongoRel", "t1", true));
		assertEquals(2, players.countDocuments());

		BaseCore<Basegroup, String> groups = new BaseCore<Basegroup, String>() {};
		Basegroup g1 = new Basegroup(), g2 = new Basegroup();
		g1.setId("g1");
		g1.setDescrip("a");
		g2.setId("g2");
		g2.setDescrip("b");
		groups.save("mongoRel", new Basegroup[] { g1, g2 });
		// Sorted by descrip descending, b (group g2) comes first.
		assertEquals("g2", groups.getList("mongoRel", (Fields) null, (SearchFilter) null, null, new Order("descrip", "desc")).get(0).getId());
		BaseCore<Baseuser, String> users = new BaseCore<Baseuser, String>() {};
		Baseuser u1 = new Baseuser(), u2 = new Baseuser();
		u1.setId("u1");
		u1.getGroups().add(g1);
		u1.getGroups().add(g2);
		u2.setId("u2");
		u2.getGroups().add(g1);
		// u1 in two groups and u2 in one give three rows in base_map_user_group. Deleting u1
		// removes its two, leaving one.
		users.save("mongoRel", new Baseuser[] { u1, u2 });
		MongoCollection<Document> links = client.getDatabase("mongorel").getCollection("base_map_user_group");
		assertEquals(3, links.countDocuments());
		users.delete("mongoRel", "u1");
		assertEquals(1, links.countDocuments());
	}

	/** A ManyToOne read for 1000 and more rows fills the related entity of every row. */
	@Test
	public void manyToOneOverThousandRows() throws Exception {
		BaseCore<Team, String> teams = new BaseCore<Team, String>() {};
		teams.addDbConn(mongo("mongoMto", "mongomto"));
		teams.save("mongoMto", new Team[] { team("t1"), team("t2") });
		BaseCore<Player, String> players = new BaseCore<Player, String>() {};
		// p0000 to p0999 belong to t1 and p1000 to t2, so the read goes past 1000 rows. Sorted by
		// id, index 1000 is p1000.
		Player[] list = new Player[1001];
		for (int i = 0; i < list.length; i++) {
			list[i] = new Player();
			list[i].id = String.format("p%04d", i);
			list[i].team = team(i < 1000 ? "t1" : "t2");
		}
		players.save("mongoMto", list);
		List<Player> got = players.getList("mongoMto", (Fields) null, (SearchFilter) null, null, new Order("id", "asc"));
		assertEquals("t1", got.get(0).getTeam().getId());
		assertEquals("t2", got.get(1000).getTeam().getId());
	}

	/** A parent whose OneToMany list comes before its id; the column names the child's property that holds the parent. */
	@Table(name = "mongo_team")
	public static class Team {
		@OneToMany
		@Column(name = "team")
		private List<Player> players = new ArrayList<Player>();
		@Id
		@Column(name = "ID", length = 32)
		private String id;

		public List<Player> getPlayers() { return players; }
		public void setPlayers(List<Player> players) { this.players = players; }
		public String getId() { return id; }
		public void setId(String id) { this.id = id; }
	}

	@Table(name = "mongo_player")
	public static class Player {
		@Id
		@Column(name = "ID", length = 32)
		private String id;
		@Column(name = "name", length = 64)
		private String name;
		/**
		 * Stored under column "team", the same column name Team's OneToMany gives, so the children
		 * are matched to their team by this property.
		 */
		@ManyToOne
		@ForeignKey(name = "fk_player_team")
		@Column(name = "team", length = 32)
		private Team team;

		public String getId() { return id; }
		public void setId(String id) { this.id = id; }
		public String getName() { return name; }
		public void setName(String name) { this.name = name; }
		public Team getTeam() { return team; }
		public void setTeam(Team team) { this.team = team; }
	}

	/** dbLink copies every collection of one alias's schema to another alias, through the callback. */
	@Test
	public void dbLinkMongoToMongo() throws Exception {
		BaseDBDao dao = new BaseDBDao();
		dao.addDbConn(mongo("mongoSrc", "linksrc"));
		DatabaseInfo target = mongo("mongoDst", "linkdst");
		target.setDburl("jdbc:mongodb://127.0.0.1:27017");
		dao.addDbConn(target);
		MongoClient client = dao.getClient("mongoSrc");
		List<Document> docs = new ArrayList<Document>();
		for (int i = 0; i < 7; i++)
			docs.add(new Document("_id", "d" + i).append("name", "n" + i));
		client.getDatabase("linksrc").getCollection("doc").insertMany(docs);
		client.getDatabase("linksrc").getCollection("tag").insertOne(new Document("_id", "t").append("label", "x"));

		final List<String> seen = new ArrayList<String>();
		// The callback receives the copied rows as DynamicEntity lists and records each id.
		dao.dbLink("mongoSrc", "linksrc", null, "mongoDst", "linkdst", null, true, dyList -> {
			for (DynamicEntity dy : dyList)
				seen.add(String.valueOf(dy.getPropertyMap("id")));
		});
		// 7 rows from doc plus 1 from tag: 8 ids in all.
		assertEquals(8, seen.size());
		assertEquals(7, client.getDatabase("linkdst").getCollection("doc").countDocuments());
		// Field values are copied along with the ids, checked here on d3.
		assertEquals("n3", client.getDatabase("linkdst").getCollection("doc").find(new Document("_id", "d3")).first().get("name"));
		assertEquals(1, client.getDatabase("linkdst").getCollection("tag").countDocuments());
	}
}
