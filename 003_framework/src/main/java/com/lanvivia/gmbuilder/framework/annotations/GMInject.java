package com.lanvivia.gmbuilder.framework.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 框架注解，用于动态方式注入bean。<code>GMInject</code>注解适用于类Field上，<br/>
 * 一般和{@link GMComponent}(<code>GMComponet</code>)注解类一起使用,{@link GMComponent}(
 * <code>GMComponet</code>)对应被注入的类，<code>GMInject</code>注解对应自动注入该实例
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface GMInject {

}
