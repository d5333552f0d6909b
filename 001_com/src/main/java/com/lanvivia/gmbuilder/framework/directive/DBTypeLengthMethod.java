/*
 * Exposes a template method, named dbtypelength by its annotation, that passes a type name through
 * the chosen dialect's getNolengthType. exec stores both string arguments in the instance fields
 * and wraps the result in a SimpleScalar.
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
 * 根据不同的数据库方言，处理数据库类型的长度<br/>
 * 需要传2个参数，第一个参数是数据库类型(dbType)，第二个参数是数据库类型<br/>
 * <code>dbtypelength</code>可以在gssh代码生成器中的模板中使用，生成不同的语句
 */
@GMComponent("dbtypelength")
public class DBTypeLengthMethod implements TemplateMethodModelEx {

	private String dbType = null;

	private String typeName = null;

	@SuppressWarnings("rawtypes")
	@Override
	public Object exec(List paramList) throws TemplateModelException {
		// At least two arguments are needed, or get throws; any later arguments are ignored.
		dbType = paramList.get(0).toString();
		typeName = paramList.get(1).toString();
		return new SimpleScalar(nolengthType(dbType, typeName));
	}

	private String nolengthType(String dbType, String typeName) {
		try {
			// Each call looks up the dialect anew; a GSSHException is printed and null is
			// returned, so the template call does not fail.
			return Database.getDialect(dbType).getNolengthType(typeName);
		} catch (GSSHException e) {
			e.printStackTrace();
		}
		return null;
	}

}
