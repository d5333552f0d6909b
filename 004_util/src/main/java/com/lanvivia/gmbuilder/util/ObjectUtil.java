/*
 * Describes an object's own non-static fields as maps of name, type and value. Each value is read
 * straight from the field through ReflectionUtil.
 */
package com.lanvivia.gmbuilder.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 对象工具
 */
public class ObjectUtil {

	/**
	 * 对象自身声明的非静态字段，每个一条：name（字段名）、type（类型简名）、value（字段值）
	 */
	public static List<Map<String, Object>> getFiledsInfo(Object obj) {
		List<Map<String, Object>> infos = new ArrayList<Map<String, Object>>();
		// getDeclaredFields leaves out inherited fields, and its order is not specified.
		for (Field field : obj.getClass().getDeclaredFields()) {
			if (Modifier.isStatic(field.getModifiers())) {
				continue;
			}
			Map<String, Object> info = new HashMap<String, Object>();
			info.put("name", field.getName());
			info.put("type", field.getType().getSimpleName());
			// Values bypass getters. The name comes from the field itself, so the exact-name
			// lookup finds it.
			info.put("value", ReflectionUtil.obtainFieldValue(obj, field.getName()));
			infos.add(info);
		}
		return infos;
	}
}
