/*
 * Builds a two-table MariaDB schema, reads it with BaseCore.getTables, and checks the ER images
 * ERUtil makes from those tables: Base64 JPEGs from createERImage and files under er.dir from
 * createERDiagrammer. readTables changes JVM-wide state, the MYSQL dialect cache and the er.dir
 * system property, and restore puts both back.
 */
package com.lanvivia.gmbuilder.util.imageUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanvivia.gmbuilder.database.Database;
import com.lanvivia.gmbuilder.database.dao.impl.BaseCore;
import com.lanvivia.gmbuilder.database.dialect.Dialect;
import com.lanvivia.gmbuilder.database.dialect.MySQLDialect;
import com.lanvivia.gmbuilder.database.entity.DatabaseInfo;
import com.lanvivia.gmbuilder.database.entity.DynamicEntity;
import com.lanvivia.gmbuilder.database.entity.metadata.Table;
import com.lanvivia.gmbuilder.util.bean.ImageEntity;

import java.awt.Font;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.imageio.ImageIO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Tables of the MariaDB schema UTILJOBS_ER (db/setup.sql's account gmb/gmb), read with BaseCore.getTables */
public class ERUtilTest {
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();
	static String dir;
	static List<Table> tables;
	/**
	 * Whatever dialect was under MYSQL before this class, so restore() can put it back or remove
	 * the key.
	 */
	static Dialect cached;

	@BeforeClass
	public static void readTables() throws Exception {
		dir = tmp.getRoot() + "/er";
		// ERUtil is expected to write its JPEGs here; the tests compare file paths against dir.
		System.setProperty("er.dir", dir);
		try (Connection c = DriverManager.getConnection("jdbc:mysql://localhost:3306/?user=gmb&password=gmb");
				Statement st = c.createStatement()) {
			// The schema is dropped and made again, so each run starts from the same two tables.
			st.execute("DROP DATABASE IF EXISTS UTILJOBS_ER");
			st.execute("CREATE DATABASE UTILJOBS_ER DEFAULT CHARACTER SET utf8mb4");
			// BASEUSER has three commented columns and BASEGROUP two, which sets their image
			// heights.
			st.execute("CREATE TABLE UTILJOBS_ER.BASEUSER (ID VARCHAR(32) PRIMARY KEY COMMENT '用户编号', USERNAME VARCHAR(50) COMMENT '用户名', AGE INT COMMENT '年龄') COMMENT '用户表'");
			st.execute("CREATE TABLE UTILJOBS_ER.BASEGROUP (ID VARCHAR(32) PRIMARY KEY COMMENT '组编号', NAME VARCHAR(50) COMMENT '组名')");
		}
		// the licence check stays in force: the test starts behind it with the dialect cached
		cached = Database.INSTANCES.put("MYSQL", new MySQLDialect());
		DatabaseInfo info = new DatabaseInfo();
		info.setAlias("utiljobs_er");
		info.setDriverName("com.mysql.jdbc.Driver");
		info.setDburl("jdbc:mysql://localhost:3306");
		info.setUser("gmb");
		info.setPassword("gmb");
		info.setDefaultSchema("UTILJOBS_ER");
		info.setCurrentSchema("UTILJOBS_ER");
		Database.addDataSource(info);
		// Read once for all tests; the same list feeds both image methods.
		tables = new BaseCore<DynamicEntity, String>().getTables("utiljobs_er", "UTILJOBS_ER", 1);
	}

	/** the cache and er.dir as they were, for the tests that run after these in the same JVM */
	@AfterClass
	public static void restore() {
		if (cached == null) {
			Database.INSTANCES.remove("MYSQL");
		} else {
			Database.INSTANCES.put("MYSQL", cached);
		}
		System.clearProperty("er.dir");
	}

	@Test
	public void createERImageGivesBase64JpegPerTable() throws Exception {
		Map<String, Integer> heights = new HashMap<String, Integer>();
		for (ImageEntity image : ERUtil.createERImage(tables)) {
			BufferedImage jpeg = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(image.getImageStr())));
			// Every image is 400 px wide whatever the table, and its decoded height matches the
			// recorded one.
			assertEquals(400, jpeg.getWidth());
			assertEquals(image.getHeight(), jpeg.getHeight());
			// filePath is dir/name.jpg, with name the table name.
			assertEquals(dir + "/" + image.getName() + ".jpg", image.getFilePath());
			heights.put(image.getName(), image.getHeight());
			System.out.println(image.getName() + " " + image.getWidth() + "x" + image.getHeight() + ", " + image.getImageStr().length() + " base64 chars");
		}
		// 30 px a column plus 120
		assertEquals("{BASEGROUP=180, BASEUSER=210}", new TreeMap<String, Integer>(heights).toString());
	}

	@Test
	public void createERDiagrammerWritesJpegsToErDir() throws Exception {
		// One file per table, each path under er.dir and readable as a 400 px wide image.
		List<String> files = ERUtil.createERDiagrammer(tables);
		assertEquals(2, files.size());
		for (String file : files) {
			assertTrue(file.startsWith(dir + "/"));
			assertEquals(400, ImageIO.read(new File(file)).getWidth());
		}
	}

	@Test
	public void noTablesNoImagesAndCommentsHaveAFont() throws Exception {
		// No table list gives empty lists, not null.
		assertTrue(ERUtil.createERImage(null).isEmpty());
		assertTrue(ERUtil.createERDiagrammer(null).isEmpty());
		// the column lines are drawn in Serif: without a CJK font the comments come out as boxes
		assertEquals(-1, new Font("Serif", Font.BOLD, 14).canDisplayUpTo("用户编号 用户名 年龄 组名"));
	}
}
