/*
 * Resolves properties by scanning public getters and setters and declared fields, matching names
 * after dropping underscores and ignoring case. Setter arguments are converted from text or
 * numbers to the parameter type. A missing setter falls back to writing the field directly. Field
 * lookup walks the class hierarchy, trying an exact name everywhere before a loose one. Failures
 * surface as IllegalArgumentException.
 */
package com.lanvivia.gmbuilder.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 反射工具。属性名先按原样查找，找不到时再忽略大小写和下划线查找，
 * 因为调用方常传大写的列名或 StringUtil.formatFieldName 的结果（如 USERNAME、username 对应 userName）。
 */
public class ReflectionUtil {

	/** 调用 getXxx()/isXxx()，没有该getter时抛 IllegalArgumentException */
	public static Object invokeGetterMethod(Object obj, String propertyName) {
		// getMethods includes inherited public methods, and the first match in its unspecified
		// order is called. Names match only loosely, so USER_NAME finds getUserName.
		for (Method method : obj.getClass().getMethods()) {
			String name = method.getName();
			// Skipping Object's methods keeps a property named class from resolving to getClass.
			if (method.getParameterTypes().length == 0 && method.getDeclaringClass() != Object.class
					&& (name.startsWith("get") && sameName(name.substring(3), propertyName)
							|| name.startsWith("is") && sameName(name.substring(2), propertyName))) {
				try {
					return method.invoke(obj);
				} catch (Exception e) {
					throw new IllegalArgumentException("调用 " + name + " 失败", e);
				}
			}
		}
		throw new IllegalArgumentException(obj.getClass().getName() + " 没有属性 " + propertyName + " 的getter");
	}

	/** 依次取出 list 中每个元素的属性值；sample 只为类型推断（通常是第一个元素） */
	public static <T> List<Object> invokeGetterMethod(List<T> list, T sample, String propertyName) {
		List<Object> values = new ArrayList<Object>(list.size());
		for (T t : list) {
			values.add(invokeGetterMethod(t, propertyName));
		}
		return values;
	}

	/** 调用 setXxx(value)，value 的类型不符时按参数类型转换（如 "12" 转 Integer）；没有setter时直接写字段（如 Baseuser.groups 只有getter） */
	public static void invokeSetterMethod(Object obj, String propertyName, Object value) {
		Method setter = null;
		for (Method method : obj.getClass().getMethods()) {
			// Among overloads, the last one whose parameter accepts the value as it is wins;
			// otherwise the first one found is kept. With setAge(int) and setAge(String), the
			// value 12 picks setAge(int), while null keeps whichever was found first.
			if (method.getParameterTypes().length == 1 && method.getName().startsWith("set")
					&& sameName(method.getName().substring(3), propertyName)
					&& (setter == null || value != null && wrap(method.getParameterTypes()[0]).isInstance(value))) {
				setter = method;
			}
		}
		if (setter == null) {
			// The field is written raw with no conversion, so a value of the wrong type makes
			// Field.set throw IllegalArgumentException.
			setFieldValue(obj, propertyName, value);
			return;
		}
		try {
			// Conversion failures, such as "abc" for an Integer parameter, are caught below and
			// rethrown as IllegalArgumentException.
			setter.invoke(obj, convert(value, setter.getParameterTypes()[0]));
		} catch (Exception e) {
			throw new IllegalArgumentException("调用 " + setter.getName() + " 失败", e);
		}
	}

	/** 在类及其父类中查找字段并设为可访问，找不到时返回null */
	public static Field obtainAccessibleField(Class<?> clazz, String fieldName) {
		// The exact pass covers the whole hierarchy before the loose pass. So an exact field in a
		// superclass wins over a loose match in the subclass.
		for (int exact = 1; exact >= 0; exact--) {
			for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
				for (Field field : c.getDeclaredFields()) {
					if (exact == 1 ? field.getName().equals(fieldName) : sameName(field.getName(), fieldName)) {
						field.setAccessible(true);
						return field;
					}
				}
			}
		}
		return null;
	}

	public static Field obtainAccessibleField(Object obj, String fieldName) {
		return obtainAccessibleField(obj.getClass(), fieldName);
	}

	/** 直接读字段（不经getter），字段不存在时抛 IllegalArgumentException */
	public static Object obtainFieldValue(Object obj, String fieldName) {
		try {
			return field(obj, fieldName).get(obj);
		} catch (IllegalAccessException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/** 直接写字段（不经setter），字段不存在时抛 IllegalArgumentException */
	public static void setFieldValue(Object obj, String fieldName, Object value) {
		try {
			field(obj, fieldName).set(obj, value);
		} catch (IllegalAccessException e) {
			throw new IllegalArgumentException(e);
		}
	}

	private static Field field(Object obj, String fieldName) {
		Field field = obtainAccessibleField(obj, fieldName);
		if (field == null) {
			throw new IllegalArgumentException(obj.getClass().getName() + " 没有字段 " + fieldName);
		}
		return field;
	}

	private static boolean sameName(String a, String b) {
		// Example: USER_NAME and userName both reduce to username when case is ignored, so they
		// match.
		return a.replace("_", "").equalsIgnoreCase(b.replace("_", ""));
	}

	private static Class<?> wrap(Class<?> type) {
		// isInstance is always false for primitive classes, so int must become Integer before a
		// boxed value is checked. char is the only primitive left that a parameter can have.
		if (!type.isPrimitive()) {
			return type;
		}
		if (type == int.class) {
			return Integer.class;
		}
		if (type == long.class) {
			return Long.class;
		}
		if (type == boolean.class) {
			return Boolean.class;
		}
		if (type == double.class) {
			return Double.class;
		}
		if (type == float.class) {
			return Float.class;
		}
		if (type == short.class) {
			return Short.class;
		}
		return type == byte.class ? Byte.class : Character.class;
	}

	/** 把数据库或页面来的值转成setter的参数类型 */
	private static Object convert(Object value, Class<?> type) {
		Class<?> target = wrap(type);
		// null passes through unchanged. For a primitive parameter, invoke then rejects it, and
		// the error is wrapped as IllegalArgumentException.
		if (value == null || target.isInstance(value)) {
			return value;
		}
		String text = value.toString().trim();
		if (target == String.class) {
			// Strings keep their original spacing; every other conversion works on the trimmed
			// text.
			return value.toString();
		}
		if (target == Boolean.class) {
			// Only 1 and true (in any case) become true; yes, 0 and anything else give false.
			return "1".equals(text) || "true".equalsIgnoreCase(text);
		}
		if (Date.class.isAssignableFrom(target)) {
			// Text matching none of stringToDate's patterns becomes null.
			return value instanceof Date ? value : StringUtil.stringToDate(text);
		}
		if (Number.class.isAssignableFrom(target) || target == Byte.class) {
			BigDecimal number = new BigDecimal(text);
			if (target == Integer.class) {
				// Narrowing truncates, so 12.9 becomes 12, and values out of range wrap around.
				return number.intValue();
			}
			if (target == Long.class) {
				return number.longValue();
			}
			if (target == Double.class) {
				return number.doubleValue();
			}
			if (target == Float.class) {
				return number.floatValue();
			}
			if (target == Short.class) {
				return number.shortValue();
			}
			if (target == Byte.class) {
				return number.byteValue();
			}
			// Other Number targets receive the BigDecimal itself.
			return number;
		}
		// Character and any other type not listed above end here.
		throw new IllegalArgumentException("不能把 " + value.getClass().getName() + " 转成 " + type.getName());
	}
}
