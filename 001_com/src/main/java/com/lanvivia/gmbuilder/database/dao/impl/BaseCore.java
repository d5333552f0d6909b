package com.lanvivia.gmbuilder.database.dao.impl;

import com.lanvivia.gmbuilder.database.Database;
import com.lanvivia.gmbuilder.database.GSSHException;
import com.lanvivia.gmbuilder.database.SQLGenerator;
import com.lanvivia.gmbuilder.database.dao.IBaseCore;
import com.lanvivia.gmbuilder.database.dialect.Dialect;
import com.lanvivia.gmbuilder.database.entity.ClassInfo;
import com.lanvivia.gmbuilder.database.entity.DatabaseInfo;
import com.lanvivia.gmbuilder.database.entity.DynamicEntity;
import com.lanvivia.gmbuilder.util.GenericsUtils;
import com.lanvivia.gmbuilder.util.ReflectionUtil;
import com.lanvivia.gmbuilder.util.StringUtil;
import com.mongodb.MongoClient;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 数据库此访问的核心方法类
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class BaseCore<T, PK extends Serializable> extends BaseOptionCore<T, Serializable> implements IBaseCore<T, PK> {

	/** Logger available to subclasses */
	protected Logger logger = LoggerFactory.getLogger(getClass());
	/** SQL 生成器 **/
	private SQLGenerator<T> sqlGenerator;
	/**
	 * bean 的描述信息 包含 bean 内部的关联关系等
	 */
	private static final Map<Object, ClassInfo> classInfoMap = new HashMap<Object, ClassInfo>();
	/** 父类的实际类型 */
	private Class<T> entityClass;
	/** 当前类映射表名 */
	private String tableName;
	/** 数据库别名 **/
	private String dbAlias;
	/** 判断当前业务动态是否是动态类型 **/
	private  boolean isDynamicBean=false;

	public BaseCore() {
		entityClass =GenericsUtils.getSuperClassGenricType(getClass());
		if (entityClass.toString().equalsIgnoreCase("class java.lang.Object")) {// 判断当前类是否是父类直接实例化的返回
			return;
		}
		if (entityClass.getName().equalsIgnoreCase("com.lanvivia.gmbuilder.database.entity.DynamicEntity")) {
			return;
		}
		// 使用默认数据库别名初始化 SQL 生成器
		this.creatSqlGenerator(database.getDbConn("").getAlias());
	}

	public void creatSqlGenerator() {
		sqlGenerator = new SQLGenerator<T>(getDbConn().getAlias(), getClassInfo(entityClass), this);
	}

	public void creatSqlGenerator(String dbAlias) {
		this.dbAlias=dbAlias;
		sqlGenerator = new SQLGenerator<T>(dbAlias, getClassInfo(entityClass), this);
	}

	@Override
	public boolean testConn() throws GSSHException {
		boolean isSucess = false;
		Connection conn = null;
		try {
			conn = this.getConn();
			if (conn != null) {
				isSucess = true;
			}
		} finally {
			database.close(conn);
		}
		return isSucess;
	}

	@Override
	public boolean testConn(String dbAlias) throws GSSHException {
		boolean isSucess = false;
		Connection conn = null;
		try {
			conn = this.getConn(dbAlias);
			if (conn != null) {
				isSucess = true;
			} else {
				// 非关系型数据库时尝试获取 MongoDB 客户端
				MongoClient client = this.getClient(dbAlias);
				if (client != null) {
					isSucess = true;
				}
			}
		} finally {
			database.close(conn);
		}
		return isSucess;
	}

	@Override
	public boolean testMongoClient(String dbAlias) throws GSSHException {
		boolean isSucess = false;
		MongoClient client = this.getClient(dbAlias);
		if (client != null) {
			isSucess = true;
		}
		return isSucess;
	}

	@Override
	public boolean save(T entity) throws GSSHException {
		Object[] entitys = {entity};
		return save(null, (T[]) entitys, null);
	}

	@Override
	public boolean save(T entity, Connection conn) throws GSSHException {
		Object[] entitys = {entity};
		return save(null, (T[]) entitys, conn);
	}

	@Override
	public boolean save(String dbAlias, T entity) throws GSSHException {
		Object[] entitys = {entity};
		return save(dbAlias, (T[]) entitys, null);
	}

	@Override
	public boolean save(String dbAlias, T entity, Connection conn) throws GSSHException {
		Object[] entitys = {entity};
		return save(dbAlias, (T[]) entitys, conn);
	}

	@Override
	public boolean save(T[] entitys) throws GSSHException {
		return save(null, entitys, null);
	}

	@Override
	public boolean save(T[] entitys, Connection conn) throws GSSHException {
		return save(null, entitys, conn);
	}

	private boolean save(String dbAlias, T[] entitys, int nomeaning, int... lev) throws GSSHException {
		return save(dbAlias, entitys);
	}

	/**
	 * 保存实体数组中的数据
	 * @param dbAlias 数据库别名
	 * @param entitys 待保存的数据
	 * @throws GSSHException 如果保存过程中出现异常,统一抛处 
	 * @return 是否保存成功
	 */
	@Override
	public boolean save(String dbAlias,T[] entitys) throws GSSHException {
		return save(dbAlias, entitys, null);
	}

	@Override
	public boolean save(String dbAlias,T[] entitys, Connection connection) throws GSSHException {
		DynamicEntity GMDynamicEntity = null;
		boolean isSucess = false;
		DatabaseInfo databaseInfo= database.getDbConn(dbAlias);
		Database.DialectType dialectType= Database.getDialectType(databaseInfo.getDriverName());
		Dialect dialect=database.getDialect(databaseInfo);
		if(dialectType!=Database.DialectType.MONGODB){
			Connection conn = null;
			PreparedStatement tmpState = null;
			StringBuffer sql_builder = null;
			List<PreparedStatement> sqlPrepList = new LinkedList<PreparedStatement>();
			try {
				conn=StringUtil.isEmpty(connection)?this.getConn(dbAlias):connection;
				conn.setAutoCommit(false);
				sql_builder = new StringBuffer();
				ClassInfo clsInfo = this.getClassInfo(entityClass);
				Map<String, String> cloumnFields = clsInfo.getCloumnFields();
				Set cloumnName = cloumnFields.keySet(); // 数据库字段
				if (entitys != null && entitys.length > 0) {
					boolean isDynamicEntity=entitys[0].getClass().getName().equalsIgnoreCase(DynamicEntity.class.getName());
					sql_builder.append(this.sqlGenerator.sql_insert_placeholder(dbAlias));
					tmpState = conn.prepareStatement(sql_builder.toString());
					for (T entity : entitys) {
						int tmpIndex = 1;
						Field tmpField = null;
						Object relObj = null;
						Iterator<String> dbColumnName = cloumnName.iterator();
						GMDynamicEntity=isDynamicEntity?((DynamicEntity) entity):null;
						while (dbColumnName.hasNext()) {
							tmpField = null;
							relObj = null;
							String tmpGMDBFieldname = dbColumnName.next();// 数据库映射字段名称
							String GMEntityFieldName = cloumnFields.get(tmpGMDBFieldname) == null ? tmpGMDBFieldname : cloumnFields.get(tmpGMDBFieldname);// bean字段名称
							if(GMDynamicEntity==null){
								tmpField = entity.getClass().getDeclaredField(GMEntityFieldName);
								relObj = clsInfo.getRelType().get(tmpField.getName().toLowerCase());
							}
							if (relObj != null) {// 对对象关系的处理
								Object tmpEntityContext = ReflectionUtil.invokeGetterMethod(entity,tmpField.getName());
								if (relObj instanceof OneToOne || relObj instanceof ManyToOne) {
									System.out.println(GMEntityFieldName+"::"+this.getKeyFieldContext(tmpEntityContext));
									tmpState.setString(tmpIndex, this.getKeyFieldContext(tmpEntityContext));
									tmpIndex++;
								} else if (relObj instanceof OneToMany) {// 一对多（在一端的 List 中外键）
									if(tmpEntityContext != null && tmpEntityContext instanceof List<?>&& ((List<?>) tmpEntityContext).size()>0){
										String tmpKeyFieldContext = this.getKeyFieldContext(entity);
										List<Object> list =(List<Object>) tmpEntityContext;
										PreparedStatement tmpOneToManyStment = null;	
										if (list != null && list.size() > 0) {
											ClassInfo classInfo= this.getClassInfo(list.get(0).getClass());
											Column tmpColumn = tmpField.getAnnotation(Column.class);
											String mappedBy = tmpColumn.name().toLowerCase();
											SQLGenerator sqlGenerator=new SQLGenerator<T>(dbAlias, classInfo, this);
											String onToManysql=sqlGenerator.sql_insert_placeholder(dbAlias);
											tmpOneToManyStment = conn.prepareStatement(onToManysql);
											for (Object object : list) {
												ReflectionUtil.invokeSetterMethod(object, "id", StringUtil.getUUID());
												ReflectionUtil.invokeSetterMethod(object, mappedBy, entity);
												Map<String, String> map = classInfo.getFieldMappingColumn();
												int OTMindex = 1;
												for (String filename : map.keySet()) {
													String temFieldName = StringUtil.formatFieldName(filename);
													Object objs = ReflectionUtil.invokeGetterMethod(object, temFieldName);
													String valueType = ReflectionUtil.obtainAccessibleField(object, temFieldName).getType().getSimpleName();
													if (objs != null) {
														if (valueType.equalsIgnoreCase("Date")) {
															Date d = (Date) objs;
															tmpOneToManyStment.setTimestamp(OTMindex,new Timestamp(d.getTime()));
														} else if (valueType.equalsIgnoreCase("int")) {
															if (StringUtil.isEmpty(objs.toString())) {
																tmpOneToManyStment.setInt(OTMindex, 0);
															} else {
																tmpOneToManyStment.setInt(OTMindex,Integer.parseInt(objs.toString()));
															}
														} else if (valueType.equalsIgnoreCase("boolean")) {
															if (StringUtil.isEmpty(objs.toString())) {
																tmpOneToManyStment.setBoolean(OTMindex, false);
															} else {
																tmpOneToManyStment.setBoolean(OTMindex,Boolean.parseBoolean(objs.toString()));
															}
														} else if (valueType.equalsIgnoreCase(entity.getClass().getSimpleName())) {
															tmpOneToManyStment.setString(OTMindex, tmpKeyFieldContext);
														} else {
															Column columnObj = tmpField.getAnnotation(Column.class);
															if (conn.getMetaData().getDriverName().indexOf("Oracle") != -1) {
																if (columnObj != null&& columnObj.length() >= 4000) {
																	Clob clob = conn.createClob();
																	clob.setString(1L, objs.toString());
																	tmpOneToManyStment.setClob(OTMindex,clob);
																} else {
																	tmpOneToManyStment.setString(OTMindex,objs.toString());
																}
															} else {
																tmpOneToManyStment.setString(OTMindex,objs.toString());
															}
														}
													} else {
														tmpOneToManyStment.setString(OTMindex, null);
													}
													OTMindex++;
												}
												tmpOneToManyStment.addBatch();
											}
										}
										sqlPrepList.add(tmpOneToManyStment);
									}
								} else if (relObj instanceof ManyToMany) {// 多对多，外加中间表
									PreparedStatement MTMprestment = null;
									if(tmpEntityContext != null && tmpEntityContext instanceof List<?>&& ((List<?>) tmpEntityContext).size()>0){
										String id = ReflectionUtil.invokeGetterMethod(entity,"id") == null ? null : ReflectionUtil.invokeGetterMethod(entity,"id").toString();
										List<Object> list = ReflectionUtil.invokeGetterMethod((List) tmpEntityContext,((List) tmpEntityContext).get(0), "id");
										String relTableName = this.getRelTableName(tmpField);
										String column = this.getColumn(tmpField) == null ? null : this.getColumn(tmpField)[0];
										String relColumn = this.getColumn(tmpField) == null ? null: this.getColumn(tmpField)[1];
										String insertsql = new StringBuilder("INSERT INTO ").append(relTableName).append("(").append(column).append(",").append(relColumn).append(") values (?,?)").toString();
										MTMprestment = conn.prepareStatement(insertsql);
										logger.debug(insertsql + "    --保存方法sql3");
										for (int j = 0; list != null && j < list.size(); j++){
											MTMprestment.setString(1, id);
											MTMprestment.setString(2,list.get(j) == null ? null : list.get(j).toString());
											MTMprestment.addBatch();
										}
									}
									sqlPrepList.add(MTMprestment);
								}
							} else {
								Object obj = null;
								String valueType = null;
								if(GMDynamicEntity==null){
									obj = ReflectionUtil.invokeGetterMethod(entity, tmpField.getName());
								}else{
									obj = GMDynamicEntity.getPropertyMap(GMEntityFieldName);
									if(obj==null){obj = GMDynamicEntity.getPropertyMap(GMEntityFieldName.toLowerCase());}
									if(obj==null){obj = GMDynamicEntity.getPropertyMap(GMEntityFieldName.toUpperCase());}
								}
							    valueType=this.getClassInfo(entityClass).getColumnType().get(GMEntityFieldName.toLowerCase()).toString().toLowerCase();
							    int columnLength=0;
							    if(this.getClassInfo(entityClass).getColumnLength().get(GMEntityFieldName.toLowerCase()) !=null){
							    	columnLength=(Integer) this.getClassInfo(entityClass).getColumnLength().get(GMEntityFieldName.toLowerCase());
							    }else{
							    	continue;
							    }
							    if(columnLength==1&&valueType.equalsIgnoreCase("integer")){valueType="boolean";}
								if (obj != null) {
									if (valueType.equalsIgnoreCase("date")) {
										if (obj instanceof Date) {
											Date d = (Date) obj;
											tmpState.setTimestamp(tmpIndex, new Timestamp(d.getTime()));
										} else {
											Date d = null;
											if (obj.toString().indexOf(".0") > -1) {
												d = StringUtil.stringToDate(obj.toString().substring(0,obj.toString().length() - 2));
											} else {
												d = StringUtil.stringToDate(obj.toString());
											}
											if (d != null) {
												tmpState.setTimestamp(tmpIndex, new Timestamp(d.getTime()));
											} else {
												tmpState.setString(tmpIndex, null);
											}
										}
									} else if (valueType.equalsIgnoreCase("int")|| valueType.equalsIgnoreCase("integer")) {
										if (StringUtil.isEmpty(obj.toString())) {
											tmpState.setInt(tmpIndex, 0);
										} else {
											tmpState.setInt(tmpIndex, Integer.parseInt(obj.toString()));
										}
									} else if (valueType.equalsIgnoreCase("boolean")) {
										tmpState.setBoolean(tmpIndex, Boolean.parseBoolean(obj.toString()));
									} else {
										if (conn.getMetaData().getDriverName().indexOf("Oracle") != -1) {
											if (columnLength >= 4000) {
												Clob clob = conn.createClob();
												clob.setString(1L, obj.toString());
												tmpState.setClob(tmpIndex, clob);
											} else {
												tmpState.setString(tmpIndex, obj.toString());
											}
										} else {
											tmpState.setString(tmpIndex, obj.toString());
										}
									}
								} else {
									tmpState.setString(tmpIndex, null);
								}
								tmpIndex++;
							}
						}
						tmpState.addBatch();
					}
				}
				sqlPrepList.add(0, tmpState);
				for (PreparedStatement stmt : sqlPrepList) {
					if (stmt != null) {
						stmt.executeBatch();
					}
				}
				conn.commit();
				isSucess = true;
			} catch (Exception e) {
				e.printStackTrace();
				database.rollback(conn);
				throw new GSSHException(e);
			} finally {
				for (PreparedStatement stmt : sqlPrepList) {
					if (stmt != null) {
						database.close(stmt);
					}
				}
				database.close(conn);
			}
		}else{
			isSucess = dialect.save(dbAlias,entitys,this);
		}
		return isSucess;
	}

	@Override
	public boolean save(List<T> entityList) throws GSSHException {
		return this.save(null, entityList);
	}

	@Override
	public boolean save(List<T> entityList, Connection connection) throws GSSHException {
		return this.save(null, entityList, connection);
	}

	@Override
	public boolean save(String dbAlias,List<T> entityList) throws GSSHException {
		return this.save(dbAlias, entityList, null);
	}

	@Override
	public boolean save(String dbAlias,List<T> entityList, Connection connection) throws GSSHException {
		return this.save(dbAlias,(T[])entityList.toArray(), connection);
	}

	public String getKeyFieldContext(Object entity) {
		if (entity != null) {
			Object tmpObj = ReflectionUtil.invokeGetterMethod(entity, "id");
			if (!StringUtil.isEmpty(tmpObj)) {
				return tmpObj.toString();
			}
		}
		return null;
	}

	@Override
	public boolean delete(PK id) throws GSSHException {
		Serializable[] ids = new String[]{id.toString()};
		return delete(null, (PK[]) ids, false);
	}

	@Override
	public boolean delete(String dbAlias, PK id) throws GSSHException {
		Serializable[] ids = new String[]{id.toString()};
		return delete(dbAlias, (PK[]) ids, false);
	}

	@Override
	public boolean delete(PK id, boolean isForceDelete) throws GSSHException {
		Serializable[] ids = new String[]{id.toString()};
		return delete((PK[]) ids, isForceDelete);
	}

	@Override
	public boolean delete(String dbAlias, PK id, boolean isForceDelete) throws GSSHException {
		Serializable[] ids = new String[]{id.toString()};
		return delete(dbAlias, (PK[]) ids, isForceDelete);
	}

	@Override
	public boolean delete(PK[] ids) throws GSSHException {
		return delete(ids, false);
	}

	@Override
	public boolean delete(String dbAlias, PK[] ids) throws GSSHException {
		return delete(dbAlias, ids, false);
	}

	@Override
	public boolean delete(PK[] ids, boolean isForceDelete) throws GSSHException {
		return delete(null, ids, isForceDelete);
	}

	@Override
	public boolean delete(String dbAlias,PK [] ids, boolean isForceDelete) throws GSSHException {
		if (ids != null && ids.length > 0) {
			DatabaseInfo databaseInfo= database.getDbConn(dbAlias);
			String driverName=databaseInfo.getDriverName();
			Database.DialectType dialectType= Database.getDialectType(driverName);
			if(dialectType==Database.DialectType.MONGODB){
				Dialect dialect= Database.getDialect(driverName);
				if(StringUtil.isEmpty(dbAlias)){
					dbAlias=database.getDbConn(dbAlias).getAlias();
				}
				return dialect.delete(dbAlias, ids, isForceDelete, databaseInfo, this);
			}else{
				String tmpids = StringUtil.join(ids);
				if(tmpids!=null){
					tmpids=tmpids.replace("'", "");
				}
				Field[] field = entityClass.getDeclaredFields();
				List<String> sqllist = new LinkedList<String>();
				ClassInfo classInfo = this.getClassInfo(entityClass);
				int fieldLength = field.length;
				for (int i = 0; field != null && i < fieldLength; i++) {
					Field f = field[i];
					Object relObj = classInfo.getRelType().get(f.getName());
					if (relObj instanceof ManyToMany) {// 多对多 中间表
						String relTableName = this.getRelTableName(f);
						String column = this.getColumn(f) == null ? null : this.getColumn(f)[0];
						sqllist.add(sqlGenerator.sql_delete_where(relTableName, sqlGenerator.sql_select_in(tmpids, column)));
					} else if (relObj instanceof OneToMany) {// 删除一对多的关系数据
						Class relBean = GenericsUtils.getSuperClassGenricType(f.getGenericType());
						ClassInfo classbeanInfo = this.getClassInfo(relBean);
						String mappedBy = null;
						if (isForceDelete) {
							Column column = f.getAnnotation(Column.class);
							mappedBy = column.name();
							sqllist.add(sqlGenerator.sql_delete_where(classbeanInfo.getTableName(),sqlGenerator.sql_select_in(tmpids, mappedBy)));
						}
					}
				}
				sqllist.add(this.sqlGenerator.sql_delete_where(sqlGenerator.sql_select_in_id(tmpids)));
				String[] sqlarr = new String[sqllist.size()];
				for (int i = 0; i < sqllist.size(); i++) {
					sqlarr[i] = sqllist.get(i);
				}
				return this.execSQL(dbAlias,sqlarr);
			}
		}
		return false;
	}

}
