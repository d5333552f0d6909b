package com.microsoft.sqlserver.jdbc;

import com.lanvivia.gmbuilder.stubs.H2StandIn;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * STAND-IN, not Microsoft's driver: no SQL Server can be had on this machine. It takes the name the code loads
 * (com.microsoft.sqlserver.jdbc.SQLServerDriver), accepts jdbc:sqlserver://host[:port][;databaseName=name;...]
 * URLs, ignores host, port, user and password, and hands on to an in-memory H2 database in MSSQLServer mode (with
 * VALUE no keyword, as in SQL Server) named after the database (master when the URL names none), which lives as long
 * as the JVM. It makes in schema SYS only the catalog views Test.DBHelpInfo reads: sys.tables and sys.columns of the
 * tables outside INFORMATION_SCHEMA, and sys.extended_properties holding the column comments (H2's COMMENT ON
 * COLUMN). Their object ids are the names schema.table.
 */
public class SQLServerDriver extends H2StandIn {
	private static final Pattern DATABASE = Pattern.compile(";databaseName=([^;]+)", Pattern.CASE_INSENSITIVE);

	static {
		register(new SQLServerDriver());
	}

	public SQLServerDriver() {
		super("jdbc:sqlserver://", "MODE=MSSQLServer;NON_KEYWORDS=VALUE", "CREATE SCHEMA IF NOT EXISTS SYS",
				"CREATE VIEW IF NOT EXISTS SYS.TABLES AS SELECT TABLE_SCHEMA || '.' || TABLE_NAME OBJECT_ID, TABLE_NAME NAME"
						+ " FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_TYPE = 'BASE TABLE' AND TABLE_SCHEMA <> 'INFORMATION_SCHEMA'",
				"CREATE VIEW IF NOT EXISTS SYS.COLUMNS AS SELECT TABLE_SCHEMA || '.' || TABLE_NAME OBJECT_ID, COLUMN_NAME NAME,"
						+ " ORDINAL_POSITION COLUMN_ID FROM INFORMATION_SCHEMA.COLUMNS",
				"CREATE VIEW IF NOT EXISTS SYS.EXTENDED_PROPERTIES AS SELECT TABLE_SCHEMA || '.' || TABLE_NAME MAJOR_ID,"
						+ " ORDINAL_POSITION MINOR_ID, REMARKS VALUE FROM INFORMATION_SCHEMA.COLUMNS WHERE REMARKS IS NOT NULL");
	}

	@Override
	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) {
			return null;
		}
		Matcher database = DATABASE.matcher(url);
		return h2(database.find() ? database.group(1) : "master");
	}

	@Override
	public int getMajorVersion() {
		return 12;
	}

	@Override
	public int getMinorVersion() {
		return 4;
	}
}
