/*
 * Implements the generic DAO for entity type T: inserts, updates, deletes, lookups, counts,
 * paging, tree queries, table copying and raw-SQL helpers. Where a method branches on the dialect
 * of a connection alias, MongoDB work goes to a Dialect object along with this DAO, and relational
 * work builds SQL through the per-instance SQLGenerator and runs it over JDBC. Query rows flow
 * from getCommList into column maps, then through handleResult into entities, and DGFieldBean
 * fills relation fields level by level on the same open connection. Entity metadata comes from
 * getClassInfo and is cached in a static map shared by every instance. The constructor leaves
 * sqlGenerator null for DynamicEntity or Object types, so such instances need creatSqlGenerator or
 * setSqlGenerator before any relational call.
 */
package com.lanvivia.gmbuilder.database.dao.impl;

import com.lanvivia.gmbuilder.annotations.ForeignKey;
import com.lanvivia.gmbuilder.database.Database.DialectType;
import com.lanvivia.gmbuilder.database.Database;
import com.lanvivia.gmbuilder.database.GSSHException;
import com.lanvivia.gmbuilder.database.IDBLinkCallBack;
import com.lanvivia.gmbuilder.database.SQLGenerator;
import com.lanvivia.gmbuilder.database.TreeFind;
import com.lanvivia.gmbuilder.database.dao.IBaseCore;
import com.lanvivia.gmbuilder.database.dialect.Dialect;
import com.lanvivia.gmbuilder.database.entity.ClassInfo;
import com.lanvivia.gmbuilder.database.entity.DataQuery;
import com.lanvivia.gmbuilder.database.entity.DatabaseInfo;
import com.lanvivia.gmbuilder.database.entity.DynamicEntity;
import com.lanvivia.gmbuilder.database.entity.Fields;
import com.lanvivia.gmbuilder.database.entity.GenerateUtil;
import com.lanvivia.gmbuilder.database.entity.Group;
import com.lanvivia.gmbuilder.database.entity.JoinEntity;
import com.lanvivia.gmbuilder.database.entity.Order;
import com.lanvivia.gmbuilder.database.entity.SQLReplace;
import com.lanvivia.gmbuilder.database.entity.SearchFilter;
import com.lanvivia.gmbuilder.database.entity.metadata.Table;
import com.lanvivia.gmbuilder.util.GeneralEntity;
import com.lanvivia.gmbuilder.util.GenericsUtils;
import com.lanvivia.gmbuilder.util.Page;
import com.lanvivia.gmbuilder.util.ReflectionUtil;
import com.lanvivia.gmbuilder.util.StringUtil;
import com.mongodb.MongoClient;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.OrderBy;
import javax.persistence.Transient;
import javax.persistence.UniqueConstraint;
import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetProvider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import net.sf.json.JSONObject;

/**
 * 数据库此访问的核心方法类
 * DAO base for one entity type. Most overloads fill in null for the omitted alias, fields, group
 * or order and funnel into a few core methods. Note that the superclass is parameterised with
 * Serializable rather than PK.
 * DAO for entity T. Each query first checks the connection's dialect: MongoDB work goes to the
 * Dialect, and every other database goes through SQL built by sqlGenerator.
 * Paged and raw-SQL queries over entity type T. Every findByPager overload ends in the
 * eight-argument one that takes dbAlias. Overloads without dbAlias pass null for it.
 * Generic DAO base that runs SQL and turns result rows into entities of T, row maps, or id-keyed
 * maps.
 * Tree queries dispatch on the dialect of the connection named by dbAlias. MongoDB goes to the
 * Dialect, Oracle to SQL from the generator, and every other database to an in-memory tree search.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class BaseCore<T, PK extends Serializable> extends BaseOptionCore<T, Serializable> implements IBaseCore<T, PK> {

	/** Logger available to subclasses */
	/** 日志 */
	// Named after the runtime subclass, because getClass() is evaluated per instance.
	protected Logger logger = LoggerFactory.getLogger(getClass());
	/** SQL 生成器 **/
	/** SQL语句生成类*/
	/**
	 * sql 生成类
	 */
	private SQLGenerator<T> sqlGenerator;
	/**
	 * bean 的描述信息 包含 bean 内部的关联关系等
	 */
	/** Class扫描结果保存 */
	private static final Map<Object, ClassInfo> classInfoMap = new java.util.concurrent.ConcurrentHashMap<Object, ClassInfo>();
	/** 父类的实际类型 */
	/** DAO实体类*/
	/** DAO所管理的Entity类型. */
	//要处理的实体对象的Class
	private Class<T> entityClass;
	/** 当前类映射表名 */
	// 数据库表名
	private String tableName;
	/** 数据库别名 **/
	//数据库别名 dbname
	// Read by get(String, String, int...) to choose its connection and dialect.
	private String dbAlias;
	/** 判断当前业务动态是否是动态类型 **/
	private  boolean isDynamicBean=false;

	// Resolves T from the subclass's generic superclass declaration and, for ordinary typed
	// entities, builds the SQL generator for the default connection, which also stores that alias
	// in the dbAlias field. The alias-free methods such as get(String, String), the tree queries
	// and the filter counts later read that stored alias.
	public BaseCore() {
		entityClass =GenericsUtils.getSuperClassGenricType(getClass());
		// When the type argument resolves to Object, as for a raw or direct instance, construction
		// stops with no generator and no stored alias, so relational methods cannot run until one
		// is supplied.
		if (entityClass.toString().equalsIgnoreCase("class java.lang.Object")) {// 判断当前类是否是父类直接实例化的返回
			return;
		}
		// DynamicEntity DAOs also stop here, because their column metadata is read from the live
		// table named by the tableName field, which is still unset during construction; a
		// generator has to be built after setTableName.
		if (entityClass.getName().equalsIgnoreCase("com.lanvivia.gmbuilder.database.entity.DynamicEntity")) {
			return;
		}
		// 使用默认数据库别名初始化 SQL 生成器
		this.creatSqlGenerator(database.getDbConn("").getAlias());
	}

	// Builds the generator for the default connection without changing the dbAlias field, so
	// methods that read the field keep the alias stored earlier even though SQL is now generated
	// for the default database.
	public void creatSqlGenerator() {
		sqlGenerator = new SQLGenerator<T>(getDbConn().getAlias(), getClassInfo(entityClass), this);
	}

	// Records the alias and rebuilds the generator for it; dbLink calls this twice per copied
	// table to switch between source and target, and the last call decides which database later
	// alias-free methods use.
	public void creatSqlGenerator(String dbAlias) {
		this.dbAlias=dbAlias;
		// getClassInfo runs immediately, so for a DynamicEntity DAO the tableName field must
		// already name the table, otherwise the generator is built over an empty column set.
		sqlGenerator = new SQLGenerator<T>(dbAlias, getClassInfo(entityClass), this);
	}

	// Reports only whether getConn returned a non-null connection; an exception from getConn
	// propagates, and the finally block hands a possibly null connection to database.close.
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

	// The trailing int arguments are ignored. dbLink passes a literal 1 so that this overload is
	// chosen instead of the public ones taking a Connection, and the call simply forwards to
	// save(dbAlias, entitys).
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
		// A null Connection means the save below opens, commits and closes its own connection.
		return save(dbAlias, entitys, null);
	}

	// Inserts every entity with one batched main statement, plus extra batched statements for
	// one-to-many children and many-to-many join rows. All statements run in one transaction when
	// this method opens the connection; with a caller-supplied connection, commit, rollback and
	// close are left to the caller.
	@Override
	public boolean save(String dbAlias,T[] entitys, Connection connection) throws GSSHException {
		DynamicEntity GMDynamicEntity = null;
		boolean isSucess = false;
		// A null alias resolves to the default connection's DatabaseInfo; its driver name selects
		// the dialect that decides between the JDBC path and the Dialect path below.
		DatabaseInfo databaseInfo= database.getDbConn(dbAlias);
		Database.DialectType dialectType= Database.getDialectType(databaseInfo.getDriverName());
		Dialect dialect=database.getDialect(databaseInfo);
		if(dialectType!=Database.DialectType.MONGODB){
			Connection conn = null;
			PreparedStatement tmpState = null;
			StringBuffer sql_builder = null;
			List<PreparedStatement> sqlPrepList = new LinkedList<PreparedStatement>();
			try {
				// StringUtil.isEmpty is applied to the Connection object itself, so a supplied
				// connection is reused unchanged and only a missing one is opened here.
				conn=StringUtil.isEmpty(connection)?this.getConn(dbAlias):connection;
				// Autocommit is switched off only on a connection opened here, so every batch
				// below commits or rolls back together.
				if (connection == null) conn.setAutoCommit(false);
				sql_builder = new StringBuffer();
				ClassInfo clsInfo = this.getClassInfo(entityClass);
				// Keys of this map are database column names and values are bean field names; the
				// main insert's parameter index advances in this key order, so it has to line up
				// with the column list of the generated insert SQL.
				Map<String, String> cloumnFields = clsInfo.getCloumnFields();
				Set cloumnName = cloumnFields.keySet(); // 数据库字段
				if (entitys != null && entitys.length > 0) {
					// Only the first element is inspected, so the whole array is treated as
					// dynamic or typed according to its first entity.
					boolean isDynamicEntity=entitys[0].getClass().getName().equalsIgnoreCase(DynamicEntity.class.getName());
					// The insert SQL is built for the table of this DAO's own ClassInfo and
					// prepared once; each entity below only adds a batch entry to it.
					sql_builder.append(this.sqlGenerator.sql_insert_placeholder(dbAlias));
					tmpState = conn.prepareStatement(sql_builder.toString());
					for (T entity : entitys) {
						// The parameter index restarts at 1 for each entity because every entity
						// is a new batch row on the same prepared statement.
						int tmpIndex = 1;
						Field tmpField = null;
						Object relObj = null;
						Iterator<String> dbColumnName = cloumnName.iterator();
						GMDynamicEntity=isDynamicEntity?((DynamicEntity) entity):null;
						while (dbColumnName.hasNext()) {
							tmpField = null;
							relObj = null;
							String tmpGMDBFieldname = dbColumnName.next();// 数据库映射字段名称
							// An unmapped column falls back to its own name as the field name,
							// which is how dynamic columns, keyed by their own name, are read.
							String GMEntityFieldName = cloumnFields.get(tmpGMDBFieldname) == null ? tmpGMDBFieldname : cloumnFields.get(tmpGMDBFieldname);// bean字段名称
							// Typed entities resolve the declared field by reflection and look up
							// its relation annotation by lower-cased field name; dynamic entities
							// never take the relation branch.
							if(GMDynamicEntity==null){
								tmpField = entity.getClass().getDeclaredField(GMEntityFieldName);
								relObj = clsInfo.getRelType().get(tmpField.getName().toLowerCase());
							}
							// Relation fields either bind the related object's id into the main
							// insert or queue separate statements; one-to-many and many-to-many
							// fields consume no parameter index of the main insert.
							if (relObj != null) {// 对对象关系的处理
								Object tmpEntityContext = ReflectionUtil.invokeGetterMethod(entity,tmpField.getName());
								// For a single reference, getKeyFieldContext binds the related
								// object's id as a string, or null when the object is null or its
								// id is empty.
								if (relObj instanceof OneToOne || relObj instanceof ManyToOne) {
									System.out.println(GMEntityFieldName+"::"+this.getKeyFieldContext(tmpEntityContext));
									tmpState.setString(tmpIndex, this.getKeyFieldContext(tmpEntityContext));
									tmpIndex++;
								} else if (relObj instanceof OneToMany) {// 一对多（在一端的 List 中外键）
									// Children are inserted only when the collection is a
									// non-empty List; each child gets a fresh UUID as id and its
									// back-reference set to the parent before its values are
									// bound.
									if(tmpEntityContext != null && tmpEntityContext instanceof List<?>&& ((List<?>) tmpEntityContext).size()>0){
										// The parent's id string, used below for the child column
										// whose type is the parent's class.
										String tmpKeyFieldContext = this.getKeyFieldContext(entity);
										List<Object> list =(List<Object>) tmpEntityContext;
										PreparedStatement tmpOneToManyStment = null;	
										if (list != null && list.size() > 0) {
											ClassInfo classInfo= this.getClassInfo(list.get(0).getClass());
											Column tmpColumn = tmpField.getAnnotation(Column.class);
											// The @Column name on the collection field names the
											// child's back-reference property, lower-cased for the
											// setter call.
											String mappedBy = tmpColumn.name().toLowerCase();
											// A separate generator over the child's ClassInfo
											// builds the child insert, prepared once and batched
											// per child.
											SQLGenerator sqlGenerator=new SQLGenerator<T>(dbAlias, classInfo, this);
											String onToManysql=sqlGenerator.sql_insert_placeholder(dbAlias);
											tmpOneToManyStment = conn.prepareStatement(onToManysql);
											for (Object object : list) {
												ReflectionUtil.invokeSetterMethod(object, "id", StringUtil.getUUID());
												ReflectionUtil.invokeSetterMethod(object, mappedBy, entity);
												// Child values are bound in the key order of the
												// child's field-to-column map, with the index
												// restarting at 1 per child.
												Map<String, String> map = classInfo.getFieldMappingColumn();
												int OTMindex = 1;
												for (String fieldKey : map.keySet()) {
													String temFieldName = StringUtil.formatFieldName(fieldKey);
													Object objs = ReflectionUtil.invokeGetterMethod(object, temFieldName);
													String valueType = ReflectionUtil.obtainAccessibleField(object, temFieldName).getType().getSimpleName();
													if (objs != null) {
														// Child dates are bound as Timestamp, empty int text
														// as 0, empty boolean text as false, and other text
														// through Integer.parseInt or Boolean.parseBoolean.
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
															// On drivers whose name contains "Oracle", text
															// becomes a Clob when the collection field's @Column
															// length is at least 4000; other drivers always get
															// a plain string.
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
										// The child statement is queued; it runs after the parent
										// insert because the main statement is inserted at the
										// front of the list later.
										sqlPrepList.add(tmpOneToManyStment);
									}
								} else if (relObj instanceof ManyToMany) {// 多对多，外加中间表
									PreparedStatement MTMprestment = null;
									if(tmpEntityContext != null && tmpEntityContext instanceof List<?>&& ((List<?>) tmpEntityContext).size()>0){
										String id = ReflectionUtil.invokeGetterMethod(entity,"id") == null ? null : ReflectionUtil.invokeGetterMethod(entity,"id").toString();
										// Collects the id of every element in the related list
										// through ReflectionUtil.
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
									// When the list is empty the queued statement is null; the
									// execute and close loops both skip null entries.
									sqlPrepList.add(MTMprestment);
								}
							} else {
								Object obj = null;
								String valueType = null;
								if(GMDynamicEntity==null){
									obj = ReflectionUtil.invokeGetterMethod(entity, tmpField.getName());
								}else{
									// Dynamic entities are looked up by the exact name, then lower
									// case, then upper case, so a row map keyed in any of these
									// cases still supplies the value.
									obj = GMDynamicEntity.getPropertyMap(GMEntityFieldName);
									if(obj==null){obj = GMDynamicEntity.getPropertyMap(GMEntityFieldName.toLowerCase());}
									if(obj==null){obj = GMDynamicEntity.getPropertyMap(GMEntityFieldName.toUpperCase());}
								}
							    // The type comes from ClassInfo's column types keyed by
							    // lower-cased field name: the Java simple type name for typed
							    // entities, or the name the Dialect maps the database type to for
							    // dynamic ones; it is lower-cased for the comparisons below.
							    valueType=this.getClassInfo(entityClass).getColumnType().get(GMEntityFieldName.toLowerCase()).toString().toLowerCase();
							    int columnLength=0;
							    // A column with no recorded length is skipped entirely, binding
							    // nothing and not advancing the index.
							    if(this.getClassInfo(entityClass).getColumnLength().get(GMEntityFieldName.toLowerCase()) !=null){
							    	columnLength=(Integer) this.getClassInfo(entityClass).getColumnLength().get(GMEntityFieldName.toLowerCase());
							    }else{
							    	continue;
							    }
							    // An integer column of length 1 is treated as a boolean flag.
							    if(columnLength==1&&valueType.equalsIgnoreCase("integer")){valueType="boolean";}
								if (obj != null) {
									// A Date value is bound as a Timestamp; other values are
									// parsed from text, and text containing ".0" has its last two
									// characters dropped first. Text that StringUtil.stringToDate
									// cannot parse is bound as null.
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
										// Boolean.parseBoolean maps anything except a
										// case-insensitive "true" to false.
										tmpState.setBoolean(tmpIndex, Boolean.parseBoolean(obj.toString()));
									} else {
										// On drivers whose name contains "Oracle", a column length
										// of 4000 or more binds the text as a Clob; shorter
										// columns and other drivers bind a plain string.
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
									// A null value is bound through setString with null.
									tmpState.setString(tmpIndex, null);
								}
								tmpIndex++;
							}
						}
						// Each entity becomes one batch row of the main insert.
						tmpState.addBatch();
					}
				}
				// The main insert goes to the front so parent rows exist before child and
				// join-table rows are inserted.
				sqlPrepList.add(0, tmpState);
				for (PreparedStatement stmt : sqlPrepList) {
					if (stmt != null) {
						stmt.executeBatch();
					}
				}
				// Commit only happens on a connection this method opened.
				if (connection == null) conn.commit();
				isSucess = true;
			} catch (Exception e) {
				e.printStackTrace();
				if (connection == null) database.rollback(conn);
				throw new GSSHException(e);
			} finally {
				// The main statement is in sqlPrepList too, so this loop closes it along with the
				// child and join-table statements.
				for (PreparedStatement stmt : sqlPrepList) {
					if (stmt != null) {
						database.close(stmt);
					}
				}
				if (connection == null) database.close(conn);
			}
		}else{
			// MongoDB saves go entirely to the Dialect, with this DAO passed along.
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
		// List.toArray returns Object[], which the unchecked cast accepts because T[] erases to
		// Object[] in this class.
		return this.save(dbAlias,(T[])entityList.toArray(), connection);
	}

	// Returns the entity's "id" property as a string, or null for a null entity or an empty id;
	// save uses it to bind single references and the parent id of children.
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
		// Goes through delete(PK[], boolean), which passes a null alias, so the default connection
		// is used.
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

	// Deletes the rows for the given ids together with their join-table rows and, when forced,
	// their one-to-many children; with null or no ids it returns false without touching the
	// database.
	@Override
	public boolean delete(String dbAlias,PK [] ids, boolean isForceDelete) throws GSSHException {
		if (ids != null && ids.length > 0) {
			DatabaseInfo databaseInfo= database.getDbConn(dbAlias);
			String driverName=databaseInfo.getDriverName();
			Database.DialectType dialectType= Database.getDialectType(driverName);
			// MongoDB deletes go to the Dialect; an empty alias is first replaced by the default
			// connection's alias because the Dialect receives the name.
			if(dialectType==Database.DialectType.MONGODB){
				Dialect dialect= Database.getDialect(driverName);
				if(StringUtil.isEmpty(dbAlias)){
					dbAlias=database.getDbConn(dbAlias).getAlias();
				}
				return dialect.delete(dbAlias, ids, isForceDelete, databaseInfo, this);
			}else{
				// The ids are joined into one text and every single quote is removed from it
				// before it is placed into IN lists.
				String tmpids = StringUtil.join(ids);
				if(tmpids!=null){
					tmpids=tmpids.replace("'", "");
				}
				// Relations are found by walking entityClass's own declared fields, so fields
				// inherited from a superclass do not cascade.
				Field[] field = entityClass.getDeclaredFields();
				List<String> sqllist = new LinkedList<String>();
				ClassInfo classInfo = this.getClassInfo(entityClass);
				int fieldLength = field.length;
				for (int i = 0; field != null && i < fieldLength; i++) {
					Field f = field[i];
					// relType is keyed by the exact field name here, as getClassInfo stores it.
					Object relObj = classInfo.getRelType().get(f.getName());
					// Join-table rows are removed on every delete, matched on the owner column
					// from the first unique constraint of @JoinTable.
					if (relObj instanceof ManyToMany) {// 多对多 中间表
						String relTableName = this.getRelTableName(f);
						String column = this.getColumn(f) == null ? null : this.getColumn(f)[0];
						sqllist.add(sqlGenerator.sql_delete_where(relTableName, sqlGenerator.sql_select_in(tmpids, column)));
					} else if (relObj instanceof OneToMany) {// 删除一对多的关系数据
						Class relBean = GenericsUtils.getSuperClassGenricType(f.getGenericType());
						ClassInfo classbeanInfo = this.getClassInfo(relBean);
						String mappedBy = null;
						// One-to-many children are deleted only when isForceDelete is true,
						// matched on the collection field's @Column name in the child table.
						if (isForceDelete) {
							Column column = f.getAnnotation(Column.class);
							mappedBy = column.name();
							sqllist.add(sqlGenerator.sql_delete_where(classbeanInfo.getTableName(),sqlGenerator.sql_select_in(tmpids, mappedBy)));
						}
					}
				}
				// The main delete is added last, so join-table and child rows are removed before
				// the rows they refer to.
				sqllist.add(this.sqlGenerator.sql_delete_where(sqlGenerator.sql_select_in_id(tmpids)));
				String[] sqlarr = new String[sqllist.size()];
				for (int i = 0; i < sqllist.size(); i++) {
					sqlarr[i] = sqllist.get(i);
				}
				// The list is copied into an array because execSQL takes String[].
				return this.execSQL(dbAlias,sqlarr);
			}
		}
		return false;
	}


    /**
     * （指定数据源）根据属性名和值来删除对象。
     */
    public boolean delete(String propertyName,Object value) throws GSSHException{
        // Passes a null alias, so the default connection is used.
        return delete(null,propertyName, value);
    }

    public boolean delete(String dbAlias,String propertyName,Object value) throws GSSHException{
        // The filter is added to its own child list, the same self-nesting that packSerchFilter
        // uses; the setter calls repeat what the constructor arguments already set.
        SearchFilter search = new SearchFilter(propertyName,"=",value,"");
        search.addSearchFilter(search);
        search.setOperate("=");
        search.setObjectValue(value);
        search.setRelation("");

        return this.delete(dbAlias,search);
    }

    /**
     * （指定数据源）根据SearchFilter对象来删除对象
     */
    public boolean delete(SearchFilter searchFilter) throws GSSHException {
        return delete(null, searchFilter);
    }

    @Override
    public boolean delete(String dbAlias,SearchFilter searchFilter) throws GSSHException {
    	// Deletes by filter in two steps: it loads only the id column of matching rows, then
    	// deletes those ids without force, so one-to-many children stay.
    	Fields f = new Fields("id");
        List<T> ids = getList(dbAlias,f,searchFilter);
        String[] pk = new String[ids.size()];
        for(int i = 0 ; i < ids.size(); i++ ){
            T t = ids.get(i);
            Object obj  = ReflectionUtil.obtainFieldValue(t, "id");
            pk[i] = obj == null ? null : obj.toString();
        }
        // No matches give an empty array, and the id delete then returns false.
        return this.delete(dbAlias,(PK[]) pk, false);

    }

    /**
     * （指定数据源）更新实体对象
     */
    public boolean update(T entity) throws GSSHException {
        // A null filter makes the private update bind the entity's id as the last parameter, so
        // this updates by id.
        return this.update(null,entity,(SearchFilter)null);
    }

    public boolean update(T entity,Connection conn) throws GSSHException {
        // Resolves to update(T, String, Object, Connection) with a null property name, which
        // yields a null filter and so an update by id on the caller's connection.
        return this.update(entity,null,null, conn);
    }

    public boolean update(String dbAlias, T entity) throws GSSHException {
        return this.update(dbAlias,entity,(SearchFilter)null);
    }
    /**
     * （指定数据源）根据指定条件来更新一个对象
     */
    public boolean update(T entity, String propertyName, Object value) throws GSSHException {
        return this.update(null, entity, propertyName, value);
    }

    // A null entity returns false at once; otherwise the property and value become a one-condition
    // filter, or null for an empty property name.
    public boolean update(T entity, String propertyName, Object value,Connection conn) throws GSSHException {
        boolean isSucess = false;
        if(entity != null){
            SearchFilter searchFilter = packSerchFilter(propertyName,value);
            isSucess = this.update(null,entity, searchFilter, conn);
        }
        return isSucess;
    }

    // Same as above but on the named alias, with a connection opened and committed by the private
    // update.
    public boolean update(String dbAlias, T entity, String propertyName, Object value) throws GSSHException {
        boolean isSucess = false;
        if(entity != null){
            SearchFilter searchFilter = packSerchFilter(propertyName,value);
            isSucess = this.update(dbAlias,entity, searchFilter);
        }
        return isSucess;
    }

    /**
     * （指定数据源）根据SearchFilter对象来更新一个对象
     */
    public boolean update(T entity, SearchFilter searchFilter) throws GSSHException {
        return this.update(null, entity, searchFilter);
    }

    public boolean update(T entity,SearchFilter searchFilter, Connection conn) throws GSSHException {
        return this.update(null,entity, searchFilter,conn);
    }


    // A null connection makes the private update open, commit and close its own connection.
    public boolean update(String dbAlias,T entity,SearchFilter searchFilter) throws GSSHException {
        return this.update(dbAlias,entity, searchFilter, null);
    }

    /**
     * 根据对象主键更新指定字段到数据库
     */
    public boolean update(T entity,com.lanvivia.gmbuilder.database.entity.Field field,int...level) throws GSSHException{

        return  this.update(null,entity, field, level);
    }

    // A null field returns false at once; otherwise the field is wrapped in a one-element array
    // for the private field update.
    public boolean update(String dbAlias, T entity,com.lanvivia.gmbuilder.database.entity.Field field,int...level) throws GSSHException{
        if(field == null ){
            return false;
        }
        com.lanvivia.gmbuilder.database.entity.Field[] temFields = new com.lanvivia.gmbuilder.database.entity.Field[1];
        temFields[0] = field;
        return this.update(dbAlias,entity, temFields,(Connection)null,level);
    }

    public boolean update(T entity,com.lanvivia.gmbuilder.database.entity.Field field,Connection conn,int...level) throws GSSHException{
        if(field == null ){
            return false;
        }
        com.lanvivia.gmbuilder.database.entity.Field[] temFields = new com.lanvivia.gmbuilder.database.entity.Field[1];
        temFields[0] = field;
        return this.update(null,entity, temFields, conn,level);
    }

    public boolean update(T entity,List<com.lanvivia.gmbuilder.database.entity.Field> field,int...level) throws GSSHException{
        return this.update(null, entity, field, level);
    }

    // A null list returns false; otherwise the list is copied into an array, keeping its order.
    public boolean update(String dbAlias,T entity,List<com.lanvivia.gmbuilder.database.entity.Field> fields,int...level) throws GSSHException{
        if(fields == null ){
            return false;
        }
        com.lanvivia.gmbuilder.database.entity.Field[] temFields = new com.lanvivia.gmbuilder.database.entity.Field[fields.size()];
        temFields = fields.toArray(temFields);
        return this.update(dbAlias, entity, temFields,(Connection)null,level);
    }

    public boolean update(T entity,List<com.lanvivia.gmbuilder.database.entity.Field> fields,Connection conn,int...level) throws GSSHException{

        if(fields == null ){
            return false;
        }
        com.lanvivia.gmbuilder.database.entity.Field[] temFields = new com.lanvivia.gmbuilder.database.entity.Field[fields.size()];
        temFields = fields.toArray(temFields);
        return this.update(null,entity, temFields,conn,level);
    }

    public boolean update(T entity,com.lanvivia.gmbuilder.database.entity.Field[] fields,int...level) throws GSSHException{
        return this.update(null,entity, fields,level);

    }

    public boolean update(String dbAlias,T entity,com.lanvivia.gmbuilder.database.entity.Field[] fields,int...level) throws GSSHException{
        return this.update(dbAlias, entity, fields,(Connection)null,level);

    }

    public boolean update(T entity,com.lanvivia.gmbuilder.database.entity.Field[] fields,Connection conn,int...level) throws GSSHException{
        return this.update(null,entity, fields, conn,level);
    }

    // Updates selected columns of one row matched by the entity's id: getUpdateSql builds the SET
    // part from the given Field objects, and only the id is bound as a parameter.
    private boolean update(String dbAlias, T entity,com.lanvivia.gmbuilder.database.entity.Field[] fields,Connection connection,int...level) throws GSSHException{
        
        String driverName = database.getDbConn(dbAlias).getDriverName();
        
        Database.DialectType dialectType = Database.getDialectType(driverName);
        
        // MongoDB updates go to the Dialect with the fields and level; an empty alias is first
        // replaced by the default alias.
        if(dialectType == Database.DialectType.MONGODB){
            Dialect dialect = Database.getDialect(driverName);
            
            if(StringUtil.isEmpty(dbAlias)){
                dbAlias = database.getDbConn(dbAlias).getAlias(); 
            }
            return dialect.update(dbAlias, entity, fields,this,level);
        }
        // A null SQL from the generator returns false without opening a connection.
        String update_sql = sqlGenerator.getUpdateSql(fields);

        if(update_sql == null ){
            return false;
        }
        // Typed entities read the id through the getter; dynamic entities read the "id" key of
        // their property map, and string concatenation turns a missing key into the text "null".
        boolean isDynamicEntity = entity.getClass().getName().equalsIgnoreCase(DynamicEntity.class.getName());

        String idValue = "";

        if(!isDynamicEntity){
            idValue = ReflectionUtil.invokeGetterMethod(entity, "id").toString();
        }else{
            idValue = ((DynamicEntity)entity).getPropertyMap("id")+"";
        }

        // 主键值以参数方式绑定
        update_sql = update_sql + " WHERE id = ?";

        Connection conn = null;
        PreparedStatement prestatement = null;
        try {
            // A supplied connection is reused as is; a missing one is opened here with autocommit
            // off.
            conn = StringUtil.isEmpty(connection) ? getConn(dbAlias) : connection;
            if (connection == null) conn.setAutoCommit(false);
            prestatement = conn.prepareStatement(update_sql);
            prestatement.setString(1, idValue);
            // The affected row count is not read; the method returns true whenever no SQLException
            // occurs.
            prestatement.executeUpdate();
            if (connection == null) conn.commit();
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            if (connection == null) Database.rollback(conn);
            throw new GSSHException(e);
        } finally {
            if (prestatement != null) {
                Database.close(prestatement);
            }
            if (connection == null) Database.close(conn);
        }
    }

    // Updates the entity's row, or the rows selected by the filter, by binding every mapped column
    // in ClassInfo key order and rewriting related collections. Child deletes and inserts and
    // join-table changes are queued, and the main update is added last, so everything runs in
    // order in one transaction unless a connection was supplied.
    private boolean update(String dbAlias, T entity, SearchFilter searchFilter, Connection connection) throws GSSHException{

        boolean isSucess = false;
        DynamicEntity GMDynamicEntity = null;
        String driverName = database.getDbConn(dbAlias).getDriverName();
        Database.DialectType dialectType = Database.getDialectType(driverName);
        if(dialectType == Database.DialectType.MONGODB){
            Dialect dialect = Database.getDialect(driverName);
            if(StringUtil.isEmpty(dbAlias)){
                dbAlias = database.getDbConn(dbAlias).getAlias(); 
            }
            return dialect.update(dbAlias, entity, searchFilter,this);
        }
        Connection conn = null;
        PreparedStatement prestatement = null;
        List<PreparedStatement> sqlPrepList =new LinkedList<PreparedStatement>();
        try {
            boolean isDynamicEntity = entity.getClass().getName().equalsIgnoreCase(DynamicEntity.class.getName());
            GMDynamicEntity = isDynamicEntity ? (DynamicEntity)entity : null;
            
            conn = StringUtil.isEmpty(connection) ? getConn(dbAlias) : connection;
            if (connection == null) conn.setAutoCommit(false);
            // The SET placeholders must follow the same column order as the key set iterated
            // below, since the index i advances in that order.
            String update_sql = this.sqlGenerator.sql_update_where_placeholder(searchFilter);
            logger.debug(update_sql+"   更新方法1");
            
            prestatement = conn.prepareStatement(update_sql);
            // Keys are database column names; collection fields appear here too under their
            // upper-cased field names.
            Set columnNames = getClassInfo(entityClass).getCloumnFields().keySet();
            Iterator<String> dbColumnName = columnNames.iterator();
            int i = 1;
            String idValue="";
            while (dbColumnName.hasNext()) {
                String tmpfieldname = dbColumnName.next();
                // Uses the mapped bean field name, falling back to the lower-cased column name
                // when none is mapped.
                String fieldName = getClassInfo(entityClass).getCloumnFields().get(tmpfieldname) == null ? "" :getClassInfo(entityClass).getCloumnFields().get(tmpfieldname).toString();
                if(StringUtil.isEmpty(fieldName)){
                    fieldName = tmpfieldname.toLowerCase();
                }
                Field f = null;
                // A column with no matching declared field throws NoSuchFieldException, rethrown
                // as GSSHException; the finally block still closes statements and an owned
                // connection.
                try {
                    if(!isDynamicEntity){
                        f = entityClass.getDeclaredField(fieldName);;
                    }
                    
                } catch (Exception e) {
                    throw new GSSHException(e);
                }
                // The id is captured while walking the columns, both for the trailing id
                // placeholder and for the child deletes, which only see it if the id column is
                // visited before the collection column.
                if (fieldName.equalsIgnoreCase("id")) {
                    if (!isDynamicEntity) {
                        idValue = ReflectionUtil.invokeGetterMethod(entity, f.getName()) ==null ? null : ReflectionUtil.invokeGetterMethod(entity, f.getName()).toString();
                    }else {
                        idValue = GMDynamicEntity.getPropertyMap(fieldName)+"";
                    }
                }
                // Single references bind the related object's id, or null when the object or its
                // id is missing, and take one placeholder.
                if(f !=null && (f.getAnnotation(OneToOne.class) !=null || f.getAnnotation(ManyToOne.class) !=null ) ){
                    Object obj = ReflectionUtil.invokeGetterMethod(entity, f.getName());
                    if( obj !=null ){
                        Object id =ReflectionUtil.invokeGetterMethod(obj, "id");
                        if(id !=null && id.toString().length() >0 ){
                            prestatement.setString(i, id.toString());
                        }else{
                            prestatement.setString(i, null);
                        }
                    }else{
                        prestatement.setString(i, null);
                    }
                    i = i + 1;
                    continue;
                }
                
                // One-to-many: existing children linked to this parent are deleted, then each
                // child in the list is reinserted with a fresh UUID and a back-reference; the
                // field takes no placeholder of the main update.
                if(f !=null && f.getAnnotation(OneToMany.class) !=null ){
                    Object obj = ReflectionUtil.invokeGetterMethod(entity, f.getName());
                    if(obj !=null && obj instanceof List<?> &&  ((List)obj).size() >0 ){
                        String servicesid = ReflectionUtil.invokeGetterMethod(entity, "id") ==null ? null :ReflectionUtil.invokeGetterMethod(entity, "id").toString();
                        List<Object> list = (List<Object>)obj;
                        
                        ClassInfo classInfo = getClassInfo(list.get(0).getClass());
                        Column column = f.getAnnotation(Column.class);
                        String mappedBy = column.name().toLowerCase();
                        SQLGenerator<T> sqlGenerator = new SQLGenerator<T>(dbAlias,classInfo,this);
                        PreparedStatement ps = null;
                        boolean isFirst = true;
                        // The child delete matches the back-reference column against the captured
                        // parent id.
                        String delsql = sqlGenerator.sql_delete_where(classInfo.getTableName(), mappedBy, idValue);
                        logger.debug(delsql+"   更新方法2");
                        PreparedStatement delpre = conn.prepareStatement(delsql);
                        // A batch entry on a statement with no parameters makes executeBatch run
                        // the delete once.
                        delpre.addBatch();
                        sqlPrepList.add(delpre);
                        for (Object object : list) {
                            ReflectionUtil.invokeSetterMethod(object, "id", StringUtil.getUUID());
                            ReflectionUtil.invokeSetterMethod(object, mappedBy, entity);
                           
                            // The insert SQL is rebuilt per child but prepared only for the first;
                            // later children reuse that statement as new batch rows.
                            String onToManysql = sqlGenerator.sql_insert_placeholder(dbAlias);
                            
                            // replaceAll treats entity.toString() as a regular expression and
                            // replaces its matches in the SQL with the quoted parent id.
                            onToManysql =onToManysql.replaceAll(entity.toString(),"'"+servicesid+"'");
                            
                            logger.debug( onToManysql + "   更新方法3");
                            if(isFirst){
                                ps = conn.prepareStatement(onToManysql);
                                isFirst = false;
                            }
                            
                            Map<String,String> map = classInfo.fieldMappingColumn;
                            int k = 1;
                            for(String fieldKey:map.keySet()){
                                String temFieldName = StringUtil.formatFieldName(fieldKey);
                                Object objs = ReflectionUtil.invokeGetterMethod(object,temFieldName);
                                String valueType = ReflectionUtil.obtainAccessibleField(object, temFieldName).getType().getSimpleName();
                                if(objs !=null ){
                                    
                                    // Child dates are bound as java.sql.Date here, whereas save
                                    // binds a Timestamp.
                                    if (valueType.equalsIgnoreCase("date")) {
                                        Date d = (Date) objs;
                                        ps.setDate(k, new java.sql.Date(d.getTime()));
                                    } else if (valueType.equalsIgnoreCase("int")) {
                                        if(StringUtil.isEmpty(objs.toString())){
                                            ps.setInt(k, 0);
                                        }else {
                                            ps.setInt(k, Integer.parseInt(objs.toString()));
                                        }
                                    }else if(valueType.equalsIgnoreCase("boolean")){
                                        if(StringUtil.isEmpty(objs.toString())){
                                            ps.setBoolean(k, false);
                                        }else{
                                            ps.setBoolean(k, Boolean.parseBoolean(objs.toString()));
                                        }
                                    }
                                    else if(valueType.equalsIgnoreCase(entity.getClass().getSimpleName())){
                                        ps.setString(k, servicesid);
                                    }else {
                                        // On drivers whose name contains "Oracle", child text
                                        // becomes a Clob when the collection field's @Column
                                        // length is above 500.
                                        Column columnObj = f.getAnnotation(Column.class);
                                        if(conn.getMetaData().getDriverName().indexOf("Oracle")!=-1){
                                            if(columnObj !=null && columnObj.length() >500){
                                                Clob clob = conn.createClob();
                                                clob.setString(1,objs.toString());
                                                ps.setClob(k, clob);
                                            }else{
                                                ps.setString(k, objs.toString());
                                            }
                                        }else {
                                            ps.setString(k, objs.toString());
                                        }
                                    }
                                }else{
                                    ps.setString(k, null);
                                }
                                k = k+1;
                            }
                            ps.addBatch();
                        }
                        sqlPrepList.add(ps);
                        
                    }
                    // Skips to the next column without advancing the placeholder index.
                    continue;
                }
                // Many-to-many: all join rows for this owner are deleted, then one row per related
                // id is inserted; the delete is queued even when the new list is empty, which
                // clears every link.
                if(f !=null && f.getAnnotation(ManyToMany.class) !=null ){
                    Object obj = ReflectionUtil.invokeGetterMethod(entity, f.getName());
                    String id = ReflectionUtil.invokeGetterMethod(entity, "id") ==null ? null :ReflectionUtil.invokeGetterMethod(entity, "id").toString();
                    
                    JoinTable joinTable = f.getAnnotation(JoinTable.class);
                    
                    String relTableName = joinTable.name();
                    
                    // Owner and related column names come from the first unique constraint of
                    // @JoinTable.
                    String column = getColumn(f)==null ? null : getColumn(f)[0];
                    String relColumn = getColumn(f)==null ? null : getColumn(f)[1];
                   
                    String sqls = "DELETE FROM "+relTableName+" WHERE "+column+ " = ?";
                    logger.debug(sqls+"  更新方法4");
                    PreparedStatement pm = conn.prepareStatement(sqls);
                    pm.setString(1, id);
                   
                    pm.addBatch();
                    sqlPrepList.add(pm);
                    

                    if(obj !=null && obj instanceof List<?> && ((List)obj).size() >0 ){
                        
                        List<Object> list = ReflectionUtil.invokeGetterMethod((List<Object>)obj, ((List)obj).get(0),"id");
                        String insertsql = "INSERT INTO "+relTableName+"("+column+","+relColumn+") values (?,?)";
                        logger.debug(insertsql+"  更新方法5");

                        PreparedStatement psk = conn.prepareStatement(insertsql);
                        for(int j = 0 ;(list !=null && j < list.size()); j++){
                            psk.setString(1, id);
                            psk.setString(2, list.get(j).toString());
                            psk.addBatch();
                        }
                        sqlPrepList.add(psk);
                        
                    }
                    continue;
                }
                
                // Plain columns of typed entities are bound by the declared field's simple type
                // name; dynamic entities bind the raw map value.
                Object obj = null;
                
                if(!isDynamicEntity){
                    obj = ReflectionUtil.invokeGetterMethod(entity, f.getName());
                    // The declared field's simple type name, such as "Date", "int" or "String",
                    // picks the binding below.
                    String valueType = ReflectionUtil.obtainAccessibleField(entity, fieldName).getType().getSimpleName();
                    if(obj !=null ){
                        // Dates are bound as Timestamp; non-Date values are parsed from text after
                        // dropping the last two characters when the text contains ".0", and
                        // unparsable text binds null.
                        if (valueType.equalsIgnoreCase("date")) {
                            if(obj instanceof Date){
                                Date d = (Date) obj;
                                prestatement.setTimestamp(i,new Timestamp(d.getTime()));
                            }else{
                                Date d =null;
                                if(obj.toString().indexOf(".0") >-1 ){
                                    d = StringUtil.stringToDate(obj.toString().substring(0, obj.toString().length()-2 ));
                                }else{
                                    d = StringUtil.stringToDate(obj.toString());
                                }                            
                                if(d !=null){
                                    prestatement.setTimestamp(i,new Timestamp(d.getTime()));
                                }else{
                                    prestatement.setString(i, null);
                                }
                            }
                        } else if (valueType.equalsIgnoreCase("int") || valueType.equalsIgnoreCase("integer")) {
                            // Empty integer text binds 0; other text must parse as an int.
                            if(StringUtil.isEmpty(obj.toString())){
                                prestatement.setInt(i, 0);
                            }else {
                                prestatement.setInt(i, Integer.parseInt(obj.toString()));
                            }
                        }else if(valueType.equalsIgnoreCase("boolean")){
                            if(StringUtil.isEmpty(obj.toString())){
                                prestatement.setBoolean(i, false);
                            }else{
                                prestatement.setBoolean(i, Boolean.parseBoolean(obj.toString()));
                            }
                        }
                        else {
                            // On drivers whose name contains "Oracle", a plain column's text
                            // becomes a Clob when its @Column length is above 4000.
                            Column columnObj = f.getAnnotation(Column.class);
                            if(conn.getMetaData().getDriverName().indexOf("Oracle")!=-1){
                                if(columnObj !=null && columnObj.length() >4000){
                                    Clob clob = conn.createClob();
                                    clob.setString(1,obj.toString());
                                    prestatement.setClob(i, clob);
                                }else{
                                    prestatement.setString(i, obj.toString());
                                }
                            }else {
                                prestatement.setString(i, obj.toString());
                            }
                        }
                    }else{
                        prestatement.setString(i, null);
                    }
                }else{
                    // Dynamic entities bind the raw map value with setObject, leaving the
                    // conversion to the driver.
                    prestatement.setObject(i, GMDynamicEntity.getPropertyMap(fieldName));
                }

                // Only plain and single-reference columns reach this increment, matching the
                // placeholders in the SET clause.
                i = i + 1;
            }
            // The SQL ends in "ID=?" only when there is no filter; a filter's values are in the SQL text.
            if (searchFilter == null) prestatement.setString(i, idValue);

            // The main update is added last, so it runs after the child and join-table statements.
            prestatement.addBatch();
            sqlPrepList.add(prestatement);
            for(PreparedStatement stmt:sqlPrepList){
                if(stmt !=null){
                    stmt.executeBatch();
                }
            }
            if (connection == null) conn.commit();
            isSucess = true;
        } catch (SQLException e) {
            e.printStackTrace();
            if (connection == null) Database.rollback(conn);
            throw new GSSHException(e);
        }finally{
            for(PreparedStatement stmt:sqlPrepList){
                if(stmt !=null){
                    Database.close(stmt);
                }
            }
            if (connection == null) Database.close(conn);
        }
        return isSucess;
    }

    /**
     * （指定数据源）更新多个对象
     */
    public boolean update(T[] entitys) throws GSSHException{
        return this.update(null, entitys);
    }

    public boolean update(T[] entitys,Connection conn) throws GSSHException{
        return this.update(entitys,null,null,conn);
    }

    // Each entity is updated by id in its own transaction; the returned flag is the one from the
    // last entity.
    public boolean update(String dbAlias,T[] entitys) throws GSSHException{
        boolean isSucess = false;
        if(entitys != null && entitys.length > 0 ){
            for(T t:entitys){
                isSucess = this.update(dbAlias, t,(SearchFilter)null);
            }
            return isSucess;
        }
        return isSucess;
    }

    /**
     * （指定数据源）根据指定的属性名及属性值来更新实体对象
     */
    public boolean update(T[] entitys,String propertyName,Object value)throws GSSHException{        
        return this.update(null, entitys, propertyName, value);
    }


	/**
	 * 更新实体数据
	 *
	 * @param entitys
	 *            实体数组
	 * @param propertyName
	 *            列名
	 * @param value
	 *            值
	 * @return 是否成功
	 * @throws com.lanvivia.gmbuilder.database.GSSHException
	 */
	@Override
	public boolean update(T[] entitys, String propertyName, Object value, Connection conn) throws GSSHException {
		// With a supplied connection, all entities share the caller's transaction; a blank
		// property name gives a null filter, so entities are then updated by id.
		boolean isSucess = false;
		if ((entitys != null) && (entitys.length > 0
				)) {
			SearchFilter searchFilter = packSerchFilter(propertyName, value);
			for (T entity : entitys) {
				// Passes a null alias, so the dialect check uses the default connection.
				isSucess = this.update(null, entity, searchFilter, conn);
			}
			return isSucess;
		}
		return isSucess;
	}

	/**
	 * 更新实体数据
	 *
	 * @param dbAlias
	 * @param entitys
	 *            实体数组
	 * @param propertyName
	 *            列名
	 * @param value
	 *            值
	 * @return 是否成功
	 * @throws GSSHException
	 */
	@Override
	public boolean update(String dbAlias, T[] entitys, String propertyName, Object value) throws GSSHException {
		boolean isSucess = false;
		if ((entitys != null) && (entitys.length > 0)
		) {
			// The same filter object is reused for every entity, so each update touches the rows
			// matching the property rather than each entity's own row.
			SearchFilter searchFilter = packSerchFilter(propertyName, value);
			for (T t : entitys) {
				isSucess = this.update(dbAlias, t, searchFilter);
			}
			return isSucess;
		}
		return isSucess;
	}

	/**
	 * 更新实体数据
	 *
	 * @param entitys
	 *            实体数组
	 * @param searchFilter
	 *            查询条件
	 * @return 是否成功
	 * @throws GSSHException
	 */
	@Override
	public boolean update(T[] entitys, SearchFilter searchFilter) throws GSSHException {
		return this.update(null, entitys, searchFilter);
	}

	/**
	 * 更新实体数据
	 *
	 * @param entitys
	 * @param searchFilter
	 * @param conn
	 * @return
	 * @throws GSSHException
	 */
	@Override
	public boolean update(T[] entitys, SearchFilter searchFilter, Connection conn) throws GSSHException {
		// Every entity is updated with the same filter on the caller's connection, which this
		// method neither commits nor closes.
		boolean isSucess = false;
		if ((entitys != null) && (entitys.length > 0
				)) {
			for (T t : entitys) {
				isSucess = this.update(null, t, searchFilter, conn);
			}
			return isSucess;
		}
		return isSucess;
	}

	/**
	 * 更新实体数据
	 *
	 * @param dbAlias
	 * @param entitys
	 *            实体数组
	 * @param searchFilter
	 *            查询条件
	 * @return 是否成功
	 * @throws GSSHException
	 */
	@Override
	public boolean update(String dbAlias, T[] entitys, SearchFilter searchFilter) throws GSSHException {
		boolean isSucess = false;
		if ((entitys != null) && (entitys.length > 0
				)) {
			for (T t : entitys) {
				isSucess = this.update(dbAlias, t, searchFilter);
			}
			return isSucess;
		}
		return isSucess;
	}

	/**
	 * 更新实体数据
	 *
	 * @param entityList
	 *            实体
	 * @throws GSSHException
	 */
	@Override
	public boolean update(List<T> entityList) throws GSSHException {
		// Routes through update(List, String, Object, Connection) with null property and
		// connection, which ends in an update by id with a connection per entity.
		return this.update(entityList, (String) null, (Object) null, (Connection) null);
	}

	/**
	 * 更新实体数据
	 *
	 * @param entityList
	 *            实体
	 * @param conn
	 * @return
	 * @throws GSSHException
	 */
	@Override
	public boolean update(List<T> entityList, Connection conn) throws GSSHException {
		return this.update(entityList, null, null, conn);
	}

	/**
	 * 更新实体数据
	 *
	 * @param dbAlias
	 * @param entityList
	 *            实体
	 * @throws GSSHException
	 */
	@Override
	public boolean update(String dbAlias, List<T> entityList) throws GSSHException {
		// Resolves to update(String, T[], SearchFilter) with a null filter, so each entity is
		// updated by its own id.
		return this.update(dbAlias, (T[]) entityList.toArray(), null);
	}

	/**
	 * 更新实体数据
	 *
	 * @param entityList
	 *            实体
	 * @param propertyName
	 *            实体属性
	 * @param value
	 *            属性值
	 * @throws GSSHException
	 */
	@Override
	public boolean update(List<T> entityList, String propertyName, Object value) throws GSSHException {
		return this.update(null, entityList, propertyName, value);
	}

	/**
	 * 更新实体数据
	 *
	 * @param entityList
	 * @param propertyName
	 * @param value
	 * @param conn
	 * @return
	 * @throws GSSHException
	 */
	@Override
	public boolean update(List<T> entityList, String propertyName, Object value, Connection conn)
			throws GSSHException {
		if ((entityList != null) && (entityList.size() > 0)
		) {
			// A blank property gives a null filter, so the entities are then updated by id.
			SearchFilter searchFilter = packSerchFilter(propertyName, value);
			return this.update((T[]) entityList.toArray(), searchFilter, conn);
		}
		return false;
	}

	/**
	 * 更新实体数据
	 *
	 * @param dbAlias
	 * @param entityList
	 *            实体
	 * @param propertyName
	 *            实体属性
	 * @param value
	 *            属性值
	 * @throws GSSHException
	 */
	@Override
	public boolean update(String dbAlias, List<T> entityList, String propertyName, Object value) throws GSSHException {
		if ((entityList != null) && (entityList.size() > 0)
		) {
			SearchFilter searchFilter = packSerchFilter(propertyName, value);
			return this.update(dbAlias, (T[]) entityList.toArray(), searchFilter);
		}
		return false;
	}

	/**
	 * 构造属性等于值的查询条件，属性名为空时返回null
	 *
	 * @param propertyName
	 * @param value
	 * @return
	 */
	private SearchFilter packSerchFilter(String propertyName, Object value) {
		// Returns null for an empty property name, which the update overloads take as "update by
		// id".
		SearchFilter searchFilter = null;
		if (StringUtil.isNotEmpty(propertyName)) {
			searchFilter = new SearchFilter();
			searchFilter.setColumnName(propertyName);
			searchFilter.setOperate("=");
			searchFilter.setObjectValue(value);
			// SQLGenerator reads the conditions from the child list, so the filter is its own child,
			// as in delete(dbAlias, propertyName, value).
			searchFilter.addSearchFilter(searchFilter);
		}
		return searchFilter;
	}

	/**
	 * 更新实体数据
	 *
	 * @param entityList
	 *            实体
	 * @throws GSSHException
	 */
	@Override
	public boolean update(List<T> entityList, SearchFilter searchFilter) throws GSSHException {
		return this.update((T[]) entityList.toArray(), searchFilter);
	}

	/**
	 * 更新实体数据
	 *
	 * @param entityList
	 * @param searchFilter
	 * @param conn
	 * @return
	 * @throws GSSHException
	 */
	@Override
	public boolean update(List<T> entityList, SearchFilter searchFilter, Connection conn) throws GSSHException {
		return this.update((T[]) entityList.toArray(), searchFilter, conn);
	}

	/**
	 * 更新实体数据
	 *
	 * @param dbAlias
	 * @param entityList
	 *            实体
	 * @throws GSSHException
	 */
	@Override
	public boolean update(String dbAlias, List<T> entityList, SearchFilter searchFilter) throws GSSHException {
		return this.update(dbAlias, (T[]) entityList.toArray(), searchFilter);
	}

	/**
	 * 根据主键id来查询实体
	 *
	 * @param id
	 *            主键
	 * @throws GSSHException
	 */
	@Override
	public T get(PK id, int... level) throws GSSHException {
		// A null Fields argument selects every mapped column.
		return this.get(id, null, level);
	}

	/**
	 * 根据主键id来查询实体
	 *
	 * @param id
	 *            主键
	 * @throws GSSHException
	 */
	@Override
	public T get(PK id, Fields cloumnField, int... level) throws GSSHException {
		// The id is converted to a String and stored in a String array typed as PK[], so SQL
		// generation always sees string ids.
		PK[] ids = (PK[]) new String[1];
		ids[0] = ((PK) id.toString());
		List<T> tmpList = this.get(ids, cloumnField, level);
		// Only the first matching row is returned; with no match the result is null.
		if ((tmpList != null) && (tmpList.size() > 0)) {
			return tmpList.get(0);
		}
		return null;
	}

	/**
	 * 根据主键id来查询实体
	 *
	 * @param dbAlias
	 * @param id
	 *            主键
	 * @throws GSSHException
	 */
	@Override
	public T get(String dbAlias, PK id, Fields cloumnField, int... level) throws GSSHException {
		PK[] ids = (PK[]) new String[1];
		ids[0] = ((PK) id.toString());
		List<T> tmpList = this.get(dbAlias, ids, cloumnField, level);
		if ((tmpList != null) && (tmpList.size() > 0)) {
			return tmpList.get(0);
		}
		return null;
	}

	// Resolves the column names against the default connection.
	private String getDBCloumnField(Fields cloumnField, Group group) {
		return this.getDBCloumnField(null, cloumnField, group);
	}

	// Rewrites the requested field names in place into column names and returns the Fields text.
	// Each name is mapped through fieldMappingColumn by its upper-cased form; on SQL Server URLs
	// or when grouping, bare names are used, otherwise each gets the table prefix. For table
	// T_ORDER and field "amount" mapped to "AMT" the result is "T_ORDER.AMT"; an unmapped "total"
	// becomes "T_ORDER.TOTAL".
	private String getDBCloumnField(String dbAlias, Fields cloumnField, Group group) {
		Map fieldColumns = this.getClassInfo(this.entityClass).fieldMappingColumn;
		String tableName = this.getClassInfo(this.entityClass).getTableName();
		// The Fields object is modified in place, so when its text already contains "TABLE." it is
		// returned unchanged, which stops a second prefixing when the same object is passed again.
		if (cloumnField.toString().indexOf(new StringBuilder().append(tableName).append(".").toString()) == -1) {
			for (int i = 0; i < cloumnField.fieldNames.size(); i++) {
				Object tmpCloumnField = fieldColumns.get(cloumnField.fieldNames.get(i).toUpperCase());
				if ((this.database.getDbConn(dbAlias).getDburl().toLowerCase().indexOf("sqlserver") > -1
						|| (group != null))) {
					if (tmpCloumnField != null)
						cloumnField.fieldNames.set(i, tmpCloumnField.toString());
					else
						cloumnField.fieldNames.set(i, cloumnField.fieldNames.get(i).toUpperCase());
				} else if (tmpCloumnField != null)
					cloumnField.fieldNames.set(i,
							new StringBuilder().append(tableName).append(".").append(tmpCloumnField.toString())
									.toString());
				else
					cloumnField.fieldNames.set(i, new StringBuilder().append(tableName).append(".")
							.append(cloumnField.fieldNames.get(i).toUpperCase()).toString());
			}
		}
		return cloumnField.toString();
	}

	/**
	 * 根据主键id集合来查询实体集合
	 *
	 * @param ids
	 *            主键Id集合
	 * @param level
	 *            级别
	 * @throws GSSHException
	 */
	@Override
	public List<T> get(PK[] ids, int... level) throws GSSHException {
		// Fills column selection, group and order with null and uses the default connection.
		return this.get(ids, null, null, null, level);
	}

	/**
	 * 根据主键id集合来查询实体集合
	 *
	 * @param dbAlias
	 * @param ids
	 *            主键Id集合
	 * @param level
	 *            级别
	 * @throws GSSHException
	 */
	@Override
	public List<T> get(String dbAlias, PK[] ids, int... level) throws GSSHException {
		return this.get(dbAlias, ids, null, null, null, level);
	}

	/**
	 * 根据主键id集合来查询实体集合
	 *
	 * @param ids
	 * @param cloumnField
	 * @param level
	 * @return
	 * @throws GSSHException
	 */
	@Override
	public List<T> get(PK[] ids, Fields cloumnField, int... level) throws GSSHException {
		return this.get(ids, cloumnField, null, null, level);
	}

	/**
	 * 根据主键id集合来查询实体集合
	 *
	 * @param dbAlias
	 * @param ids
	 * @param cloumnField
	 * @param level
	 * @return
	 * @throws GSSHException
	 */
	@Override
	public List<T> get(String dbAlias, PK[] ids, Fields cloumnField, int... level) throws GSSHException {
		return this.get(dbAlias, ids, cloumnField, null, null, level);
	}

	/**
	 * 根据主键id集合来查询实体集合
	 *
	 * @param ids
	 * @param orderBy
	 * @param level
	 * @return
	 * @throws GSSHException
	 */
	@Override
	public List<T> get(PK[] ids, Order orderBy, int... level) throws GSSHException {
		return this.get(ids, null, null, orderBy, level);
	}

	/**
	 * 根据主键id集合来查询实体集合
	 *
	 * @param dbAlias
	 * @param ids
	 * @param orderBy
	 * @param level
	 * @return
	 * @throws GSSHException
	 */
	@Override
	public List<T> get(String dbAlias, PK[] ids, Order orderBy, int... level) throws GSSHException {
		return this.get(dbAlias, ids, null, null, orderBy, level);
	}

	/**
	 * 根据主键id集合来查询实体集合
	 *
	 * @param ids
	 * @param cloumnField
	 * @param orderBy
	 * @param level
	 * @return
	 * @throws GSSHException
	 */
	@Override
	public List<T> get(PK[] ids, Fields cloumnField, Order orderBy, int... level) throws GSSHException {
		return this.get(ids, cloumnField, null, orderBy, level);
	}

	/**
	 * 根据主键id集合来查询实体集合
	 *
	 * @param dbAlias
	 * @param ids
	 * @param cloumnField
	 * @param orderBy
	 * @param level
	 * @return
	 * @throws GSSHException
	 */
	@Override
	public List<T> get(String dbAlias, PK[] ids, Fields cloumnField, Order orderBy, int... level) throws GSSHException {
		return this.get(dbAlias, ids, cloumnField, null, orderBy, level);
	}

	/**
	 * 根据主键id集合来查询实体集合
	 *
	 * @param ids
	 * @param group
	 * @param level
	 * @return
	 * @throws GSSHException
	 */
	@Override
	public List<T> get(PK[] ids, Group group, int... level) throws GSSHException {
		return this.get(ids, null, group, null, level);
	}

	/**
	 * 根据主键id集合来查询实体集合
	 *
	 * @param dbAlias
	 * @param ids
	 * @param group
	 * @param level
	 * @return
	 * @throws GSSHException
	 */
	@Override
	public List<T> get(String dbAlias, PK[] ids, Group group, int... level) throws GSSHException {
		return this.get(dbAlias, ids, null, group, null, level);
	}

	/**
	 * 根据主键id集合来查询实体集合
	 *
	 * @param ids
	 * @param cloumnField
	 * @param group
	 * @param level
	 * @return
	 * @throws GSSHException
	 */
	@Override
	public List<T> get(PK[] ids, Fields cloumnField, Group group, int... level) throws GSSHException {
		return this.get(ids, cloumnField, group, null, level);
	}

	/**
	 * 根据主键id集合来查询实体集合
	 *
	 * @param dbAlias
	 * @param ids
	 * @param cloumnField
	 * @param group
	 * @param level
	 * @return
	 * @throws GSSHException
	 */
	@Override
	public List<T> get(String dbAlias, PK[] ids, Fields cloumnField, Group group, int... level) throws GSSHException {
		return this.get(dbAlias, ids, cloumnField, group, null, level);
	}

	/**
	 * 根据主键id集合来查询实体集合
	 *
	 * @param ids
	 * @param group
	 * @param orderBy
	 * @param level
	 * @return
	 * @throws GSSHException
	 */
	@Override
	public List<T> get(PK[] ids, Group group, Order orderBy, int... level) throws GSSHException {
		return this.get(ids, null, group, orderBy, level);
	}

	/**
	 * 根据主键id集合来查询实体集合
	 *
	 * @param dbAlias
	 * @param ids
	 * @param group
	 * @param orderBy
	 * @param level
	 * @return
	 * @throws GSSHException
	 */
	@Override
	public List<T> get(String dbAlias, PK[] ids, Group group, Order orderBy, int... level) throws GSSHException {
		return this.get(dbAlias, ids, null, group, orderBy, level);
	}

	/**
	 * 根据主键id集合来查询实体集合
	 *
	 * @param ids
	 * @param cloumnField
	 * @param group
	 * @param orderBy
	 * @param level
	 * @return
	 * @throws GSSHException
	 */
	@Override
	public List<T> get(final PK[] ids, Fields cloumnField, Group group, Order orderBy, int... level)
			throws GSSHException {
		return this.get(null, ids, cloumnField, group, orderBy, level);
	}

	/**
	 * 根据主键id集合来查询实体集合
	 *
	 * @param dbAlias
	 * @param ids
	 * @param cloumnField
	 * @param group
	 * @param orderBy
	 * @param level
	 * @return
	 * @throws GSSHException
	 */
	@Override
	public List<T> get(String dbAlias, PK[] ids, Fields cloumnField, Group group, Order orderBy, int... level)
			throws GSSHException {
		// Group and order only reach the MongoDB Dialect; the SQL path selects by ids alone
		// through sql_select_where(ids, columns).
		final String driverName = this.database.getDbConn(dbAlias).getDriverName();
		final Database.DialectType dialectType = Database.getDialectType(driverName);
		if (dialectType == Database.DialectType.MONGODB) {
			final Dialect dialect = Database.getDialect(driverName);
			return dialect.get(dbAlias, ids, cloumnField, group, orderBy, this, level);
		}
		try {
			// All mapped columns are selected unless a Fields argument narrows them.
			String cloumnFields = this.getClassInfo(this.entityClass).getColumnNames();
			if (cloumnField != null) {
				cloumnFields = this.getDBCloumnField(dbAlias, cloumnField, null);
			}
			final String sql = this.sqlGenerator.sql_select_where(ids, cloumnFields);
			// executeSQL maps the rows and fills relations to the given depth, two when none is
			// given, on its own connection.
			return this.executeSQL(dbAlias, sql, level);
		} catch (GSSHException e) {
			throw new GSSHException(e);
		}
	}

	/**
	 * 根据属性和属性值来查询唯一实体
	 *
	 * @param propertyName
	 *            属性名称
	 * @param value
	 *            属性值
	 * @throws GSSHException
	 */
	@Override
	public T get(String propertyName, String value, int... level) throws GSSHException {
		// Returns the first row whose property equals value, using the dbAlias field rather than
		// an argument, so it follows the alias stored by the constructor or the last
		// creatSqlGenerator(String) call.
		final LinkedHashMap<String, String[]> relFields = new LinkedHashMap<>();
		Connection conn = null;
		// A missing depth defaults to two levels of relation filling.
		if ((level == null) || (level.length == 0)) {
			final int[] lev = new int[1];
			lev[0] = 2;
			level = lev;
		}
		List<T> list = null;
		final String driverName = this.database.getDbConn(this.dbAlias).getDriverName();
		final Database.DialectType dialectType = Database.getDialectType(driverName);
		if (dialectType == Database.DialectType.MONGODB) {
			final Dialect dialect = Database.getDialect(driverName);
			final SearchFilter searchFilter = new SearchFilter();
			final ClassInfo classInfo = this.getClassInfo(this.entityClass);
			final Map fieldMappingColumn = classInfo.getFieldMappingColumn();
			// The property is mapped to its column through fieldMappingColumn by upper-cased name;
			// an unknown property throws NullPointerException.
			searchFilter.addSearchAndFilter(fieldMappingColumn.get(propertyName.toUpperCase()).toString(), value);
			list = dialect.getList(this.dbAlias, null, searchFilter, null, null, null, this, level);
			if ((list != null) && (list.size() > 0)) {
				return list.get(0);
			}
			return null;
		}
		try {
			conn = this.getConn(this.dbAlias);
			// getCommList maps the rows onto entityClass and records relation keys in relFields
			// for DGFieldBean.
			list = this
					.getCommList(this.sqlGenerator.sql_findByProperty(propertyName, value), conn, relFields);
			logger.debug(new StringBuilder().append(this.sqlGenerator.sql_findByProperty(propertyName, value))
					.append("    查询方法sql4").toString());
			if ((list != null) && (list.size() > 0)) {

				if (!this.entityClass.getName().equalsIgnoreCase(DynamicEntity.class.getName()))
					this.DGFieldBean(list.get(0), list, level[0], new HashMap(), conn, relFields);
				return list.get(0);
			}
			return null;
		} catch (GSSHException e) {
			throw new GSSHException(e);
		} finally {
			this.database.close(conn);
		}
	}

	/**
	 * 根据属性和属性值来查询唯一实体
	 *
	 * @param cloumnField
	 * @param propertyName
	 *            属性名称
	 * @param value
	 *            属性值
	 * @throws GSSHException
	 */
	@Override
	public T get(Fields cloumnField, String propertyName, Object value, int... level) throws GSSHException {
		// A blank property gives a null filter, so the lookup then has no condition and returns
		// the first row.
		final SearchFilter searchFiter = this.packSerchFilter(propertyName, value);
		return this.get(cloumnField, searchFiter, level);
	}

	/**
	 * 根据属性和属性值来查询唯一实体
	 *
	 * @param cloumnField
	 * @param propertyName
	 *            属性名称
	 * @param value
	 *            属性值
	 * @throws GSSHException
	 */
	@Override
	public T get(String dbAlias, Fields cloumnField, String propertyName, Object value, int... level)
			throws GSSHException {
		final SearchFilter searchFiter = this.packSerchFilter(propertyName, value);
		return this.get(dbAlias, cloumnField, searchFiter, level);
	}

	/**
	 * 根据SearchFilter来查询唯一实体
	 *
	 * @param searchFilter
	 * @throws GSSHException
	 */
	@Override
	public T get(SearchFilter searchFilter, int... level) throws GSSHException {
		// Returns the first element of the filtered list, or null when nothing matches.
		final List<T> list = this.getList(searchFilter, null, null, level);
		if ((list != null) && (list.size() > 0)) {
			return list.get(0);
		}
		return null;
	}

	/**
	 * 根据SearchFilter来查询唯一实体
	 *
	 * @param dbAlias
	 * @param searchFilter
	 * @throws GSSHException
	 */
	@Override
	public T get(String dbAlias, SearchFilter searchFilter, int... level) throws GSSHException {
		final List<T> list = this.getList(dbAlias, searchFilter, null, null, level);
		if ((list != null) && (list.size() > 0)) {
			return list.get(0);
		}
		return null;
	}

	/**
	 * 根据SearchFilter来查询实体集合
	 *
	 * @param cloumnField
	 * @param searchFilter
	 * @throws GSSHException
	 */
	@Override
	public T get(Fields cloumnField, SearchFilter searchFilter, int... level) throws GSSHException {
		final List<T> list = this.getList(cloumnField, searchFilter, null, null, level);
		if ((list != null) && (list.size() > 0)) {
			return list.get(0);
		}
		return null;
	}

	/**
	 * 根据SearchFilter来查询实体集合
	 *
	 * @param dbAlias
	 * @param cloumnField
	 * @param searchFilter
	 * @throws GSSHException
	 */
	@Override
	public T get(String dbAlias, Fields cloumnField, SearchFilter searchFilter, int... level) throws GSSHException {
		final List<T> list = this.getList(dbAlias, cloumnField, searchFilter, null, null, level);
		if ((list != null) && (list.size() > 0)) {
			return list.get(0);
		}
		return null;
	}

	/**
	 * 根据查询条件来查询实体集合
	 *
	 * @param propertyName
	 * @param value
	 * @param level
	 * @return
	 */
	@Override
	public List<T> getList(String propertyName, Object value, int... level) throws GSSHException {
		// Builds the condition with addSearchFilter(propertyName, value), unlike packSerchFilter,
		// which sets column, operator and self-nesting directly.
		final SearchFilter searchFilter = new SearchFilter();
		searchFilter.addSearchFilter(propertyName, value);
		// All omitted parts are null, so the default connection and all mapped columns are used.
		return this.getList(null, null, searchFilter, null, null, null, level);
	}

	/**
	 * @param cloumnField
	 * @param propertyName
	 * @param value
	 * @param level
	 * @return
	 */
	@Override
	public List<T> getList(Fields cloumnField, String propertyName, Object value, int... level) throws GSSHException {
		return this.getList(cloumnField, propertyName, value, null, null, level);
	}

	/**
	 * @param dbAlias
	 * @param cloumnField
	 * @param propertyName
	 * @param value
	 * @param level
	 * @return
	 */
	@Override
	public List<T> getList(String dbAlias, Fields cloumnField, String propertyName, Object value, int... level)
			throws GSSHException {
		final SearchFilter searchFilter = new SearchFilter();
		searchFilter.addSearchFilter(propertyName, value);
		return this.getList(dbAlias, cloumnField, searchFilter, null, null, null, level);
	}

	/**
	 * @param propertyName
	 * @param value
	 * @param order
	 * @param level
	 * @return
	 */
	@Override
	public List<T> getList(String propertyName, Object value, Order order, int... level) throws GSSHException {
		final SearchFilter searchFilter = new SearchFilter();
		searchFilter.addSearchFilter(propertyName, value);
		return this.getList(null, null, searchFilter, null, order, null, level);
	}

	/**
	 * @param dbAlias
	 * @param propertyName
	 * @param value
	 * @param order
	 * @param level
	 * @return
	 */
	@Override
	public List<T> getList(String dbAlias, String propertyName, Object value, Order order, int... level)
			throws GSSHException {
		final SearchFilter searchFilter = new SearchFilter();
		searchFilter.addSearchFilter(propertyName, value);
		return this.getList(dbAlias, null, searchFilter, null, order, null, level);
	}

	/**
	 * @param cloumnField
	 * @param propertyName
	 * @param value
	 * @param orderBy
	 * @param level
	 * @return
	 */
	@Override
	public List<T> getList(Fields cloumnField, String propertyName, Object value, Order orderBy, int... level)
			throws GSSHException {
		return this.getList(cloumnField, propertyName, value, null, orderBy, level);
	}

	/**
	 * @param dbAlias
	 * @param cloumnField
	 * @param propertyName
	 * @param value
	 * @param order
	 * @param level
	 * @return
	 */
	@Override
	public List<T> getList(String dbAlias, Fields cloumnField, String propertyName, Object value, Order order,
			int... level) throws GSSHException {
		final SearchFilter searchFilter = new SearchFilter();
		searchFilter.addSearchFilter(propertyName, value);
		return this.getList(dbAlias, cloumnField, searchFilter, null, order, null, level);
	}

	/**
	 * @param propertyName
	 * @param value
	 * @param group
	 * @param level
	 * @return
	 */
	@Override
	public List<T> getList(String propertyName, Object value, Group group, int... level) throws GSSHException {
		final SearchFilter searchFilter = new SearchFilter();
		searchFilter.addSearchFilter(propertyName, value);
		return this.getList(null, null, searchFilter, group, null, null, level);
	}

	/**
	 * @param dbAlias
	 * @param propertyName
	 * @param value
	 * @param group
	 * @param level
	 * @return
	 */
	@Override
	public List<T> getList(String dbAlias, String propertyName, Object value, Group group, int... level)
			throws GSSHException {
		final SearchFilter searchFilter = new SearchFilter();
		searchFilter.addSearchFilter(propertyName, value);
		return this.getList(dbAlias, null, searchFilter, group, null, null, level);
	}

	/**
	 * 根据查询条件来查询实体集合
	 *
	 * @param searchFilter
	 *            查询条件
	 * @param level
	 *            级别
	 * @throws GSSHException
	 */
	@Override
	public List<T> getList(SearchFilter searchFilter, int... level) throws GSSHException {
		return this.getList(searchFilter, null, null, level);
	}

	/**
	 * 根据查询条件来查询实体集合
	 *
	 * @param dbAlias
	 * @param searchFilter
	 *            查询条件
	 * @param level
	 *            级别
	 * @throws GSSHException
	 */
	@Override
	public List<T> getList(String dbAlias, SearchFilter searchFilter, int... level) throws GSSHException {
		return this.getList(dbAlias, null, searchFilter, null, null, null, level);
	}

	/**
	 * 根据查询条件来查询实体集合
	 *
	 * @param cloumnField
	 * @param searchFilter
	 * @param level
	 * @return
	 * @throws GSSHException
	 */
	@Override
	public List<T> getList(Fields cloumnField, SearchFilter searchFilter, int... level) throws GSSHException {
		return this.getList(cloumnField, searchFilter, null, null, level);
	}

	/**
	 * 根据查询条件来查询实体集合
	 *
	 * @param dbAlias
	 * @param cloumnField
	 * @param searchFilter
	 * @param level
	 * @return
	 * @throws GSSHException
	 */
	@Override
	public List<T> getList(String dbAlias, Fields cloumnField, SearchFilter searchFilter, int... level)
			throws GSSHException {
		return this.getList(dbAlias, cloumnField, searchFilter, null, null, null, level);
	}

	/**
	 * 根据查询条件来查询实体集合
	 *
	 * @param searchFilter
	 *            查询条件
	 * @param orderby
	 *            排序
	 * @param level
	 *            级别
	 * @throws GSSHException
	 */
	@Override
	public List<T> getList(SearchFilter searchFilter, Order orderby, int... level) throws GSSHException {
		return this.getList(searchFilter, null, orderby, level);
	}

	/**
	 * 根据查询条件来查询实体集合
	 *
	 * @param dbAlias
	 * @param searchFilter
	 *            查询条件
	 * @param order
	 *            排序
	 * @param level
	 *            级别
	 * @throws GSSHException
	 */
	@Override
	public List<T> getList(String dbAlias, SearchFilter searchFilter, Order order, int... level) throws GSSHException {
		return this.getList(dbAlias, null, searchFilter, null, order, null, level);
	}

	/**
	 * 根据查询条件来查询实体集合
	 *
	 * @param cloumnField
	 * @param searchFilter
	 * @param orderby
	 * @param level
	 * @return
	 * @throws GSSHException
	 */
	@Override
	public List<T> getList(Fields cloumnField, SearchFilter searchFilter, Order orderby, int... level)
			throws GSSHException {
		return this.getList(cloumnField, searchFilter, null, orderby, level);
	}

	/**
	 * 根据查询条件来查询实体集合
	 *
	 * @param dbAlias
	 * @param cloumnField
	 * @param searchFilter
	 * @param order
	 * @param level
	 * @return
	 * @throws GSSHException
	 */
	@Override
	public List<T> getList(String dbAlias, Fields cloumnField, SearchFilter searchFilter, Order order, int... level)
			throws GSSHException {
		// Goes to the six-argument getList, which is the overload taking a Group and an Order and
		// ends in the private core with a null pram.
		return this.getList(dbAlias, cloumnField, searchFilter, null, order, level);
	}

	/**
	 * 根据查询条件来查询实体集合
	 *
	 * @param searchFilter
	 *            查询条件
	 * @param group
	 * @param level
	 *            级别
	 * @throws GSSHException
	 */
	@Override
	public List<T> getList(SearchFilter searchFilter, Group group, int... level) throws GSSHException {
		return this.getList(searchFilter, group, null, level);
	}

	/**
	 * 根据查询条件来查询实体集合
	 *
	 * @param dbAlias
	 * @param searchFilter
	 *            查询条件
	 * @param group
	 * @param level
	 *            级别
	 * @throws GSSHException
	 */
	@Override
	public List<T> getList(String dbAlias, SearchFilter searchFilter, Group group, int... level) throws GSSHException {
		// Passes an empty pram, which only the MongoDB Dialect receives.
		return this.getList(dbAlias, null, searchFilter, group, null, "", level);
	}

	/**
	 * 根据查询条件来查询实体集合
	 *
	 * @param cloumnField
	 *            要查询的字段
	 * @param searchFilter
	 *            查询条件
	 * @param group
	 * @param level
	 *            级别
	 * @throws GSSHException
	 */
	@Override
	public List<T> getList(Fields cloumnField, SearchFilter searchFilter, Group group, int... level)
			throws GSSHException {
		return this.getList(cloumnField, searchFilter, group, null, level);
	}

	/**
	 * 根据查询条件来查询实体集合
	 *
	 * @param dbAlias
	 * @param cloumnField
	 *            要查询的字段
	 * @param searchFilter
	 *            查询条件
	 * @param group
	 * @param level
	 *            级别
	 * @throws GSSHException
	 */
	@Override
	public List<T> getList(String dbAlias, Fields cloumnField, SearchFilter searchFilter, Group group, int... level)
			throws GSSHException {
		return this.getList(dbAlias, cloumnField, searchFilter, group, null, "", level);
	}

	/**
	 * 根据查询条件来查询实体集合
	 *
	 * @param cloumnField
	 *            要查询的字段
	 * @param searchFilter
	 * @param group
	 * @param orderby
	 * @param level
	 * @return
	 * @throws GSSHException
	 */
	@Override
	public List<T> getList(Fields cloumnField, SearchFilter searchFilter, Group group, Order orderby, int... level)
			throws GSSHException {
		return this.getList(null, cloumnField, searchFilter, group, orderby, null, level);
	}

	/**
	 * 根据查询条件来查询实体集合
	 *
	 * @param dbAlias
	 * @param cloumnField
	 *            要查询的字段
	 * @param searchFilter
	 * @param group
	 * @param order
	 * @param level
	 * @return
	 * @throws GSSHException
	 */
	@Override
	public List<T> getList(String dbAlias, Fields cloumnField, SearchFilter searchFilter, Group group, Order order,
			int... level) throws GSSHException {
		return this.getList(dbAlias, cloumnField, searchFilter, group, order, null, level);
	}


	// Core of the getList overloads. MongoDB calls go to Dialect.getList with pram; relational
	// calls select through sql_select_where with filter, group and order, then fill relations to
	// the requested depth, two by default, on the same connection.
	private List<T> getList(String dbAlias,Fields cloumnField, SearchFilter searchFilter, Group group, Order orderby, String pram,
			int... level) throws GSSHException {
		DatabaseInfo dbinfo = database.getDbConn(dbAlias);
		String driverName = dbinfo.getDriverName();
		Database.DialectType dialectType = Database.getDialectType(driverName);
		if(dialectType == Database.DialectType.MONGODB){
			Dialect dialect = Database.getDialect(driverName);
			if(StringUtil.isEmpty(dbAlias)){
				dbAlias = database.getDbConn(dbAlias).getAlias();
			}
			return dialect.getList(dbAlias, cloumnField, searchFilter, group, orderby,pram,this, level);
		}
		LinkedHashMap<String, String[]> relFields = new LinkedHashMap<String, String[]>();
		// Selects all mapped columns unless a Fields argument narrows them, without the grouping
		// adjustment used by getAll.
		String cloumnFields = getClassInfo(entityClass).getColumnNames();
		if (cloumnField != null) {
			cloumnFields = getDBCloumnField(dbAlias, cloumnField, null);
		}
		List<T> list = null;
		Connection conn = null;
		try {
			conn = getConn(dbAlias);
			String sql = sqlGenerator.sql_select_where(dbAlias, cloumnFields, searchFilter, group, orderby);
			// Passing dbAlias lets getCommList choose the Clob character set by this connection's
			// dialect.
			list = getCommList(dbAlias,sql, conn, relFields);
			logger.debug(sql+"    查询所有方法sql2");
			if (level == null || level.length == 0) {
				level = new int[1];
				level[0] = 2; // 默认是递归两层
			}
			// Relation filling is skipped for DynamicEntity DAOs, whose rows are plain maps.
			if (list != null && list.size() > 0) {
				if(!this.entityClass.getName().equalsIgnoreCase(DynamicEntity.class.getName())){
					DGFieldBean(list.get(0), list, level[0], new HashMap<String, String>(), conn, relFields);
				}
			}

		} catch (GSSHException e) {
			throw new GSSHException(e);
		} finally {
			// DGFieldBean has already run on this connection, so closing it here ends all related
			// queries of the call.
			Database.close(conn);
		}
		return list;
	}

	@Override
	public List<T> getList(Fields cloumnField, String propertyName, Object value, Group group, Order order,
			int... level) throws GSSHException {
		SearchFilter searchFilter = new SearchFilter();
		searchFilter.addSearchFilter(propertyName, value);
		return getList(cloumnField, searchFilter, group, order, level);
	}
	
	@Override
	public List<T> getList(String dbAlias, Fields cloumnField, String propertyName, Object value, Group group, Order order,
			int... level) throws GSSHException {
		SearchFilter searchFilter = new SearchFilter();
		searchFilter.addSearchFilter(propertyName, value);
		return getList(dbAlias, cloumnField, searchFilter, group, order,null, level);
	}

	@Override
	public List<T> getList(SearchFilter searchFilter, Group group, Order order, int... level) throws GSSHException {
		// Passes an empty alias string to the dbAlias overload.
		return getList("", searchFilter, group, order, level);
	}
	
	@Override
	public List<T> getList(String dbAlias, SearchFilter searchFilter, Group group, Order order, int... level) throws GSSHException {
		return getList(dbAlias, null, searchFilter, group, order,null, level);
	}
	
	@Override
	public List<T> getList(Fields cloumnField, String propertyName, Object value, Group group, int... level) throws GSSHException {
		return getList(cloumnField, propertyName, value, group, null, level);
	}
	
	@Override
	public List<T> getList(String dbAlias, Fields cloumnField, String propertyName, Object value, Group group, int... level) throws GSSHException {
		SearchFilter searchFilter = new SearchFilter();
		searchFilter.addSearchFilter(propertyName, value);
		return getList(dbAlias, cloumnField, searchFilter, group, null,null, level);
	}
	
	@Override
	public List<T> getList(String propertyName, Object value, Group group, Order order, int... level) throws GSSHException {
		SearchFilter searchFilter = new SearchFilter();
		searchFilter.addSearchFilter(propertyName, value);
		return getList(null, null, searchFilter, group, order, null,level);
	}
	
	@Override
	public List<T> getList(String dbAlias, String propertyName, Object value, Group group, Order order, int... level) throws GSSHException {
		SearchFilter searchFilter = new SearchFilter();
		searchFilter.addSearchFilter(propertyName, value);
		return getList(dbAlias,null, searchFilter, group, order, null,level);
	}

	@Override
	public List<T> getAll(int... level) throws GSSHException {
		// Fills every option with null and uses the default connection.
		return getAll(null, null, null, null, null, level);
	}

	@Override
	public List<T> getAll(Connection conn, int... level) throws GSSHException {
		// The connection argument reaches the private getAll below.
		return getAll(null, null, null, null, conn, level);
	}

	@Override
	public List<T> getAll(Fields cloumnField, int... level) throws GSSHException {
		return getAll(null, cloumnField, null, null, level);
	}

	@Override
	public List<T> getAll(Fields cloumnField, Connection conn, int... level) throws GSSHException {
		return getAll(null, cloumnField, null, null, conn, level);
	}

	@Override
	public List<T> getAll(Group group, int... level) throws GSSHException {
		return getAll(null, null, group, null, level);
	}

	@Override
	public List<T> getAll(Group group, Connection conn, int... level) throws GSSHException {
		return getAll(null, null, group, null, conn, level);
	}

	@Override
	public List<T> getAll(Order orderBy, int... level) throws GSSHException {
		return getAll(null, null, null, orderBy, level);
	}

	@Override
	public List<T> getAll(Order orderBy, Connection conn, int... level) throws GSSHException {
		return getAll(null, null, null, orderBy, conn, level);
	}

	@Override
	public List<T> getAll(Fields cloumnField, Order orderBy, int... level) throws GSSHException {
		return getAll(null, cloumnField, null, orderBy, level);
	}

	@Override
	public List<T> getAll(Fields cloumnField, Order orderBy, Connection conn, int... level) throws GSSHException {
		return getAll(null, cloumnField, null, orderBy, conn, level);
	}

	@Override
	public List<T> getAll(Fields cloumnField, Group group, int... level) throws GSSHException {
		return getAll(null, cloumnField, group, null, null, level);
	}

	@Override
	public List<T> getAll(Fields cloumnField, Group group, Connection conn, int... level) throws GSSHException {
		// Resolves to getAll(Fields, Group, Order, Connection, int...) with a null order.
		return getAll(cloumnField, group, null, conn, level);
	}

	@Override
	public List<T> getAll(Group group, Order orderBy, int... level) throws GSSHException {
		return getAll(null, null, group, orderBy, level);
	}

	@Override
	public List<T> getAll(Group group, Order orderBy, Connection conn, int... level) throws GSSHException {
		return getAll(null, null, group, orderBy, conn, level);
	}
	
	@Override
	public List<T> getAll(String dbAlias, int... level) throws GSSHException {
		return getAll(dbAlias, null, null, null, level);
	}
	
	@Override
	public List<T> getAll(String dbAlias, Fields cloumnField, int... level) throws GSSHException {
		return getAll(dbAlias, cloumnField, null, null, level);
	}
	
	@Override
	public List<T> getAll(String dbAlias, Fields cloumnField, Order orderBy, int... level) throws GSSHException {
		return getAll(dbAlias, cloumnField, null, orderBy, level);
	}
	
	@Override
	public List<T> getAll(String dbAlias, Fields cloumnField, Group group, int... level) throws GSSHException {
		return getAll(dbAlias, cloumnField, group, null, level);
	}

	@Override
	public List<T> getAll(String dbAlias, Group group, int... level) throws GSSHException {
		return getAll(dbAlias, null, group, null, level);
	}

	@Override
	public List<T> getAll(String dbAlias, Order orderBy, int... level) throws GSSHException {
		return getAll(dbAlias, null, null, orderBy, level);
	}

	@Override
	public List<T> getAll(String dbAlias, Group group, Order orderBy, int... level) throws GSSHException {
		return getAll(dbAlias, null, group, orderBy, level);
	}
	
	@Override
	public List<T> getAll(Fields cloumnField, Group group, Order order, int... level) throws GSSHException {
		return getAll(null, cloumnField, group, order, level);
	}

	@Override
	public List<T> getAll(Fields cloumnField, Group group, Order order, Connection conn, int... level) throws GSSHException {
		return getAll(null, cloumnField, group, order, conn, level);
	}
	
	@Override
	public List<T> getAll(String dbAlias, Fields cloumnField, Group group, Order order, int... level) throws GSSHException {
		return getAll(dbAlias, cloumnField, group, order, null, level);
	}
	
	// Core of the getAll overloads. It opens a connection from getConn(dbAlias) and closes it in
	// the finally block; the connection parameter is not read. MongoDB calls go to Dialect.getAll.
	private List<T> getAll(String dbAlias,Fields cloumnField, Group group, Order order, Connection connection, int... level) throws GSSHException {
		DatabaseInfo dbinfo = database.getDbConn(dbAlias);
		String driverName = dbinfo.getDriverName();
		Database.DialectType dialectType = Database.getDialectType(driverName);
		if(dialectType == Database.DialectType.MONGODB){
			Dialect dialect = Database.getDialect(driverName);
			if(StringUtil.isEmpty(dbAlias)){
				dbAlias = database.getDbConn(dbAlias).getAlias();
			}
			return dialect.getAll(dbAlias,cloumnField, group, order,this, level);
		}
		LinkedHashMap<String, String[]> relFields = new LinkedHashMap<String, String[]>();
		// Columns come from getTableNameColumnNames for this connection's dialect; a Fields
		// argument replaces them, with bare names when a group is given.
		String cloumnFields = getClassInfo(entityClass).getTableNameColumnNames(Database.getDialectType(database.getDbConn(dbAlias)));
		if (cloumnField != null) {
			cloumnFields = getDBCloumnField(dbAlias, cloumnField, group);
		}
		List<T> list = null;
		
		Connection conn = null;
		try {
			conn = getConn(dbAlias);
			
			// No filter is passed, so every row of the table is read.
			list = getCommList( sqlGenerator.sql_select_searchfilter(cloumnFields, null, group, order), conn, relFields);
			logger.debug(sqlGenerator.sql_select_searchfilter(cloumnFields, null, group, order)+"    查询所有方法sql1");
			// A missing depth defaults to two levels of relation filling.
			if (level == null || level.length == 0) {
				level = new int[1];
				level[0] = 2; // 默认是递归两层
			}
			if (list != null && list.size() > 0) {
				if(!this.entityClass.getName().equalsIgnoreCase(DynamicEntity.class.getName())){
					DGFieldBean(list.get(0), list, level[0], new HashMap<String, String>(), conn, relFields);
				}
			}
		} catch (GSSHException e) {
			// Rethrown unchanged, unlike the other query cores, which wrap it once more.
			throw e;
		} finally {
			Database.close(conn);
		}
		return list;
	}
	
	// Counts all rows of the table on the default connection from getConn(), while the MongoDB
	// check uses the dbAlias field.
	@Override
	public Long getTotalCount() throws GSSHException {
		if(isMongoDB(dbAlias)){
			return (long) getMongoDBTotalCount(dbAlias,null);
		}
		Connection conn = getConn();
		Statement stmt = null;
		ResultSet rs = null;
		long count = 0;
		try {
			stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE);
			rs = stmt.executeQuery(sqlGenerator.sql_count());
			logger.debug(sqlGenerator.sql_count()+"   查询总数");
			// Reads the single count value from the first row; an empty result keeps 0.
			if (rs.next()) {
				count = rs.getLong(1);
			}
		} catch (SQLException e) {
			throw new GSSHException(e);
		} finally {
			Database.close(conn, stmt, rs);
		}
		return count;
	}

	@Override
	public Long getTotalCount(String dbAlias,int... level) throws GSSHException {
		// MongoDB counts go through getMongoDBTotalCount with no filter, which returns 0 on a
		// Dialect error.
		if(isMongoDB(dbAlias)){
			return (long) getMongoDBTotalCount(dbAlias,null);
		}
		Connection conn = getConn(dbAlias);
		Statement stmt = null;
		ResultSet rs = null;
		long count = 0;
		String sql = "";
		try {
			stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE);
			sql = sqlGenerator.sql_count(dbAlias);
			rs = stmt.executeQuery(sql);
			logger.debug(sql+"   查询总数");
			if (rs.next()) {
				count = rs.getLong(1);
			}
		} catch (SQLException e) {
			throw new GSSHException(e);
		} finally {
			Database.close(conn, stmt, rs);
		}
		return count;
	}
	
	@Override
	public int getTotalCount(String propertyName, Object value) throws GSSHException {
		// setRelation clears the relation of the one-condition filter built from the property and
		// value.
		SearchFilter searchfilter = packSerchFilter(propertyName, value);
		searchfilter.setRelation("");
		return getTotalCount(searchfilter);
	}
	
	@Override
	public int getTotalCount(String dbAlias, String propertyName, Object value) throws GSSHException {
		SearchFilter searchfilter = packSerchFilter(propertyName, value);
		searchfilter.setRelation("");
		return getTotalCount(dbAlias, searchfilter);
	}

	@Override
	public int getTotalCount(SearchFilter searchFilter) throws GSSHException {
		// The MongoDB check uses the dbAlias field, while the SQL count below runs on the default
		// connection.
		if(isMongoDB(dbAlias)){
			return getMongoDBTotalCount(dbAlias,searchFilter);
		}
		Connection conn = getConn();
		Statement stmt = null;
		ResultSet rs = null;
		int count = 0;
		try {
			stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE);
			rs = stmt.executeQuery(sqlGenerator.sql_count_searchfilter(searchFilter));
			logger.debug(sqlGenerator.sql_count_searchfilter(searchFilter)+"   条件查询总数");
			if (rs.next()) {
				count = rs.getInt(1);
			}
		} catch (SQLException e) {
			throw new GSSHException(e);
		} finally {
			Database.close(conn, stmt, rs);
		}
		return count;
	}
	
	/**
	 * 查看当前别名数据库是否是mongodb
	 */
	private boolean isMongoDB(String dbAlias){
		// Resolves the alias, null meaning the default connection, and compares its driver's
		// dialect type.
		DatabaseInfo dbinfo = database.getDbConn(dbAlias);
		String driverName = dbinfo.getDriverName();
		Database.DialectType dialectType = Database.getDialectType(driverName);
		if(dialectType == Database.DialectType.MONGODB){
			return true;
		}
		return false;
	}
	
	// Returns 0 when the alias is not MongoDB or the Dialect throws; the exception is only
	// printed.
	private int getMongoDBTotalCount(String dbAlias,SearchFilter searchFilter){
		DatabaseInfo dbinfo = database.getDbConn(dbAlias);
		String driverName = dbinfo.getDriverName();
		Database.DialectType dialectType = Database.getDialectType(driverName);
		if(dialectType == Database.DialectType.MONGODB){
			try {
				Dialect dialect = Database.getDialect(driverName);
				return dialect.getTotalCount(searchFilter,dbinfo,this);
			} catch (GSSHException e) {
				e.printStackTrace();
			}
		}
		return 0;
	}

	@Override
	public int getTotalCount(String dbAlias, SearchFilter searchFilter) throws GSSHException {
		if(isMongoDB(dbAlias)){
			return getMongoDBTotalCount(dbAlias,searchFilter);
		}
		Connection conn = getConn(dbAlias);
		Statement stmt = null;
		ResultSet rs = null;
		int count = 0;
		// The filter count is built for the given alias before a statement is opened.
		String sql =  sqlGenerator.sql_count_searchfilter(dbAlias,searchFilter);
		try {
			stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE);
			rs = stmt.executeQuery(sql);
			logger.debug(sql+"   条件查询总数");
			if (rs.next()) {
				count = rs.getInt(1);
			}
		} catch (SQLException e) {
			throw new GSSHException(e);
		} finally {
			Database.close(conn, stmt, rs);
		}
		return count;
	}
	
	public int getTotalCount(String sql) throws GSSHException {
		return getTotalCount(null, sql, null);
	}
	
	// Runs a count query and reads column 1 of the first row. A supplied connection is left open
	// for the caller; a missing one is opened and closed here.
	private int getTotalCount(String dbAlias,String sql,Connection tmpConn) throws GSSHException {
		if(isMongoDB(dbAlias)){
			logger.debug(" 当前数据库不支持sql查询");
			System.out.println(" 当前数据库不支持sql查询");
			return 0;
		}
		Connection conn = null;
		Statement stmt = null;
		ResultSet rs = null;
		int count = 0;
		try {
			// StringUtil.isEmpty is applied to the Connection object, so only a missing connection
			// is replaced by one from getConn.
			conn = StringUtil.isEmpty(tmpConn) == true ? getConn(dbAlias) : tmpConn;
			// Drivers whose name contains "sqlserver" get a read-only scrollable statement; others
			// get an updatable one. The DataQuery overload checks the URL instead of the driver
			// name.
			if(database.getDbConn(dbAlias).getDriverName().toLowerCase().indexOf("sqlserver") > -1){
				stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			}else{
				stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE);
			}
			rs = stmt.executeQuery(sql);
			logger.debug(sql+" 总数查询2");
			if (rs.next()) {
				count = rs.getInt(1);
			}
		} catch (SQLException e) {
			throw new GSSHException(e);
		} finally {
			Database.close(rs);
			Database.close(stmt);
			if (tmpConn == null) {
				Database.close(conn);
			}
		}
		return count;
	}
	
	// Counts on the caller's connection and closes that connection, its statement and result set
	// in the finally block.
	public int getTotalCount(DataQuery dataQuery,Connection conn,String sql) throws GSSHException {
		if(isMongoDB(dbAlias)){
			logger.debug(" 当前数据库不支持sql查询");
			System.out.println(" 当前数据库不支持sql查询");
			return 0;
		}
		Statement stmt = null;
		ResultSet rs = null;
		int count = 0;
		try {
			// The SQL Server check reads the DataQuery's URL rather than the driver name.
			if(dataQuery.getDbbaseInfo().getDburl().toLowerCase().indexOf("sqlserver") > -1){
				stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			}else{
				stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE);
			}
			rs = stmt.executeQuery(sql);
			logger.debug(sql+" 总数查询2");
			if (rs.next()) {
				count = rs.getInt(1);
			}
		} catch (SQLException e) {
			throw new GSSHException(e);
		} finally {
			Database.close(conn, stmt, rs);
		}
		return count;
	}

	@Override
	public boolean isExist(String propertyName, Object value) throws GSSHException {
		SearchFilter searchfilter = new SearchFilter();
		// isExist(SearchFilter) maps the property name to its column. A null propertyName or value
		// throws NullPointerException.
		searchfilter.addSearchFilter(propertyName, "=", value.toString());
		return isExist(searchfilter);
	}

	@Override
	public boolean isExist(String propertyName, Object oldValue, Object newValue) {
		if (oldValue.equals(newValue)) {
			return true;
		}
		return false;
	}

	@Override
	public boolean isExist(SearchFilter searchFilter) throws GSSHException {
		mapColumnNames(searchFilter);
		T t = get(searchFilter);
		if (t != null) {
			return true;
		}
		return false;
	}

	// Replaces each first-level child filter's column name with the column mapped to its
	// upper-cased property name; an unmapped name throws NullPointerException. Because the filter
	// is changed in place, a second call looks up names that are already columns.
	private void mapColumnNames(SearchFilter searchFilter) {
		List<SearchFilter> searchFilters = searchFilter.getSearchFilters();
		if ((searchFilters == null) || (searchFilters.size() <= 0)) {
			return;
		}
		for (Iterator<SearchFilter> iterator = searchFilters.iterator(); iterator.hasNext();) {
			SearchFilter sf = iterator.next();
			String upperCase = sf.getColumnName().toUpperCase();
			String columnName = getClassInfo(this.entityClass).fieldMappingColumn.get(upperCase).toString();
			sf.setColumnName(columnName);
		}
	}

	@Override
	public Page findByPager(Page pager, int... level) throws GSSHException {
		// Routes to findByPager(Page, T, Fields, SearchFilter, Group, Order, int...) with
		// everything null, which then passes a null alias.
		return findByPager(pager, null, null, null, null, null, level);
	}
	
	@Override
	public Page findByPager(String dbAlias, Page pager, int... level) throws GSSHException {
		return findByPager(dbAlias, pager, null, null, null, null, null,level);
	}

	@Override
	public Page findByPager(Page pager, Fields cloumnField, int... level) throws GSSHException {
		return findByPager(pager, null, cloumnField, null, null, null, level);
	}
	
	@Override
	public Page findByPager(String dbAlias, Page pager, Fields cloumnField, int... level) throws GSSHException {
		return findByPager(dbAlias, pager, null, cloumnField, null, null, null, level);
	}
	
	
		

	@Override
	public Page findByPager(Page page, Fields cloumnField, Order order,int... dgCount) throws GSSHException
	{
		return this.findByPager(page, null,cloumnField, null, null, order,dgCount);
	}

	@Override
	public Page findByPager(String dbAlias,Page page, Fields cloumnField, Order order,int... dgCount) throws GSSHException
	{
		return this.findByPager(dbAlias,page, null,cloumnField, null, null, order,dgCount);
	}

	@Override
	public Page findByPager(Page page, Order order,int... dgCount) throws GSSHException
	{
		return this.findByPager(page, null, null, null, null, order,dgCount);
	}

	@Override
	public Page findByPager(String dbAlias,Page page, Order order,int... dgCount) throws GSSHException
	{
		return this.findByPager(dbAlias,page, null, null, null, null,order,dgCount);
	}

	@Override
	public Page findByPager(Page page, String propertyName, Object value,int... dgCount) throws GSSHException
	{
		// Resolves to the overload taking an alias, property and value.
		return this.findByPager(null,page, propertyName, value,dgCount);
	}


	@Override
	public Page findByPager(String dbAlias,Page page, String propertyName, Object value,int... dgCount) throws GSSHException
	{
		// The property and value become a one-condition filter whose relation is cleared before
		// paging.
		SearchFilter searchfilter = packSerchFilter(propertyName, value);
		searchfilter.setRelation("");

		return this.findByPager(dbAlias,page, null, null, searchfilter,  null, null,dgCount);
	}

	@Override
	public Page findByPager(Page page, Fields cloumnField, String propertyName, Object value, Order order,int... dgCount) throws GSSHException
	{
		return this.findByPager(null,page, cloumnField, propertyName, value, order,dgCount);
	}


	@Override
	public Page findByPager(String dbAlias,Page page, Fields cloumnField, String propertyName, Object value, Order order,int... dgCount) throws GSSHException
	{
		SearchFilter searchfilter = packSerchFilter(propertyName, value);
		searchfilter.setRelation("");

		// The filled-in call reaches the eight-argument findByPager with a null entity.
		return this.findByPager(dbAlias,page, null, cloumnField, searchfilter,  null,order,dgCount);
	}

	@Override
	public Page findByPager(Page page, Fields cloumnField, String propertyName, Object value,int... dgCount) throws GSSHException
	{
		SearchFilter searchfilter = packSerchFilter(propertyName, value);
		searchfilter.setRelation("");
		// Resolves to findByPager(Page, T, Fields, SearchFilter, Group, Order, int...) with a null
		// entity, then to the default alias.
		return this.findByPager(page, null, cloumnField, searchfilter,  null, null,dgCount);
	}


	@Override
	public Page findByPager(String dbAlias,Page page, Fields cloumnField, String propertyName, Object value,int... dgCount) throws GSSHException
	{
		SearchFilter searchfilter = packSerchFilter(propertyName, value);
		searchfilter.setRelation("");
		return this.findByPager(dbAlias,page, null, cloumnField, searchfilter,  null, null,dgCount);
	}


	@Override
	public Page findByPager(Page page, String propertyName, Object value, Order order,int... dgCount) throws GSSHException
	{
		SearchFilter searchfilter = packSerchFilter(propertyName, value);
		searchfilter.setRelation("");
		return this.findByPager(page, null, null, searchfilter,  null,order,dgCount);
	}


	@Override
	public Page findByPager(String dbAlias,Page page, String propertyName,Object value, Order order,int... dgCount) throws GSSHException
	{
		SearchFilter searchfilter = packSerchFilter(propertyName, value);
		searchfilter.setRelation("");

		return this.findByPager(dbAlias,page, null, null, searchfilter, null,order,dgCount);
	}

	// 以searchfilter封装条件

	@Override
	public Page findByPager(Page page, SearchFilter searchFilter,int... dgCount) throws GSSHException
	{
		return this.findByPager(page, null, null, searchFilter,  null,null,dgCount);
	}


	@Override
	public Page findByPager(String dbAlias,Page page, SearchFilter searchFilter,int... dgCount) throws GSSHException
	{
		return this.findByPager(dbAlias,page, null, null, searchFilter,  null,null,dgCount);
	}

	
	
	@Override
	public Page findByPager(Page page, Fields cloumnField, SearchFilter searchFilter,int... dgCount) throws GSSHException
	{
		return this.findByPager(page, null, cloumnField, searchFilter,  null,null,dgCount);
	}


	@Override
	public Page findByPager(String dbAlias,Page page, Fields cloumnField, SearchFilter searchFilter,int... dgCount) throws GSSHException
	{
		return this.findByPager(dbAlias,page, null, cloumnField, searchFilter,  null,null,dgCount);
	}
	


	@Override
	public Page findByPager(Page page, SearchFilter searchFilter, Order order,int... dgCount) throws GSSHException
	{
		return this.findByPager(page, null, null, searchFilter,  null, order,dgCount);
	}

	@Override
	public Page findByPager(String dbAlias,Page page, SearchFilter searchFilter, Order order,int... dgCount) throws GSSHException
	{
		return this.findByPager(dbAlias,page, null, null, searchFilter, null, order,dgCount);
	}


	@Override
	public Page findByPager(Page page, Fields cloumnField, SearchFilter searchFilter, Group group, Order order,int... dgCount) throws GSSHException
	{
		return this.findByPager(page, null, cloumnField, searchFilter, group , order,dgCount);
	}


	@Override
	public Page findByPager(String dbAlias,Page page, Fields cloumnField, SearchFilter searchFilter, Group group, Order order,int... dgCount) throws GSSHException
	{
		return this.findByPager(dbAlias,page, null, cloumnField, searchFilter, group , order,dgCount);
	}

	
	// 以实体类查询
	
	@Override
	public Page findByPager(Page page, T entity,int... dgCount) throws GSSHException
	{
		return this.findByPager(page, entity, null, null, null, null,dgCount);

	}


	@Override
	public Page findByPager(String dbAlias,Page page, T entity,int... dgCount) throws GSSHException
	{
		return this.findByPager(dbAlias,page, entity, null, null, null, null,dgCount);

	}

	

	@Override
	public Page findByPager(Page page, T entity, Order order,int... dgCount) throws GSSHException
	{
		return this.findByPager(page, entity, null, null, null, order,dgCount);
	}


	@Override
	public Page findByPager(String dbAlias,Page page, T entity, Order order,int... dgCount) throws GSSHException
	{
		return this.findByPager(dbAlias,page, entity, null, null, null, order,dgCount);
	}

	

	@Override
	public Page findByPager(Page page, T entity, Fields cloumnField, Order order,int... dgCount) throws GSSHException
	{

		return this.findByPager(page, entity, cloumnField, null, null, order,dgCount);
	}


	@Override
	public Page findByPager(String dbAlias,Page page, T entity, Fields cloumnField, Order order,int... dgCount) throws GSSHException
	{

		return this.findByPager(dbAlias,page, entity, cloumnField, null, null, order,dgCount);
	}

	

	@Override
	public Page findByPager(Page page, T entity, Group group,int... dgCount) throws GSSHException
	{

		return this.findByPager(page, entity, null, null, group, null,dgCount);
	}


	@Override
	public Page findByPager(String dbAlias,Page page, T entity, Group group,int... dgCount) throws GSSHException
	{

		return this.findByPager(dbAlias,page, entity, null, null, group, null,dgCount);
	}

	@Override
	public Page findByPager(Page page, T entity, Group group, Order order,int... dgCount) throws GSSHException
	{
		return this.findByPager(page, entity, null, null, group, order,dgCount);
	}


	@Override
	public Page findByPager(String dbAlias,Page page, T entity, Group group, Order order,int... dgCount) throws GSSHException
	{
		return this.findByPager(dbAlias,page, entity, null, null, group, order,dgCount);
	}


	@Override
	public Page findByPager(Page page, T entity, Fields cloumnField, Group group,int... dgCount) throws GSSHException
	{
		return this.findByPager(page, entity, cloumnField, null, group, null,dgCount);
	}


	@Override
	public Page findByPager(String dbAlias,Page page, T entity, Fields cloumnField, Group group,int... dgCount) throws GSSHException
	{
		return this.findByPager(dbAlias,page, entity, cloumnField, null, group, null,dgCount);
	}


	@Override
	public Page findByPager(Page page, T entity, Fields cloumnField, Group group, Order order,int... dgCount) throws GSSHException
	{
		return this.findByPager(page, entity, cloumnField, null , group, order,dgCount);
	}


	@Override
	public Page findByPager(String dbAlias,Page page, T entity, Fields cloumnField, Group group, Order order,int... dgCount) throws GSSHException
	{
		return this.findByPager(dbAlias,page, entity, cloumnField, null  , group , order,dgCount);
	}


	@Override
	public Page findByPager(Page page, T entity, Fields cloumnField, SearchFilter searchFilter, Group group,int... dgCount) throws GSSHException
	{
		return this.findByPager(page, entity, cloumnField, searchFilter, group, null,dgCount);

	}


	@Override
	public Page findByPager(String dbAlias,Page page, T entity, Fields cloumnField, SearchFilter searchFilter, Group group,int... dgCount) throws GSSHException
	{
		return this.findByPager(dbAlias,page, entity, cloumnField, searchFilter, group, null,dgCount);

	}

	

	@Override
	public Page findByPager(Page page, T entity, Fields cloumnField, SearchFilter searchFilter, Order order,int... dgCount) throws GSSHException
	{

		return this.findByPager(page, entity, cloumnField, searchFilter, null, order,dgCount);

	}


	@Override
	public Page findByPager(String dbAlias,Page page, T entity, Fields cloumnField, SearchFilter searchFilter, Order order,int... dgCount) throws GSSHException
	{

		return this.findByPager(dbAlias,page, entity, cloumnField, searchFilter, null, order,dgCount);

	}

	

	@Override
	public Page findByPager(Page page, T entity, SearchFilter searchFilter, Group group,int... dgCount) throws GSSHException
	{
		return this.findByPager(page, entity, null, searchFilter, group, null,dgCount);
	}


	@Override
	public Page findByPager(String dbAlias,Page page, T entity, SearchFilter searchFilter, Group group,int... dgCount) throws GSSHException
	{
		return this.findByPager(dbAlias,page, entity, null, searchFilter, group, null,dgCount);
	}

	
	
	@Override
	public Page findByPager(Page page, T entity, SearchFilter searchFilter,int... dgCount) throws GSSHException
	{
		return this.findByPager(page, entity, null, searchFilter, null, null,dgCount);
	}


	@Override
	public Page findByPager(String dbAlias,Page page, T entity, SearchFilter searchFilter,int... dgCount) throws GSSHException
	{
		return this.findByPager(dbAlias,page, entity, null, searchFilter, null, null,dgCount);
	}

	
	

	@Override
	public Page findByPager(Page page, T entity, SearchFilter searchFilter, Order order,int... dgCount) throws GSSHException
	{
		return this.findByPager(page, entity, null, searchFilter, null, order,dgCount);

	}


	@Override
	public Page findByPager(String dbAlias,Page page, T entity, SearchFilter searchFilter, Order order,int... dgCount) throws GSSHException
	{
		return this.findByPager(dbAlias,page, entity, null, searchFilter, null, order,dgCount);

	}

	

	@Override
	public Page findByPager(Page page, T entity, SearchFilter searchFilter,
			Group group, Order order,int... dgCount) throws GSSHException
	{

		return this.findByPager(page, entity, null, searchFilter, group, order,dgCount);

	}


	@Override
	public Page findByPager(String dbAlias,Page page, T entity, SearchFilter searchFilter,
			Group group, Order order,int... dgCount) throws GSSHException
	{
		return this.findByPager(dbAlias,page, entity, null, searchFilter, group, order,dgCount);

	}
	

	@Override
	public Page findByPager(Page page, T entity, Fields cloumnField, SearchFilter searchFilter, Group group, Order order,int... dgCount) throws GSSHException
	{
		return this.findByPager(null,page, entity, cloumnField, searchFilter, group, order,dgCount);

	}


	// Runs one page query and, when the Page has no total yet, a count query on the same
	// connection. The entity only reaches the MongoDB Dialect; on the SQL path it only causes its
	// class metadata to be cached.
	@Override
	public Page findByPager(String dbAlias,Page page, T entity, Fields cloumnField, SearchFilter searchFilter, Group group, Order order,int... dgCount) throws GSSHException
	{
		// Caches the entity class's metadata; the returned ClassInfo is not kept.
		if(entity!= null){
			getClassInfo(entity.getClass());
		}

		// check dialect
		String driver = database.getDbConn(dbAlias).getDriverName();
		Database.DialectType dialectType = database.getDialectType(driver);
		if (dialectType == Database.DialectType.MONGODB) {
			Dialect dialect = database.getDialect(driver);
			return dialect.findByPager(dbAlias, page, entity,cloumnField, searchFilter, group,order,this,dgCount);
		} 
		// Uses table-qualified columns for the dialect unless a Fields argument narrows them.
		String cloumnFields = getClassInfo(entityClass).getTableNameColumnNames(dialectType);
		if(cloumnField!=null){
			cloumnFields = getDBCloumnField(dbAlias, cloumnField ,null);
		}

		// Index 0 is the page query and index 1 the unpaged query from which fillPage derives the
		// count.
		String sql[] = sqlGenerator.sql_select_page(dbAlias, page, cloumnFields, null, null, searchFilter,
				group, order);

		LinkedHashMap<String, String[]> relFileds = new LinkedHashMap<String, String[]>();
		Connection conn = null;
		try
		{
			conn = database.getConn(dbAlias);
			List<T> tList = getCommList(sql[0], conn, relFileds);
			// Unlike getList, a missing depth means no relation filling at all rather than a
			// default of two.
			if (dgCount.length > 0 && tList != null && tList.size() > 0 && !entityClass.getName().equalsIgnoreCase(DynamicEntity.class.getName()))
			{
				DGFieldBean(tList.get(0), tList, dgCount[0], new HashMap<String, String>(), conn, relFileds);
			}

			// A non-zero total on the incoming Page skips the count query, so a Page reused for
			// later pages keeps its earlier total and page count.
			if (page.getTotalCount() == 0)
			{
				logger.debug(sql[1] + " 分页查询1");
				// The count runs on this connection, which getTotalCount leaves open because it
				// was supplied.
				fillPage(dbAlias, page, sql[1], tList, conn);
			}

			page.setResult(tList);
		}
		catch (GSSHException e)
		{
			throw new GSSHException(e);
		}
		finally
		{

			database.close(conn);
		}

		return page;
	}


	// Pages an arbitrary SQL statement: add_sql_limite limits it to the current page and the
	// original text feeds the count. tableScahma is not read.
	@Override
	public Page findByPager(String dbAlias, String tableScahma, Page page, String sql) throws GSSHException
	{
		String sqls[] = new String[2];
		sqls[0] =  sqlGenerator.add_sql_limite(dbAlias, sql, page);
		sqls[1] = sql;

		LinkedHashMap<String, String[]> relFileds = new LinkedHashMap<String, String[]>();
		Connection conn = null;
		try
		{
			conn = database.getConn(dbAlias);
			List<T> tList = getCommList(sqls[0], conn, relFileds);
			if ( tList != null && tList.size() > 0)
			{
				// A depth of 0 makes DGFieldBean return at once, so rows are mapped without
				// relation filling.
				DGFieldBean(tList.get(0), tList, 0, new HashMap<String, String>(), conn, relFileds);
			}

			if (page.getTotalCount() == 0)
			{
				logger.debug(sqls[1] + " 分页查询1");
				fillPage(dbAlias, page, sqls[1], tList, conn);
			}

			page.setResult(tList);
		}
		catch (GSSHException e)
		{
			throw new GSSHException(e);
		}
		finally
		{

			database.close(conn);
		}

		return page;
	}
	
	
	
	// Passes a null connection, so the count opens and closes its own.
	private void fillPage(String dbAlias, Page page, String sql, List<T> tList)throws GSSHException
	{
		fillPage(dbAlias, page, sql, tList, null);
	}

	
	
	// Derives the total and page count from a count query built out of the unpaged SQL and stores
	// both on the Page.
	private void fillPage(String dbAlias, Page page, String sql,List<T> tList, Connection conn)throws GSSHException
	{
		StringBuilder countSql = new StringBuilder();
		countSql.append(" SELECT COUNT(1) ");
		// The count query keeps everything from the first word "FROM", in any case, to the end. "SELECT a
		// FROM t WHERE x=1" becomes " SELECT COUNT(1) FROM t WHERE x=1".
		countSql.append(sql.replaceFirst("(?is)^.*?(\\bFROM\\b)", "$1"));

		// Runs on the supplied connection when there is one, which getTotalCount leaves open.
		int totalCount = getTotalCount(dbAlias, countSql.toString() , conn);

		// Rounds up: 23 rows with page size 10 give 23 % 10 = 3, so 23 / 10 + 1 = 3 pages, while
		// 20 rows give exactly 2. A page size of 0 throws ArithmeticException.
		int pageCount = (totalCount % (page.getPageSize()) == 0) ? (totalCount / (page.getPageSize())) : (totalCount / (page.getPageSize())) + 1;

		page.setTotalCount(totalCount);
		page.setPageCount(pageCount);
	}
	
																				   

	// Maps the rows of any SELECT onto entities of T through getCommList on the default connection
	// and fills relations to the given depth, two when none is given.
	public List<T> executeSQL(String sql,int... dgCount) throws GSSHException
	{
		if(dgCount==null || dgCount.length==0)
		{
			dgCount = new int[]{2};
		}
		List list = null;
		Connection conn = null;
		try
		{
			conn = getConn();

			LinkedHashMap<String, String[]> relFileds = new LinkedHashMap<String, String[]>();
			list = getCommList(sql, conn, relFileds);
			logger.debug(sql + "  查询sql3");

			// Relation filling is skipped for DynamicEntity DAOs, whose results are row maps.
			if (list != null && list.size() > 0 && !entityClass.getName().equalsIgnoreCase(DynamicEntity.class.getName()))
			{
				DGFieldBean((T) list.get(0), list, dgCount[0], new HashMap<String, String>(), conn, relFileds);
			}

		}
		catch (GSSHException e)
		{
			throw new GSSHException(e);
		}
		finally
		{
			database.close(conn);
		}

		return list;
	}
	
	// Same as the default-connection version but on the connection named by dbAlias.
	public List<T> executeSQL(String dbAlias,String sql,int... dgCount) throws GSSHException
	{
		if(dgCount==null || dgCount.length==0)
		{
			dgCount = new int[]{2};
		}
		List list = null;
		Connection conn = null;
		try
		{
			conn = getConn(dbAlias);

			LinkedHashMap<String, String[]> relFileds = new LinkedHashMap<String, String[]>();
			list = getCommList(sql, conn, relFileds);
			logger.debug(sql + "  查询sql3");

			if (list != null && list.size() > 0 && !entityClass.getName().equalsIgnoreCase(DynamicEntity.class.getName()))
			{
				DGFieldBean((T) list.get(0), list, dgCount[0], new HashMap<String, String>(), conn, relFileds);
			}

		}
		catch (GSSHException e)
		{
			throw new GSSHException(e);
		}
		finally
		{
			database.close(conn);
		}

		return list;
	}



	@Override
	public ResultSet findSQL(String sql) throws GSSHException
	{
		return this.findSQL(null, sql);
	}

	// Returns a CachedRowSet holding the whole result in memory, so the caller can read rows after
	// the statement and connection are closed here.
	@Override
	public ResultSet findSQL(String dbAlias,String sql) throws GSSHException
	{
		Connection conn = null;
		Statement stment = null;
		ResultSet rs = null;
		try
		{
			conn = getConn(dbAlias);
			try
			{
				stment = conn.createStatement();
				// 语句和连接在 finally 中关闭，所以返回关闭后仍可读的副本
				CachedRowSet copy = RowSetProvider.newFactory().createCachedRowSet();
				copy.populate(stment.executeQuery(sql));
				rs = copy;
			} catch (Exception e)
			{
				// Query errors are wrapped; the finally block still closes the statement and
				// connection.
				throw new GSSHException(e);
			}
			logger.debug(sql + "  查询sql5");
		}
		finally
		{
			database.close(stment);
			database.close(conn);
		}

		return rs;
	}
	
	 

	/**
	 * 获取class对应的表信息  
	 */
	public ClassInfo getDynamicClassInfo(Class entityClass)
	{
		// Builds column metadata for a DynamicEntity from the live table named by the tableName
		// field, cached under the class name concatenated with the table name so one dynamic class
		// can serve many tables.
		ClassInfo classInfo = classInfoMap.get(entityClass + tableName);
	    String schemaName = "";
	   // A qualified name such as "SALES.ORDERS" gives schema "SALES"; an unqualified name leaves
	   // the schema empty.
	   if(StringUtil.isNotEmpty(tableName) && tableName.indexOf(".")>-1)
	   {
		   schemaName = tableName.substring(0, tableName.indexOf("."));
	   }
		if (classInfo == null)
		{
			classInfo = new ClassInfo();
			classInfo.setEntityClass(entityClass);
			// The entry is cached once its columns are read; a failed read leaves an entry
			// with empty column maps. The size check below this block reloads such an entry on the
			// next call.
            try{
            	List<com.lanvivia.gmbuilder.database.entity.metadata.Column> columns = getColumns(dbAlias,schemaName,tableName);
            	for(int i = 0; i < columns.size(); i++){
            		// Every map is keyed by the lower-cased column name and holds the column's own
            		// name, so field name and column name coincide for dynamic entities.
            		classInfo.getColumnMappingField().put(columns.get(i).getName().toLowerCase(),  columns.get(i).getName());
            		classInfo.getFieldMappingColumn().put(columns.get(i).getName().toLowerCase(), columns.get(i).getName());
         		    classInfo.getCloumnFields().put(columns.get(i).getName().toLowerCase(), columns.get(i).getName());
         		    classInfo.getColumnLength().put(columns.get(i).getName().toLowerCase(), columns.get(i).getColumnSize());
         		    // The Java type name comes from the Dialect of the dbAlias connection, mapped
         		    // from the column's data type.
         		    classInfo.getColumnType().put(columns.get(i).getName().toLowerCase(),database.getDialect(database.getDbConn(dbAlias).getDriverName()).getDB2JAVATypeName(columns.get(i).getDataType()));
            	}
            	
            	
            }catch(GSSHException e){
            	  e.printStackTrace();
            }
            classInfo.setTableName(tableName);
			// String.valueOf gives the same key text as the lookup's class-plus-table
			// concatenation.
			classInfoMap.put(String.valueOf(entityClass + tableName), classInfo);
		}
		else if(classInfo.getCloumnFields().size() == 0){
			classInfo.setEntityClass(entityClass);
	            try{
	            	List<com.lanvivia.gmbuilder.database.entity.metadata.Column> columns = getColumns(dbAlias,schemaName,tableName);
	            	for(int i = 0; i < columns.size(); i++){
	            		classInfo.getColumnMappingField().put(columns.get(i).getName().toLowerCase(),  columns.get(i).getName());
	            		classInfo.getFieldMappingColumn().put(columns.get(i).getName().toLowerCase(), columns.get(i).getName());
	         		    classInfo.getCloumnFields().put(columns.get(i).getName().toLowerCase(), columns.get(i).getName());
	         		    classInfo.getColumnLength().put(columns.get(i).getName().toLowerCase(), columns.get(i).getColumnSize());
	         		    classInfo.getColumnType().put(columns.get(i).getName().toLowerCase(),database.getDialect(database.getDbConn(dbAlias).getDriverName()).getDB2JAVATypeName(columns.get(i).getDataType()));
	            	}
	            }catch(GSSHException e){
	            	  e.printStackTrace();
	            }
		}
		if(classInfo!= null)
		{
			classInfo.setEntityClass(entityClass);
		}
		return classInfo;
	}
	


	/**
	 * 动态类，获取数据库元信息
	 * @param entityClass
	 * @return
	 */
	public ClassInfo getDynamicClassInfo(String dbAlias, Class entityClass) {
		 
		// Unlike the one-argument version, this reads columns through getColumns(dbAlias,
		// tableName, 1), maps types with database.getDialect(), and caches only after a successful
		// read.
		ClassInfo classInfo  = null; ;
		 
		classInfo = classInfoMap.get(entityClass + tableName); //对于动态pojo，加多一个表名，以区分不同表，同一个pojo情况
		// Class classinfo解析
		if (classInfo == null) {
			classInfo = new ClassInfo<T>();
			classInfo.setEntityClass(entityClass);
			classInfo.setTableName(tableName);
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
				// A failed read leaves nothing cached, so the next call retries; the ClassInfo
				// returned then has empty maps.
				classInfoMap.put(entityClass + tableName, classInfo);
			} catch (GSSHException e) {
				e.printStackTrace();
			}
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
		// Scans a typed entity's declared fields once and caches the result in the static map
		// keyed by the Class object. Plain and single-reference fields become columns in maps
		// keyed by upper-cased names; relation fields also go into relType and relFileds;
		// collection fields only enter cloumnFields.
		ClassInfo classInfo = classInfoMap.get(entityClass);
		// Class classinfo解析
		if (classInfo == null) {
			classInfo = new ClassInfo<T>();
			classInfo.setEntityClass(entityClass);
			Field[] GMEntityFields = entityClass.getDeclaredFields();
			String GMEntityFieldName = null;
			String GMDBColumnName = null;
			// getTableName throws RuntimeException for a class without @Table, before any field is
			// scanned.
			classInfo.setTableName(getTableName(entityClass));
	 	for (Field f : GMEntityFields) {
	 		
	 		GMEntityFieldName = f.getName();
	 		Transient transientAnn = f.getAnnotation(Transient.class);
			OneToOne oneToOne = f.getAnnotation(OneToOne.class);
			OneToMany oneToMany = f.getAnnotation(OneToMany.class);
			ManyToOne manyToOne = f.getAnnotation(ManyToOne.class);
			ManyToMany manyToMany = f.getAnnotation(ManyToMany.class);
			// At most one relation type is recorded per field, tested in the order one-to-one,
			// one-to-many, many-to-one, many-to-many, and keyed by the exact field name.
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
			// An @Id field must also carry @Column, whose name becomes the primary-key name.
			if(id!=null) {
				Column meta = f.getAnnotation(Column.class);
				classInfo.setPkName(meta.name());
			}
			// 排序配置，默认如果没配置，为null 
			OrderBy orderByAnn = f.getAnnotation(OrderBy.class);
			// @OrderBy also requires @Column; when several fields carry it, the last one scanned
			// sets the class order.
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
	  		// For a field "userName" with @Column(name = "USER_NAME"): columnMappingField gets
	  		// USER_NAME to userName, fieldMappingColumn gets USERNAME to USER_NAME, cloumnFields
	  		// gets USER_NAME to userName, and the length is stored under "username", 32 when there
	  		// is no @Column.
	  		if (transientAnn == null && manyToMany==null && oneToMany == null) {
	  			GMDBColumnName = (GMDBColumnMeta==null? (GMEntityFieldName):GMDBColumnMeta.name());
	  			classInfo.getColumnMappingField().put(GMDBColumnName.toUpperCase(),GMEntityFieldName);
	  			classInfo.getFieldMappingColumn().put(GMEntityFieldName.toUpperCase(),GMDBColumnName);
	  			classInfo.getCloumnFields().put(GMDBColumnName.toUpperCase(),GMEntityFieldName);
	  			if(GMDBColumnMeta !=null)
	  				classInfo.getColumnLength().put(GMEntityFieldName.toLowerCase(),GMDBColumnMeta.length());
	  			else
	  				classInfo.getColumnLength().put(GMEntityFieldName.toLowerCase(),32);
	  		}else if(transientAnn == null ) {
	  			// Collection fields enter cloumnFields under their upper-cased field name, so save
	  			// and update visit them, but they get no column mapping or length.
	  			classInfo.getCloumnFields().put(GMEntityFieldName.toUpperCase(),GMEntityFieldName);//manyToMany数据库映射字段存储
	  		}
	  		// 当前字段的数据类型
			classInfo.getColumnType().put(GMEntityFieldName.toLowerCase(),f.getType().getSimpleName());
	  		}
			classInfoMap.put(entityClass, classInfo);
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
		// DynamicEntity returns the tableName field above, possibly schema-qualified; any other
		// class must carry @Table.
		javax.persistence.Table table = (javax.persistence.Table) entityClass.getAnnotation(javax.persistence.Table.class);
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
		// Fills relation fields for all entities in tList with one query per relation for the
		// whole list, then recurses into the loaded objects with the depth reduced by one.
		// relFileds holds, per upper-cased relation field, the raw key value of each row in list
		// order; relMap records visited @ForeignKey names across the whole walk. Depth 0 stops, so
		// depth 2 fills the entities' relations and those of the loaded objects.
		if(dgCount==0){
			return;
		}
		dgCount = dgCount-1;
		// Fields and ClassInfo are read from the first entity's class, and the whole list is
		// treated as that class.
		Field[] fields = entity.getClass().getDeclaredFields();
		ClassInfo clsInfo = this.getClassInfo(entity.getClass());
		for(int i=0;fields!=null && i<fields.length;i++){
			Field f = fields[i];
			Object relObj = clsInfo.getRelType().get(f.getName());
			String mappedBy = null;
			if(relObj==null){
			}else if(relObj instanceof OneToOne){//一对一不需要关注
			}else if(relObj instanceof OneToMany){
					Class relBean = GenericsUtils.getSuperClassGenricType(f.getGenericType());
					ClassInfo classInfo =  getClassInfo(relBean);
					OneToMany oneToMany = f.getAnnotation(OneToMany.class);
					// The child's foreign-key column is the collection field's @Column name, or
					// else mappedBy from @OneToMany.
					Column column = f.getAnnotation(Column.class);
					if(column!=null && StringUtil.isNotEmpty(column.name()))
						mappedBy = column.name();
					else
						mappedBy = oneToMany.mappedBy();
					// Gathers the id of every parent in tList for the IN lists.
					List<Object> ids = ReflectionUtil.invokeGetterMethod(tList, tList.get(0), "id");
					StringBuffer sql = new StringBuffer("SELECT * FROM ").append(classInfo.getTableName());
					
				    //oracle sql in段1000判断，传入参数不能超过1000个
					int idCounts=0, beginSize = 0, endSize = 0;
					if(ids !=null && ids.size()>0){
					     for(idCounts=0; beginSize<ids.size() ; idCounts++){
							// Whether "WHERE" already appears in the SQL text decides between
							// WHERE and OR.
							sql.append(sql.indexOf("WHERE")>-1? " OR ":" WHERE ");
							//判断传入参数是否大于1000
							endSize = ((beginSize+999)>ids.size())?ids.size():beginSize+999;
							sql.append(mappedBy).append(" IN(").append(StringUtil.join(ids.subList(beginSize, endSize))).append(")");
							beginSize = endSize;// 截取位置偏移量
					     }
					}					

					// The child class's @OrderBy order, if any, sorts the loaded children.
					if(classInfo.getOrder()!=null){
						sql.append(" ORDER BY "+classInfo.getOrder().toString());
					}
					LinkedHashMap<String, String[]> sonRelFileds = new LinkedHashMap<String, String[]>();
					//定义递归时的参数map,可去掉多余的递归
					logger.debug(sql+"  递归方法1");
					// Children are loaded on the shared connection; their own relation keys land
					// in sonRelFileds, including the back-reference values used just below.
					List<T> Alllist = getCommList(sql.toString(), relBean, conn, sonRelFileds);
					for(int j=0; tList!=null && j<tList.size(); j++){
						T t = tList.get(j);
						String id = ReflectionUtil.invokeGetterMethod(t,"id")==null ? "":ReflectionUtil.invokeGetterMethod(t,"id").toString();
						List<T> list = new ArrayList<T>();
						// mappedByList holds the back-reference value of each loaded child in the
						// same order as Alllist, so index k pairs child k with a parent id; it
						// exists only when the back-reference column is a relation field of the
						// child class.
						Object[] mappedByList = sonRelFileds.get(mappedBy.toUpperCase());
						for(int k=0; Alllist!=null && k<Alllist.size(); k++){
							T sont = Alllist.get(k);
							String sonID = mappedByList!=null && mappedByList[k]!=null ? mappedByList[k].toString() : "";
							 // Parent and child ids are compared ignoring case.
							 if(id.equalsIgnoreCase(sonID)){
								 list.add(sont);
							}
						}
						if(list!=null && list.size()>0){
							// The collection is set only when the parent has at least one child;
							// otherwise the field keeps its earlier value.
							ReflectionUtil.invokeSetterMethod(t, f.getName(), list);
						}
						if(list!=null && list.size()>0){
						  // Recursion runs once per parent with that parent's children, sharing
						  // relMap and sonRelFileds.
						  DGFieldBean(list.get(0),list,dgCount, relMap, conn, sonRelFileds);
						}
					}
			}else if(relObj instanceof ManyToOne){
				// Many-to-one fields must carry @ForeignKey. A key name seen for the first time is
				// recorded; a repeat returns from this call, skipping the remaining fields at this
				// level.
				ForeignKey fky = f.getAnnotation(ForeignKey.class);
				if(relMap.get(fky.name())!=null){//相同外键一次递归
					return;
				}else{
					relMap.put(fky.name(), fky.name());
				}
				ClassInfo classInfo =  getClassInfo(f.getType());
				// The rows' raw foreign-key values come from relFileds; a missing or all-empty
				// array skips this field.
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
									sql += (sql.indexOf("WHERE")>-1?" OR":" WHERE")+" ID IN("+StringUtil.join(listarrs)+")";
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
				// getCommMapList keys the loaded objects by id string, so a value repeated across
				// rows maps to one object.
				Map<String, T> map = getCommMapList(sql, f.getType(), conn, sonRelFileds);
				// fieldlist[j] is row j's raw key value, so each entity receives the object whose
				// id equals it; rows without a match keep their field unchanged.
				Object[] fieldlist = relFileds.get(f.getName().toUpperCase());
				for(int j=0; tList!=null && j<tList.size(); j++){
					T t = tList.get(j);
					T sonT = map.get(fieldlist[j]);
					if(sonT!=null){
					  ReflectionUtil.invokeSetterMethod(t, f.getName(), sonT);
					}
				}
				// Recursion covers all distinct loaded objects at once, with their own key arrays
				// in sonRelFileds.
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
				// Many-to-many is skipped on the last level: with depth 1 the decrement at the top
				// leaves 0 here.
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
					// The first unique constraint of @JoinTable names the owner column first and
					// the related column second.
					String column = unique[0].columnNames()[0];
					String relColumn = unique[0].columnNames()[1];
					
					Class relBean = GenericsUtils.getSuperClassGenricType(f.getGenericType());
					ClassInfo classInfo =  getClassInfo(relBean);
					List<Object> listarr = ReflectionUtil.invokeGetterMethod(tList, tList.get(0), "id");
					// Join rows are read with the aliases relColumn and column1, which
					// getGeneralEntityList expects.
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
									relSQL += (relSQL.indexOf("WHERE")>-1?" OR ":" WHERE ")+column+" IN("+StringUtil.join(listarrs)+")";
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
						// Each join row is indexed by the pair (related id, owner id), so
						// membership is tested by exact pair below.
						HashMap hashMap = new HashMap();
						for(GeneralEntity g : list){
							hashMap.put(java.util.Arrays.asList(g.getRelColumn(), g.getColumn()), g);
						}
						String sql = "select * from "+classInfo.getTableName();
						// Gathers the related ids from the join rows for the IN lists on the
						// related table.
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
										sql += (sql.indexOf("WHERE")>-1?" OR":" WHERE")+" ID IN("+StringUtil.join(listarrsd)+")";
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
						// Related objects are loaded once for all owners and distributed by the
						// pair lookup below.
						List<T> Alllist = getCommList(sql, relBean, conn, sonRelFileds);
						for(int j=0;tList!=null && j<tList.size();j++){
							T t = tList.get(j);
							String id = ReflectionUtil.invokeGetterMethod(t,"id")==null ? null:ReflectionUtil.invokeGetterMethod(t,"id").toString();
							List<T> list2 = new ArrayList<T>();
							 for(int k=0;Alllist!=null && k<Alllist.size();k++){
								    T sont = Alllist.get(k);
								    String sonID = ReflectionUtil.invokeGetterMethod(sont,"id")==null? null:ReflectionUtil.invokeGetterMethod(sont,"id").toString();
								    // A related object belongs to this owner only when its
								    // (related id, owner id) pair was in the join table.
								    if(hashMap.containsKey(java.util.Arrays.asList(sonID, id))){
								    	 list2.add(sont);
								    }
							    }
							    if(list2!=null && list2.size()>0){
							    	ReflectionUtil.invokeSetterMethod(t, f.getName(), list2);
							    	// Recursion runs once per owner with that owner's related
							    	// objects.
							    	DGFieldBean(list2.get(0),list2,dgCount, relMap, conn, sonRelFileds);
							    }
						}
					}
				}
			}
		} 
		
		
		
	} 

	@Override
	public void execReplaceSQL(ArrayList<SQLReplace> sqlReplaceList) throws GSSHException {
		// The table name comes from the ClassInfo of entityClass (for DynamicEntity, of its table).
		ClassInfo classInfo = getClassInfo(entityClass);

		// getReplaceSQL builds one statement from the replace list for that table, and
		// execSQL(String) runs it on the default connection.
		String sql = sqlGenerator.getReplaceSQL(sqlReplaceList, classInfo.getTableName());
		execSQL(sql);
		return;
	}

	@Override
	public void execReplaceSQL(String dbAlias, ArrayList<SQLReplace> sqlReplaceList) throws GSSHException {
		ClassInfo classInfo = getClassInfo(entityClass);

		// Same as above but executed on the connection named by dbAlias.
		String sql = sqlGenerator.getReplaceSQL(sqlReplaceList, classInfo.getTableName());
		execSQL(dbAlias,sql);
		return;
	}

	/**
	 * 用于执行自定义的sql，并获取结果的实体id,并自动封装
	 * 
	 * @param sql
	 * @param relFileds
	 * @return
	 * @throws GSSHException
	 */
	public List<T> getCommList(String sql, Map<String, String[]> relFileds) throws GSSHException {
		// A null connection makes the core getCommList open and close its own.
		return getCommList(sql, entityClass, null, relFileds);
	}

	/**
	 * 用于执行自定义的sql，并获取结果的实体id,并自动封装
	 * 
	 * @param sql
	 * @param relFileds
	 * @param conn
	 * @return
	 * @throws GSSHException
	 */
	public List<T> getCommList(String sql, Connection conn, LinkedHashMap<String, String[]> relFileds) throws GSSHException {
		return getCommList(sql, entityClass, conn, relFileds);
	}

	/**
	 * 用于执行自定义的sql，并获取结果的实体id,并自动封装
	 *
	 * @param dbAlias
	 * @param sql
	 * @param conn
	 * @param relFileds
	 * @return
	 * @throws GSSHException
	 */
	public List<T> getCommList(String dbAlias, String sql, Connection conn, LinkedHashMap<String, String[]> relFileds)
			throws GSSHException {
		return getCommList(dbAlias, sql, entityClass, conn, relFileds);
	}

	/**
	 * 用于执行自定义的sql，并获取结果的实体id,并自动封装
	 * 
	 * @param sql
	 * @param relFileds
	 * @param tempConn
	 * @return
	 * @throws GSSHException
	 */
	public List<T> getCommList(String sql, Class entityClass, Connection tempConn, Map<String, String[]> relFileds)
			throws GSSHException {
		// Passes a null alias, so a missing connection comes from the default database and Clob
		// text is decoded for the default dialect.
		return getCommList(null, sql, entityClass, tempConn, relFileds);

	}

	/**
	 * 用于执行自定义的sql，并获取结果的实体id,并自动封装
	 *
	 * @param dbAlias
	 * @param sql
	 * @param relFileds
	 * @param tempConn
	 * @return
	 * @throws GSSHException
	 */
	public List<T> getCommList(String dbAlias, String sql, Class entityClass, Connection tempConn, Map<String, String[]> relFileds)
			throws GSSHException {
		// Runs the SQL as a PreparedStatement without parameters, copies each row into a map keyed
		// by the driver's column names, and hands the list to handleResult; relFileds is filled as
		// a side effect.
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		List<T> tList = null;
		try {
			// A null tempConn means a connection is taken from getConn(dbAlias) and released in the
			// finally block.
			if (tempConn == null) {
				conn = this.getConn(dbAlias);
			} else {
				conn = tempConn;
			}
			logger.debug(sql + "   getcommlist");

			stmt = conn.prepareStatement(sql);
			rs = stmt.executeQuery();
			ResultSetMetaData rsmt = rs.getMetaData();
			List<Map<String, Object>> resultMapList = new ArrayList<Map<String, Object>>();
			Map<String, Object> hm = null;
			Clob tmpClob;
			while (rs.next()) {
				hm = new HashMap<String, Object>();
				for (int i = 1; rsmt != null && i <= rsmt.getColumnCount(); i++) {
					String columnTypeName = rsmt.getColumnTypeName(i);
					String columnName = rsmt.getColumnName(i);
					// CLOB and LONGBLOB columns become text, decoded as UTF-8 for an Oracle alias
					// and iso-8859-1 otherwise; BIT becomes Boolean and a type named Date a
					// Timestamp.
					if ("CLOB".equalsIgnoreCase(columnTypeName)||("LONGBLOB".equalsIgnoreCase(columnTypeName))){
						tmpClob = rs.getClob(columnName);
						if(tmpClob==null){
							hm.put(columnName, null);
						}else{
							hm.put(columnName, StringUtil.ClobToString(tmpClob,Database.getDialectType(database.getDbConn(dbAlias)) == Database.DialectType.ORACLE ? "UTF-8" : "iso-8859-1"));
						}
					} else if ("BIT".equalsIgnoreCase(columnTypeName)) {
						hm.put(columnName, rs.getBoolean(columnName));
					}else if ("Date".equalsIgnoreCase(columnTypeName)){
						hm.put(columnName, rs.getTimestamp(columnName));
					}else {
						hm.put(columnName, rs.getObject(columnName));
					} 
				}
				resultMapList.add(hm);
			}
			tList = handleResult(resultMapList, entityClass, relFileds);
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
			throw new GSSHException(e);
		} finally {
			Database.close(rs);
			Database.close(stmt);
			if (tempConn == null) {
				Database.close(conn);
			}
		}
		return tList;
	}

	// Like getCommList but returns entities keyed by their id string; entities with a null id are
	// dropped, and a later row with the same id replaces an earlier one. A missing connection
	// comes from the default database, not an alias.
	public Map<String, T> getCommMapList(String sql, Class entityClass, Connection tmpConn, LinkedHashMap<String, String[]> relFileds)
			throws GSSHException {
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		Map<String, T> tMap = null;
		try {
			if (tmpConn == null) {
				conn = this.getConn();
			} else {
				conn = tmpConn;
			}
			logger.debug(sql + "   getcommlist2");
			stmt = conn.prepareStatement(sql);
			rs = stmt.executeQuery();
			ResultSetMetaData rsmt = rs.getMetaData();
			List<Map<String, Object>> resultMapList = new ArrayList<Map<String, Object>>();
			while (rs.next()) {
				Map<String, Object> hm = new HashMap<String, Object>();
				for (int i = 1; rsmt != null && i <= rsmt.getColumnCount(); i++) {
					if ("CLOB".equalsIgnoreCase(rsmt.getColumnTypeName(i))) {
						if (rs.getClob(rsmt.getColumnName(i)) == null) {
							hm.put(rsmt.getColumnName(i), null);
						} else {
							// The Clob character set here follows the database's default dialect.
							hm.put(rsmt.getColumnName(i), StringUtil.ClobToString(rs.getClob(rsmt.getColumnName(i)), database.getDialectType() == Database.DialectType.ORACLE ? "UTF-8" : "iso-8859-1"));
						}
					} else {
						hm.put(rsmt.getColumnName(i), rs.getObject(rsmt.getColumnName(i)));
					}
				}
				resultMapList.add(hm);
			}
			tMap = new HashMap<String, T>();
			List<T> tList = this.handleResult(resultMapList, entityClass, relFileds);
			for (T t : tList) {
				if (ReflectionUtil.invokeGetterMethod(t, "id") != null) {
					tMap.put(ReflectionUtil.invokeGetterMethod(t, "id").toString(), t);
				}
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
			throw new GSSHException(e);
		} finally {
			Database.close(rs);
			Database.close(stmt);
			if (tmpConn == null) {
				Database.close(conn);
			}
		}
		return tMap;
	}

	// Returns raw rows keyed by their lower-cased "id" column, each row keyed by lower-cased
	// column names; the SQL must select a column named id, since a null id throws.
	public Map<String, Map<String, Object>> getCommMapList(String sql, Connection tmpConn) throws GSSHException {
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		Map<String, Map<String, Object>> tMap = new HashMap<String, Map<String, Object>>();
		try {
			if (tmpConn == null) {
				conn = this.getConn();
			} else {
				conn = tmpConn;
			}
			logger.debug(sql + "   getcommlist2");
			stmt = conn.prepareStatement(sql);
			rs = stmt.executeQuery();
			ResultSetMetaData rsmt = rs.getMetaData();
			while (rs.next()) {
				Map<String, Object> hm = new HashMap<String, Object>();
				for (int i = 1; rsmt != null && i <= rsmt.getColumnCount(); i++) {
					if ("CLOB".equalsIgnoreCase(rsmt.getColumnTypeName(i))) {
						if (rs.getClob(rsmt.getColumnName(i)) == null) {
							hm.put(rsmt.getColumnName(i).toLowerCase(), null);
						} else {
							hm.put(rsmt.getColumnName(i).toLowerCase(), StringUtil.ClobToString(rs.getClob(rsmt.getColumnName(i)), database.getDialectType() == Database.DialectType.ORACLE ? "UTF-8" : "iso-8859-1"));
						}
					} else {
						hm.put(rsmt.getColumnName(i).toLowerCase(), rs.getObject(rsmt.getColumnName(i)));
					}
				}
				// A repeated id replaces the earlier row in the map.
				tMap.put(hm.get("id").toString(), hm);
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
			throw new GSSHException(e);
		} finally {
			Database.close(rs);
			Database.close(stmt);
			if (tmpConn == null) {
				Database.close(conn);
			}
		}
		return tMap;
	}

	/**
	 * 将查询结果封装为实体列表
	 * 
	 * @param resultMapList
	 * @param tClazz
	 * @param relFileds
	 * @return
	 * @throws GSSHException
	 */
	@SuppressWarnings("unchecked")
	public List<T> handleResult(List<Map<String, Object>> resultMapList, Class<T> tClazz, Map<String, String[]> relFileds) throws GSSHException {
		// Turns row maps into entities of tClazz by upper-casing each column key, mapping it
		// through columnMappingField to a field name and calling the setter. Relation columns are
		// not set on the entity; their values are stored in relFileds at the row's index for
		// DGFieldBean.
		if (resultMapList == null) {
			return null;
		}

		// DynamicEntity DAOs return the row maps themselves as the list; with isDynamicBean set,
		// each key is first rewritten by StringUtil.cfd.
		if(entityClass.getName().equalsIgnoreCase(DynamicEntity.class.getName())){
			if(isDynamicBean){
				for (Map<String, Object> map : resultMapList) {
					Map<String, Object> tmpMap = new HashMap<String, Object>();
					// Entries are removed while iterating and the rewritten ones added after the
					// loop, so the map is not changed during iteration.
					Iterator<Map.Entry<String, Object>> it = map.entrySet().iterator();
					while (it.hasNext()) {
						Map.Entry<String, Object> entry = it.next();
						tmpMap.put(StringUtil.cfd(entry.getKey()), entry.getValue());
						it.remove();
					}
					map.putAll(tmpMap);
				}
				return (List<T>) resultMapList;
			}else{
				return (List<T>) resultMapList;
			}
		}
		
		
		ClassInfo classInfo = getClassInfo(tClazz);

		List<T> tList = new ArrayList<T>(resultMapList.size());
		T t = null;
		String[] list = null;
		// i counts rows so that each relFileds array lines up with the positions in tList.
		int i = 0;
		for (Map<String, Object> resultMap : resultMapList) {
			try {
				// tClazz needs an accessible no-argument constructor.
				t = tClazz.newInstance();

				for (Map.Entry<String, Object> entry : resultMap.entrySet()) {
					String key = entry.getKey();
					// Columns with no mapped field, such as extra selected expressions, are
					// ignored.
					key = (String) classInfo.getColumnMappingField().get(key.toUpperCase());
					if (StringUtil.isNotEmpty(key)) {
						Object val = entry.getValue();
						if (StringUtil.isNotEmpty(val) && val.getClass().getSimpleName().equalsIgnoreCase("CLOB")) {
							Clob clob = (Clob) val;
							try {
								val = clob.getSubString(1, (int) clob.length());
							} catch (SQLException e) {
							}
						}
						// An empty value for a Boolean or boolean field becomes false; numeric
						// text for an Integer field loses everything from the last dot, so "12.0"
						// becomes "12".
						if (StringUtil.isEmpty(val) && t.getClass().getDeclaredField(key).getType().getSimpleName().equalsIgnoreCase("Boolean")) {
							val = false;
						} else if (StringUtil.isNotEmpty(val) && t.getClass().getDeclaredField(key).getType().getSimpleName().equalsIgnoreCase("Integer")) {//整型字段去掉小数部分
							String temval = val.toString();
							if (temval.indexOf(".") > -1) {
								val = temval.subSequence(0, temval.lastIndexOf("."));
							}
						}
						// For relation fields the value is recorded at row i in an array sized to
						// the row count and created on first use.
						if (classInfo.getRelFileds().containsKey(key.toUpperCase())) {//关联字段
							list = relFileds.get(key.toUpperCase());
							if (list == null) {
								list = new String[resultMapList.size()];
								relFileds.put(key.toUpperCase(), list);
							}
							if (val == null) {
								list[i] = null;
							} else {
								list[i] = val.toString();
							}
						}
						// Empty values are not set, so such fields keep their defaults.
						if (StringUtil.isNotEmpty(val) && !classInfo.getRelFileds().containsKey(key.toUpperCase())) {
							ReflectionUtil.invokeSetterMethod(t, key, val);
						}
					}
				}
				i++;
				tList.add(t);
			} catch (Exception e) {
				logger.error("封装查询结果时，实例化对象(" + this.entityClass + ")时，出现异常!" + e.getMessage());
				throw new GSSHException(e);
			}
		}
		return tList;
	}

	// Reads column1 and relColumn of each row into GeneralEntity objects; the connection belongs
	// to the caller and stays open.
	public List<GeneralEntity> getGeneralEntityList(String sql, Connection conn) throws GSSHException {
		List<GeneralEntity> generalEntityList = new ArrayList<GeneralEntity>();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			stmt = conn.prepareStatement(sql);
			logger.debug(sql + "   getGeneralEntityList1");
			rs = stmt.executeQuery();
			while (rs.next()) {
				GeneralEntity generalEntity = new GeneralEntity();
				generalEntity.setColumn(rs.getString("column1"));
				generalEntity.setRelColumn(rs.getString("relColumn"));
				generalEntityList.add(generalEntity);
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			throw new GSSHException(e);
		} finally {
			Database.close(rs);
			Database.close(stmt);
		}
		return generalEntityList;
	}


	/**
	 * 级联操作时,获取关系表
	 * 
	 * @param field
	 * @return
	 */
	public String getRelTableName(Field field) {
		// The field must carry @JoinTable, whose name is the join table.
		JoinTable joinTable = field.getAnnotation(JoinTable.class);
		return joinTable.name();
	}

	/**
	 * 级联操作时,获取关系表中的关联列名
	 * 
	 * @param field
	 * @return
	 */
	public String[] getColumn(Field field) {
		// Returns the column names of the first unique constraint of @JoinTable, owner column
		// first and related column second, or null when there is no constraint or it lists no
		// columns.
		JoinTable joinTable = field.getAnnotation(JoinTable.class);
		UniqueConstraint[] unique = joinTable.uniqueConstraints();
		if (unique != null && unique.length > 0) {
			String[] cloumnNames = unique[0].columnNames();
			if (cloumnNames != null && cloumnNames.length > 0) {
				return cloumnNames;
			} else {
				return null;
			}
		} else {
			return null;
		}
	}



	/**
	 * 查找分页查询的结果集
	 * 
	 * @param pager
	 *            分页对象
	 * @param cloumnField
	 *            输出的字段,如：字段1,字段2,...
	 * @param searchFilter
	 *            查询的条件
	 * @param order
	 *            排序的条件
	 * @param level
	 *            关联查询的等级
	 * @return
	 * @throws GSSHException
	 */
	@Override
	public Page findByPager(Page pager, Fields cloumnField, SearchFilter searchFilter, Order order, int... level) throws GSSHException {
		// Routes to findFullByPage rather than the findByPager core, so a count query always runs.
		return findFullByPage(pager, cloumnField, null, null, searchFilter, null, order, level);
	}
	

	/**
	 * 查找分页查询的结果集
	 * @param dbAlias 数据库连接别名
	 * @param pager
	 *            分页对象
	 * @param cloumnField
	 *            输出的字段,如：字段1,字段2,...
	 * @param searchFilter
	 *            查询的条件
	 * @param order
	 *            排序的条件
	 * @param level
	 *            关联查询的等级
	 * @return
	 * @throws GSSHException
	 */
	@Override
	public Page findByPager(String dbAlias,Page pager,Fields cloumnField, SearchFilter searchFilter, Order order, int... level) throws GSSHException {
		return findFullByPage(dbAlias,pager, cloumnField, null, null, searchFilter, null, order, level);
	}

	/**
	 * 分页查询 <br>
	 * 注:此方法用于有关联查询 <br>
	 * 
	 * @param pager
	 *            分页对象
	 * @param keyword
	 *            要查询查询的关键字
	 * @param level
	 *            关联查询的等级
	 * @return
	 * @throws GSSHException
	 */
	@Override
	public Page findFullByPage(Page pager, String keyword, int... level) throws GSSHException {
		// Fills every other option with null and uses the default alias.
		return findFullByPage(pager, null, null, keyword, null, null, null, level);
	}

	/**
	 * 分页查询 <br>
	 * 注:此方法用于有关联查询 <br>
	 * @param pager
	 *            分页对象
	 * @param keyword
	 *            要查询查询的关键字
	 * @return
	 * @throws GSSHException
	 */
	@Override
	public Page findFullByPage(String dbAlias,Page pager, String keyword, int... level) throws GSSHException {
		return findFullByPage(dbAlias,pager, null, null, keyword, null, null, null, level);
	}

	/**
	 * 分页查询 <br>
	 * 注:此方法用于有关联查询 <br>
	 * @param pager
	 *            分页对象
	 * @param keyword
	 *            要查询查询的关键字
	 * @param order
	 *            排序的条件
	 * @param level
	 *            关联查询的等级
	 * @return
	 * @throws GSSHException
	 */
	@Override
	public Page findFullByPage(Page pager, String keyword, Order order, int... level) throws GSSHException {
		return findFullByPage(pager, null, null, keyword, null, null, order, level);
	}

	/**
	 * 分页查询 <br>
	 * 注:此方法用于有关联查询 <br>
	 * @param pager
	 *            分页对象
	 * @param keyword
	 *            要查询查询的关键字
	 * @param order
	 *            排序的条件
	 * @return
	 * @throws GSSHException
	 */
	@Override
	public Page findFullByPage(String dbAlias,Page pager, String keyword, Order order, int... level) throws GSSHException {
		return findFullByPage(dbAlias,pager, null, null, keyword, null, null, order, level);
	}


	/**
	 * 分页查询 <br>
	 * 注:此方法用于有关联查询 <br>
	 * @param pager
	 *            分页对象
	 * @param keyword
	 *            要查询查询的关键字
	 * @param group
	 *            分组的字段列表
	 * @param level
	 *            关联查询的等级
	 * @return
	 * @throws GSSHException
	 */
	@Override
	public Page findFullByPage(Page pager, String keyword, Group group, int... level) throws GSSHException {
		return findFullByPage(pager, null, null, keyword, null, group, null, level);
	}

	/**
	 * 分页查询 <br>
	 * 注:此方法用于有关联查询 <br>
	 * @param pager
	 *            分页对象
	 * @param keyword
	 *            要查询查询的关键字
	 * @param group
	 *            分组的字段列表
	 * @return
	 * @throws GSSHException
	 */
	@Override
	public Page findFullByPage(String dbAlias,Page pager, String keyword, Group group, int... level) throws GSSHException {
		return findFullByPage(dbAlias,pager, null, null, keyword, null, group, null, level);
	}


	/**
	 * 分页查询 <br>
	 * 注:此方法用于有关联查询 <br>
	 * @param pager
	 *            分页对象
	 * @param cloumnField
	 *            输出的字段,如：字段1,字段2,...
	 * @param keyword
	 *            要查询查询的关键字
	 * @param level
	 *            关联查询的等级
	 * @return
	 * @throws GSSHException
	 */
	@Override
	public Page findFullByPage(Page pager, Fields cloumnField, String keyword, int... level) throws GSSHException {
		return findFullByPage(pager, cloumnField, null, keyword, null, null, null, level);
	}


	/**
	 * 分页查询 <br>
	 * 注:此方法用于有关联查询 <br>
	 * @param pager
	 *            分页对象
	 * @param cloumnField
	 *            输出的字段,如：字段1,字段2,...
	 * @param keyword
	 *            要查询查询的关键字
	 * @param level
	 *            关联查询的等级
	 * @return
	 * @throws GSSHException
	 */
	@Override
	public Page findFullByPage(String dbAlias,Page pager, Fields cloumnField, String keyword, int... level) throws GSSHException {
		return findFullByPage(dbAlias,pager, cloumnField, null, keyword, null, null, null, level);
	}

	/**
	 * 分页查询 <br>
	 * 注:此方法用于有关联查询 <br>
	 * @param pager
	 *            分页对象
	 * @param cloumnField
	 *            输出的字段,如：字段1,字段2,...
	 * @param keyword
	 *            要查询查询的关键字
	 * @param order
	 *            排序的条件
	 * @param level
	 *            关联查询的等级
	 * @return
	 * @throws GSSHException
	 */
	@Override
	public Page findFullByPage(Page pager, Fields cloumnField, String keyword, Order order, int... level) throws GSSHException {
		return findFullByPage(pager, cloumnField, null, keyword, null, null, order, level);
	}


	/**
	 * 分页查询 <br>
	 * 注:此方法用于有关联查询 <br>
	 * @param dbAlias 数据库连接别名
	 * @param pager
	 *            分页对象
	 * @param cloumnField
	 *            输出的字段,如：字段1,字段2,...
	 * @param keyword
	 *            要查询查询的关键字
	 * @param order
	 *            排序的条件
	 * @param level
	 *            关联查询的等级
	 * @return
	 * @throws GSSHException
	 */
	@Override
	public Page findFullByPage(String dbAlias,Page pager, Fields cloumnField, String keyword, Order order, int... level) throws GSSHException {
		return findFullByPage(dbAlias,pager, cloumnField, null, keyword, null, null, order, level);
	}

	/**
	 * 分页查询 <br>
	 * 注:此方法用于有关联查询 <br>
	 * @param pager
	 *            分页对象
	 * @param cloumnField
	 *            输出的字段,如：字段1,字段2,...
	 * @param keyword
	 *            要查询查询的关键字
	 * @param group
	 *            分组的字段列表
	 * @param level
	 *            关联查询的等级
	 * @return
	 * @throws GSSHException
	 */
	@Override
	public Page findFullByPage(Page pager, Fields cloumnField, String keyword, Group group, int... level) throws GSSHException {
		return findFullByPage(pager, cloumnField, null, keyword, null, group, null, level);
	}

	/**
	 * 分页查询 <br>
	 * 注:此方法用于有关联查询 <br>
	 * @param dbAlias 数据库连接别名
	 * @param pager
	 *            分页对象
	 * @param cloumnField
	 *            输出的字段,如：字段1,字段2,...
	 * @param keyword
	 *            要查询查询的关键字
	 * @param group
	 *            分组的字段列表
	 * @param level
	 *            关联查询的等级
	 * @return
	 * @throws GSSHException
	 */
	@Override
	public Page findFullByPage(String dbAlias,Page pager, Fields cloumnField, String keyword, Group group, int... level) throws GSSHException {
		return findFullByPage(dbAlias,pager, cloumnField, null, keyword, null, group, null, level);
	}

	/**
	 * 分页查询 <br>
	 * 注:此方法用于有关联查询 <br>
	 * @param pager
	 *            分页对象
	 * @param keyword
	 *            要查询查询的关键字
	 * @param propertyName
	 *            查询的属性名
	 * @param value
	 *            要查询的值
	 * @param level
	 *            关联查询的等级
	 * @return
	 * @throws GSSHException
	 */
	@Override
	public Page findFullByPage(Page pager, String keyword, String propertyName, Object value, int... level) throws GSSHException {
		SearchFilter searchFilter = new SearchFilter();
		searchFilter.addSearchFilter(propertyName, value);
		// The property and value become a filter through addSearchFilter, combined with the
		// keyword search.
		return findFullByPage(pager, null, null, keyword, searchFilter, null, null, level);
	}

	/**
	 * 分页查询 <br>
	 * 注:此方法用于有关联查询 <br>
	 * @param dbAlias 数据库连接别名
	 * @param pager
	 *            分页对象
	 * @param keyword
	 *            要查询查询的关键字
	 * @param propertyName
	 *            查询的属性名
	 * @param value
	 *            要查询的值
	 * @param level
	 *            关联查询的等级
	 * @return
	 * @throws GSSHException
	 */
	@Override
	public Page findFullByPage(String dbAlias,Page pager, String keyword, String propertyName, Object value, int... level) throws GSSHException {
		SearchFilter searchFilter = new SearchFilter();
		searchFilter.addSearchFilter(propertyName, value);
		return findFullByPage(dbAlias,pager, null, null, keyword, searchFilter, null, null, level);
	}

	/**
	 * 分页查询 <br>
	 * 注:此方法用于有关联查询 <br>
	 * @param pager
	 *            分页对象
	 * @param cloumnField
	 *            输出的字段,如：字段1,字段2,...
	 * @param keyword
	 *            要查询查询的关键字
	 * @param propertyName
	 *            查询的属性名
	 * @param value
	 *            要查询的值
	 * @param level
	 *            关联查询的等级
	 * @return
	 * @throws GSSHException
	 */
	@Override
	public Page findFullByPage(Page pager, Fields cloumnField, String keyword, String propertyName, Object value, int... level) throws GSSHException {
		SearchFilter searchFilter = new SearchFilter();
		searchFilter.addSearchFilter(propertyName, value);
		return findFullByPage(pager, cloumnField, null, keyword, searchFilter, null, null, level);
	}

	/**
	 * 分页查询 <br>
	 * 注:此方法用于有关联查询 <br>
	 * @param dbAlias 数据库连接别名
	 * @param pager
	 *            分页对象
	 * @param cloumnField
	 *            输出的字段,如：字段1,字段2,...
	 * @param keyword
	 *            要查询查询的关键字
	 * @param propertyName
	 *            查询的属性名
	 * @param value
	 *            要查询的值
	 * @param level
	 *            关联查询的等级
	 * @return
	 * @throws GSSHException
	 */
	@Override
	public Page findFullByPage(String dbAlias,Page pager, Fields cloumnField, String keyword, String propertyName, Object value, int... level) throws GSSHException {
		SearchFilter searchFilter = new SearchFilter();
		searchFilter.addSearchFilter(propertyName, value);
		return findFullByPage(dbAlias,pager, cloumnField, null, keyword, searchFilter, null, null, level);
	}

	/**
	 * 分页查询 <br>
	 * 注:此方法用于有关联查询 <br>
	 * @param pager
	 *            分页对象
	 * @param keyword
	 *            要查询查询的关键字
	 * @param propertyName
	 *            查询的属性名
	 * @param value
	 *            要查询的值
	 * @param order
	 *            排序的条件
	 * @param level
	 *            关联查询的等级
	 * @return
	 * @throws GSSHException
	 */
	@Override
	public Page findFullByPage(Page pager, String keyword, String propertyName, Object value, Order order, int... level) throws GSSHException {
		SearchFilter searchFilter = new SearchFilter();
		searchFilter.addSearchFilter(propertyName, value);
		return findFullByPage(pager, null, null, keyword, searchFilter, null, order, level);
	}

	/**
	 * 分页查询 <br>
	 * 注:此方法用于有关联查询 <br>
	 * @param dbAlias 数据库连接别名
	 * @param pager
	 *            分页对象
	 * @param keyword
	 *            要查询查询的关键字
	 * @param propertyName
	 *            查询的属性名
	 * @param value
	 *            要查询的值
	 * @param order
	 *            排序的条件
	 * @param level
	 *            关联查询的等级
	 * @return
	 * @throws GSSHException
	 */
	@Override
	public Page findFullByPage(String dbAlias,Page pager, String keyword, String propertyName, Object value, Order order, int... level) throws GSSHException {
		SearchFilter searchFilter = new SearchFilter();
		searchFilter.addSearchFilter(propertyName, value);
		return findFullByPage(dbAlias,pager, null, null, keyword, searchFilter, null, order, level);
	}

	/**
	 * 分页查询 <br>
	 * 注:此方法用于有关联查询 <br>
	 * @param pager
	 *            分页对象
	 * @param keyword
	 *            要查询查询的关键字
	 * @param propertyName
	 *            查询的属性名
	 * @param value
	 *            要查询的值
	 * @param group
	 *            分组的字段列表
	 * @param level
	 *            关联查询的等级
	 * @return
	 * @throws GSSHException
	 */
	@Override
	public Page findFullByPage(Page pager, String keyword, String propertyName, Object value, Group group, int... level) throws GSSHException {
		SearchFilter searchFilter = new SearchFilter();
		searchFilter.addSearchFilter(propertyName, value);
		return findFullByPage(pager, null, null, keyword, searchFilter, group, null, level);
	}

	/**
	 * 分页查询 <br>
	 * 注:此方法用于有关联查询 <br>
	 * @param dbAlias 数据库连接别名
	 * @param pager
	 *            分页对象
	 * @param keyword
	 *            要查询查询的关键字
	 * @param propertyName
	 *            查询的属性名
	 * @param value
	 *            要查询的值
	 * @param group
	 *            分组的字段列表
	 * @param level
	 *            关联查询的等级
	 * @return
	 * @throws GSSHException
	 */
	@Override
	public Page findFullByPage(String dbAlias,Page pager, String keyword, String propertyName, Object value, Group group, int... level) throws GSSHException {
		SearchFilter searchFilter = new SearchFilter();
		searchFilter.addSearchFilter(propertyName, value);
		return findFullByPage(dbAlias,pager, null, null, keyword, searchFilter, group, null, level);
	}

	/**
	 * 分页查询结果集 <br>
	 * 注:此方法用于有关联查询 <br>
	 * @param pager
	 *            分页对象
	 * @param cloumnField
	 *            输出的字段,如：字段1,字段2,...
	 * @param keyword
	 *            要查询查询的关键字
	 * @param propertyName
	 *            查询的属性名
	 * @param value
	 *            要查询的值
	 * @param order
	 *            排序的条件
	 * @param level
	 *            关联查询的等级
	 * @return
	 * @throws GSSHException
	 */
	@Override
	public Page findFullByPage(Page pager, Fields cloumnField, String keyword, String propertyName, Object value, Order order, int... level) throws GSSHException {
		SearchFilter searchFilter = new SearchFilter();
		searchFilter.addSearchFilter(propertyName, value);
		return findFullByPage(pager, cloumnField, null, keyword, searchFilter, null, order, level);
	}


	/**
	 * 组合条件分页查询
	 */
	@Override
	public Page findFullByPage(String dbAlias,
			Page pager, Fields cloumnField, String keyword, String propertyName,
			Object value, Order order, int... level) throws GSSHException{
		SearchFilter searchFilter = new SearchFilter();
		searchFilter.addSearchFilter(propertyName, value);
		return findFullByPage(dbAlias, pager, cloumnField, null, keyword, searchFilter, null, order,
				level);
	}

	@Override
	public Page findFullByPage(Page pager,
			Fields cloumnField, String keyword, String propertyName, Object value,
			Group group, int... level) throws GSSHException{
		SearchFilter searchFilter = new SearchFilter();
		searchFilter.addSearchFilter(propertyName, value);
		return findFullByPage(pager, cloumnField, null, keyword, searchFilter, group, null,
				level);
	}

	@Override
	public Page findFullByPage(String dbAlias, Page pager, Fields cloumnField,
			String keyword, String propertyName, Object value, Group group,
			int... level) throws GSSHException{
		SearchFilter searchFilter = new SearchFilter();
		searchFilter.addSearchFilter(propertyName, value);
		return findFullByPage(dbAlias, pager, cloumnField, null, keyword, searchFilter, group, null,
				level);
	}

	@Override
	public Page findFullByPage(Page pager, String keyword,
			String propertyName, Object value, Group group, Order order,
			int... level) throws GSSHException{
		// Goes to the alias overload with a null alias, which builds the filter there.
		return findFullByPage(null, pager, keyword, propertyName,value, group, order, level);
	}

	@Override
	public Page findFullByPage(String dbAlias, Page pager, String keyword,
			String propertyName, Object value, Group group, Order order,
			int... level) throws GSSHException {
		SearchFilter searchFilter = new SearchFilter();
		searchFilter.addSearchFilter(propertyName, value);
		return findFullByPage(dbAlias, pager, null, null, keyword, searchFilter, group, order, level);
	}

	@Override
	public Page findFullByPage(Page pager, String keyword,
			SearchFilter searchFilter, int... level) throws GSSHException {
		return findFullByPage(pager, null, null, keyword, searchFilter, null, null, level);
	}

	@Override
	public Page findFullByPage(String dbAlias, Page pager, String keyword,
			SearchFilter searchFilter, int... level) throws GSSHException {
		return findFullByPage(dbAlias, pager, null, null, keyword, searchFilter, null, null, level);
	}

	@Override
	public Page findFullByPage(Page pager, Fields cloumnField,
			String keyword, SearchFilter searchFilter, int... level) throws GSSHException {
		return findFullByPage(pager, cloumnField, null, keyword, searchFilter, null, null, level);
	}

	@Override
	public Page findFullByPage(String dbAlias, Page pager, Fields cloumnField,
			String keyword, SearchFilter searchFilter, int... level) throws GSSHException {
		return findFullByPage(dbAlias, pager, cloumnField, null, keyword, searchFilter, null, null,
				level);
	}

	@Override
	public Page findFullByPage(Page pager, String keyword,
			SearchFilter searchFilter, Group group, int... level) throws GSSHException {
		return findFullByPage(pager, null, null, keyword, searchFilter, group, null, level);
	}

	@Override
	public Page findFullByPage(String dbAlias, Page pager, String keyword,
			SearchFilter searchFilter, Group group, int... level) throws GSSHException {
		return findFullByPage(dbAlias, pager, null, null,keyword, searchFilter, group, null, level);
	}

	@Override
	public Page findFullByPage(Page pager, Fields cloumnField,
			String keyword, SearchFilter searchFilter, Order order,
			int... level) throws GSSHException {
		return findFullByPage(pager, cloumnField, null, keyword, searchFilter, null, order, level);
	}

	@Override
	public Page findFullByPage(String dbAlias, Page pager, Fields cloumnField,
			String keyword, SearchFilter searchFilter, Order order,
			int... level) throws GSSHException {
		return findFullByPage(dbAlias, pager, cloumnField, null, keyword, searchFilter, null, order,
				level);
	}

	@Override
	public Page findFullByPage(Page pager, String keyword,
			SearchFilter searchFilter, Group group, Order order, int... level) throws GSSHException {
		return findFullByPage(pager, null, null, keyword, searchFilter, group, order, level);
	}

	@Override
	public Page findFullByPage(String dbAlias, Page pager, String keyword,
			SearchFilter searchFilter, Group group, Order order, int... level) throws GSSHException {
		return findFullByPage(dbAlias, pager, null, null, keyword, searchFilter, group, order, level);
	}

	/**
	 * 根据多个关键字满查询
	 */
	@Override
	public Page findFullByPage(Page pager, String[] keycloumn,
			String keyword, int... level) throws GSSHException {
		return findFullByPage(pager, null, keycloumn, keyword, null, null, null, level);
	}

	/**
	 * 根据多个关键字满查询
	 */
	@Override
	public Page findFullByPage(Page pager, String[] keycloumn,
			String keyword, Order order, int... level) throws GSSHException {
		return findFullByPage(pager, null, keycloumn, keyword, null, null, order, level);
	}

	/**
	 * 根据多个关键字满查询
	 */
	@Override
	public Page findFullByPage(String dbAlias, Page pager, String[] keycloumn,
			String keyword, int... level) throws GSSHException {
		return findFullByPage(dbAlias, pager, null, keycloumn, keyword, null, null, null, level);
	}

	@Override
	public Page findFullByPage(Page pager, String[] keycloumn,
			String keyword, SearchFilter searchFilter, int... level) throws GSSHException {
		return findFullByPage(pager, null, keycloumn, keyword, searchFilter, null, null, level);
	}

	/**
	 * 根据多个关键字满查询
	 */
	@Override
	public Page findFullByPage(String dbAlias, Page pager, String[] keycloumn,
			String keyword, SearchFilter searchFilter, int... level) throws GSSHException {
		return findFullByPage(dbAlias, pager, null, keycloumn, keyword, searchFilter, null, null, level);
	}

	@Override
	public Page findFullByPage(Page pager, Fields cloumnField,
			String[] keycloumn, String keyword, SearchFilter searchFilter,
			int... level) throws GSSHException {
		return findFullByPage(pager, cloumnField, keycloumn, keyword, searchFilter, null, null,
				level);
	}

	/**
	 * 根据多个关键字满查询
	 */
	@Override
	public Page findFullByPage(String dbAlias, Page pager, Fields cloumnField,
			String[] keycloumn, String keyword, SearchFilter searchFilter,
			int... level) throws GSSHException {
		return findFullByPage(dbAlias, pager, cloumnField, keycloumn, keyword, searchFilter, null, null, level);
	}

	@Override
	public Page findFullByPage(Page pager, Fields cloumnField,
			String[] keycloumn, String keyword, SearchFilter searchFilter,
			Order order, int... level) throws GSSHException {
		return findFullByPage(pager, cloumnField, keycloumn, keyword, searchFilter, null, order,
				level);
	}

	@Override
	public Page findFullByPage(Page pager, Fields cloumnField,
			String[] keycloumn, String keyword, SearchFilter searchFilter,
			Group group, int... level) throws GSSHException {
		return findFullByPage(pager, cloumnField, keycloumn, keyword, searchFilter, group, null,
				level);
	}

	/**
	 * 根据多个关键字满查询
	 */
	@Override
	public Page findFullByPage(String dbAlias, Page pager, Fields cloumnField,
			String[] keycloumn, String keyword, SearchFilter searchFilter,
			Group group, int... level) throws GSSHException {
		return findFullByPage(dbAlias, pager, cloumnField, keycloumn, keyword, searchFilter, group,
				null, level);
	}

	/**
	 * 根据多个关键字满查询
	 */
	@Override
	public Page findFullByPage(String dbAlias, Page pager, Fields cloumnField,
			String[] keycloumn, String keyword, SearchFilter searchFilter,
			Order order, int... level) throws GSSHException {
		return findFullByPage(dbAlias, pager, cloumnField, keycloumn, keyword, searchFilter, null,
				order, level);
	}

	@Override
	public Page findFullByPage(Page pager, String keyword, Group group,
			Order order, int... level) throws GSSHException {
		return findFullByPage(pager, null, null, keyword, null, group, order, level);
	}

	@Override
	public Page findFullByPage(String dbAlias, Page pager, String keyword,
			Group group, Order order, int... level) throws GSSHException {
		return findFullByPage(dbAlias, pager, null, null, keyword, null, group, order, level);
	}

	@Override
	public Page findFullByPage(Page pager, Fields cloumnField, String keyword,
			Group group, Order order, int... level) throws GSSHException {
		return findFullByPage(pager, cloumnField, null, keyword, null, group, order, level);
	}

	@Override
	public Page findFullByPage(String dbAlias, Page pager, Fields cloumnField,
			String keyword, Group group, Order order, int... level) throws GSSHException {
		return findFullByPage(dbAlias, pager, cloumnField, null, keyword, null, group, order, level);
	}

	@Override
	public Page findFullByPage(Page pager, String keyword,
			SearchFilter searchFilter, Order order, int... level) throws GSSHException {
		return findFullByPage(pager, null, null, keyword, searchFilter, null, order, level);
	}

	/**
	 * 根据条件满查询
	 */
	@Override
	public Page findFullByPage(String dbAlias,
			Page pager, String keyword, SearchFilter searchFilter,
			Order order, int... level) throws GSSHException {
		return findFullByPage(dbAlias, pager, null, null, keyword, searchFilter, null, order, level);
	}

	/**
	 * 根据条件满查询
	 */
	@Override
	public Page findFullByPage(Page pager, Fields cloumnField,
			String[] keycloumn, String keyword, SearchFilter searchFilter,
			Group group, Order order, int... level) throws GSSHException {
		return findFullByPage(null, pager, cloumnField, keycloumn, keyword, searchFilter, group,
				order, level);
	}

	/**
	 * 根据条件满查询
	 */
	@Override
	public Page findFullByPage(String dbAlias, Page pager, Fields cloumnField,
			String[] keycloumn, String keyword, SearchFilter searchFilter,
			Group group, Order order, int... level) throws GSSHException {
		// Pages with an optional keyword search over keycloumn plus filter, group and order.
		// Unlike findByPager, it always runs the count through fillPage, which opens its own
		// connection, and stores the result before the totals.
		String cloumnFields = this.getClassInfo(entityClass).getColumnNames();
		String driverName = database.getDbConn(dbAlias).getDriverName();
		Database.DialectType dialectType = Database.getDialectType(driverName);
		if(dialectType == Database.DialectType.MONGODB) {
			Dialect dialect = Database.getDialect(driverName);
			return dialect.findFullByPage(dbAlias, pager, cloumnField, keycloumn, keyword, searchFilter, group, order, this, level);
		}
		if (cloumnField != null) {
			cloumnFields = getDBCloumnField(dbAlias, cloumnField, null);
		}
		// Index 0 is the page query and index 1 the unpaged query used for the count.
		String[] sqls = sqlGenerator.sql_select_page(dbAlias, pager, cloumnFields, keycloumn, keyword,
				searchFilter, group, order);
		LinkedHashMap<String,String[]> relFields = new LinkedHashMap<String,String[]>();
		Connection conn = null;
		try {
			conn = getConn(dbAlias);
			logger.debug(sqls[0]+"   findFullByPage");
			List<T> result = getCommList(sqls[0],conn,relFields);
			// Relations are filled only when a depth argument is given.
			if (level.length > 0 && result != null && result.size() > 0 && !entityClass.getName().equalsIgnoreCase(DynamicEntity.class.getName())) {
				DGFieldBean(result.get(0), result,level[0], new HashMap<String, String>(), conn, relFields);
			}
			pager.setResult(result);
			// The four-argument fillPage passes no connection, so the count opens and closes its
			// own.
			fillPage(dbAlias, pager, sqls[1], result);
		} catch (GSSHException e) {
			throw new GSSHException(e);
		} finally {
			Database.close(conn);
		}
		return pager;
	}

	/**
	 * 根据主表和连接表条件查询List,注意：以主表为主
	 */
	@Override
	public List<T> getListJoin(T t, JoinEntity joinEntity,
			SearchFilter searchfilter) throws GSSHException{
		return getListJoin(t, joinEntity, searchfilter, null, null);
	}

	@Override
	public List<T> getListJoin(T t, JoinEntity joinEntity,
			SearchFilter searchfilter, Group group) throws GSSHException {
		return getListJoin(t, joinEntity, searchfilter, group, null);
	}

	@Override
	public List<T> getListJoin(T t, JoinEntity joinEntity,
			SearchFilter searchfilter, Order orders) throws GSSHException {
		return getListJoin(t, joinEntity, searchfilter, null, orders);
	}

	@Override
	public List<T> getListJoin(T t, JoinEntity joinEntity,
			SearchFilter searchfilter, Group group, Order orders) throws GSSHException {
		// Only the @Table name of t is read. The table is left-outer-joined on the join entity's
		// key columns under the filter, then group and order are added, and rows are mapped
		// through executeSQL on the default connection with a depth of -1.
		javax.persistence.Table table = t.getClass().getAnnotation(javax.persistence.Table.class);
		String sql = sqlGenerator.sql_select_join(table.name(), null,joinEntity.getPkCloumn(), joinEntity
				.getFkColumn(), searchfilter, Dialect.Jointype.LEFT_OUTER_JOIN);
		sql = sqlGenerator.add_sql_order(sqlGenerator.add_sql_group(sql, group), orders);
		logger.debug(sql+"   getListJoin");
		return executeSQL(sql, -1);
	}
	/**
	 * 根据条件查询List<Map<String, String>>
	 */
	@Override
	public List<Map<String, String>> selectByDataQuery(DataQuery dataQuery)
			throws GSSHException,SQLException {
		// Returns each row as a map of column name to string value, then appends one extra map
		// holding only "totalCount" for the same tables and filter, so the last element is not a
		// data row.
		List<Map<String, String>> resultes = new LinkedList<Map<String, String>>();// 最终返回的结果
		HashMap<String, String> hm = null;// 一个结果集
		
		String sql = sqlGenerator.sql_select_searchfilter(dataQuery.getTablesName(),
				dataQuery.getColumnsName(),dataQuery.getSearchFilter(),dataQuery.getGroup(),dataQuery.getOrder());
		Connection conn = getConn(dataQuery.getAlias());
		logger.debug(sql+"   selectByDataQuery");
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			stmt = conn.prepareStatement(sql);// 预编译SQL
			rs = stmt.executeQuery();// 执行语句，得到结果集
			ResultSetMetaData rsmt = rs.getMetaData();
			while(rs.next()){  
				hm = new HashMap<String,String>();
				for (int i = 1;  i <= rsmt.getColumnCount(); i++) {
					hm.put(rsmt.getColumnName(i), rs.getString(i));
				}
				resultes.add(hm);
			}
			
			//查询总记录数
			hm = new HashMap<String,String>();
			// The count uses the tables and filter but no group.
			String sqlCount = sqlGenerator.sql_count_searchfilter(dataQuery.getTablesName(), null, dataQuery.getSearchFilter());
			// The count runs on the same connection, and that overload closes it when it returns.
			String totalCount = getTotalCount(dataQuery,conn,sqlCount)+"";
			hm.put("totalCount", totalCount);
			resultes.add(hm);
			return resultes;
			
		} finally {
			Database.close(conn, stmt, rs);
		}
	}
	/**
	 * 更新
	 */
	@Override
	public void updateByDataQuery(DataQuery dataQuery) throws GSSHException {
		// Updates rows of the first table in the comma-separated table list; the SET columns are
		// the value map's keys and the parameters its values in the same order, all bound as
		// strings. Nothing happens without a table list, an alias and a non-empty value map.
		if(dataQuery != null && 
		   dataQuery.getTablesName() != null && 
		   dataQuery.getAlias() != null){
			Map<String,Object> values = dataQuery.getValues();
			if(values != null && values.size() > 0){
				// Keeps the keys part, everything before the first colon of the "keys:values"
				// text.
				String key = getInsertky(values).split(":")[0];
				// values() follows the same order as the entries joined by getInsertky, since the
				// map is not changed between the calls.
				Object[] value = values.values().toArray();
				String sql = sqlGenerator.sql_update_where_placeholder(dataQuery.getTablesName().split(",",0)[0],key,dataQuery.getSearchFilter());
				logger.debug(sql+"   updateByDataQuery");
				Connection conn = null ;
				PreparedStatement ps = null;
				try{
					conn = getConn(dataQuery.getAlias());//获取数据库链接
					if(conn != null){
						ps = conn.prepareStatement(sql);
				    	for (int i=0;i<value.length;i++){
				    		ps.setString(i+1, value[i] == null ? null : value[i].toString());
				    	}
				    	// No transaction handling is applied, so the connection's own commit
				    	// behaviour applies.
				    	ps.execute();
					}
				}catch(SQLException e){
					throw new GSSHException(e);
				}finally{
					Database.close(ps);
					Database.close(conn);
				}
			}
		}
	}

	/**
	 * 插入
	 */
	@Override
	public void insertByDataQuery(DataQuery dataQuery) throws GSSHException {
		// Inserts one row into the first listed table with the value map's keys as columns,
		// binding the values with setObject in map order.
		Connection conn = null ;
		PreparedStatement ps = null;
		try{
			if(dataQuery != null &&
				dataQuery.getAlias() != null){
				conn = getConn(dataQuery.getAlias());//获取数据库链接
				if(conn != null && dataQuery.getTablesName() != null){
					Map<String,Object> values = dataQuery.getValues();
					if(values != null && values.size() > 0){
						String key = getInsertky(values).split(":")[0];
						Object[] value = values.values().toArray();
						String sql = sqlGenerator.sql_insert_placeholder(dataQuery.getAlias(),dataQuery.getTablesName().split(",")[0],key);
						logger.debug(sql+"   insertByDataQuery");
				    	ps = conn.prepareStatement(sql);
				    	for (int i=0;i<value.length;i++){
				    		ps.setObject(i+1, value[i]);
				    	}
				    	ps.execute();
					}
				}
			}
		}catch(Exception e){  
			throw new GSSHException(e);
        }finally{
        	Database.close(ps);
        	Database.close(conn);
		}
	}
	
	// Joins keys and values each with commas and returns "keys:values", so {a=1, b=2} gives
	// "a,b:1,2". Both callers check for a non-empty map first, because an empty one makes
	// substring(1, 0) throw.
	public String getInsertky(Map<String,Object> values){
		StringBuffer key = new StringBuffer();
		StringBuffer value = new StringBuffer();
		for (Map.Entry<String,Object> sv : values.entrySet()){
			key.append(",") .append(sv.getKey())  ; 
			value.append(",").append(sv.getValue()); 
		}
		return  key.substring(1, key.length())+":"+value.substring(1,value.length());
	}
	
	/**
	 * 根据条件删除
	 */
	@Override
	public void deleteByDataQuery(DataQuery dataQuery) throws GSSHException {
		// Builds a filtered delete for the listed tables and passes it with a fresh connection
		// from the alias to Database.commitSQL.
		if(dataQuery != null &&
		   dataQuery.getAlias() != null){
			String sql = sqlGenerator.sql_delete_searchFilter(dataQuery.getTablesName(),dataQuery.getSearchFilter());
			Database.commitSQL(getConn(dataQuery.getAlias()), sql);
		}
	}

	/**
	 * 执行SQL，按结果集字段动态生成实体列表
	 */
	public List execSqlByDynamic(Connection conn, String sql) throws GSSHException{
		// 动态解析字段类
		Map<String, Class> columnMap = new HashMap<String, Class>();
		// Generates a class at runtime from the result's column names and Java class names, then
		// lets GenerateUtil fill one instance per row. The caller's connection is closed here, and
		// a null connection returns null.
		List<T> list = null;
		Object ob = null;
		ResultSet rs = null;
		PreparedStatement stmt = null;
		if (conn != null) {
			try {
				stmt = conn.prepareStatement(sql);
				rs = stmt.executeQuery();
				ResultSetMetaData rsmd = rs.getMetaData();
				// Class.forName needs each column's Java class to be loadable.
				for (int i = 1; i <= rsmd.getColumnCount(); i++)
					columnMap.put(rsmd.getColumnName(i), Class.forName(rsmd
							.getColumnClassName(i)));
				ob = new DynamicEntity(columnMap).getObject();
				list = (List<T>) GenerateUtil.generateObjectListFromDB(ob.getClass(), rs);
			} catch (Exception e) {
				throw new GSSHException(e);
			} finally {
				Database.close(conn, stmt, rs);
			}
		}
		return list;
	}
	
	/**
	 * 按分组查询，返回 department、parentid、count、id 列
	 */
	@Override
	public List<JSONObject> getAllByGroup(String sql) throws GSSHException {
		return getAllByGroup(null, sql);
	}
	
	/**
	 * 按分组查询，返回 department、parentid、count、id 列
	 */
	@Override
	public List<JSONObject> getAllByGroup(String dbAlias,String sql) throws GSSHException {
		// Expects columns named department, parentid, count and id and copies them as strings into
		// one JSON object per row; a missing column throws, wrapped in GSSHException.
		List<JSONObject> rows = new ArrayList<JSONObject>();
		Connection conn = getConn(dbAlias);
		ResultSet rs = null;
		PreparedStatement stmt = null;
		if (conn != null) {
			try {
				stmt = conn.prepareStatement(sql);
				rs = stmt.executeQuery();
				JSONObject object;
				while(rs.next()){
					object = new JSONObject();				
					object.put("department", rs.getString("department"));
					object.put("parentid", rs.getString("parentid"));
					object.put("count", rs.getString("count"));
					object.put("id",rs.getString("id"));
					rows.add(object);
				}
			} catch (Exception e) {
				e.printStackTrace();
				throw new GSSHException(e);
			} finally {
				Database.close(conn, stmt, rs);
			}
		}
		return rows;
	}

	public String getTableName() {
		return tableName;
	}

	// Does not rebuild the generator; for DynamicEntity DAOs creatSqlGenerator has to follow, and
	// cached metadata is keyed by the class plus this name.
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}


    @Override
    public List<T> getTreeParentNodes(String[] ids) {
        List<T> list = null;
        String driverName = database.getDbConn(dbAlias).getDriverName();
        DialectType dialectType = Database.getDialectType(driverName);
        try {
            if (dialectType == DialectType.MONGODB) {
                Dialect dialect = Database.getDialect(driverName);
                list = dialect.getTreeParentNodes(dbAlias, ids, this);
            } else if (dialectType == DialectType.ORACLE) {
                String cloumnFields = getClassInfo(entityClass).getColumnNames();
                list = executeSQL(dbAlias, sqlGenerator.sql_select_TreeParentNodes(ids, cloumnFields));
            } else {
                // Non-Oracle relational databases walk the tree upward in memory.
                list = getTreeNodes(ids, true, false);
            }
        } catch (GSSHException e) {
            e.printStackTrace();
        }
        return list;
    }

    // Loads every row of the table keyed by id and lets TreeFind pick the requested nodes walking
    // up or down in memory, then fills relations two levels deep.
    private List<T> getTreeNodes(String[] ids, boolean isUp, boolean isDown) throws GSSHException {
        LinkedHashMap<String, String[]> relFields = new LinkedHashMap<String, String[]>();
        ClassInfo clsInfo = getClassInfo(entityClass);
        String cloumnFields = clsInfo.getColumnNames();

        Connection conn = getConn(dbAlias);
        List<T> list;
        try {
            String sql = sqlGenerator.sql_select(cloumnFields);
            // The raw row maps are keyed by id for TreeFind's lookups.
            Map<String, Map<String, Object>> objMap = getCommMapList(sql, conn);
            List<Map<String, Object>> mapList = new TreeFind().findTree(ids, objMap, isUp, isDown);
            list = handleResult(mapList, entityClass, relFields);
            if (list != null && list.size() > 0 && !entityClass.getName().equalsIgnoreCase(DynamicEntity.class.getName()))
                DGFieldBean(list.get(0), list, 2, new HashMap<String, String>(), conn, relFields);
        } finally {
            database.close(conn);
        }
        return list;
    }

    @Override
    public List<T> getTreeChildNodes(String[] ids) {
        List<T> list = null;
        String driverName = database.getDbConn(dbAlias).getDriverName();
        DialectType dialectType = Database.getDialectType(driverName);
        try {
            if (dialectType == DialectType.MONGODB) {
                Dialect dialect = Database.getDialect(driverName);
                list = dialect.getTreeChildNodes(dbAlias, ids, this);
            } else if (dialectType == DialectType.ORACLE) {
                String cloumnFields = getClassInfo(entityClass).getColumnNames();
                list = executeSQL(dbAlias, sqlGenerator.sql_select_TreeChildNodes(ids, cloumnFields));
            } else {
                // Non-Oracle relational databases walk the tree downward in memory.
                list = getTreeNodes(ids, false, true);
            }
        } catch (GSSHException e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public List<T> getTreeALLNodes(String[] ids, int... level) throws GSSHException {
        List<T> list = null;
        Connection conn = null;
        try {
            LinkedHashMap<String, String[]> relFields = new LinkedHashMap<String, String[]>();
            ClassInfo clsInfo = getClassInfo(entityClass);
            String cloumnFields = clsInfo.getColumnNames();
            if (level == null || level.length == 0) level = new int[]{2};

            String driverName = database.getDbConn(dbAlias).getDriverName();
            DialectType dialectType = Database.getDialectType(driverName);
            if (dialectType == DialectType.MONGODB) {
                Dialect dialect = Database.getDialect(driverName);
                return dialect.getTreeALLNodes(dbAlias, ids, this, level);
            } else if (dialectType == DialectType.ORACLE) {
                // This connection serves the relation filling below; executeSQL opens and closes
                // its own.
                conn = getConn(dbAlias);
                String sql = sqlGenerator.sql_select_TreeParentNodes(ids, cloumnFields);
                sql += " UNION ALL ";
                sql += sqlGenerator.sql_select_TreeChildNodes(ids, cloumnFields);
                list = executeSQL(dbAlias, sql);
            } else {
                conn = getConn(dbAlias);
                String sql = sqlGenerator.sql_select(cloumnFields);
                Map<String, Map<String, Object>> objMap = getCommMapList(sql, conn);
                List<Map<String, Object>> mapList = new TreeFind().findTree(ids, objMap);
                list = handleResult(mapList, entityClass, relFields);
            }
            if (list != null && list.size() > 0 && !entityClass.getName().equalsIgnoreCase(DynamicEntity.class.getName()))
                DGFieldBean(list.get(0), list, level[0], new HashMap<String, String>(), conn, relFields);
        } catch (GSSHException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } finally {
            database.close(conn);
        }
        return list;
    }


    @Override
    public Connection getConn() throws GSSHException {
        return database.getConn();
    }

    @Override
    public Connection getConn(String dbAlias) throws GSSHException {
        return database.getConn(dbAlias);
    }

    public MongoClient getClient(String dbAlias) throws GSSHException {
        return database.getClient(dbAlias);
    }

    @Override
    public void removeConn(String dbAlias) throws GSSHException {
        database.removeConn(dbAlias);
    }

    @Override
    public void addDbConn(DatabaseInfo dbConn) {
        try {
            database.addDataSource(dbConn);
        } catch (GSSHException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dbLink(String srcDBAlias, String srcTableSchemaName, String targetDBAlias) throws GSSHException {
        // Goes on to copy every table of the schema with data synchronization switched on.
        return dbLink(srcDBAlias, srcTableSchemaName, targetDBAlias, null);
    }

    @Override
    public boolean dbLink(String srcDBAlias, String srcTableSchemaName, String targetDBAlias, IDBLinkCallBack callBack) throws GSSHException {
        return dbLink(srcDBAlias, srcTableSchemaName, targetDBAlias, null, true, callBack);
    }

    @Override
    public boolean dbLink(String srcDBAlias, String srcTableSchemaName, String targetDBAlias, boolean synchronizationData, IDBLinkCallBack callBack) throws GSSHException {
        return dbLink(srcDBAlias, srcTableSchemaName, targetDBAlias, null, synchronizationData, callBack);
    }


    @Override
    public boolean dbLink(String srcDBAlias, String srcTableSchemaName, String targetDBAlias, String targetTableName, boolean synchronizationData, IDBLinkCallBack callBack) throws GSSHException {
        // No source table name, so the private dbLink falls through to the list or whole-schema
        // cases.
        return dbLink(srcDBAlias, srcTableSchemaName, null, targetDBAlias, null, targetTableName, synchronizationData, callBack);
    }

    @Override
    public boolean dbLink(String srcDBAlias, String srcTableSchemaName, String srcTableName, String targetDBAlias, String targetSchemaName, String targetTableName, boolean synchronizationData, IDBLinkCallBack callBack) throws GSSHException {
        return dbLink(srcDBAlias, srcTableSchemaName, srcTableName, null, targetDBAlias, targetSchemaName, targetTableName, synchronizationData, callBack);
    }

    @Override
    public boolean dbLink(String srcDBAlias, String srcTableSchemaName, List<String> srcTableNames, String targetDBAlias, String targetSchemaName, boolean synchronizationData, IDBLinkCallBack callBack) throws GSSHException {
        return dbLink(srcDBAlias, srcTableSchemaName, null, srcTableNames, targetDBAlias, targetSchemaName, null, synchronizationData, callBack);
    }

    /**
     * 目标数据库表链接
     *
     * @param srcDBAlias         源数据库连接ID
     * @param srcTableSchemaName 源sheme
     * @param srcTableName       源库表
     * @param targetDBAlias      目标数据库连接ID
     * @param targetSchemaName   目标数据库schema
     * @param targetTableName    目前数据库表名
     * @throws GSSHException
     */
    private boolean dbLink(String srcDBAlias, String srcTableSchemaName, String srcTableName, List<String> srcTableNames, String targetDBAlias, String targetSchemaName, String targetTableName, boolean synchronizationData, IDBLinkCallBack callBack) throws GSSHException {
        // Copies table definitions, and optionally rows, between two connections. Tables come from
        // one named table, a list of names, or the whole schema; on a non-MongoDB target each
        // creation script from genSQL is split on ';' and run. With synchronizationData, rows are
        // read per source table and saved to the target in batches of five.
        List<Table> srcTableList = new ArrayList<Table>();
        List<Table> tableList = new ArrayList<Table>();
        if (StringUtil.isNotEmpty(srcTableName)) {//优先取单表连接
            // A single named table takes priority; its Table object is renamed for the target
            // immediately.
            Table table = getTable(srcDBAlias, srcTableSchemaName, srcTableName, 1);
            srcTableList.add(table);
            if (StringUtil.isNotEmpty(targetTableName))
                table.setTableName(targetTableName);
            if (StringUtil.isNotEmpty(targetSchemaName))
                table.setSchemaName(targetSchemaName);
            tableList.add(table);
        } else if (srcTableNames != null) {
            tableList = getTableList(srcDBAlias, srcTableSchemaName, srcTableNames, 1);
            srcTableList.addAll(tableList);
        } else {
            tableList = getTables(srcDBAlias, srcTableSchemaName, 1);
            srcTableList.addAll(tableList);
        }
        List<String> srcTableNameList = new ArrayList<String>();//源表名，建表时表对象会改为目标表名
        // In single-table mode the source name comes from srcTableName because the Table object
        // already carries the target name.
        for (Table t : srcTableList)
            srcTableNameList.add(StringUtil.isNotEmpty(srcTableName) ? srcTableName : t.getTableName());
        DatabaseInfo databaseInfo = database.getDbConn(targetDBAlias);
        DialectType dialectType = Database.getDialectType(databaseInfo.getDriverName());
        if (dialectType != DialectType.MONGODB) {
            for (Table t : tableList) {
                if (StringUtil.isNotEmpty(targetTableName))
                    t.setTableName(targetTableName);
                if (StringUtil.isNotEmpty(targetSchemaName))
                    t.setSchemaName(targetSchemaName);
                // Each Table is cast to T to call genSQL for the target's dialect.
                String sqls = genSQL((T) t, targetDBAlias);//表创建SQL
                execSQL(targetDBAlias, sqls.split(";"));
            }
        }

        if (synchronizationData) {//同步数据
            List<DynamicEntity> dyList = new ArrayList<DynamicEntity>();
            for (Table tab : srcTableList) {
                // The tableName field is switched to the qualified source name and the generator
                // rebuilt for the source alias, so a DynamicEntity DAO reads the source table's
                // columns.
                tableName = srcTableSchemaName + "." + srcTableNameList.get(srcTableList.indexOf(tab));
                DatabaseInfo srcdatabaseInfo = database.getDbConn(srcDBAlias);
                DialectType srcdialectType = Database.getDialectType(srcdatabaseInfo.getDriverName());
                if (srcdialectType != DialectType.MONGODB)
                    creatSqlGenerator(srcDBAlias);
                // A null argument resolves to getList(String, SearchFilter, int...), which reads
                // every row of the source table.
                List list = getList(srcDBAlias, null);    //根据原始的表名进行查询
                if (StringUtil.isNotEmpty(targetSchemaName))
                    tab.setSchemaName(targetSchemaName);
                // The tableName field now names the target table, and the generator is rebuilt for
                // the target alias so save inserts there.
                tableName = tab.getSchemaName() + "." + tab.getTableName();
                if (dialectType != DialectType.MONGODB)
                    creatSqlGenerator(targetDBAlias);//切换表名

                int createTotal = list.size();
                for (int k = 0; k < createTotal; k++) {
                    DynamicEntity dynamicEntity = new DynamicEntity();
                    // Rows arrive as maps because handleResult returns row maps for DynamicEntity
                    // DAOs.
                    Map map = (Map) list.get(k);
                    Set set = map.keySet();
                    Iterator iterable = set.iterator();

                    Map<String, Object> propertyMap = new HashMap<String, Object>();
                    while (iterable.hasNext()) {
                        String key = (String) iterable.next();
                        Object value = map.get(key);
                        // Keys are lower-cased only for a MongoDB target.
                        if (dialectType == DialectType.MONGODB)
                            key = key.toLowerCase();
                        propertyMap.put(key, value);
                    }
                    dynamicEntity.setPropertyMap(propertyMap);
                    dyList.add(dynamicEntity);
                    // Every fifth row the callback sees the pending rows, which are then saved in
                    // their own transaction and cleared.
                    if (dyList.size() % 5 == 0) {
                        if (callBack != null)
                            callBack.execute(dyList);
                        DynamicEntity[] array = new DynamicEntity[dyList.size()];
                        array = dyList.toArray(array);
                        // The literal 1 selects the private save overload, which ignores it.
                        save(targetDBAlias, (T[]) array, 1);
                        dyList.clear();
                    }
                }
                // This saves the final partial batch. For 12 rows, two batches of five are saved
                // in the loop and the last two here.
                if (dyList.size() > 0) {
                    if (callBack != null)
                        callBack.execute(dyList);
                    DynamicEntity[] array = new DynamicEntity[dyList.size()];
                    array = dyList.toArray(array);
                    try {
                        save(targetDBAlias, (T[]) array, 1);
                    } catch (GSSHException e) {
                        e.printStackTrace();
                        throw e;
                    }
                    dyList.clear();
                }
            }
            // Both branches return true; failures surface only as exceptions.
            return true;
        } else
            return true;
    }


    @Override
    public Map<String, String> sum(Fields cloumnField) throws GSSHException {
        return sum(null, cloumnField);
    }

    @Override
    public Map<String, String> sum(String dbAlias, Fields cloumnField) throws GSSHException {
        // The connection comes from dbAlias. Every exit path below closes it, including
        // both validation failures.
        Connection conn = getConn(dbAlias);
        // Sums columns of the entity's own table.
        String tableName = getClassInfo(entityClass).getTableName();
        StringBuilder sb = new StringBuilder("SELECT ");
        Map<String, String> resultMap = new HashMap<String, String>();
        Set<String> columnLabels;
        try {
            // Column labels are read from the table's metadata before any requested name is used.
            columnLabels = getColumnLabels(conn, tableName);
        } catch (SQLException e) {
            e.printStackTrace();
            database.close(conn);
            throw new GSSHException(e);
        }
        for (int i = 0; i < cloumnField.fieldNames.size(); i++) {
            String fieldName = cloumnField.fieldNames.get(i);
            // Each requested name must match a real column label, compared upper-cased in
            // Locale.ROOT, before it is spliced into the SQL.
            if (fieldName == null || !columnLabels.contains(fieldName.toUpperCase(Locale.ROOT))) {
                database.close(conn);
                throw new GSSHException(new SQLException("Unknown column: " + fieldName));
            }
            // For fields a and b the text becomes "SELECT SUM(a) AS a ,SUM(b) AS b ," and the last
            // character, the trailing comma, is cut next.
            sb.append("SUM(").append(fieldName).append(") AS ").append(fieldName).append(" ,");
        }
        String sumSql = sb.toString();
        sumSql = sumSql.substring(0, sumSql.length() - 1);
        String sql = sumSql + " FROM " + tableName;
        PreparedStatement state = null;
        ResultSet rs = null;
        try {
            state = conn.prepareStatement(sql);
            rs = state.executeQuery();
            // The aggregate row is read by alias; a column holding only NULLs gives a null string.
            while (rs.next()) {
                for (int i = 0; i < cloumnField.fieldNames.size(); i++) {
                    String fieldName = cloumnField.fieldNames.get(i);
                    resultMap.put(fieldName, rs.getString(fieldName));
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
            throw new GSSHException(e);
        } finally {
            database.close(conn, state,rs);
        }
        return resultMap;
    }

    // Reads column labels from a query that matches no rows, so only metadata is fetched; labels
    // are upper-cased in Locale.ROOT for case-insensitive checks.
    private Set<String> getColumnLabels(Connection conn, String tableName) throws SQLException {
        Set<String> labels = new HashSet<String>();
        PreparedStatement state = conn.prepareStatement("SELECT * FROM " + tableName + " WHERE 1 = 0");
        try {
            ResultSet rs = state.executeQuery();
            try {
                ResultSetMetaData meta = rs.getMetaData();
                for (int i = 1; i <= meta.getColumnCount(); i++) {
                    labels.add(meta.getColumnLabel(i).toUpperCase(Locale.ROOT));
                }
            } finally {
                rs.close();
            }
        } finally {
            state.close();
        }
        return labels;
    }

    public boolean isDynamicBean() {
        return isDynamicBean;
    }

    // When set, handleResult rewrites row-map keys with StringUtil.cfd for DynamicEntity DAOs.
    public void setDynamicBean(boolean isDynamicBean) {
        this.isDynamicBean = isDynamicBean;
    }

    public Class<T> getEntityClass() {
        return entityClass;
    }

    // The generator is not rebuilt here; creatSqlGenerator builds one from the new class.
    public void setEntityClass(Class<T> entityClass) {
        this.entityClass = entityClass;
    }

    public SQLGenerator<T> getSqlGenerator() {
        return this.sqlGenerator;
    }

    // Replaces the generator used by every relational method of this instance, including those of
    // DAOs whose constructor left it null.
    public void setSqlGenerator(SQLGenerator<T> sqlGenerator) {
        this.sqlGenerator = sqlGenerator;
    }
}
