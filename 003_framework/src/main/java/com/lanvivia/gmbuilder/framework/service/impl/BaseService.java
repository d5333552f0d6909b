package com.lanvivia.gmbuilder.framework.service.impl;

import com.lanvivia.gmbuilder.database.GSSHException;
import com.lanvivia.gmbuilder.database.dao.impl.BaseCore;
import com.lanvivia.gmbuilder.database.entity.SQLReplace;
import com.lanvivia.gmbuilder.framework.service.IBaseService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Routes the single-id and ArrayList overloads onto the String[] and list-based methods inherited
 * from BaseCore, so each query has one underlying path.
 */
public class BaseService<T, PK extends Serializable> extends BaseCore<T, PK> implements IBaseService<T, PK>
{
	/**
	 * 执行SQL 语句替换指定内容
	 * @param sqlReplace 替换内容属性
	 * @throws GSSHException 
	 */
	@Override
	public void execReplaceSQL(SQLReplace sqlReplace) throws GSSHException
	{
		// Wrapping the replacement in a one-element list lets a single replacement take the same
		// path as a batch.
		ArrayList<SQLReplace> sqlReplaceList = new ArrayList<SQLReplace>();
		sqlReplaceList.add(sqlReplace);
		execReplaceSQL(sqlReplaceList);
	}

	/**
	 * 执行SQL 语句替换指定内容
	 * @param fieldName 需要替换的字段
	 * @param oldData 旧数据
	 * @param newData 新数据
	 * @throws GSSHException 
	 */
	@Override
	public void execReplaceSQL(String fieldName, String oldData, String newData) throws GSSHException
	{
		// The three arguments become one SQLReplace, handled exactly like a batch of one.
		ArrayList<SQLReplace> sqlReplaceList = new ArrayList<SQLReplace>();
		SQLReplace sqlReplace = new SQLReplace();
		sqlReplace.setFieldName(fieldName);
		sqlReplace.setOldData(oldData);
		sqlReplace.setNewData(newData);
		sqlReplaceList.add(sqlReplace);
		execReplaceSQL(sqlReplaceList);
	}
	
	/**
	 * 获取树形结构父类节点集合
	 * 
	 * @param id Id值
	 * @return List<T> 树节点集合
	 */
	@Override
	public List<T> getTreeParentNodes(String id)
	{
		// toString on a String adds nothing, but a null id throws NullPointerException here before
		// any query runs.
		String[] ids = { id.toString() };
		return getTreeParentNodes(ids);
	}
	
	/**
	 * 获取树形结构父类节点集合
	 * 
	 * @param ids Id集合
	 * @return List<T> 树节点集合
	 */
	@Override
	public List<T> getTreeParentNodes(ArrayList<String> ids)
	{
		// Because the array is sized to the list, toArray fills it in place. An empty list gives
		// an empty array.
		String[] array = new String[ids.size()];
		return getTreeParentNodes(ids.toArray(array));
	}
	
	/**
	 * 获取树形结构子类节点集合
	 * 
	 * @param id Id值
	 * @return List<T> 树节点集合
	 */
	@Override
	public List<T> getTreeChildNodes(String id)
	{
		String[] ids = { id.toString() };
		return getTreeChildNodes(ids);
	}
	
	/**
	 * 获取树形结构子类节点集合
	 * 
	 * @param ids Id集合
	 * @return List<T> 树节点集合
	 */
	@Override
	public List<T> getTreeChildNodes(ArrayList<String> ids)
	{
		String[] array = new String[ids.size()];
		return getTreeChildNodes(ids.toArray(array));
	}
	
	/**
	 * 获取全部树形结构类节点集合
	 * 
	 * @param id id
	 * @param level 层级参数
	 * @return List<T> 树节点集合
	 * @throws GSSHException 
	 */
	@Override
	public List<T> getTreeALLNodes(String id, int... level) throws GSSHException
	{
		String[] ids = { id.toString() };
		// level is passed on unchanged, even when empty.
		return getTreeALLNodes(ids, level);
	}
	
	/**
	 * 获取全部树形结构类节点集合
	 * 
	 * @param ids id集合
	 * @param level 层级参数
	 * @return List<T> 树节点集合
	 * @throws GSSHException 
	 */
	@Override
	public List<T> getTreeALLNodes(ArrayList<String> ids, int... level) throws GSSHException
	{
		String[] array = new String[ids.size()];
		return getTreeALLNodes(ids.toArray(array), level);
	}
}
