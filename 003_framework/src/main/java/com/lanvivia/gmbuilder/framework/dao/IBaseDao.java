package com.lanvivia.gmbuilder.framework.dao;

import com.lanvivia.gmbuilder.database.dao.IBaseCore;

import java.io.Serializable;

/**
 * Dao接口基类，面向接口编程
 *
 * @param <T>
 *            实体类型
 * @param <PK>
 *            主键类型
 */
public interface IBaseDao<T, PK extends Serializable> extends IBaseCore<T, PK> {

}
