/*
 * Exposes a FreeMarker template method that ignores its arguments and returns the web
 * application's context path, read through Struts, as a string scalar.
 */
package com.lanvivia.gmbuilder.framework.directive;

import com.lanvivia.gmbuilder.annotations.GMComponent;

import freemarker.template.SimpleScalar;
import freemarker.template.TemplateMethodModelEx;
import freemarker.template.TemplateModelException;

import java.util.List;

import org.apache.struts2.ServletActionContext;

@GMComponent("GMBase")
public class GContextPathGMBaseMethod implements TemplateMethodModelEx
{
	@SuppressWarnings("rawtypes")
	@Override
	public Object exec(List list) throws TemplateModelException
	{
		return new SimpleScalar(ServletActionContext.getServletContext().getContextPath());  
	}

}
