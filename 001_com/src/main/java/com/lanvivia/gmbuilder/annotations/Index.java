package com.lanvivia.gmbuilder.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 索引 当该注解标注在{@link Entity}标注的类的成员变量，用于处理该变量的索引
 * 当该注解标注在{@link Entity}标注的类的成员方法，用于处理该变量的索引
 * 
 */
@Target({ ElementType.FIELD, ElementType.METHOD })
@Retention(value = RetentionPolicy.RUNTIME)
public @interface Index {
	/**
	 * @return 索引名
	 */
	String name();

	/**
	 * @return 该索引关联的字段名串
	 */
	String[] columnNames();
}
