package com.lanvivia.gmbuilder.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 外键 当该注解标注在{@link Entity}标注的类的关联成员变量，用于命名该关联的外键
 * 
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ForeignKey {
	/**
	 * @return 外键名
	 */
	String name();

	/**
	 * @return 多对多时反向一端的外键名
	 */
	String inverseName() default "";
}
