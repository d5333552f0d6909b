/*
 * Exposes a FreeMarker template method that takes a database type and a column name and returns
 * the column name rewritten by that database dialect's reductionKeyword, wrapped as a template
 * string.
 */
package com.lanvivia.gmbuilder.framework.directive;

import com.lanvivia.gmbuilder.annotations.GMComponent;
import com.lanvivia.gmbuilder.database.Database;
import com.lanvivia.gmbuilder.database.GSSHException;

import freemarker.template.SimpleScalar;
import freemarker.template.TemplateMethodModelEx;

import java.util.List;

@GMComponent("dbreductionKeyword")
public class DBTypeReductionKeyword implements TemplateMethodModelEx
{
	private String dbType = null;
	
	private String dbCoumlnName = null;
	
	@SuppressWarnings("rawtypes")
	@Override
	public Object exec(List paramList)
	{
		// Needs at least two template arguments, read by position as type then column name.
		dbType = paramList.get(0).toString();
		dbCoumlnName = paramList.get(1).toString();
		try
		{
			return new SimpleScalar(reductionKeyword(dbType, dbCoumlnName));
		}
		catch (GSSHException e)
		{
			e.printStackTrace();
		}
		// Reached only when the dialect lookup or rewrite throws GSSHException; the trace is
		// printed and the template receives null.
		return null;
	}

	private String reductionKeyword(String dbType, String dbCoumlnName) throws GSSHException
	{
		return Database.getDialect(dbType).reductionKeyword(dbCoumlnName);
	}
}
