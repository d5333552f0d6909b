/*
 * Exposes a FreeMarker template method that renders a template from /WEB-INF/templates and writes
 * the compressed result to a file under the web application root. exec takes the template path,
 * the output path and an optional key/value pair for the data model, then calls buildHtml.
 * buildHtml renders into memory, compresses the text and writes it as UTF-8. exec always returns
 * null, so the call itself adds nothing to the calling template.
 */
package com.lanvivia.gmbuilder.framework.directive;

import com.lanvivia.gmbuilder.annotations.GMComponent;
import com.lanvivia.gmbuilder.util.GMFreemarkerManager;
import com.lanvivia.gmbuilder.util.HtmlCompressor;
import com.lanvivia.gmbuilder.util.StringUtil;

import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateMethodModelEx;
import freemarker.template.TemplateModelException;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletContext;

import org.apache.struts2.ServletActionContext;

@GMComponent("GSetting")
public class SettingPluginMethod implements TemplateMethodModelEx
{
	/**
	 * Shared by all instances; buildHtml resets its encoding and template directory on every call.
	 */
	private static GMFreemarkerManager freemarkerManager = new GMFreemarkerManager();

	@SuppressWarnings("rawtypes")
	@Override
	public Object exec(List list) throws TemplateModelException
	{
		Map<String, Object> root = new HashMap<String, Object>();
		// With fewer than two arguments nothing is rendered.
		if (list.size() >= 2)
		{
			String ftl = list.get(0).toString();
			String codeFilePath = list.get(1).toString();
			// A model entry is added only if a fourth argument is given, the key is not empty and
			// the value is non-null.
			if (list.size() >= 4)
			{
				Object mapKey = list.get(2);
				Object mapValue = list.get(3);
				if (StringUtil.isNotEmpty(mapKey) && mapValue != null)
				{
					root.put(mapKey.toString(), mapValue);
				}
			}
			buildHtml(ftl, codeFilePath, root);
		}
		return null;
	}

	public void buildHtml(String templateFilePath, String codeFilePath, Map<String, Object> data)
	{
		try
		{
			ServletContext servletContext = ServletActionContext.getServletContext();
			String realPath = servletContext.getRealPath("/WEB-INF/templates");
			Configuration configuration = freemarkerManager.getUserConfiguration();
			configuration.setDefaultEncoding("UTF-8");
			configuration.setDirectoryForTemplateLoading(new File(realPath));
			Template template = configuration.getTemplate(templateFilePath);
			configuration.setEncoding(Locale.getDefault(), "UTF-8");
			// The output path is joined to the root's real path with no separator added. Missing
			// parent folders are created.
			File htmlFile = new File(servletContext.getRealPath("/") + codeFilePath);
			File htmlDirectory = htmlFile.getParentFile();
			if (!htmlDirectory.exists())
			{
				htmlDirectory.mkdirs();
			}
			Writer out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(htmlFile), "UTF-8"));
			StringWriter sw = new StringWriter();
			BufferedWriter bw = new BufferedWriter(sw);
			template.process(data, bw);
			out.write(HtmlCompressor.compress(sw.getBuffer().toString()));
			out.flush();
			out.close();
		}
		catch (Exception e)
		{
			// Any failure, such as a missing template, is printed and swallowed, so the caller
			// never sees an error.
			e.printStackTrace();
		}
	}
}
