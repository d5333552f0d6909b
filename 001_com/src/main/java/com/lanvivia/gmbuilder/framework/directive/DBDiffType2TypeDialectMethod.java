/*
 * Exposes a template method, named dbdiffType2Type by its annotation, that maps a type name to the
 * one the chosen database dialect gives for it. exec stores both string arguments in the instance
 * fields and wraps the dialect's answer in a SimpleScalar.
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
 * 需要传2个参数，第一个参数是数据库类型(dbType)，第二个参数是将要转换类型的数据库类型<br/>
 * <code>dbdiffType2Type</code>可以在gssh代码生成器中的模板中使用，生成不同的语句
 */
@GMComponent("dbdiffType2Type")
public class DBDiffType2TypeDialectMethod implements TemplateMethodModelEx {

	private String dbType = null;

	private String typeName = null;

	@SuppressWarnings("rawtypes")
	@Override
	public Object exec(List paramList) throws TemplateModelException {
		// At least two arguments are needed, or get throws; any later arguments are ignored.
		dbType = paramList.get(0).toString();
		typeName = paramList.get(1).toString();
		return new SimpleScalar(diffType2Type(dbType, typeName));
	}

	private String diffType2Type(String dbType, String typeName) {
		try {
			// The dialect is looked up on each call; a GSSHException is printed and null is
			// returned instead of failing the template.
			return Database.getDialect(dbType).getDiffType2Type(typeName);
		} catch (GSSHException e) {
			e.printStackTrace();
		}
		return null;
	}

}
