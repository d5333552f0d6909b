package com.lanvivia.gmbuilder.stubs;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * STAND-IN base of the JDBC drivers for servers that can't be had on this machine (oracle.jdbc.driver.OracleDriver,
 * com.microsoft.sqlserver.jdbc.SQLServerDriver): it accepts the URLs that start with the driver's prefix and hands
 * on to an in-memory H2 database with the driver's H2 settings (its compatibility mode), which lives as long as the
 * JVM. Each connection first runs the driver's dictionary statements, which make the views the code reads.
 */
public abstract class H2StandIn implements Driver {
	private final String prefix;
	private final String settings;
	private final String[] dictionary;

	protected H2StandIn(String prefix, String settings, String... dictionary) {
		this.prefix = prefix;
		this.settings = settings;
		this.dictionary = dictionary;
	}

	protected static void register(Driver driver) {
		try {
			DriverManager.registerDriver(driver);
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	/** A connection to the in-memory H2 database of this name, its dictionary views made. */
	protected Connection h2(String name) throws SQLException {
		Properties h2 = new Properties();
		h2.setProperty("user", "SA");
		Connection conn = new org.h2.Driver().connect("jdbc:h2:mem:" + name + ";" + settings + ";DB_CLOSE_DELAY=-1", h2);
		try (Statement st = conn.createStatement()) {
			for (String sql : dictionary) {
				st.execute(sql);
			}
		}
		return conn;
	}

	@Override
	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(prefix);
	}

	@Override
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	@Override
	public boolean jdbcCompliant() {
		return false;
	}

	@Override
	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
