/*
 * Reads FreeMarker directive parameters from the raw parameter map as Java strings or integers.
 * The string reader unwraps scalar, number and boolean models and falls back to the object's own
 * toString. The integer reader takes number models directly and otherwise parses the string
 * reading. In both, a model that fails to give up its value becomes an IllegalArgumentException
 * naming the parameter.
 */
package com.lanvivia.gmbuilder.util;

import freemarker.template.TemplateBooleanModel;
import freemarker.template.TemplateModelException;
import freemarker.template.TemplateNumberModel;
import freemarker.template.TemplateScalarModel;

import java.util.Map;

/**
 * 读取FreeMarker自定义指令的参数
 */
public class UtilTemplate {

	/** 参数的文本值，没有该参数时返回null */
	@SuppressWarnings("rawtypes")
	public static String getStrTemplateModel(String name, Map paramMap) {
		Object model = paramMap.get(name);
		try {
			if (model instanceof TemplateScalarModel) {
				return ((TemplateScalarModel) model).getAsString();
			}
			if (model instanceof TemplateNumberModel) {
				// The text is Number.toString of whatever number the model holds, not the
				// template's number format.
				return ((TemplateNumberModel) model).getAsNumber().toString();
			}
			if (model instanceof TemplateBooleanModel) {
				return String.valueOf(((TemplateBooleanModel) model).getAsBoolean());
			}
		} catch (TemplateModelException e) {
			throw new IllegalArgumentException("参数 " + name + " 读取失败", e);
		}
		// An absent parameter gives null, and any other object gives its own toString.
		return model == null ? null : model.toString();
	}

	/** 参数的整数值，没有该参数或不是整数时返回null */
	@SuppressWarnings("rawtypes")
	public static Integer getIntegerTemplateModel(String name, Map paramMap) {
		Object model = paramMap.get(name);
		try {
			if (model instanceof TemplateNumberModel) {
				// intValue drops any fraction, so a value of 3.9 gives 3.
				return ((TemplateNumberModel) model).getAsNumber().intValue();
			}
		} catch (TemplateModelException e) {
			throw new IllegalArgumentException("参数 " + name + " 读取失败", e);
		}
		String text = getStrTemplateModel(name, paramMap);
		try {
			// The text is trimmed, so " 12 " gives 12, while "12.5", "true" or "abc" fail to parse
			// and give null.
			return text == null ? null : Integer.valueOf(text.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
