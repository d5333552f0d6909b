package com.lanvivia.gmbuilder.database.dao.impl;

import com.lanvivia.gmbuilder.database.Database;
import com.lanvivia.gmbuilder.database.GSSHException;
import com.lanvivia.gmbuilder.database.SQLGenerator;
import com.lanvivia.gmbuilder.database.dao.IBaseCore;
import com.lanvivia.gmbuilder.database.dialect.Dialect;
import com.lanvivia.gmbuilder.database.entity.ClassInfo;
import com.lanvivia.gmbuilder.database.entity.DynamicEntity;
import com.lanvivia.gmbuilder.database.entity.Fields;
import com.lanvivia.gmbuilder.database.entity.Group;
import com.lanvivia.gmbuilder.database.entity.Order;
import com.lanvivia.gmbuilder.database.entity.SearchFilter;
import com.lanvivia.gmbuilder.util.StringUtil;
import java.sql.Connection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * DAO base for one entity type. Most overloads fill in null for the omitted alias, fields, group
 * or order and funnel into a few core methods. Note that the superclass is parameterised with
 * Serializable rather than PK.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class BaseCore<T, PK extends java.io.Serializable> extends BaseOptionCore<T, java.io.Serializable>
		implements IBaseCore<T, PK> {
	// Named after the runtime subclass, because getClass() is evaluated per instance.
	protected Logger logger = LoggerFactory.getLogger(getClass());
	private SQLGenerator<T> sqlGenerator;
	/** DAO所管理的Entity类型. */
	private Class<T> entityClass;
	// Read by get(String, String, int...) to choose its connection and dialect.
	private String dbAlias;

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
		// Only the last entity's result is returned, because each pass overwrites isSucess. A null
		// or empty array gives false and updates nothing.
		boolean isSucess = false;
		if ((entitys != null) && (entitys.length > 0
				)) {
			// One filter is built and shared by every entity in the loop. An empty property name
			// makes it null.
			SearchFilter searchFilter = packSerchFilter(propertyName, value);
			for (T entity : entitys) {
				// Each entity goes through the shared connection with a null alias.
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
		// A null alias is passed, so no connection argument is used.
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
		// With no property name the filter ends up null. Each entity is then updated with a null
		// SearchFilter and a null connection.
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
		// Unlike the overloads that check for null first, a null list throws NullPointerException
		// at toArray(). No filter is passed.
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
		// A null or empty list returns false before any filter is built.
		if ((entityList != null) && (entityList.size() > 0)
		) {
			SearchFilter searchFilter = packSerchFilter(propertyName, value);
			// The filter is built once for the whole list and then handed to the array overload,
			// which updates each entity in turn.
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
		// Returns null when propertyName is null or empty, and value is ignored in that case.
		SearchFilter searchFilter = null;
		if (StringUtil.isNotEmpty(propertyName)) {
			searchFilter = new SearchFilter();
			searchFilter.setColumnName(propertyName);
			// Always an equality match. Other operators need a SearchFilter built by the caller.
			searchFilter.setOperate("=");
			searchFilter.setObjectValue(value);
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
		// A null list throws NullPointerException here. The array overload it calls handles empty
		// input by returning false.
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
		// The id is passed on as its toString() form, in a one-element array whose runtime type is
		// String[]. A null id throws NullPointerException here.
		PK[] ids = (PK[]) new String[1];
		ids[0] = ((PK) id.toString());
		List<T> tmpList = this.get(ids, cloumnField, level);
		// Returns the first matching entity, or null when nothing matches.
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
		// Same string-form conversion as the overload without an alias. Here the lookup goes
		// through dbAlias.
		PK[] ids = (PK[]) new String[1];
		ids[0] = ((PK) id.toString());
		List<T> tmpList = this.get(dbAlias, ids, cloumnField, level);
		if ((tmpList != null) && (tmpList.size() > 0)) {
			return tmpList.get(0);
		}
		return null;
	}

	// Null alias, so the SQL Server check reads the URL of the connection looked up with null.
	private String getDBCloumnField(Fields cloumnField, Group group) {
		return this.getDBCloumnField(null, cloumnField, group);
	}

	// Rewrites cloumnField.fieldNames in place, so the caller's Fields object is changed after the
	// call. Each name is upper-cased to look it up in fieldMappingColumn. A mapped name becomes
	// its column, and an unmapped one stays as its upper-cased self. For example, with table
	// T_USER and "name" mapped to USER_NAME, the result is "T_USER.USER_NAME", or just "USER_NAME"
	// on the unprefixed path.
	private String getDBCloumnField(String dbAlias, Fields cloumnField, Group group) {
		Map fieldColumns = this.getClassInfo(this.entityClass).fieldMappingColumn;
		String tableName = this.getClassInfo(this.entityClass).getTableName();
		// The check runs on the whole joined string, so if any one name already holds "table." the
		// mapping of every field is skipped. Calling again on a Fields already prefixed this way
		// leaves it as it is.
		if (cloumnField.toString().indexOf(new StringBuilder().append(tableName).append(".").toString()) == -1) {
			for (int i = 0; i < cloumnField.fieldNames.size(); i++) {
				Object tmpCloumnField = fieldColumns.get(((String) cloumnField.fieldNames.get(i)).toUpperCase());
				// The URL match ignores case. A URL containing "sqlserver", or any non-null group,
				// gives bare column names. Every other case gets the "table." prefix.
				if ((this.database.getDbConn(dbAlias).getDburl().toLowerCase().indexOf("sqlserver") > -1
						|| (group != null))) {
					if (tmpCloumnField != null)
						cloumnField.fieldNames.set(i, tmpCloumnField.toString());
					else
						cloumnField.fieldNames.set(i, ((String) cloumnField.fieldNames.get(i)).toUpperCase());
				} else if (tmpCloumnField != null)
					cloumnField.fieldNames.set(i,
							new StringBuilder().append(tableName).append(".").append(tmpCloumnField.toString())
									.toString());
				else
					cloumnField.fieldNames.set(i, new StringBuilder().append(tableName).append(".")
							.append(((String) cloumnField.fieldNames.get(i)).toUpperCase()).toString());
			}
		}
		// The joined form of the possibly rewritten names, which is used as the select column
		// list.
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
		// Fields, group and order are all null, so every mapped column is selected without
		// ordering.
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
		// Null alias, so the connection is looked up with null.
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
		List<T> list = null;
		// The driver name of the selected connection decides the path. MongoDB goes to its dialect
		// before any SQL is generated.
		final String driverName = this.database.getDbConn(dbAlias).getDriverName();
		final Database.DialectType dialectType = Database.getDialectType(driverName);
		if (dialectType == Database.DialectType.MONGODB) {
			final Dialect dialect = Database.getDialect(driverName);
			return dialect.get(dbAlias, ids, cloumnField, group, orderBy, this, level);
		}
		try {
			// Defaults to every mapped column. A given Fields replaces the default and is
			// rewritten by getDBCloumnField.
			String cloumnFields = this.getClassInfo(this.entityClass).getColumnNames();
			if (cloumnField != null) {
				cloumnFields = this.getDBCloumnField(cloumnField, null);
			}
			final String sql = this.sqlGenerator.sql_select_where(ids, cloumnFields);
			list = this.executeSQL(dbAlias, sql, level);
			return list;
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
		// The same map is handed to both getCommList and DGFieldBean, so both work on one shared
		// map. LinkedHashMap keeps insertion order.
		final LinkedHashMap<String, String[]> relFields = new LinkedHashMap<>();
		Connection conn = null;
		// No level, or an empty one, defaults to 2. Only level[0] is read further down.
		if ((level == null) || (level.length == 0)) {
			final int[] lev = new int[1];
			lev[0] = 2;
			level = lev;
		}
		List<T> list = null;
		// Uses the dbAlias field, not a parameter. This overload cannot target another database.
		final String driverName = this.database.getDbConn(this.dbAlias).getDriverName();
		final Database.DialectType dialectType = Database.getDialectType(driverName);
		if (dialectType == Database.DialectType.MONGODB) {
			final Dialect dialect = Database.getDialect(driverName);
			final SearchFilter searchFilter = new SearchFilter();
			final ClassInfo classInfo = this.getClassInfo(this.entityClass);
			final Map fieldMappingColumn = classInfo.getFieldMappingColumn();
			// Upper-casing matches the key form of fieldMappingColumn. A property with no mapping
			// throws NullPointerException at toString().
			searchFilter.addSearchAndFilter(fieldMappingColumn.get(propertyName.toUpperCase()).toString(), value);
			list = dialect.getList(this.dbAlias, null, searchFilter, null, null, null, this, level);
			if ((list != null) && (list.size() > 0)) {
				return list.get(0);
			}
			return null;
		}
		try {
			// One connection serves both the query and DGFieldBean. It is closed in finally,
			// whether the lookup succeeds or throws.
			conn = this.getConn();
			list = this
					.getCommList(this.sqlGenerator.sql_findByProperty(propertyName, value), conn, relFields);
			// The SQL is generated a second time only for the debug log.
			logger.debug(new StringBuilder().append(this.sqlGenerator.sql_findByProperty(propertyName, value))
					.append("    查询方法sql4").toString());
			if ((list != null) && (list.size() > 0)
					&& !this.entityClass.getName().equalsIgnoreCase(DynamicEntity.class.getName())) {

				// Related fields are filled for the first row only, to depth level[0]. A fresh
				// HashMap is used on each call.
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
		// An empty property name gives a null filter, and that null is passed straight on to
		// getList.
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
		// Only the first row is returned. Nothing checks that the match is unique.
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
		// Same first-row rule as the overload without an alias, against the given alias.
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
		final SearchFilter searchFilter = new SearchFilter();
		searchFilter.addSearchFilter(propertyName, value);
		// The filter is built from propertyName and value through addSearchFilter, not through
		// packSerchFilter.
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
		// Passes null for the group. The order comes in as its own argument.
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
		// Resolves to the six-argument overload with a null group.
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
		// The seven-argument core call with a null alias.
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

}
