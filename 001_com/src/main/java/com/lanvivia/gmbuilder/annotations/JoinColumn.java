/*
 * Runtime-retained annotation for fields or methods that names a join column.
 */
package com.lanvivia.gmbuilder.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 连接字段 当该注解标注在{@link Entity}标注的类的成员变量，用于处理连接字段
 * 当该注解标注在{@link Entity}标注的类的成员方法，用于处理连接字段
 * 
 */
@Target({ ElementType.FIELD, ElementType.METHOD })
@Retention(value = RetentionPolicy.RUNTIME)
public @interface JoinColumn {
	/**
	 * @return 字段名
	 */
	String name();

	// Optional; defaults to true when not specified.
	boolean nullable() default true;
}
