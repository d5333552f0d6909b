package com.lanvivia.gmbuilder.fileupload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanvivia.gmbuilder.database.Database;
import com.lanvivia.gmbuilder.database.dao.impl.BaseCore;
import com.lanvivia.gmbuilder.database.entity.metadata.Column;
import com.lanvivia.gmbuilder.database.entity.metadata.Table;
import com.lanvivia.gmbuilder.database.dialect.MySQLDialect;
import com.lanvivia.gmbuilder.fileupload.action.BaseattachfileAction;
import com.lanvivia.gmbuilder.framework.LanviViaObjectFactory;
import com.lanvivia.gmbuilder.util.GMFreemarkerManager;

import freemarker.template.Template;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import javax.imageio.ImageIO;
import javax.websocket.ContainerProvider;
import javax.websocket.Endpoint;
import javax.websocket.EndpointConfig;
import javax.websocket.MessageHandler;
import javax.websocket.Session;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The web app as jetty:run-war starts it (web.xml, struts.xml, annotation scanning, JSR-356), on a copy of
 * src/main/webapp, against the MariaDB of db/setup.sql. The licence check refuses, so the tests cache the MySQL
 * dialect in Database.INSTANCES.
 */
public class WebAppTest {
	private static Server server;
	private static WebAppContext app;
	private static Path root;
	private static String base;
	private static String cookie;

	@BeforeClass
	public static void start() throws Exception {
		root = Files.createTempDirectory("webapp");
		Path src = Paths.get("src/main/webapp");
		try (Stream<Path> files = Files.walk(src)) {
			for (Path p : (Iterable<Path>) files::iterator) {
				Files.copy(p, root.resolve(src.relativize(p).toString()), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
			}
		}
		server = new Server(new InetSocketAddress("127.0.0.1", 0));
		Configuration.ClassList.setServerDefault(server).addBefore("org.eclipse.jetty.webapp.JettyWebXmlConfiguration",
				"org.eclipse.jetty.annotations.AnnotationConfiguration");
		app = new WebAppContext(root.toString(), "/");
		app.setParentLoaderPriority(true);
		// the classes of 001_com and 003_framework, as folders (mvn test) or jars (mvn verify/install)
		app.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern", ".*/target/classes/|.*/(com|framework)-[^/]*\\.jar$");
		server.setHandler(app);
		server.start();
		base = "http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
		Database.INSTANCES.put("MYSQL", new MySQLDialect());
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
	}

	private static HttpURLConnection open(String path) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
		if (cookie != null) {
			c.setRequestProperty("Cookie", cookie);
		}
		return c;
	}

	private static String get(String path) throws Exception {
		HttpURLConnection c = open(path);
		assertEquals(path, 200, c.getResponseCode());
		if (c.getHeaderField("Set-Cookie") != null) {
			cookie = c.getHeaderField("Set-Cookie").split(";")[0];
		}
		try (Scanner s = new Scanner(c.getInputStream(), "UTF-8")) {
			return s.useDelimiter("\\A").hasNext() ? s.next() : "";
		}
	}

	private static String enc(String s) throws Exception {
		return URLEncoder.encode(s, "UTF-8");
	}

	@Test
	public void dataGeneratorWritesRowsForFieldsAndNothingWithout() throws Exception {
		JSONArray rows = JSONArray.fromObject(get("/GMBDataGenerator?fields=name,age&total=3"));
		assertEquals(3, rows.size());
		assertTrue(rows.getJSONObject(2).getString("name").length() >= 2);
		assertTrue(rows.getJSONObject(2).getString("age").matches("\\d+"));
		assertEquals(10000, JSONArray.fromObject(get("/GMBDataGenerator?fields=age&total=99999999999")).size()); // at most 10000
		assertEquals(10, JSONArray.fromObject(get("/GMBDataGenerator?fields=age&total=x")).size()); // not a number: the default
		HttpURLConnection post = open("/GMBDataGenerator");
		post.setRequestMethod("POST");
		assertEquals(200, post.getResponseCode());
		assertEquals(-1, post.getInputStream().read());
	}

	@Test
	public void verificationCodeIsAnImageOfTheSessionCode() throws Exception {
		cookie = null;
		HttpURLConnection c = open("/GMBVerificationCode?width=1000&height=x");
		BufferedImage image;
		try (InputStream in = c.getInputStream()) {
			image = ImageIO.read(in);
		}
		// width is capped at 600; a height that is not a number keeps the default 40
		assertEquals(600, image.getWidth());
		assertEquals(40, image.getHeight());
		String id = c.getHeaderField("Set-Cookie").split(";")[0].split("=")[1];
		Object code = app.getSessionHandler().getSession(app.getSessionHandler().getSessionIdManager().getId(id)).getAttribute("GMB_VerificationCode");
		assertTrue(String.valueOf(code).matches("[2-9A-Z]{4}"));
		try (InputStream in = open("/GMBVerificationCode").getInputStream()) {
			assertEquals(120, ImageIO.read(in).getWidth()); // the next request without a size has the default width
		}
	}

	private static class Client extends Endpoint {
		final BlockingQueue<String> received = new LinkedBlockingQueue<String>();
		Session session;

		@Override
		public void onOpen(Session session, EndpointConfig config) {
			this.session = session;
			session.addMessageHandler(new MessageHandler.Whole<String>() {
				public void onMessage(String message) {
					received.add(message);
				}
			});
		}

		String next() throws InterruptedException {
			return received.poll(5, TimeUnit.SECONDS);
		}

		void send(String text) throws Exception {
			session.getBasicRemote().sendText(text);
		}
	}

	@Test
	public void websocketPointToPointTopicsAndBroadcast() throws Exception {
		Client a = new Client(), b = new Client();
		URI uri = URI.create(base.replace("http", "ws") + "/gmesb");
		ContainerProvider.getWebSocketContainer().connectToServer(a, uri);
		String idA = JSONObject.fromObject(a.next()).getString("receiveID");
		ContainerProvider.getWebSocketContainer().connectToServer(b, uri);
		String idB = JSONObject.fromObject(b.next()).getString("receiveID");
		assertFalse(idA.equals(idB));
		a.send("{\"receiveID\":\"" + idB + "\",\"msg\":\"hello b\"}");
		assertEquals("hello b", b.next());
		a.send("{\"receiveID\":\"none\",\"msg\":\"to nobody\"}"); // no session has that id: nobody gets it
		b.send("{\"topicName\":\"news\"}");
		Thread.sleep(200);
		a.send("{\"topicName\":\"news\",\"msg\":\"headline\"}");
		assertEquals("headline", b.next());
		a.send("{\"msg\":\"to all\"}");
		assertEquals("to all", JSONObject.fromObject(a.next()).getString("msg")); // a had no topic message before
		assertEquals("to all", JSONObject.fromObject(b.next()).getString("msg"));
		a.send("not json");
		assertEquals("not json", JSONObject.fromObject(b.next()).getString("msg"));
		a.session.close();
		b.session.close();
	}

	@Test
	public void strutsViewsUseGMBaseAndGSettingAndCleanCacheEmptiesTmpfile() throws Exception {
		assertTrue(get("/Baseattachfile!body.action").contains("href=\"/Baseattachfile!list.action\""));
		assertTrue(get("/Baseattachfile!tree.action").contains("<iframe src=\"/tmpfile/tree.html\">"));
		String tree = get("/tmpfile/tree.html");
		assertTrue(tree, tree.contains("<a href=\"/Baseattachfile!getTree.action\">目录和文件</a>"));
		assertEquals("{\"success\":true}", get("/Baseattachfile!cleanCache.action"));
		assertEquals(0, new File(root.toFile(), "tmpfile").list().length);
	}

	@Test
	public void dialectMethodsInAGMFreemarkerManagerTemplate() throws Exception {
		String out = render("${dbdialect('mysql', 12, 20)}|${dbdiffType2Type('mysql', 'varchar2')}|${dbtypelength('mysql', 'datetime')}|"
				+ "${dbfiltervalue('mysql', 12, '1', \"it's\")}|${dbfilterkeyword('oracle', 'order')}|${dbreductionKeyword('oracle', 'gmorder')}|"
				+ "${dbDefaultValue('mysql', '0')}|${dbDefaultValue('mysql', '()')}|${GPlugin()!'none'}", null);
		assertEquals("varchar(20)|varchar|datetime|'it''s'|gmorder|order|0||none", out);
	}

	/** genSQL, for a caller of the com jar (the war under mvn verify/install), loads its template and methods from the jar. */
	@Test
	public void createTableSqlFromTheTemplatesInTheComJar() throws Exception {
		Column id = new Column();
		id.setName("ID");
		id.setTypeName("VARCHAR2");
		id.setColumnSize(32);
		id.setNullable("0");
		id.setComment("键");
		Table table = new Table();
		table.setTableName("T1");
		table.setComment("表");
		table.setColumnList(Collections.singletonList(id));
		assertEquals("CREATE TABLE T1 (\n\tID varchar(32) NOT NULL COMMENT '键'\n) COMMENT '表'",
				new BaseCore<Object, String>().genSQL(table, null).trim());
	}

	private static String render(String ftl, Map<String, Object> model) throws Exception {
		StringWriter w = new StringWriter();
		new Template("t", ftl, new GMFreemarkerManager().getUserConfiguration()).process(model, w);
		return w.toString();
	}

	@Test
	public void licenceRefusesWhileNoDialectIsCached() throws Exception {
		Database.INSTANCES.clear();
		try {
			assertEquals(500, open("/Baseattachfile!list.action").getResponseCode());
		} finally {
			Database.INSTANCES.put("MYSQL", new MySQLDialect());
		}
	}

	private static JSONObject find(String json, String filename) {
		for (Object o : JSONArray.fromObject(json)) {
			if (filename.equals(((JSONObject) o).getString("filename"))) {
				return (JSONObject) o;
			}
		}
		return null;
	}

	@Test
	public void attachmentActionKeepsTheTreeAndItsQuickquery() throws Exception {
		// the record of the action that the object factory injects the service by
		assertEquals(BaseattachfileAction.class, LanviViaObjectFactory.actionMaps.get("BaseattachfileAction").serviceClass);
		String n = "webtest" + System.nanoTime();
		cookie = null;
		String saved = get("/Baseattachfile!save.action?baseattachfile.filename=" + n + "A&baseattachfile.parentid=0&baseattachfile.isParent=true");
		assertTrue(saved, saved.contains("添加文件成功") && saved.contains("href=\"/Baseattachfile!list.action?id=0\""));
		String a = find(get("/Baseattachfile!getParentTree.action?id=0"), n + "A").getString("id");
		get("/Baseattachfile!save.action?baseattachfile.filename=" + n + "B&baseattachfile.filecata=doc&baseattachfile.parentid=" + a);
		get("/Baseattachfile!save.action?baseattachfile.filename=" + n + "C&baseattachfile.parentid=0&baseattachfile.isParent=true");
		JSONObject b = find(get("/Baseattachfile!getTree.action?id=" + a), n + "B");
		String c = find(get("/Baseattachfile!getBaseattachfileTree.action?id=0&serid=0"), n + "C").getString("id");
		assertEquals(a + b.getString("id"), b.getString("quickquery"));
		assertNull(find(get("/Baseattachfile!getBaseattachfileTree.action?serid=0&id=" + a), n + "B")); // directories only
		assertTrue(find(get("/Baseattachfile!getAllList.action"), n + "C") != null);

		String list = get("/Baseattachfile!list.action?id=" + a);
		assertTrue(list, list.contains("添加文件成功") && list.contains(n + "B") && list.contains("共 1 条"));
		assertTrue(get("/Baseattachfile!listPage.action?page.pageSize=5&fullSearch=" + n + "B").contains(">" + n + "B</a>"));
		assertTrue(get("/Baseattachfile!edit.action?id=" + b.getString("id")).contains("value=\"" + n + "B\""));
		assertTrue(get("/Baseattachfile!info.action?id=" + b.getString("id")).contains("<dd>" + b.getString("quickquery") + "</dd>"));

		// GPluginList and GPluginPage read the table through the dynamic entity DAO
		Map<String, Object> model = new HashMap<String, Object>();
		model.put("a", a);
		assertEquals(n + "B 1", render("<@GPluginList plugin='base_attach_file' keyName='parentId' keyValue=a; rows><#list rows as r>${r.fileName}</#list></@GPluginList>"
				+ " <@GPluginPage plugin='base_attach_file' keyName='parentId' keyValue=a; p>${p.totalCount}</@GPluginPage>", model));

		// moving A under C rewrites the quickquery of A and of everything below it
		assertTrue(get("/Baseattachfile!update.action?id=" + a + "&baseattachfile.filename=" + n + "A&baseattachfile.parentid=" + c).contains("修改文件成功"));
		assertEquals(c + a + b.getString("id"), find(get("/Baseattachfile!getTree.action?id=" + a), n + "B").getString("quickquery"));

		try (Connection con = DriverManager.getConnection("jdbc:mysql://gmb:gmb@localhost:3306/gmbuilder")) {
			PreparedStatement ps = con.prepareStatement("update base_attach_file set quickquery = 'x' where file_name = ?");
			ps.setString(1, n + "B");
			ps.executeUpdate();
		}
		assertEquals("{\"success\":true}", get("/Baseattachfile!updatekey.action"));
		assertEquals(c + a + b.getString("id"), find(get("/Baseattachfile!getTree.action?id=" + a), n + "B").getString("quickquery"));

		assertEquals("{\"success\":false}", get("/Baseattachfile!delete.action"));
		assertEquals("{\"success\":true}", get("/Baseattachfile!delete.action?ids=" + enc(c)));
		String all = get("/Baseattachfile!getAllList.action");
		assertNull(find(all, n + "A"));
		assertNull(find(all, n + "B"));
		assertNull(find(all, n + "C"));
	}
}
