package com.lanvivia.gmbuilder.database.dao.impl;

import com.lanvivia.gmbuilder.annotations.ForeignKey;
import com.lanvivia.gmbuilder.database.GSSHException;
import com.lanvivia.gmbuilder.database.dao.IBaseCore;
import com.lanvivia.gmbuilder.database.entity.ClassInfo;
import com.lanvivia.gmbuilder.database.entity.DynamicEntity;
import com.lanvivia.gmbuilder.database.entity.Order;
import com.lanvivia.gmbuilder.util.GeneralEntity;
import com.lanvivia.gmbuilder.util.GenericsUtils;
import com.lanvivia.gmbuilder.util.ReflectionUtil;
import com.lanvivia.gmbuilder.util.StringUtil;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.OrderBy;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.UniqueConstraint;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BaseCore<T, PK extends Serializable> extends BaseOptionCore<T, Serializable> implements IBaseCore<T, PK> {

	/** 日志 */
	protected Logger logger = LoggerFactory.getLogger(getClass());

	/** Class扫描结果保存 */
	private static final Map<Object, ClassInfo> classInfoMap = new HashMap<Object, ClassInfo>();

	
	private Class<T> entityClass;
	
	private String tableName;

	/**
	 * 动态类，获取数据库元信息
	 * @param entityClass
	 * @return
	 */
	public ClassInfo getDynamicClassInfo(String dbAlias, Class entityClass) {
		 
		ClassInfo classInfo  = null; ;
		 
		classInfo = classInfoMap.get(entityClass + tableName); //对于动态pojo，加多一个表名，以区分不同表，同一个pojo情况
		// Class classinfo解析
		if (classInfo == null) {
			classInfo = new ClassInfo<T>();
			classInfo.setEntityClass(entityClass);
			classInfoMap.put(entityClass + tableName, classInfo);
			List<com.lanvivia.gmbuilder.database.entity.metadata.Column> columns = null;
			// 如果是动态类型，则去取数据库的元数据
			try {
				columns = getColumns(dbAlias, tableName, new int[] { 1 });
				for (int i = 0; i < columns.size(); i++) {
					classInfo.getColumnMappingField().put(columns.get(i).getName().toLowerCase(),columns.get(i).getName());
					classInfo.getFieldMappingColumn().put(columns.get(i).getName().toLowerCase(), columns.get(i).getName());
					classInfo.getCloumnFields().put(columns.get(i).getName().toLowerCase(),columns.get(i).getName());
					classInfo.getColumnLength().put(columns.get(i).getName().toLowerCase(),columns.get(i).getColumnSize());
					classInfo.getColumnType().put(columns.get(i).getName().toLowerCase(),database.getDialect().getDB2JAVATypeName(columns.get(i).getDataType()));
				}
			} catch (GSSHException e) {
				e.printStackTrace();
			}
			classInfo.setTableName(tableName);
		}
		return classInfo;
	}
	

	/**
	 * Class 解析
	 * 
	 * @param entityClass
	 * @return
	 */
	public ClassInfo getClassInfo(Class entityClass) {
		// 如果是动态类型，则去取数据库的元数据
		if (entityClass.getName().equalsIgnoreCase(DynamicEntity.class.getName())) {
			return getDynamicClassInfo(entityClass);
		}
		ClassInfo classInfo = classInfoMap.get(entityClass);
		// Class classinfo解析
		if (classInfo == null) {
			classInfo = new ClassInfo<T>();
			classInfo.setEntityClass(entityClass);
			classInfoMap.put(entityClass, classInfo);
			Field[] GMEntityFields = entityClass.getDeclaredFields();
			String GMEntityFieldName = null;
			String GMDBColumnName = null;
			classInfo.setTableName(getTableName(entityClass));
	 	for (Field f : GMEntityFields) {
	 		
	 		GMEntityFieldName = f.getName();
	 		Transient transientName = f.getAnnotation(Transient.class);
			OneToOne oneToOne = f.getAnnotation(OneToOne.class);
			OneToMany oneToMany = f.getAnnotation(OneToMany.class);
			ManyToOne manyToOne = f.getAnnotation(ManyToOne.class);
			ManyToMany manyToMany = f.getAnnotation(ManyToMany.class);
			if(oneToOne !=null) {
				classInfo.getRelType().put(GMEntityFieldName, oneToOne);
			}else if(oneToMany !=null) {
				classInfo.getRelType().put(GMEntityFieldName, oneToMany);
			}else if(manyToOne !=null) {
				classInfo.getRelType().put(GMEntityFieldName, manyToOne);
			}else if (manyToMany !=null) {
				classInfo.getRelType().put(GMEntityFieldName, manyToMany);
			}
			Id id = f.getAnnotation(Id.class);
			if(id!=null) {
				Column meta = f.getAnnotation(Column.class);
				classInfo.setPkName(meta.name());
			}
			// 排序配置，默认如果没配置，为null 
			OrderBy orderByAnn = f.getAnnotation(OrderBy.class);
			if(orderByAnn !=null) {
				Order order = new Order(f.getAnnotation(Column.class).name(), orderByAnn.value());
				classInfo.setOrder(order);
			}
		 //实体类 和 表关联的字段 临时存放 ClassInfoMap类里
		 if(oneToOne !=null || oneToMany !=null || manyToOne !=null || manyToMany !=null) {
				classInfo.getRelFileds().put(GMEntityFieldName.toUpperCase(), GMEntityFieldName);//关联性字段临时存的hashmap
			}
	 		//Class和表字段都包括主键
	 		Column GMDBColumnMeta = f.getAnnotation(Column.class);
	  		if (transientName == null && manyToMany==null && oneToMany == null) {
	  			GMDBColumnName = (GMDBColumnMeta==null? (GMEntityFieldName):GMDBColumnMeta.name());
	  			classInfo.getColumnMappingField().put(GMDBColumnName.toUpperCase(),GMEntityFieldName);
	  			classInfo.getFieldMappingColumn().put(GMEntityFieldName.toUpperCase(),GMDBColumnName);
	  			classInfo.getCloumnFields().put(GMDBColumnName.toUpperCase(),GMEntityFieldName);
	  			if(manyToOne==null || GMDBColumnMeta !=null)
	  				classInfo.getColumnLength().put(GMEntityFieldName.toLowerCase(),GMDBColumnMeta.length());
	  			else
	  				classInfo.getColumnLength().put(GMEntityFieldName.toLowerCase(),32);
	  		}else if(transientName == null ) {
	  			classInfo.getCloumnFields().put(GMEntityFieldName.toUpperCase(),GMEntityFieldName);//manyToMany数据库映射字段存储
	  		}
	  		// 当前字段的数据类型
			classInfo.getColumnType().put(GMEntityFieldName.toLowerCase(),f.getType().getSimpleName());
	  		}
	 	}
		return classInfo;
	}

	/**
	 * 取得表名称
	 * 
	 * @param entityClass
	 * @return
	 */
	public String getTableName(Class entityClass) {
		// 如果是动态类型，则去取数据库的元数据
		if (entityClass.getName().equalsIgnoreCase(DynamicEntity.class.getName()))
			return tableName;
		Table table = (Table) entityClass.getAnnotation(Table.class);
		if (table == null) {
			throw new RuntimeException("类-" + this.entityClass + ",未用@Table注解标识!!");
		} else {
			return table.name();
		}
	}

	
	/**
	 * 最底层的递归方法定义
	 * @param entity
	 * @param tList
	 * @throws GSSHException 
	 */
	private void DGFieldBean(T entity, final List<T> tList, int dgCount, final Map<String, String> relMap, final Connection conn, final Map<String, String[]> relFileds) throws GSSHException {
		if(dgCount==0){
			return;
		}
		dgCount = dgCount-1;
		Field[] files = entity.getClass().getDeclaredFields();
		ClassInfo clsInfo = this.getClassInfo(entity.getClass());
		for(int i=0;files!=null && i<files.length;i++){
			Field f = files[i];
			Object relObj = clsInfo.getRelType().get(f.getName());
			String mappedBy = null;
			if(relObj==null){
			}else if(relObj instanceof OneToOne){//一对一不需要关注
			}else if(relObj instanceof OneToMany){
					Class relBean = GenericsUtils.getSuperClassGenricType(f.getGenericType());
					ClassInfo classInfo =  getClassInfo(relBean);
					OneToMany oneToMany = f.getAnnotation(OneToMany.class);
					Column column = f.getAnnotation(Column.class);
					if(column!=null && StringUtil.isNotEmpty(column.name()))
						mappedBy = column.name();
					else
						mappedBy = oneToMany.mappedBy();
					List<Object> ids = ReflectionUtil.invokeGetterMethod(tList, tList.get(0), "id");
					StringBuffer sql = new StringBuffer("SELECT * FROM ").append(classInfo.getTableName());
					
				    //oracle sql in段1000判断，传入参数不能超过1000个
					int idCounts=0, beginSize = 0, endSize = 0;
					if(ids !=null && ids.size()>0){
					     for(idCounts=0; beginSize<ids.size() ; idCounts++){
							sql.append(sql.indexOf("WHERE")>-1? " OR ":" WHERE ");
							//判断传入参数是否大于1000
							endSize = ((beginSize+999)>ids.size())?ids.size():beginSize+999;
							sql.append(mappedBy).append(" IN(").append(StringUtil.join(ids.subList(beginSize, endSize))).append(")");
							beginSize = endSize;// 截取位置偏移量
					     }
					}					

					if(classInfo.getOrder()!=null){
						sql.append(" ORDER BY "+classInfo.getOrder().toString());
					}
					LinkedHashMap<String, String[]> sonRelFileds = new LinkedHashMap<String, String[]>();
					//定义递归时的参数map,可去掉多余的递归
					logger.debug(sql+"  递归方法1");
					List<T> Alllist = getCommList(sql.toString(), relBean, conn, sonRelFileds);
					for(int j=0; tList!=null && j<tList.size(); j++){
						T t = tList.get(j);
						String id = ReflectionUtil.invokeGetterMethod(t,"id")==null ? "":ReflectionUtil.invokeGetterMethod(t,"id").toString();
						List<T> list = new ArrayList<T>();
						Object[] mappedByList = sonRelFileds.get(mappedBy.toUpperCase());
						for(int k=0; Alllist!=null && k<Alllist.size(); k++){
							T sont = Alllist.get(k);
							String sonID = mappedByList!=null && mappedByList[k]!=null ? mappedByList[k].toString() : "";
							 if(id.equalsIgnoreCase(sonID)){
								 list.add(sont);
							}
						}
						if(list!=null && list.size()>0){
							ReflectionUtil.invokeSetterMethod(t, f.getName(), list);
						}
						if(list!=null && list.size()>0){
						  DGFieldBean(list.get(0),list,dgCount, relMap, conn, sonRelFileds);
						}
					}
			}else if(relObj instanceof ManyToOne){
				ForeignKey fky = f.getAnnotation(ForeignKey.class);
				if(relMap.get(fky.name())!=null){//相同外键一次递归
					return;
				}else{
					relMap.put(fky.name(), fky.name());
				}
				ClassInfo classInfo =  getClassInfo(f.getType());
				String[] listarr = relFileds.get(f.getName().toUpperCase());
				if(listarr==null || listarr.length<1 || StringUtil.isEmpty(StringUtil.join(listarr))){
					continue;
				}
				String sql = "SELECT * FROM "+classInfo.getTableName();
				//oracle sql in段1000判断，传入参数不能超过1000个
				int index=1;
				if(listarr!=null && listarr.length>0){				
					//数组元素不大于1000个，直接追加查询条件
					if (listarr.length < 1000) {
						if(sql.indexOf("WHERE")>-1){
							sql += " OR ID IN("+StringUtil.join(listarr)+")";
						}else if(listarr!=null && listarr.length>0){
							sql += " WHERE ID IN("+StringUtil.join(listarr)+")";
						}
					} else {
						//数组元素大于1000时，分段组装查询条件
						if(null != listarr[0]){
							List<String> listarrs = new ArrayList<String>();
							for(int ii=0;ii<listarr.length;ii++){
								if((listarr.length<=index*1000) && (ii==listarr.length-1)){
									listarrs.add(listarr[ii]);
									sql += " OR ID IN("+StringUtil.join(listarrs)+")";
								}else{
									if(ii<(index*1000-1)){
										if(!listarrs.contains(listarr[ii])){
											listarrs.add(listarr[ii]);
										}
									}else{
										ii--;
										if(sql.indexOf("WHERE")>-1){
											sql += " OR ID IN("+StringUtil.join(listarrs)+")";
										}else if(listarr!=null && listarr.length>0){
											sql += " WHERE ID IN("+StringUtil.join(listarrs)+")";
										}							
										listarrs.clear();
										index++;
									}
								}
							}				
						}
					}
				}
				if(classInfo.getOrder()!=null){
					sql += " ORDER BY "+classInfo.getOrder().toString();
				}
				logger.debug(sql+"  递归方法2");
				LinkedHashMap<String, String[]> sonRelFileds = new LinkedHashMap<String, String[]>();//定义递归时的参数map,可去掉多余的递归
				Map<String, T> map = getCommMapList(sql, f.getType(), conn, sonRelFileds);
				Object[] fieldlist = relFileds.get(f.getName().toUpperCase());
				for(int j=0; tList!=null && j<tList.size(); j++){
					T t = tList.get(j);
					T sonT = map.get(fieldlist[j]);
					if(sonT!=null){
					  ReflectionUtil.invokeSetterMethod(t, f.getName(), sonT);
					}
				}
				if(map!=null && map.size()>0){
					 Iterator iter = map.entrySet().iterator();
					 List<T> list = new ArrayList<T>();
					 while (iter.hasNext()) {
						 Map.Entry entry = (Map.Entry) iter.next();
						 list.add((T) entry.getValue());
					 }
					 DGFieldBean(list.get(0),list,dgCount, relMap, conn, sonRelFileds);
				}
			}else if (relObj instanceof ManyToMany) {
				if(dgCount>0){
					ForeignKey fky = f.getAnnotation(ForeignKey.class);
					if(relMap.get(fky.name())!=null){//相同外键一次递归
						return;
					}else{
						relMap.put(fky.name(), fky.name());
					}
					JoinTable joinTable = f.getAnnotation(JoinTable.class);
					String relTableName = joinTable.name();
					UniqueConstraint[] unique = joinTable.uniqueConstraints();
					String column = unique[0].columnNames()[0];
					String relColumn = unique[0].columnNames()[1];
					
					Class relBean = GenericsUtils.getSuperClassGenricType(f.getGenericType());
					ClassInfo classInfo =  getClassInfo(relBean);
					List<Object> listarr = ReflectionUtil.invokeGetterMethod(tList, tList.get(0), "id");
					String relSQL = "select "+relColumn+" as relColumn,"+column+" as column1 from "+relTableName;
					//oracle sql in段1000判断，传入参数不能超过1000个
					int index=1;
					if(listarr!=null && listarr.size()>0 ){
						if(listarr.size()<1000){ 
							if(relSQL.indexOf("WHERE")>-1){
								relSQL += " OR "+column+" IN("+StringUtil.join(listarr)+")";
							}else if(listarr!=null && listarr.size()>0 && listarr.toString().indexOf("null")==-1){
								relSQL += " WHERE "+column+" IN("+StringUtil.join(listarr)+")";
							}
						}else{
							List<Object> listarrs = new ArrayList<Object>();
							for(int ii=0;ii<listarr.size();ii++){
								if((listarr.size()<=index*1000) && (ii==listarr.size()-1)){
									listarrs.add(listarr.get(ii));
									relSQL += " OR "+column+" IN("+StringUtil.join(listarrs)+")";
								}else{
									if(ii<(index*1000-1)){
										if(!listarrs.contains(listarr.get(ii))){
											listarrs.add(listarr.get(ii));
										}
									}else{
										ii--;
										if(relSQL.indexOf("WHERE")>-1){
											relSQL += " OR "+column+" IN("+StringUtil.join(listarrs)+")";
										}else if(listarrs!=null && listarrs.size()>0){
											relSQL += " WHERE "+column+" IN("+StringUtil.join(listarrs)+")";
										}							
										listarrs.clear();
										index++;
									}
								}
							}		
						}
					}
					logger.debug(relSQL+"  递归方法3");
					List<GeneralEntity> list = getGeneralEntityList(relSQL, conn);
					if(list!=null && list.size()>=1){
						HashMap hashMap = new HashMap();
						for(GeneralEntity g : list){
							hashMap.put(String.valueOf(g.getRelColumn()) + g.getColumn(),String.valueOf(g.getRelColumn())+ g.getColumn());
						}
						String sql = "select * from "+classInfo.getTableName();
						List<Object> listarrs = ReflectionUtil.invokeGetterMethod(list, list.get(0), "relColumn");
						//oracle sql in段1000判断，传入参数不能超过1000个
						int indexcount=1;
						if(listarrs!=null && listarrs.size()>0 ){
							if(listarrs.size()<1000){ 
								if(sql.indexOf("WHERE")>-1){
									sql += " OR ID IN("+StringUtil.join(listarrs)+")";
								}else if(listarr!=null && listarr.size()>0){
									sql += " WHERE ID IN("+StringUtil.join(listarrs)+")";
								}
							}else{
								List<Object> listarrsd = new ArrayList<Object>();
								for(int ii=0;ii<listarrs.size();ii++){
									if((listarrs.size()<=indexcount*1000) && (ii==listarrs.size()-1)){
										listarrsd.add(listarrs.get(ii));
										sql += " OR ID IN("+StringUtil.join(listarrsd)+")";
									}else{
										if(ii<(indexcount*1000-1)){
											if(!listarrsd.contains(listarrs.get(ii))){
												listarrsd.add(listarrs.get(ii));
											}
										}else{
											ii--;
											if(sql.indexOf("WHERE")>-1){
												sql += " OR ID IN("+StringUtil.join(listarrsd)+")";
											}else if(listarrsd!=null && listarrsd.size()>0){
												sql += " WHERE ID IN("+StringUtil.join(listarrsd)+")";
											}							
											listarrsd.clear();
											indexcount++;
										}
									}
								}		
							}
						}

						if(classInfo.getOrder()!=null){
							sql += " ORDER BY "+classInfo.getOrder().toString();
						}
						logger.debug(sql+"  递归方法4");
						LinkedHashMap<String, String[]> sonRelFileds = new LinkedHashMap<String, String[]>();//定义递归时的参数map,可去掉多余的递归
						List<T> Alllist = getCommList(sql, relBean, conn, sonRelFileds);
						for(int j=0;tList!=null && j<tList.size();j++){
							T t = tList.get(j);
							String id = ReflectionUtil.invokeGetterMethod(t,"id")==null ? null:ReflectionUtil.invokeGetterMethod(t,"id").toString();
							List<T> list2 = new ArrayList<T>();
							 for(int k=0;Alllist!=null && k<Alllist.size();k++){
								    T sont = Alllist.get(k);
								    String sonID = ReflectionUtil.invokeGetterMethod(sont,"id")==null? null:ReflectionUtil.invokeGetterMethod(sont,"id").toString();
								    if(hashMap.containsKey(sonID+id)){
								    	 list2.add(sont);
								    }
							    }
							    if(list2!=null && list2.size()>0){
							    	ReflectionUtil.invokeSetterMethod(t, f.getName(), list2);
							    	DGFieldBean(list2.get(0),list2,dgCount, relMap, conn, sonRelFileds);
							    }
						}
					}
				}
			}
		} 
		
		
		
	} 
}
