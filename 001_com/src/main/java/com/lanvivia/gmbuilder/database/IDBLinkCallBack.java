/*
 * Callback that receives a list of DynamicEntity objects through its one execute method.
 */
package com.lanvivia.gmbuilder.database;

import com.lanvivia.gmbuilder.database.entity.DynamicEntity;

import java.util.List;

/**
 * IDBLinkCallBack interface 数据库操作反馈接口
 */
public interface IDBLinkCallBack {
	public void execute(List<DynamicEntity> dynamicEntity);
}
