package com.lanvivia.gmbuilder.database.dao.impl;
import com.lanvivia.gmbuilder.database.Database;
import com.lanvivia.gmbuilder.database.GSSHException;
import com.lanvivia.gmbuilder.database.SQLGenerator;
import com.lanvivia.gmbuilder.database.dao.IBaseCore;
import com.lanvivia.gmbuilder.database.dialect.Dialect;
import com.lanvivia.gmbuilder.database.entity.DataQuery;
import com.lanvivia.gmbuilder.database.entity.DatabaseInfo;
import com.lanvivia.gmbuilder.database.entity.DynamicEntity;
import com.lanvivia.gmbuilder.database.entity.Fields;
import com.lanvivia.gmbuilder.database.entity.Group;
import com.lanvivia.gmbuilder.database.entity.Order;
import com.lanvivia.gmbuilder.database.entity.SearchFilter;
import com.lanvivia.gmbuilder.util.Page;
import com.lanvivia.gmbuilder.util.StringUtil;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * DAO for entity T. Each query first checks the connection's dialect: MongoDB work goes to the
 * Dialect, and every other database goes through SQL built by sqlGenerator.
 */
public class BaseCore<T, PK extends Serializable> extends BaseOptionCore<T, Serializable> implements IBaseCore<T, PK> {

	protected Logger logger = LoggerFactory.getLogger(this.getClass());
	
	/**
	 * sql 生成类
	 */
	private  SQLGenerator<T> sqlGenerator ;
	private  Class<T> entityClass;
	private String dbAlias;

	/**
	 * Core list query. An empty level array means nested fields are filled two levels deep, and
	 * only level[0] is read. The connection opened here is always closed before returning.
	 */
	private List<T> getList(String dbAlias,Fields cloumnField, SearchFilter searchFilter, Group group, Order orderby, String pram,
			int... level) throws GSSHException {
		DatabaseInfo dbinfo = database.getDbConn(dbAlias);
		String dbtype = dbinfo.getDriverName();
		Database.DialectType dialectType = Database.getDialectType(dbtype);
		if(dialectType == Database.DialectType.MONGODB){
			Dialect dialect = Database.getDialect(dbtype);
			// An empty alias is replaced by the alias of the connection getDbConn returns for it,
			// so the dialect gets a concrete name.
			if(StringUtil.isEmpty(dbAlias)){
				dbAlias = database.getDbConn(dbAlias).getAlias();
			}
			return dialect.getList(dbAlias, cloumnField, searchFilter, group, orderby,pram,this, level);
		}
		// The same map instance is passed to getCommList and then to DGFieldBean, so both calls
		// must keep sharing it.
		LinkedHashMap<String, String[]> relFields = new LinkedHashMap<String, String[]>();
		String cloumnFields = getClassInfo(entityClass).getColumnNames();
		if (cloumnField != null) {
			cloumnFields = getDBCloumnField(cloumnField, null);
		}
		List<T> list = null;
		Connection conn = null;
		try {
			conn = getConn(dbAlias);
			// The select depends on dbAlias, unlike the one in getAll.
			String sql = sqlGenerator.sql_select_where(dbAlias, cloumnFields, searchFilter, group, orderby);
			list = getCommList(dbAlias,sql, conn, relFields);
			logger.debug(sql+"    查询所有方法sql2");
			if (level == null || level.length == 0) {
				level = new int[1];
				level[0] = 2; // 默认是递归两层
			}
			if (list != null && list.size() > 0) {
				// DynamicEntity rows are not expanded. The class names are compared ignoring case.
				if(!this.entityClass.getName().equalsIgnoreCase(DynamicEntity.class.getName())){
					// The first row is passed as the sample bean together with the whole list.
					DGFieldBean(list.get(0), list, level[0], new HashMap<String, String>(), conn, relFields);
				}
			}

		} catch (GSSHException e) {
			// The GSSHException is wrapped in a new one, while getAll rethrows it unchanged.
			throw new GSSHException(e);
		} finally {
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
		// An empty alias is passed on here, while getList(propertyName, value, ...) passes null.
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
		return getAll(null, null, null, null, null, level);
	}

	@Override
	public List<T> getAll(Connection conn, int... level) throws GSSHException {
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
		// With no order given, this resolves to the overload taking Fields, Group, Order and
		// Connection, and Order is null.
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
	
	/**
	 * Same flow as the private getList, but it selects with table-qualified column names and
	 * without a search filter.
	 */
	private List<T> getAll(String dbAlias,Fields cloumnField, Group group, Order order, Connection connection, int... level) throws GSSHException {
		DatabaseInfo dbinfo = database.getDbConn(dbAlias);
		String dbtype = dbinfo.getDriverName();
		Database.DialectType dialectType = Database.getDialectType(dbtype);
		if(dialectType == Database.DialectType.MONGODB){
			Dialect dialect = Database.getDialect(dbtype);
			if(StringUtil.isEmpty(dbAlias)){
				dbAlias = database.getDbConn(dbAlias).getAlias();
			}
			return dialect.getAll(dbAlias,cloumnField, group, order,this, level);
		}
		LinkedHashMap<String, String[]> relFields = new LinkedHashMap<String, String[]>();
		// The column list is qualified with the table name, in the form chosen by the dialect type
		// of the aliased connection.
		String cloumnFields = getClassInfo(entityClass).getTableNameColumnNames(Database.getDialectType(database.getDbConn(dbAlias)));
		if (cloumnField != null) {
			cloumnFields = getDBCloumnField(cloumnField, group);
		}
		List<T> list = null;
		
		Connection conn = null;
		try {
			conn = getConn(dbAlias);
			
			list = getCommList( sqlGenerator.sql_select_searchfilter(cloumnFields, null, group, order), conn, relFields);
			logger.debug(sqlGenerator.sql_select_searchfilter(cloumnFields, null, group, order)+"    查询所有方法sql1");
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
			throw e;
		} finally {
			Database.close(conn);
		}
		return list;
	}
	
	@Override
	public Long getTotalCount() throws GSSHException {
		// The MongoDB check uses the instance field dbAlias, but the SQL path uses the connection
		// from getConn().
		if(isMongoDB(dbAlias)){
			return (long) getMongoDBTotalCount(dbAlias,null);
		}
		Connection conn = getConn();
		Statement stmt = null;
		ResultSet rs = null;
		long count = 0;
		try {
			// The count comes from the first column of the first row, and stays 0 if the query
			// returns no row.
			stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE);
			rs = stmt.executeQuery(sqlGenerator.sql_count());
			logger.debug(sqlGenerator.sql_count()+"   查询总数");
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
	
	/**
	 * Builds a one-condition filter and clears its relation before counting.
	 */
	@Override
	public int getTotalCount(String propertyName, Object value) throws GSSHException {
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
				// The int overloads read the count with getInt, and the Long overloads read it
				// with getLong.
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
		DatabaseInfo dbinfo = database.getDbConn(dbAlias);
		String dbtype = dbinfo.getDriverName();
		Database.DialectType dialectType = Database.getDialectType(dbtype);
		if(dialectType == Database.DialectType.MONGODB){
			return true;
		}
		return false;
	}
	
	/**
	 * Returns 0 when the alias is not MongoDB. A GSSHException from the dialect is printed and
	 * also gives 0, so callers cannot tell a failure from an empty result.
	 */
	private int getMongoDBTotalCount(String dbAlias,SearchFilter searchFilter){
		DatabaseInfo dbinfo = database.getDbConn(dbAlias);
		String dbtype = dbinfo.getDriverName();
		Database.DialectType dialectType = Database.getDialectType(dbtype);
		if(dialectType == Database.DialectType.MONGODB){
			try {
				Dialect dialect = Database.getDialect(dbtype);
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
	
	/**
	 * Runs the given SQL as a count query on the connection for a null alias. The count is the
	 * first column of the first row.
	 */
	public int getTotalCount(String sql) throws GSSHException {
		return getTotalCount(null, sql, null);
	}
	
	/**
	 * tmpConn belongs to the caller and is never closed here. A connection is closed only when
	 * tmpConn is null, meaning it was opened by this method.
	 */
	private int getTotalCount(String dbAlias,String sql,Connection tmpConn) throws GSSHException {
		// MongoDB cannot run raw SQL, so the count is reported as 0 instead of failing.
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
			conn = StringUtil.isEmpty(tmpConn) == true ? getConn(dbAlias) : tmpConn;
			// The driver name decides the concurrency mode: names containing "sqlserver" get a
			// read-only result set, and all others get an updatable one.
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
	
	/**
	 * The connection passed in is closed in the finally block, so the caller must not reuse it
	 * afterwards. Here SQL Server is detected from the database URL, not the driver name.
	 */
	public int getTotalCount(DataQuery dataQuery,Connection conn,String sql) throws GSSHException {
		// The MongoDB check uses the instance field dbAlias, not the database described by
		// dataQuery.
		if(isMongoDB(dbAlias)){
			logger.debug(" 当前数据库不支持sql查询");
			System.out.println(" 当前数据库不支持sql查询");
			return 0;
		}
		Statement stmt = null;
		ResultSet rs = null;
		int count = 0;
		try {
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
		// The property name is upper-cased and looked up in fieldMappingColumn. An unmapped name
		// gives a null column. A null propertyName or value throws NullPointerException.
		propertyName = (String) getClassInfo(this.entityClass).fieldMappingColumn.get(propertyName.toUpperCase());
		searchfilter.addSearchFilter(propertyName, "=", value.toString());
		return isExist(searchfilter);
	}

	/**
	 * Returns true only when the two values are equal, and propertyName is not used. A null
	 * oldValue throws NullPointerException.
	 */
	@Override
	public boolean isExist(String propertyName, Object oldValue, Object newValue) {
		if (oldValue.equals(newValue)) {
			return true;
		}
		return false;
	}

	@Override
	public boolean isExist(SearchFilter searchFilter) throws GSSHException {
		// Column names are rewritten in place before the lookup, so the caller's filter is
		// changed.
		getDbComment(searchFilter);
		T t = get(searchFilter);
		if (t != null) {
			return true;
		}
		return false;
	}

	/**
	 * Replaces each direct child filter's column name with its fieldMappingColumn entry, looked up
	 * by the upper-cased name. Deeper filters are not visited. A name with no entry throws
	 * NullPointerException. A null or empty child list leaves the filter unchanged.
	 */
	private void getDbComment(SearchFilter searchFilter) {
		List<SearchFilter> searchFilters = searchFilter.getSearchFilters();
		if ((searchFilters == null) || (searchFilters.size() <= 0)) {
			return;
		}
		for (Iterator<SearchFilter> iterator = searchFilters.iterator(); iterator.hasNext();) {
			SearchFilter sf = iterator.next();
			String upperCase = sf.getColumnName().toUpperCase();
			String propertity = getClassInfo(this.entityClass).fieldMappingColumn.get(upperCase).toString();
			sf.setColumnName(propertity);
		}
	}

	/**
	 * All findByPager overloads fill the parameters they don't take with null and delegate to the
	 * full form.
	 */
	@Override
	public Page findByPager(Page pager, int... level) throws GSSHException {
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
}
