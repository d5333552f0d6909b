/*
 * Reads the first type argument of a parameterized superclass or type by reflection. It gives
 * Object.class when that argument is neither a class nor a parameterized type.
 */
package com.lanvivia.gmbuilder.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 泛型参数工具
 */
public class GenericsUtils {

	/**
	 * 父类的第一个泛型参数，如 UserDao extends BaseCore&lt;User,String&gt; 得到 User.class；
	 * 父类没有给出具体类型时（直接实例化父类）返回 Object.class
	 */
	@SuppressWarnings("unchecked")
	public static <T> Class<T> getSuperClassGenricType(Class<?> clazz) {
		// getGenericSuperclass returns a plain Class for a non-generic superclass, which ends at
		// Object.class.
		return (Class<T>) getSuperClassGenricType(clazz.getGenericSuperclass());
	}

	/** 泛型类型的第一个参数，如字段的 List&lt;User&gt; 得到 User.class；不是具体类时返回 Object.class */
	public static Class<?> getSuperClassGenricType(Type type) {
		if (type instanceof ParameterizedType) {
			Type[] args = ((ParameterizedType) type).getActualTypeArguments();
			if (args.length > 0 && args[0] instanceof Class) {
				return (Class<?>) args[0];
			}
			// A nested argument gives its raw class, so List<Map<String,Object>> yields Map.class.
			// Type variables and wildcards fall through to Object.class.
			if (args.length > 0 && args[0] instanceof ParameterizedType) {
				return (Class<?>) ((ParameterizedType) args[0]).getRawType();
			}
		}
		return Object.class;
	}
}
