/*
 * FreeMarker method, registered as GPlugin, that accepts any arguments and always returns null.
 */
package com.lanvivia.gmbuilder.framework.directive;

import com.lanvivia.gmbuilder.annotations.GMComponent;

import freemarker.template.TemplateMethodModelEx;
import freemarker.template.TemplateModelException;

import java.util.List;

/**
 * 插件内容方法，当前直接返回null
 */
@GMComponent("GPlugin")
public class DBPluginMethod implements TemplateMethodModelEx {

	@SuppressWarnings("rawtypes")
	@Override
	public Object exec(List paramList) throws TemplateModelException {
		return null;
	}
}
