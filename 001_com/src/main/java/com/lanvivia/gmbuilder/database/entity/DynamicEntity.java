/*
 * Holds one row as a name-to-value map, and can also build a JavaBean class at run time with Byte
 * Buddy. The generated bean and propertyMap are independent: addProperty and setPropertyMap never
 * touch the bean. getObject stays null after the no-argument constructor.
 */
package com.lanvivia.gmbuilder.database.entity;

import java.util.HashMap;
import java.util.Map;

import net.bytebuddy.ByteBuddy;
import net.bytebuddy.dynamic.DynamicType;
import net.bytebuddy.dynamic.loading.ClassLoadingStrategy;
import net.bytebuddy.dynamic.scaffold.TypeValidation;

/**
 * 
 * @describe 动态实体：没有实体类的表按"属性名 -> 属性值"存放一行数据。
 * 按"属性名 -> 类型"构造时，另生成一个带这些属性（字段与 get/set 方法）的 JavaBean 类，getObject() 返回它的一个新实例。
 */
@SuppressWarnings("rawtypes")
public class DynamicEntity {
	private Map<String, Object> propertyMap = new HashMap<String, Object>();
	private Object object;

	public DynamicEntity() {
	}

	public DynamicEntity(Map<String, Class> propertyTypes) {
		// 属性名取自数据库列名，不一定是合法的 Java 标识符，故不做名称校验
		DynamicType.Builder<Object> builder = new ByteBuddy().with(TypeValidation.DISABLED).subclass(Object.class);
		for (Map.Entry<String, Class> property : propertyTypes.entrySet()) {
			builder = builder.defineProperty(property.getKey(), property.getValue());
		}
		try {
			// WRAPPER loads each generated class in a new class loader whose parent is this
			// class's loader. A missing or failing no-argument constructor surfaces as
			// IllegalStateException.
			object = builder.make().load(DynamicEntity.class.getClassLoader(), ClassLoadingStrategy.Default.WRAPPER)
					.getLoaded().getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * 按类型构造时生成的 JavaBean 实例，否则为 null
	 */
	public Object getObject() {
		return object;
	}

	public Map<String, Object> getPropertyMap() {
		return propertyMap;
	}

	public Object getPropertyMap(String name) {
		return propertyMap.get(name);
	}

	/**
	 * The given map is stored as is, not copied, so later changes made by the caller show here.
	 */
	public void setPropertyMap(Map<String, Object> propertyMap) {
		this.propertyMap = propertyMap;
	}

	public void addProperty(String name, Object value) {
		propertyMap.put(name, value);
	}
}
