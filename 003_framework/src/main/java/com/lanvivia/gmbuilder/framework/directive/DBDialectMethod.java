/*
 * Template method, named dbdialect by its annotation, that returns the dialect's column type name
 * for a numeric type code and an optional length; castDBType picks the getTypeName overload.
 */
package com.lanvivia.gmbuilder.framework.directive;

import com.lanvivia.gmbuilder.annotations.GMComponent;
import com.lanvivia.gmbuilder.database.Database;
import com.lanvivia.gmbuilder.database.GSSHException;

import freemarker.template.SimpleScalar;
import freemarker.template.TemplateMethodModelEx;
import freemarker.template.TemplateModelException;

import java.util.List;

/**
 * 根据不同的数据库方言，得到不同的数据库类型<br/>
 * 需要传2个参数，第一个参数是数据库类型<dbType>，第二个参数是将要转换类型的数据库类型，可选的第三个参数是字段长度<br/>
 * <code>dbdialect</code>可以在gssh代码生成器中的模板中使用，生成不同的语句
 */
@GMComponent("dbdialect")
public class DBDialectMethod implements TemplateMethodModelEx {

	private String dbType = null;

	private int fieldType = 0;

	private Long fieldLength = null;

	@SuppressWarnings("rawtypes")
	@Override
	public Object exec(List paramList) throws TemplateModelException {
		dbType = paramList.get(0).toString();
		fieldType = Integer.parseInt(paramList.get(1).toString());
		// Length is reset to null unless exactly three arguments arrive, so a length from an
		// earlier call on this instance is not reused.
		if (paramList.size() == 3) {
			fieldLength = Long.parseLong(paramList.get(2).toString());
		} else {
			fieldLength = null;
		}
		return new SimpleScalar(castDBType(dbType, fieldType, fieldLength));
	}

	private String castDBType(String dbType, int fieldType, Long fieldLength) {
		// A length below 1 counts as absent: length 0 takes the one-argument getTypeName, while
		// length 50 takes the sized overload with the last two values 0.
		if (fieldLength != null && fieldLength >= 1) {
			try {
				return Database.getDialect(dbType).getTypeName(fieldType, fieldLength, 0, 0);
			} catch (GSSHException e) {
				e.printStackTrace();
			}
		} else {
			try {
				return Database.getDialect(dbType).getTypeName(fieldType);
			} catch (GSSHException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
}
