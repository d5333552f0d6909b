package com.lanvivia.gmbuilder.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 多对多 当该注解标注在{@link Entity}标注的类的成员变量，用于处理多对多
 * 当该注解标注在{@link Entity}标注的类的成员方法，用于处理多对多
 * 
 */
@Target({ ElementType.FIELD, ElementType.METHOD })
@Retention(value = RetentionPolicy.RUNTIME)
public @interface ManyToMany {
	/**** 判断关联类型 *****/
	String fetch();
}
