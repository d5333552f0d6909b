/*
 * Resolves a java.sql.Types code to a database type name from two registries filled by put: one
 * fallback name per code, and per code a sorted map from capacity to name. The length-aware get
 * prefers the sized names and also fills in the placeholders.
 */
package com.lanvivia.gmbuilder.database.dialect;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * java.sql.Types 类型代码到数据库类型名称的映射。
 * put(code, name) 登记默认名称，put(code, capacity, name) 登记长度不超过 capacity 时使用的名称；
 * 同一登记再次 put 时以后者为准。名称中的 $l、$p、$s 取值时替换为长度、精度、小数位数。
 */
public class TypeNames {
	private final Map<Integer, String> defaults = new HashMap<Integer, String>();
	private final Map<Integer, TreeMap<Long, String>> weighted = new HashMap<Integer, TreeMap<Long, String>>();

	/**
	 * 默认名称（不替换占位符），未登记时返回 null
	 */
	public String get(int code) {
		return defaults.get(code);
	}

	/**
	 * 取容量不小于 length 的最小登记名称，没有则取默认名称，并替换占位符；都未登记时返回 null
	 */
	public String get(int code, long length, int precision, int scale) {
		TreeMap<Long, String> map = weighted.get(code);
		// ceilingEntry picks the smallest capacity not below length. For example, after
		// put(VARCHAR, 255, "varchar($l)") and put(VARCHAR, "longtext"), length 100 gives
		// varchar(100), while 1000 finds no entry and falls back to longtext.
		Map.Entry<Long, String> entry = map == null ? null : map.ceilingEntry(length);
		String name = entry != null ? entry.getValue() : defaults.get(code);
		if (name == null) {
			return null;
		}
		return name.replace("$l", String.valueOf(length)).replace("$p", String.valueOf(precision))
				.replace("$s", String.valueOf(scale));
	}

	public void put(int code, long capacity, String name) {
		TreeMap<Long, String> map = weighted.get(code);
		if (map == null) {
			map = new TreeMap<Long, String>();
			weighted.put(code, map);
		}
		map.put(capacity, name);
	}

	public void put(int code, String name) {
		defaults.put(code, name);
	}
}
