/*
 * Maps every row of a JDBC result set onto a new instance of a given class by reflection. Columns
 * are matched to fields once up front, and then values are copied row by row.
 */
package com.lanvivia.gmbuilder.database.entity;

import java.lang.reflect.Field;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @describe 按查询结果生成实体
 */
public class GenerateUtil {

	/**
	 * 结果集的每一行生成一个 clazz 实例（无参构造）：字段名与列名相同（不区分大小写）的字段取该列的值，
	 * 其余字段保持默认值。
	 */
	@SuppressWarnings("rawtypes")
	public static List generateObjectListFromDB(Class<?> clazz, ResultSet rs) throws Exception {
		ResultSetMetaData rsmd = rs.getMetaData();
		// Slot 0 stays empty so indexes line up with JDBC's 1-based columns. A column with no
		// matching field stays null and is skipped for every row.
		Field[] fields = new Field[rsmd.getColumnCount() + 1];
		for (int i = 1; i < fields.length; i++) {
			fields[i] = findField(clazz, rsmd.getColumnName(i));
		}
		List<Object> list = new ArrayList<Object>();
		while (rs.next()) {
			Object obj = clazz.getDeclaredConstructor().newInstance();
			for (int i = 1; i < fields.length; i++) {
				if (fields[i] != null) {
					fields[i].set(obj, rs.getObject(i));
				}
			}
			list.add(obj);
		}
		return list;
	}

	private static Field findField(Class<?> clazz, String name) {
		// Walks up through superclasses so inherited fields match too; the first case-insensitive
		// match wins.
		for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (f.getName().equalsIgnoreCase(name)) {
					f.setAccessible(true);
					return f;
				}
			}
		}
		return null;
	}
}
