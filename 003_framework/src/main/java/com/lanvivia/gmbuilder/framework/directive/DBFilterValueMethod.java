/*
 * Template method, named dbfiltervalue by its annotation, that converts a field value through the
 * given dialect's dataTransformation for a numeric type code. exec reads the database type, type
 * code, nullability flag and value; castDBType shortens long values before the dialect sees them.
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
 * 根据不同的数据库方言，转换字段值<br/>
 * 需要传4个参数：数据库类型<dbType>、字段类型、是否可为空、字段值<br/>
 * <code>dbfiltervalue</code>可以在gssh代码生成器中的模板中使用，生成不同的语句
 */
@GMComponent("dbfiltervalue")
public class DBFilterValueMethod implements TemplateMethodModelEx {

	private String dbType = null;

	private int fieldType = 0;

	private String nullable;

	private Object fieldValue = null;

	@SuppressWarnings("rawtypes")
	@Override
	public Object exec(List paramList) throws TemplateModelException {
		dbType = paramList.get(0).toString();
		fieldType = Integer.parseInt(paramList.get(1).toString());
		nullable = paramList.get(2).toString();
		fieldValue = paramList.get(3);
		// Any flag other than "0" marks the column nullable. Then a value with empty text goes on
		// as null instead of as an empty string.
		if (nullable != null && !nullable.equalsIgnoreCase("0")) {// 允许为空
			if (StringUtil.isEmpty(fieldValue.toString())) {
				fieldValue = null;
			}
		}
		return new SimpleScalar(castDBType(dbType, fieldType, fieldValue));
	}

	private String castDBType(String dbType, int fieldType, Object fieldValue) {
		// Values longer than 500 characters are cut to the first 500, so a 620-character value
		// keeps 500. The value is then a String.
		if (fieldValue != null && fieldValue.toString().length() > 500) {
			fieldValue = fieldValue.toString().substring(0, 500);
		}
		try {
			fieldValue = Database.getDialect(dbType).dataTransformation(fieldType, fieldValue);
			System.out.println(fieldValue);
			if (fieldValue == null) {
				return null;
			}
			return fieldValue.toString();
		} catch (GSSHException e) {
			e.printStackTrace();
		}
		return null;
	}
}
