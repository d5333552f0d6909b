/*
 * Runtime-retained, type-level marker whose presence is inherited by subclasses of an annotated
 * class.
 */
package com.lanvivia.gmbuilder.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注一个组件类，可被子类继承
 * 
 */
@Target(ElementType.TYPE) 
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface GMComponent {
	/**
	 * Defaults to an empty string when not given.
	 */
	String value() default ""; 
}
