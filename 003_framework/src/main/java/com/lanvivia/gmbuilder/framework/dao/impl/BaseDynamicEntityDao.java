package com.lanvivia.gmbuilder.framework.dao.impl;

import com.lanvivia.gmbuilder.database.dao.impl.BaseCore;
import com.lanvivia.gmbuilder.database.entity.DynamicEntity;

/**
 * 泛型常用方法抽取，便于扩展功能
 */
public class BaseDynamicEntityDao extends BaseCore<DynamicEntity, String> {

}
