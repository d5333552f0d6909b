package oracle.jdbc.driver;

import com.lanvivia.gmbuilder.stubs.H2StandIn;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * STAND-IN, not Oracle's driver: no Oracle server can be had on this machine. It takes the name the
 * code loads (oracle.jdbc.driver.OracleDriver), accepts jdbc:oracle:thin:@host:port:sid (or
 * host:port/service) URLs, ignores host and port, and hands on to an in-memory H2 database in Oracle
 * mode named after the SID, which lives as long as the JVM. An Oracle user is an H2 schema: the
 * connection makes it when missing and works in it; the password is not checked. The first
 * connection creates in schema SYS (on every connection's search path) only the dictionary views
 * the Oracle dialect and BaseOptionCore read. As Oracle's driver does, DatabaseMetaData ignores the
 * catalog argument and reports NUMBER columns as DECIMAL; as Oracle does, it takes column names
 * qualified by the table in an INSERT's column list (H2 does not). What H2 lacks (CONNECT BY, tablespaces,
 * CREATE USER ... IDENTIFIED BY, GRANT of Oracle roles) fails as H2 refuses it.
 */
public class OracleDriver extends H2StandIn {
	private static final String[] DICTIONARY = {
			"CREATE SCHEMA IF NOT EXISTS SYS",
			"CREATE VIEW IF NOT EXISTS SYS.DBA_USERS AS SELECT SCHEMA_NAME USERNAME, SCHEMA_NAME DEFAULT_TABLESPACE"
					+ " FROM INFORMATION_SCHEMA.SCHEMATA WHERE SCHEMA_NAME NOT IN ('INFORMATION_SCHEMA', 'PUBLIC')",
			"CREATE VIEW IF NOT EXISTS SYS.DBA_DATA_FILES AS SELECT DEFAULT_TABLESPACE || '.DBF' FILE_NAME,"
					+ " DEFAULT_TABLESPACE TABLESPACE_NAME FROM SYS.DBA_USERS",
			"CREATE VIEW IF NOT EXISTS SYS.ALL_TAB_COMMENTS AS SELECT TABLE_SCHEMA OWNER, TABLE_NAME, REMARKS COMMENTS"
					+ " FROM INFORMATION_SCHEMA.TABLES",
			"CREATE VIEW IF NOT EXISTS SYS.ALL_COL_COMMENTS AS SELECT TABLE_SCHEMA OWNER, TABLE_NAME, COLUMN_NAME,"
					+ " REMARKS COMMENTS FROM INFORMATION_SCHEMA.COLUMNS" };
	/** DatabaseMetaData lookups whose first argument is the catalog */
	private static final List<String> CATALOG_LOOKUPS = Arrays.asList("getTables", "getColumns", "getPrimaryKeys",
			"getImportedKeys", "getExportedKeys", "getIndexInfo");
	/** INSERT INTO table (column list) ...: H2 refuses TABLE.column in the list, which BaseCore's inserts write */
	private static final Pattern INSERT = Pattern.compile("(?is)(\\s*INSERT\\s+INTO\\s+\\S+\\s*\\()([^)]*)(\\).*)");

	static {
		register(new OracleDriver());
	}

	public OracleDriver() {
		super("jdbc:oracle:thin:@", "MODE=Oracle", DICTIONARY);
	}

	@Override
	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) {
			return null;
		}
		String user = info.getProperty("user");
		if (user == null || user.isEmpty()) {
			throw new SQLException("ORA-01017: invalid username/password; logon denied", "72000", 1017);
		}
		Connection conn = h2(url.replaceAll(".*[:/]", ""));
		String schema = '"' + user.toUpperCase().replace("\"", "\"\"") + '"';
		try (Statement st = conn.createStatement()) {
			st.execute("CREATE SCHEMA IF NOT EXISTS " + schema);
			st.execute("SET SCHEMA " + schema);
			st.execute("SET SCHEMA_SEARCH_PATH " + schema + ", SYS");
		}
		return (Connection) handOn(conn, Connection.class);
	}

	/**
	 * Hands every call on to H2's object, answering as Oracle's driver does where they differ: catalog
	 * arguments of metadata lookups are ignored, getColumns reports NUMBER (H2's NUMERIC) as DECIMAL, and
	 * an INSERT prepared with qualified column names gets them unqualified.
	 */
	private static Object handOn(final Object target, Class<?> type) {
		return Proxy.newProxyInstance(OracleDriver.class.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			if (target instanceof DatabaseMetaData && CATALOG_LOOKUPS.contains(method.getName())) {
				args[0] = null;
			}
			Matcher insert = "prepareStatement".equals(method.getName()) ? INSERT.matcher((String) args[0]) : null;
			if (insert != null && insert.matches()) {
				args[0] = insert.group(1) + insert.group(2).replaceAll("\\w+\\.", "") + insert.group(3);
			}
			try {
				Object result = method.invoke(target, args);
				if (target instanceof ResultSet && args != null && "DATA_TYPE".equals(args[0]) && Integer.valueOf(Types.NUMERIC).equals(result)) {
					return Types.DECIMAL;
				}
				return result instanceof DatabaseMetaData ? handOn(result, DatabaseMetaData.class)
						: "getColumns".equals(method.getName()) ? handOn(result, ResultSet.class) : result;
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
		});
	}

	@Override
	public int getMajorVersion() {
		return 11;
	}

	@Override
	public int getMinorVersion() {
		return 2;
	}
}
