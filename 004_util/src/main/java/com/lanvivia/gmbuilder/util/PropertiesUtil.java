/*
 * Loads java.util.Properties from a filesystem path. It also turns classpath tables into HashMaps
 * with upper-cased keys for the four dialect lookups. Failures are printed, not thrown:
 * getFromFile gives null and getTypeMap gives an empty map.
 */
package com.lanvivia.gmbuilder.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * 读取属性文件；方言的类型对照表在类路径根目录的 db*.properties 中
 */
public class PropertiesUtil {

	/** 读取属性文件，读不到时返回null */
	public static Properties getFromFile(String path) {
		// path is a filesystem path, not a classpath name. A missing file raises
		// FileNotFoundException, which is an IOException, so it also ends in null.
		try (InputStream in = new FileInputStream(path)) {
			Properties properties = new Properties();
			properties.load(in);
			return properties;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/** 其他数据库的类型 -> MySQL类型 */
	public static HashMap<String, String> getdbtype2mysql() {
		// The leading slash makes Class.getResourceAsStream search from the classpath root rather
		// than this class's package.
		return getTypeMap("/dbtype2mysql.properties");
	}

	/** MySQL中不写长度的类型 */
	public static HashMap<String, String> getdbnolengthmysql() {
		return getTypeMap("/dbnolengthmysql.properties");
	}

	/** 其他数据库的类型 -> Oracle类型 */
	public static HashMap<String, String> getdbtype2oracle() {
		return getTypeMap("/dbtype2oracle.properties");
	}

	/** Oracle中不写长度的类型 */
	public static HashMap<String, String> getdbnolengthoracle() {
		return getTypeMap("/dbnolengthoracle.properties");
	}

	/** 方言按大写的类型名查找，所以键转成大写；文件缺失时为空表 */
	private static HashMap<String, String> getTypeMap(String resource) {
		HashMap<String, String> map = new HashMap<String, String>();
		try (InputStream in = PropertiesUtil.class.getResourceAsStream(resource)) {
			if (in != null) {
				Properties properties = new Properties();
				properties.load(in);
				for (Map.Entry<Object, Object> entry : properties.entrySet()) {
					// A key such as varchar is stored as VARCHAR. Keys that differ only in case
					// collapse into one entry.
					map.put(entry.getKey().toString().toUpperCase(), entry.getValue().toString());
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return map;
	}
}
