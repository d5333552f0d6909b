/*
 * Builds the FreeMarker configuration that Struts uses for its views. It then copies each shared
 * variable from GMFreemarkerManager's user configuration into it, so templates rendered through
 * Struts can call the same methods and directives.
 */
package com.lanvivia.gmbuilder.framework;

import com.lanvivia.gmbuilder.util.GMFreemarkerManager;

import freemarker.template.Configuration;
import freemarker.template.TemplateException;

import javax.servlet.ServletContext;

import org.apache.struts2.views.freemarker.FreemarkerManager;

/**
 * Struts的FreeMarker视图：在Struts自己的配置上加入 GMFreemarkerManager 登记的方法与指令（GMBase、GSetting、dbdialect……）
 */
public class GMStrutsFreemarkerManager extends FreemarkerManager {

	@Override
	protected Configuration createConfiguration(ServletContext servletContext) throws TemplateException {
		Configuration configuration = super.createConfiguration(servletContext);
		// A new GMFreemarkerManager is created on each call, and only its shared variables are
		// taken. A Struts variable with the same name is replaced by setSharedVariable.
		Configuration userConfiguration = new GMFreemarkerManager().getUserConfiguration();
		for (Object name : userConfiguration.getSharedVariableNames()) {
			configuration.setSharedVariable((String) name, userConfiguration.getSharedVariable((String) name));
		}
		return configuration;
	}
}
