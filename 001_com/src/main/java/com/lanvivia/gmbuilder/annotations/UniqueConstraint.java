/*
 * Runtime-retained annotation for fields or methods that carries arrays of column names for a
 * unique constraint.
 */
package com.lanvivia.gmbuilder.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 唯一性约束 当该注解标注在{@link Entity}标注的类的成员变量，用于处理唯一性约束
 * 当该注解标注在{@link Entity}标注的类的成员方法，用于处理唯一性约束
 * 
 */
@Target({ ElementType.FIELD, ElementType.METHOD })
@Retention(value = RetentionPolicy.RUNTIME)
public @interface UniqueConstraint {
	/**
	 * @return 该约束关联的字段名串
	 */
	String[] columnNames();

	// Required, with no default value.
	String[] joinColumns();

	// Required as well; no default is given.
	String[] inverseJoinColumns();
}
