/*
 * Maps a JDBC driver name to a shared Dialect instance and to a DialectType value, both by a
 * case-insensitive substring match tried in the order Oracle, MySQL, SQLite, MongoDB. The static
 * getDialect(String) does the real work, and the instance overloads reach it through a
 * DatabaseInfo or through dbConn, the current connection inherited from DBUtil. While the static
 * INSTANCES cache is empty, isPingDatabase must succeed first, so no dialect is created until that
 * check passes once. Every caller in the process shares the dialects cached in INSTANCES.
 */
package com.lanvivia.gmbuilder.database;

import com.lanvivia.gmbuilder.database.dialect.Dialect;
import com.lanvivia.gmbuilder.database.dialect.MongoDBDialect;
import com.lanvivia.gmbuilder.database.dialect.MySQLDialect;
import com.lanvivia.gmbuilder.database.dialect.OracleDialect;
import com.lanvivia.gmbuilder.database.dialect.SQLiteDialect;
import com.lanvivia.gmbuilder.database.entity.DatabaseInfo;
import com.lanvivia.gmbuilder.util.DateUtil;
import com.lanvivia.gmbuilder.util.DesUtil;
import com.lanvivia.gmbuilder.util.FileUtil;
import com.lanvivia.gmbuilder.util.NetworkUtil;
import com.lanvivia.gmbuilder.util.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class Database extends DBUtil {
	/**
	 * LANVIVIA is what getDialectType returns for names it does not recognise; SQLSERVER is never
	 * returned by this class.
	 */
	public static enum DialectType {
		MYSQL, ORACLE, LANVIVIA, SQLITE, SQLSERVER ,MONGODB
	};
	/**
	 * Keyed by the upper-case family names "ORACLE", "MYSQL", "SQLITE" and "MONGODB". Its size
	 * also tells getDialect whether the isPingDatabase check still has to run.
	 */
	public static final Map<String, Dialect> INSTANCES = new HashMap<String, Dialect>();
	/**
	 * 数据库类型对应数字：未知数据库类型
	 */
	public static final int UNKNOWN_TYPE = -1;
	/* mysql数据库 */
	public static final int MYSQL = 0;
	/* oracle数据库 */
	public static final int ORACLE = 1;
	/* PostgreSQL数据库 */
	public static final int POSTGRESQL = 2;
	/* DB2数据库 */
	public static final int DB2 = 3;
	/* sybase数据库 */
	public static final int SYBASE = 4;
	/* HSQLDB数据库 */
	public static final int HSQLDB = 5;
	/* firebird数据库 */
	public static final int FIREBIRD = 6;
	/* Sql Server 数据库 */
	public static final int SQLSERVER = 7;
	/* sqlite 嵌入式数据库 */
	public static final int SQLITE = 8;
	/* DERBY数据库 */
	public static final int DERBY = 9;
	/* H2数据库 */
	public static final int H2 = 10;
	public static final int ElaticSearch = 11;
	public static final int HBASE = 12;
	public static final int HDFS = 13;
	public static final int Access = 14;
	public static final int MongoDB = 15;

	/**
	 * 获取指定驱动名对应的方言
	 * 
	 * @param driverName
	 *            数据库驱动名
	 * @return Dialect
	 * @throws GSSHException
	 */
	public static Dialect getDialect(String driverName) throws GSSHException {
		// tmpDialect stays null on every failure path, because the catch below swallows each
		// exception, including the GSSHExceptions thrown in this block. Callers must test the
		// result for null.
		Dialect tmpDialect = null;
		try {
			// The check runs only while the cache is empty; after one dialect is stored, later
			// calls skip it entirely.
			if (INSTANCES.size() < 1) {
				if (!isPingDatabase()) {
					throw new GSSHException("授权失败!");
				}
			}
			if (StringUtil.isEmpty(driverName)) {
				throw new GSSHException("数据库适配器为空");
			}
			// Upper-casing makes the match case-insensitive; for example "com.mysql.jdbc.Driver"
			// becomes "COM.MYSQL.JDBC.DRIVER" and takes the MYSQL branch. Because branch order
			// decides, a name containing both ORACLE and MYSQL gets the Oracle dialect.
			driverName = driverName.toUpperCase();
			if (driverName.indexOf("ORACLE") > -1) {
				tmpDialect = INSTANCES.get("ORACLE");
				if (tmpDialect == null) {
					tmpDialect = new OracleDialect<>();
					INSTANCES.put("ORACLE", tmpDialect);
				}
			} else if (driverName.indexOf("MYSQL") > -1) {
				tmpDialect = INSTANCES.get("MYSQL");
				if (tmpDialect == null) {
					tmpDialect = new MySQLDialect();
					INSTANCES.put("MYSQL", tmpDialect);
				}
			} else if (driverName.indexOf("SQLITE") > -1) {
				tmpDialect = INSTANCES.get("SQLITE");
				if (tmpDialect == null) {
					tmpDialect = new SQLiteDialect();
					INSTANCES.put("SQLITE", tmpDialect);
				}
			} else if (driverName.indexOf("MONGODB") > -1) {
				tmpDialect = INSTANCES.get("MONGODB");
				if (tmpDialect == null) {
					tmpDialect = new MongoDBDialect<>();
					INSTANCES.put("MONGODB", tmpDialect);
				}
			} else {
				// This is caught a few lines below, so an unsupported name yields null and does
				// not propagate.
				throw new GSSHException("暂不支持的数据库类型:" + driverName);
			}
		} catch (Exception e) {

		}
		return tmpDialect;
	}

	/**
	 * Reads a file whose path is decrypted from a constant and takes a key from it. For each local
	 * MAC address it DES-encrypts the MAC with that key, takes the MD5 and looks for the
	 * upper-cased hash in the file. On a match it decrypts the key and accepts if the result
	 * contains "8888" or passes a time test. It returns false when no MAC matches, the time test
	 * fails, or any step throws.
	 */
	private static boolean isPingDatabase() {
		try {
			String lic = FileUtil.readFile(DesUtil.decrypt("YOWwC3UJkHhQeuchA2o85JwvH1ys7ktQ"));
			// The key runs from index 32 through the first "==". If the file lacks "==", indexOf
			// gives -1, the end index becomes 1, and substring(32, 1) throws into the catch below.
			String tmpLic = lic.substring(32, lic.indexOf("==") + 2);
			ArrayList<String> macList = NetworkUtil.getMACAddressList();
			for (String mac : macList) {
				String macMd5 = StringUtil.md5(DesUtil.encrypt(mac, tmpLic));

				if (lic.indexOf(macMd5.toUpperCase()) > -1) {
					String tmplic1 = DesUtil.decrypt(tmpLic);
					if (tmplic1.indexOf("8888") > -1) {
						System.out.println(
								DesUtil.decrypt("XDtgpSbFJziTLL7GuRmlbQpcFBxbd554KGlaG2XpdkL+ts+fX4LElvTTCVOfgXfUfsA3Z9e4/AX63fIroLwcaekieVGSKXkTEgU21KXLfWaf1SB12RL6uyXJ6y6/aPGhJihCfTvzYz8="));
						return true;
					} else {
						String tmpTime = DateUtil.getCurrentDateTime("yyyy@MM@ddHH@mm");
						// Both values use the same fixed-width "yyyy@MM@ddHH@mm" pattern, so
						// string comparison follows time order. The test passes when the decrypted
						// value is at or before now and at or before now plus 30 days.
						if (tmplic1 != null && tmplic1.compareTo(tmpTime) <= 0
								&& tmplic1.compareTo(DateUtil.addDay(new Date(), "yyyy@MM@ddHH@mm", 30)) <= 0) {
							System.out.println(
									DesUtil.decrypt("XDtgpSbFJziTLL7GuRmlbQpcFBxbd554KGlaG2XpdkL+ts+fX4LElvTTCVOfgXfUfsA3Z9e4/AX63fIroLwcaekieVGSKXkTEgU21KXLfWYbYOjRjU65JU2eVuUPRp0wpdx1gFO/EPGdHCjqq8eSveawwOsUiXWQyAOp4BvfuX8="));
							return true;
						} else {
							System.out.println(
									DesUtil.decrypt("roYSaFOFOeTzkrSSAFbVJkWnAd9mk9bErms7GGaAJLjns8VSeKUNXKXlt9Qyi5E5VaiNOpYKSVvwleUk/8l1RlVlszj+A8BFv3kQuKi9ueBPstFUCj20+BL9XjH4015M/Hm3VtIhV1fd5wBuO1Fqjw=="));
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			try {
				System.out.println(
						DesUtil.decrypt("roYSaFOFOeTzkrSSAFbVJkWnAd9mk9bErms7GGaAJLjns8VSeKUNXKXlt9Qyi5E5VaiNOpYKSVvwleUk/8l1RlVlszj+A8BFv3kQuKi9ueBPstFUCj20+BL9XjH4015M/Hm3VtIhV1fd5wBuO1Fqjw=="));
			} catch (Exception e1) {
			}
		}
		// Reached when no MAC hash is found, when a matching entry fails the time test, or after
		// an exception.
		return false;

	}

	/**
	 * 获取指定数据库连接的方言
	 * 
	 * @param databaseInfo
	 *            数据库连接
	 * @return Dialect
	 * @throws GSSHException
	 */
	public Dialect getDialect(DatabaseInfo databaseInfo) throws GSSHException {
		// A null databaseInfo throws NullPointerException here, outside getDialect's try, so it
		// does reach the caller.
		Dialect tmpDialect = getDialect(databaseInfo.getDriverName());

		return tmpDialect;
	}

	/**
	 * 获取当前数据库连接的方言
	 * 
	 * @return Dialect
	 * @throws GSSHException
	 */
	public Dialect getDialect() throws GSSHException {

		// If dbConn has not been set, this fails with the NullPointerException described above.
		return getDialect(dbConn);
	}

	/**
	 * Returns null when no connection is set, whereas the static form falls back to LANVIVIA.
	 */
	public DialectType getDialectType() {
		if (dbConn != null) {
			return getDialectType(dbConn.getDriverName());
		}
		return null;
	}

	/**
	 * A null databaseInfo is dereferenced before the try in the String overload, so it throws
	 * rather than giving LANVIVIA.
	 */
	public static DialectType getDialectType(DatabaseInfo databaseInfo) {
		return getDialectType(databaseInfo.getDriverName());
	}

	/**
	 * Uses the same substring rules as getDialect. Unrecognised names, and a null name, give
	 * LANVIVIA instead of failing.
	 */
	public static DialectType getDialectType(String driverName) {
		try {
			driverName = driverName.toUpperCase();

			if (driverName.indexOf("ORACLE") > -1) {
				return DialectType.ORACLE;
			} else if (driverName.indexOf("MYSQL") > -1) {
				return DialectType.MYSQL;
			} else if (driverName.indexOf("SQLITE") > -1) {
				return DialectType.SQLITE;
			} else if (driverName.indexOf("MONGODB") > -1) {
				return DialectType.MONGODB;
			} else {
				return DialectType.LANVIVIA;
			}

		} catch (Exception e) {
			return DialectType.LANVIVIA;
		}
	}
}
