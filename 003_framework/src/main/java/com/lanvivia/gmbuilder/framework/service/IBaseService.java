package com.lanvivia.gmbuilder.framework.service;

import com.lanvivia.gmbuilder.database.GSSHException;
import com.lanvivia.gmbuilder.database.dao.IBaseCore;
import com.lanvivia.gmbuilder.database.entity.SQLReplace;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Service contract that adds SQL text replacement and tree navigation to IBaseCore. Each id and
 * ArrayList overload mirrors the others, and callers may omit the level arguments entirely.
 */
public interface IBaseService<T, PK extends Serializable> extends IBaseCore<T, PK>
{
	/**
	 * 执行SQL 语句替换指定内容
	 * @param sqlReplace 替换内容属性
	 * @throws GSSHException 
	 */
	public void execReplaceSQL(SQLReplace sqlReplace) throws GSSHException;

	/**
	 * 执行SQL 语句替换指定内容
	 * @param fieldName 需要替换的字段
	 * @param oldData 旧数据
	 * @param newData 新数据
	 * @throws GSSHException 
	 */
	public void execReplaceSQL(String fieldName, String oldData, String newData) throws GSSHException;
	
	/**
	 * 获取树形结构父类节点集合
	 * 
	 * @param id Id值
	 * @return List<T> 树节点集合
	 */
	public List<T> getTreeParentNodes(String id);
	
	/**
	 * 获取树形结构父类节点集合
	 * 
	 * @param ids Id集合
	 * @return List<T> 树节点集合
	 */
	public List<T> getTreeParentNodes(ArrayList<String> ids);
	
	/**
	 * 获取树形结构子类节点集合
	 * 
	 * @param id Id值
	 * @return List<T> 树节点集合
	 */
	public List<T> getTreeChildNodes(String id);
	
	/**
	 * 获取树形结构子类节点集合
	 * 
	 * @param ids Id集合
	 * @return List<T> 树节点集合
	 */
	public List<T> getTreeChildNodes(ArrayList<String> ids);
		
	/**
	 * 获取全部树形结构类节点集合
	 * 
	 * @param id id
	 * @param level 层级参数
	 * @return List<T> 树节点集合
	 * @throws GSSHException 
	 */
	public List<T> getTreeALLNodes(String id, int... level) throws GSSHException;
	
	/**
	 * 获取全部树形结构类节点集合
	 * 
	 * @param ids id集合
	 * @param level 层级参数
	 * @return List<T> 树节点集合
	 * @throws GSSHException 
	 */
	public List<T> getTreeALLNodes(ArrayList<String> ids, int... level) throws GSSHException;
	
}
