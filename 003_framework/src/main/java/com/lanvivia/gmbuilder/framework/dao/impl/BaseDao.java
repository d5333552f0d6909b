package com.lanvivia.gmbuilder.framework.dao.impl;

import com.lanvivia.gmbuilder.database.dao.impl.BaseCore;
import com.lanvivia.gmbuilder.framework.dao.IBaseDao;

import java.io.Serializable;

/**
 * Dao接口基类，面向接口编程
 *
 * @param <T>
 *            实体类型
 * @param <PK>
 *            主键类型
 */
public class BaseDao<T, PK extends Serializable> extends BaseCore<T, PK> implements IBaseDao<T, PK> {

}
