package com.lanvivia.gmbuilder.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 连接表 当该注解标注在{@link Entity}标注的类的成员变量，用于处理连接表
 * 当该注解标注在{@link Entity}标注的类的成员方法，用于处理连接表
 * 
 */
@Target({ ElementType.FIELD, ElementType.METHOD })
@Retention(value = RetentionPolicy.RUNTIME)
public @interface JoinTable {
	/**
	 * @return 表名
	 */
	String name();
}
