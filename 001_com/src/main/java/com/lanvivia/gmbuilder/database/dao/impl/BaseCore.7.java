package com.lanvivia.gmbuilder.database.dao.impl;

import com.lanvivia.gmbuilder.database.Database;
import com.lanvivia.gmbuilder.database.GSSHException;
import com.lanvivia.gmbuilder.database.SQLGenerator;
import com.lanvivia.gmbuilder.database.dao.IBaseCore;
import com.lanvivia.gmbuilder.database.entity.ClassInfo;
import com.lanvivia.gmbuilder.database.entity.DynamicEntity;
import com.lanvivia.gmbuilder.database.entity.Fields;
import com.lanvivia.gmbuilder.database.entity.Group;
import com.lanvivia.gmbuilder.database.entity.Order;
import com.lanvivia.gmbuilder.database.entity.SQLReplace;
import com.lanvivia.gmbuilder.database.entity.SearchFilter;
import com.lanvivia.gmbuilder.util.GeneralEntity;
import com.lanvivia.gmbuilder.util.Page;
import com.lanvivia.gmbuilder.util.ReflectionUtil;
import com.lanvivia.gmbuilder.util.StringUtil;

import java.lang.reflect.Field;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.persistence.JoinTable;
import javax.persistence.UniqueConstraint;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Generic DAO base that runs SQL and turns result rows into entities of T, row maps, or id-keyed
 * maps.
 */
public class BaseCore<T, PK extends java.io.Serializable> extends BaseOptionCore<T, java.io.Serializable> implements IBaseCore<T, PK> {
    protected Logger		logger			= LoggerFactory.getLogger(getClass());

    private SQLGenerator<T>	sqlGenerator;
    /**
     * Shared by all BaseCore instances and keyed by entity class, so every DAO for the same class
     * sees one ClassInfo.
     */
    private static final Map<Object, ClassInfo> classInfoMap = new HashMap<Object, ClassInfo>();

    private Class<T>		entityClass;
    /**
     * Only consulted when entityClass is DynamicEntity. True converts result keys with
     * StringUtil.cfd; false returns the raw column names.
     */
    private boolean isDynamicBean = false;

	@Override
	public void execReplaceSQL(ArrayList<SQLReplace> sqlReplaceList) throws GSSHException {
		// Relies on classInfoMap already holding an entry for entityClass. The table name comes
		// from that entry.
		ClassInfo classInfo = classInfoMap.get(entityClass);

		String sql = sqlGenerator.getReplaceSQL(sqlReplaceList, classInfo.getTableName());
		execSQL(sql);
		return;
	}

	@Override
	public void execReplaceSQL(String dbAlias, ArrayList<SQLReplace> sqlReplaceList) throws GSSHException {
		// Same as the overload above, but the statement runs on the connection registered under
		// dbAlias.
		ClassInfo classInfo = classInfoMap.get(entityClass);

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
		// Columns are read by name via metadata, so two columns with the same name in one row
		// collapse into a single map entry.
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		List<T> tList = null;
		try {
			// A null tempConn means a connection is taken from getConn() and released in the
			// finally block.
			if (tempConn == null) {
				conn = this.getConn();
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
					if ("CLOB".equalsIgnoreCase(columnTypeName)||("LONGBLOB".equalsIgnoreCase(columnTypeName))){
						tmpClob = rs.getClob(columnName);
						if(tmpClob==null){
							hm.put(columnName, null);
						}else{
							// The charset follows the dialect of the connection named by dbAlias
							// (null for the alias-less overloads): UTF-8 on Oracle, iso-8859-1
							// elsewhere. LONGBLOB columns are also read through getClob and
							// decoded the same way.
							hm.put(columnName, StringUtil.ClobToString(tmpClob,Database.getDialectType(database.getDbConn(dbAlias)) == Database.DialectType.ORACLE ? "UTF-8" : "iso-8859-1"));
						}
					} else if ("BIT".equalsIgnoreCase(columnTypeName)) {
						hm.put(columnName, rs.getBoolean(columnName));
					}else if ("Date".equalsIgnoreCase(columnTypeName)){
						// getTimestamp keeps the time of day that getDate would drop.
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
		} finally {
			Database.close(rs);
			Database.close(stmt);
			// Only a connection opened here is closed. A caller-supplied connection stays open and
			// remains owned by the caller.
			if (tempConn == null) {
				Database.close(conn);
			}
		}
		return tList;
	}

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
							// Unlike getCommList, the charset uses the default connection's
							// dialect, and only CLOB columns are decoded; LONGBLOB falls through
							// to getObject.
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
				// Entities whose id getter returns null are left out. Duplicate ids keep the last
				// row read.
				if (ReflectionUtil.invokeGetterMethod(t, "id") != null) {
					tMap.put(ReflectionUtil.invokeGetterMethod(t, "id").toString(), t);
				}
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		} finally {
			Database.close(rs);
			Database.close(stmt);
			if (tmpConn == null) {
				Database.close(conn);
			}
		}
		return tMap;
	}

	public Map<String, Map<String, Object>> getCommMapList(String sql, Connection tmpConn) throws GSSHException {
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		// The map is created before the query, so a failure returns the rows collected so far
		// rather than null.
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
							// Keys are lower-cased here, so callers must look columns up in lower
							// case.
							hm.put(rsmt.getColumnName(i).toLowerCase(), null);
						} else {
							hm.put(rsmt.getColumnName(i).toLowerCase(), StringUtil.ClobToString(rs.getClob(rsmt.getColumnName(i)), database.getDialectType() == Database.DialectType.ORACLE ? "UTF-8" : "iso-8859-1"));
						}
					} else {
						hm.put(rsmt.getColumnName(i).toLowerCase(), rs.getObject(rsmt.getColumnName(i)));
					}
				}
				// The query must select a non-null column named id. Rows are keyed by its string
				// form, and a later row with the same id replaces an earlier one.
				tMap.put(hm.get("id").toString(), hm);
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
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
		// A null input returns null; an empty list yields an empty result.
		if (resultMapList == null) {
			return null;
		}

		// When the DAO's own entityClass (not the tClazz argument) is DynamicEntity, no objects
		// are built. The row maps themselves are returned through an unchecked cast, so the
		// List<T> really holds Map instances.
		if(entityClass.getName().equalsIgnoreCase(DynamicEntity.class.getName())){
			if(isDynamicBean){
				// Keys are rewritten in place through StringUtil.cfd. New entries are staged in
				// tmpMap and old ones removed through the iterator, because putting into the map
				// while iterating its entry set would throw ConcurrentModificationException.
				for (Map<String, Object> map : resultMapList) {
					Map<String, Object> tmpMap = new HashMap<String, Object>();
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
		int i = 0;
		for (Map<String, Object> resultMap : resultMapList) {
			try {
				// tClazz needs an accessible no-argument constructor; otherwise every row fails
				// and the call throws GSSHException.
				t = tClazz.newInstance();

				for (Map.Entry<String, Object> entry : resultMap.entrySet()) {
					String key = entry.getKey();
					// Result column names are upper-cased before lookup, so the mapping is
					// case-insensitive on the database side. Columns with no mapped field are
					// skipped silently.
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
						// getDeclaredField sees only fields declared directly on tClazz. A mapped
						// field inherited from a superclass throws NoSuchFieldException here,
						// which aborts the whole conversion with GSSHException.
						if (StringUtil.isEmpty(val) && t.getClass().getDeclaredField(key).getType().getSimpleName().equalsIgnoreCase("Boolean")) {
							val = false;
						} else if (StringUtil.isNotEmpty(val) && t.getClass().getDeclaredField(key).getType().getSimpleName().equalsIgnoreCase("Integer")) {//整型字段去掉小数部分
							String temval = val.toString();
							if (temval.indexOf(".") > -1) {
								val = temval.subSequence(0, temval.lastIndexOf("."));
							}
						}
						// Relation fields are never set on the entity. Their raw values are
						// collected per column into relFileds instead, so relFileds must be
						// non-null and mutable whenever the class declares relation fields.
						if (classInfo.getRelFileds().containsKey(key.toUpperCase())) {//关联字段
							list = relFileds.get(key.toUpperCase());
							if (list == null) {
								// The array has one slot per result row and is indexed by the row
								// counter i. Slot i therefore belongs to tList.get(i); rows where
								// the column is absent keep null.
								list = new String[resultMapList.size()];
								relFileds.put(key.toUpperCase(), list);
							}
							if (val == null) {
								list[i] = null;
							} else {
								list[i] = val.toString();
							}
						}
						if (StringUtil.isNotEmpty(val) && !classInfo.getRelFileds().containsKey(key.toUpperCase())) {
							ReflectionUtil.invokeSetterMethod(t, key, val);
						}
					}
				}
				// i advances only after a row is fully built. Any failure throws, so the array
				// indexes and tList positions stay aligned.
				i++;
				tList.add(t);
			} catch (Exception e) {
				logger.error("封装查询结果时，实例化对象(" + this.entityClass + ")时，出现异常!" + e.getMessage());
				throw new GSSHException(e);
			}
		}
		return tList;
	}

	/**
	 * The SQL must yield columns labelled column1 and relColumn. The connection is neither opened
	 * nor closed here. Unlike getCommList, failures are rethrown as GSSHException.
	 */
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
		// The field must carry @JoinTable; the returned name is the join table used for cascading.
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
		JoinTable joinTable = field.getAnnotation(JoinTable.class);
		// Only the first unique constraint is read. Null is returned when there is no constraint
		// or it lists no columns.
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
		// Pages with no keyword and no group; every overload below funnels into the full
		// findFullByPage form.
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
		// Builds a filter with a single propertyName = value condition before delegating.
		SearchFilter searchFilter = new SearchFilter();
		searchFilter.addSearchFilter(propertyName, value);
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
		// Same single-condition filter, run against the database registered under dbAlias.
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

}
