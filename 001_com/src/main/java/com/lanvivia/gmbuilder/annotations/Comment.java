package com.lanvivia.gmbuilder.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 备注<br/>
 * 当该注解标注在{@link GMComponent}标注的类的成员方法，用于处理该方法的备注<br/>
 * 当该注解标注在{@link GMComponent}标注的类的成员变量，用于处理该变量的备注 <br/>
 * 
 */
@Target({ElementType.METHOD, ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
public @interface Comment {
	/**
	 * 备注名称<br/>
	 */
	String value();
}
