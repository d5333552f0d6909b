/*
 * Builds one FreeMarker Configuration lazily and keeps it in a static field, so every instance and
 * later call gets the same object. Settings come from resources/freemarker.properties, scanned
 * template-model classes become shared variables, and templates load from the parent of the
 * classpath root.
 */
package com.lanvivia.gmbuilder.util;

import com.lanvivia.gmbuilder.annotations.GMComponent;

import freemarker.template.Configuration;
import freemarker.template.TemplateException;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

@GMComponent("freemarkerManager")
public class GMFreemarkerManager {
	public static Configuration userConfiguration;

	protected Configuration createConfiguration() throws TemplateException {
		if (userConfiguration != null) {
			return userConfiguration;
		}
		userConfiguration = new Configuration(Configuration.VERSION_2_3_0);
		Properties p = new Properties();
		try {
			p.load(Thread.currentThread().getContextClassLoader().getResourceAsStream("resources/freemarker.properties"));
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		userConfiguration.setSettings(p);
		try {
			HashMap<String, Object> components = new ClassScanner().ScanTemplateModelClass("com.lanvivia.gmbuilder");
			for (Map.Entry<String, Object> ms : components.entrySet()) {
				userConfiguration.setSharedVariable(ms.getKey(), ms.getValue());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 获取當前項目根目錄
		String configFilePath = this.getClass().getResource("/").getPath();
		// Removing "classes/" turns a root like .../WEB-INF/classes/ into .../WEB-INF/, and
		// decoding turns escapes such as %20 back into characters.
		configFilePath = configFilePath.replace("classes/", "");
		try {
			configFilePath = URLDecoder.decode(configFilePath, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The template directory and the "base" shared variable are set only when that path is an
		// existing directory.
		if (new File(configFilePath).isDirectory()) {
			try {
				userConfiguration.setDirectoryForTemplateLoading(new File(configFilePath));
			} catch (IOException e) {
				e.printStackTrace();
			}
			userConfiguration.setSharedVariable("base", configFilePath);
		}
		return userConfiguration;
	}

	protected Configuration createUserConfiguration() throws TemplateException {
		userConfiguration = createConfiguration();
		return userConfiguration;
	}

	public Configuration getUserConfiguration() {
		if (userConfiguration == null) {
			try {
				createUserConfiguration();
			} catch (TemplateException e) {
				e.printStackTrace();
			}
		}
		return userConfiguration;
	}
}
