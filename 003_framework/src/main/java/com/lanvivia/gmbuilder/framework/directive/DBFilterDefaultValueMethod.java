/*
 * Template method, named dbDefaultValue by its annotation, that asks the given database dialect to
 * rewrite a column default value and drops results that carry no value. Its two arguments are the
 * database type and the raw default.
 */
package com.lanvivia.gmbuilder.framework.directive;

import com.lanvivia.gmbuilder.annotations.GMComponent;
import com.lanvivia.gmbuilder.database.Database;
import com.lanvivia.gmbuilder.database.GSSHException;
import com.lanvivia.gmbuilder.util.StringUtil;

import freemarker.template.SimpleScalar;
import freemarker.template.TemplateMethodModelEx;
import freemarker.template.TemplateModelException;

import java.util.List;

/**
 * 根据不同的数据库方言，得到不同的数据库默认值<br/>
 * 需要传2个参数，第一个参数是数据库类型(dbType)，第二个参数是默认值<br/>
 * <code>dbDefaultValue</code>可以在gssh代码生成器中的模板中使用，生成不同的语句
 */
@GMComponent("dbDefaultValue")
public class DBFilterDefaultValueMethod implements TemplateMethodModelEx {

	private String dbType = null;

	private String fieldValue = null;

	@SuppressWarnings("rawtypes")
	@Override
	public Object exec(List paramList) throws TemplateModelException {
		dbType = paramList.get(0).toString();
		fieldValue = paramList.get(1).toString();
		return new SimpleScalar(castDBType(dbType, fieldValue));
	}

	private String castDBType(String dbType, String fieldValue) {
		try {
			fieldValue = Database.getDialect(dbType).getDefaultValue(fieldValue);
			// An empty result, or one that trims to "()", becomes null. So " () " yields null,
			// while other values are returned as the dialect gave them.
			if (StringUtil.isEmpty(fieldValue) || fieldValue.trim().equalsIgnoreCase("()")) {
				return null;
			} else {
				return fieldValue;
			}
		} catch (GSSHException e) {
			e.printStackTrace();
			return null;
		}
	}

}
