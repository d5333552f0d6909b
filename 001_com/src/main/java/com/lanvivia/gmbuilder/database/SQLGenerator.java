/*
 * Builds SQL statement strings for one entity type from its ClassInfo: table name, comma-separated
 * column list, primary key name, default order and default group. The constructor caches that
 * metadata. The public methods then assemble SELECT, INSERT, UPDATE, DELETE and COUNT text by
 * string formatting, adding WHERE, GROUP BY, ORDER BY and paging in that order. Filter conditions
 * come from SearchFilter lists, which getSearchFilterParameter renders as text. Entity values are
 * converted per Java field type through handleValue, which hands a java.sql.Types code to the
 * Dialect's dataTransformation. Overloads taking a dbAlias resolve that alias's connection and
 * dialect; the others use the default dialect from baseCore.database.
 */
package com.lanvivia.gmbuilder.database;

import com.lanvivia.gmbuilder.database.dao.impl.BaseCore;
import com.lanvivia.gmbuilder.database.dialect.Dialect;
import com.lanvivia.gmbuilder.database.entity.ClassInfo;
import com.lanvivia.gmbuilder.database.entity.DatabaseInfo;
import com.lanvivia.gmbuilder.database.entity.DynamicEntity;
import com.lanvivia.gmbuilder.database.entity.Group;
import com.lanvivia.gmbuilder.database.entity.Order;
import com.lanvivia.gmbuilder.database.entity.SQLReplace;
import com.lanvivia.gmbuilder.database.entity.SearchFilter;
import com.lanvivia.gmbuilder.util.DateUtil;
import com.lanvivia.gmbuilder.util.Page;
import com.lanvivia.gmbuilder.util.ReflectionUtil;
import com.lanvivia.gmbuilder.util.StringUtil;

import java.lang.reflect.Field;
import java.sql.Types;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.persistence.OrderBy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Simple POJO entity conversion to SQL
 * 
 * @param <T>
 */
public class SQLGenerator<T> {
	
	/**
	 * Logger bound to the runtime class; the sql_modify, sql_findByIds, sql_findByProperty and
	 * sql_findPageByProperty methods write each SQL they build to it at debug level.
	 */
	protected Logger logger = LoggerFactory.getLogger(this.getClass());
	/**
	 * Entity metadata this generator was built from. Later calls use it again to create the entity
	 * class reflectively and to read its field/column maps.
	 */
	private ClassInfo<T> cureeClassInfo;
	/**
	 * Looked up by column name to get the entity field name, as getBeanValues does for each entry
	 * of the column list.
	 */
	private Map<String, String> columnMappingField;
	/**
	 * Looked up by upper-cased field name to get the column name, as getSearchFilterParameter and
	 * sql_findByProperty do.
	 */
	private Map<String, String> fieldMappingColumn;
	/**
	 * Comma-separated column list, in the form the dialect produced in the constructor. Its order
	 * fixes the order of INSERT values and of the "?" placeholders, and many methods split it on
	 * "," to get single columns.
	 */
	private String columns;
	private String tableName;
	/**
	 * Starts as "ID" but is replaced in the constructor by the ClassInfo key name.
	 * sql_update_where_placeholder sets it to "id" if it is empty.
	 */
	private String pkName = "ID";
	/**
	 * Default ordering from ClassInfo; when it is set, find* methods append it as " ORDER BY "
	 * plus its toString().
	 */
	private Order order;
	/**
	 * Default grouping from ClassInfo, held for add_sql_group-style use; the sql_select overloads
	 * take their group as a parameter instead.
	 */
	private Group group;
	private BaseCore  baseCore;
	/**
	 * Used only by combinationConnector, to turn a parsed date into a yyyy-MM-dd prefix for a LIKE
	 * match.
	 */
	SimpleDateFormat format  = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * The dbAlias matters only here: it picks the dialect type that decides how
	 * getTableNameColumnNames renders the column list. Every other field is copied straight from
	 * classInfo.
	 */
	public SQLGenerator(String dbAlias,ClassInfo<T> classInfo, BaseCore  baseCore) {
		this.baseCore=baseCore;
		cureeClassInfo = classInfo;
		this.columnMappingField = cureeClassInfo.getColumnMappingField();
		this.fieldMappingColumn = cureeClassInfo.getFieldMappingColumn();
		this.pkName = classInfo.getPkName();
		this.tableName = classInfo.getTableName();
		DatabaseInfo databaseInfo = BaseCore.database.getDbConn(dbAlias);
		Database.DialectType dialectType = Database.getDialectType(databaseInfo);
		this.columns = classInfo.getTableNameColumnNames(dialectType);
		this.order = classInfo.getOrder();
		this.group = classInfo.getGroup();
	}
	
	public String sql_select(){
		// Plain SELECT of every mapped column, with no WHERE, GROUP BY or ORDER BY.
		return MessageFormat.format(" SELECT {0} FROM {1} ", this.columns, this.tableName);
	}
	
	
	/**
	 * Builds one UPDATE that runs replace() on each listed column, with no WHERE, so it touches
	 * every row. Example: entries (NAME,a,b) and (NOTE,x,y) on table T give "update T set NAME =
	 * replace(NAME,'a','b'),NOTE = replace(NOTE,'x','y')". An empty list gives "update T set ".
	 */
	public String getReplaceSQL(ArrayList<SQLReplace> sqlReplaceList,String tableName){
		StringBuffer sql = new StringBuffer();
		sql.append("update ").append(tableName).append(" set ");
		
		for (SQLReplace sqlReplace : sqlReplaceList) {
			// Before the first entry the buffer holds no "replace", so no comma is written; after
			// it, each later entry is preceded by a comma.
			if(sql.indexOf("replace")>-1){
				sql.append(",");
			}
			sql.append(sqlReplace.getFieldName()).append(" = replace(").append(sqlReplace.getFieldName());
			// Old and new values pass through String.valueOf, so a null becomes the text null.
			// Single quotes are doubled before the values are placed between quotes.
			sql.append(",'").append(escapeLiteral(String.valueOf(sqlReplace.getOldData()))).append("','").append(escapeLiteral(String.valueOf(sqlReplace.getNewData()))).append("')");
		}
		
		return sql.toString();
	}
	
	/**
	 * select sql
	 * 
	 * @param columns
	 * @return
	 */
	public String sql_select(String columns) throws GSSHException {
		// Uses the generator's own table with no filter, group or order.
		return this.sql_select_searchfilter(columns, null, null, null);
	}
	
	/**
	 * select sql
	 * @param columns
	 * @param group 
	 * @return
	 */
	public String sql_select(String columns, Group group) throws GSSHException {
		// Only a GROUP BY is added; no WHERE and no ORDER BY.
		return this.sql_select_searchfilter(columns, null, group, null);
	}

	/**
	 * select sql
	 * @param columns
	 * @param group 
	 * @param order
	 * @return
	 */
	public String sql_select(String columns, Group group, Order order) throws GSSHException {
		// Adds GROUP BY, then ORDER BY, with no WHERE.
		return this.sql_select_searchfilter(columns, null, group, order);
	}

	public String sql_select_searchfilter(String cloumns,SearchFilter searchfilter, Group group, Order order) throws GSSHException{
		// A null table name makes the five-argument form fall back to this generator's table.
		return this.sql_select_searchfilter(null,cloumns, searchfilter, group, order);
	}

	public String sql_select_searchfilter(String tableName,String cloumns,SearchFilter searchfilter, Group group, Order order) throws GSSHException{
		// An empty or null tableName falls back to the generator's own table, so callers can point
		// the same filter logic at another table.
		String sql = MessageFormat.format(" SELECT {0} FROM {1} ", cloumns, StringUtil.isNotEmpty(tableName) ? tableName : this.tableName);
		// Clause order matters: the WHERE must come before GROUP BY, and GROUP BY before ORDER BY,
		// for the SQL to parse. Each add_* step only appends.
		sql = this.add_sql_searchfilter(sql, searchfilter);
		sql = this.add_sql_group(sql, group);
		sql = this.add_sql_order(sql, order);
		return sql;
	}

	/**
	 * Associated table query SQL
	 * @param fkTableName Associated table name
	 * @param cloumnField    Field to query by default query all fields
	 * @param pkColumns    Join column of the current table
	 * @param fkColumns    Join column of the associated table
	 * @param searchfilter Filter
	 * @return
	 * @throws GSSHException 
	 */
	public String sql_select_join(String fkTableName,String cloumnField,String pkColumns,String fkColumns, SearchFilter searchfilter,Dialect.Jointype joinType) throws GSSHException {
		// A null column list means every mapped column. Column names are used as given, so a
		// caller joining two tables must qualify ambiguous names itself.
		String sql = MessageFormat.format(" SELECT {0} FROM {1} ", cloumnField == null ? columns : cloumnField, tableName);
		// The dialect supplies the JOIN ... ON text for the given join type. It is appended right
		// after FROM and before any WHERE that the filter adds.
		sql = sql + baseCore.database.getDialect().getJoinSql(tableName,fkTableName, pkColumns, fkColumns, joinType);
		sql = this.add_sql_searchfilter(sql, searchfilter);
		return sql;
		//SQL:SELECT TB1.NAME,TB1.ADDTIME,TB2.USERTYPE from TB1 (left) join TB2 on TB1.ID=TB2.TB_ID;
	}

	/**
	 * paging SQL
	 * 
	 * @param page
	 * @param cloumnField
	 * @param keycloumn
	 * @param keyword
	 * @param searchFilter
	 * @return
	 * @throws GSSHException
	 */
	public String[] sql_select_page(String dbAlias, Page page, String cloumnField, String[] keycloumn, String keyword, SearchFilter searchFilter,Group group,Order order)
			throws GSSHException {
		// Two results: [0] is the query with the dialect's paging applied, and [1] is the same
		// query before paging, which still holds all filters, grouping and ordering.
		String[] sqls = new String[2];
		String sql = MessageFormat.format(" SELECT {0} FROM {1} ",
				cloumnField == null ? columns : cloumnField, baseCore.database.getDbConn(dbAlias).getCurrentSchema()+this.tableName);
		sql = this.add_sql_searchfilter(sql, searchFilter);
		if (keyword != null) {
			// With a keyword but no key columns, the LIKE search runs over every column of the
			// generator's column list.
			if (keycloumn == null || keycloumn.length == 0) {
				keycloumn = this.columns.split(",");
			}
			// Detects an existing WHERE by a plain substring test on the upper-case word, which
			// add_sql_searchfilter writes. The keyword block is then joined with AND; otherwise it
			// opens the WHERE itself.
			if(sql.indexOf("WHERE")>=0){
				sql += " AND " + this.add_sql_like(keycloumn, keyword);
			}else{
				sql += " WHERE " + this.add_sql_like(keycloumn, keyword);
			}
		}
		sql = this.add_sql_group(sql, group);
		sql = this.add_sql_order(sql, order);
		// Captured before paging, so [1] holds the full row set for the same conditions.
		sqls[1] = sql;
		// Paging uses the dialect chosen from this alias's driver name, not the default dialect.
		sql = this.add_sql_limite(dbAlias,sql, page);
		sqls[0] = sql;
		return sqls;
	}
	/**
	 * conditional choice
	 * @param cloumnField
	 * @param searchFilter
	 * @return
	 */
	public String sql_select_where(String cloumnField, SearchFilter searchFilter,Group group,Order order) throws GSSHException {
		// Same shape as sql_select_searchfilter with the generator's table. A null column list
		// means all columns, and the filter uses the default dialect for dates.
		String sql = MessageFormat.format(" SELECT {0} FROM {1} ",
				cloumnField == null ? columns : cloumnField, this.tableName);
		sql = this.add_sql_searchfilter(sql, searchFilter);
		sql = this.add_sql_group(sql, group);
		sql = this.add_sql_order(sql, order);
		return sql;
	}
	/**
	 * conditional choice
	 * @param cloumnField
	 * @param searchFilter
	 * @return
	 */
	public String sql_select_where(String dbAlias,String cloumnField, SearchFilter searchFilter,Group group,Order order) throws GSSHException {
		String sql = MessageFormat.format(" SELECT {0} FROM {1} ",
				cloumnField == null ? columns : cloumnField, this.tableName);
		// The alias-aware filter path lets Date values use this alias's dialect and any per-filter
		// date formats.
		sql = this.add_sql_searchfilter(dbAlias,sql, searchFilter);
		sql = this.add_sql_group(sql, group);
		sql = this.add_sql_order(sql, order);
		return sql;
	}
	/**
	 * 
	 * @param id
	 * @param cloumnField
	 * @return
	 */
	public <PK extends Object> String sql_select_where(final PK id,String cloumnField) {
		// The key is always compared as a quoted string literal: id 7 gives "WHERE (ID = '7')". An
		// empty column list means all columns.
		return MessageFormat.format(" SELECT {0} FROM {1} WHERE ({2}) ", StringUtil.isEmpty(cloumnField) ? columns : cloumnField, this.tableName,formateKV(this.pkName, id));
	}

	public <PK extends Object> String sql_select_where(final PK[] ids,String cloumnField) {
		StringBuffer sqls = new StringBuffer();
		// Keys are joined with OR, one equality each: {1,2} gives "(ID = '1' or ID = '2')". An
		// empty array leaves the WHERE parentheses empty.
		for (int i = 0; i < ids.length; i++) {
			if(i>0){
				sqls.append(" or ");
			}
			sqls.append(formateKV(this.pkName, ids[i]));
		}
		return MessageFormat.format(" SELECT {0} FROM {1} WHERE ({2}) ", StringUtil.isEmpty(cloumnField) ? columns : cloumnField, this.tableName,sqls.toString());
	}
	
	public <PK extends Object> String sql_select_TreeParentNodes(final PK[] ids,String cloumnField) {
		StringBuilder sqls = new StringBuilder();
		for (int i = 0; i < ids.length; i++) {
			if(i>0){
				sqls.append(",");
			}
			// Each key becomes a quoted literal with doubled single quotes, joined by commas for
			// the IN list of START WITH.
			sqls.append(new StringBuilder("'").append(escapeLiteral(String.valueOf(ids[i]))).append("'").toString());
		}
		// Hierarchical query in START WITH / CONNECT BY syntax over the fixed columns ID and
		// PARENTID, with table alias G. PRIOR G.PARENTID=G.ID walks upward, from the given rows to
		// their ancestors.
		return MessageFormat.format("SELECT {0} FROM {1} G START WITH G .ID IN ({2}) CONNECT BY PRIOR G.PARENTID=G.ID", StringUtil.isEmpty(cloumnField) ? columns : cloumnField, this.tableName,sqls.toString());
	}
	
	
	public <PK extends Object> String sql_select_TreeChildNodes(final PK[] ids,String cloumnField) {
		StringBuffer sqls = new StringBuffer();
		for (int i = 0; i < ids.length; i++) {
			if(i>0){
				sqls.append(",");
			}
			sqls.append(new StringBuilder("'").append(escapeLiteral(String.valueOf(ids[i]))).append("'").toString());
		}
		// Same as the parent walk but with the PRIOR side reversed: PRIOR G.ID=G.PARENTID walks
		// downward, from the given rows to their descendants.
		return MessageFormat.format("SELECT {0} FROM {1} G START WITH G .ID IN ({2}) CONNECT BY PRIOR G.ID=G.PARENTID", StringUtil.isEmpty(cloumnField) ? columns : cloumnField, this.tableName,sqls.toString());
	}
	
	/**
	 * 
	 * @param cloumnField
	 * @param cloumn
	 * @param value
	 * @return
	 */
	public String sql_select_where(String cloumnField, String cloumn,
			Object value) {
		// Unlike the other overloads, the column list is used as passed, with no fallback to all
		// columns. The condition column is compared with a quoted literal from formateKV.
		return MessageFormat.format(" SELECT {0} FROM {1} WHERE ({2}) ",
				cloumnField, this.tableName, formateKV(cloumn, value));
	}
	
	

	public String add_sql_searchfilter(String sql, SearchFilter searchfilter) throws GSSHException {
		try {
			// A WHERE is added only when the filter has child entries and their rendered text is
			// not empty. It is always prefixed, so the incoming SQL must not already contain a
			// WHERE.
			if (searchfilter != null && searchfilter.getSearchFilters().size() > 0) {
				String temSql = this.getSearchFilterParameter(searchfilter);
				if (temSql != null && temSql.length() > 0) {
					sql += MessageFormat.format(" WHERE ({0}) ",temSql);
				}
			}
		} catch (Exception e) {
			// Any failure while rendering, including runtime errors from value conversion, reaches
			// the caller as GSSHException.
			throw new GSSHException(e);
		}
		return sql;
	}
	
	
	public String add_sql_searchfilter(String dbAlias,String sql, SearchFilter searchfilter) throws GSSHException {
		try {
			if (searchfilter != null && searchfilter.getSearchFilters().size() > 0) {
				// Same as the two-argument form, but Date values are rendered with the alias's
				// dialect and the filter's own date formats.
				String temSql = this.getSearchFilterParameter(dbAlias,searchfilter);
				if (temSql != null && temSql.length() > 0) {
					sql += MessageFormat.format(" WHERE ({0}) ",temSql);
				}
			}
		} catch (Exception e) {
			throw new GSSHException(e);
		}
		return sql;
	}
	public static String add_sql_like(String[] keycloumn, String keyword) {
		// Returns null when there are no columns to search, and leaves the caller to handle that.
		if (keycloumn != null && keycloumn.length > 0) {
			return formatLike(keycloumn, keyword);
		}
		return null;
	}

	// Builds ( COL1 LIKE '%keyword%' OR COL2 LIKE '%keyword%' ) for the given columns
	private static String formatLike(String[] keycloumn, String keyword) {
		StringBuffer likeSql = new StringBuffer();
		likeSql.append("(");
		for (String key : keycloumn) {
			// Each column is upper-cased and given " COL LIKE '%kw%' " followed by "OR". The
			// keyword has its quotes doubled, and a null keyword becomes the text null.
			likeSql.append(MessageFormat.format(" {0} LIKE {1} ", key.toUpperCase(), "'%"+escapeLiteral(String.valueOf(keyword))+"%'")).append("OR");
		}
		// Cuts the last three characters, the space and "OR" after the final term. Example:
		// columns {a,b}, keyword x give "( A LIKE '%x%' OR B LIKE '%x%')". add_sql_like guarantees
		// at least one column, so the cut never runs on the bare "(".
		likeSql = likeSql.delete(likeSql.length() - 3, likeSql.length());
		likeSql.append(")");
		return likeSql.toString();
	}

	public String add_sql_where(String sql, String conditionCloumn, Object value) {
		// Skipped entirely when either the column or the value is null. It always opens a new
		// WHERE, so it suits SQL that has none yet.
		if(conditionCloumn != null && value != null){
			sql += MessageFormat.format(" WHERE ({0}) ", formateKV(conditionCloumn, value));
		}
		return sql;
	}

	public String add_sql_group(String sql, Group group) {
		// Appends GROUP BY only when the Group object exists and renders non-null text.
		if(group != null && group.toString() != null){
			sql += MessageFormat.format(" GROUP BY {0} ", group.toString());
		}
		return sql;
	}

	public String add_sql_order(String sql, Order order) {
		// Appends ORDER BY only when the Order object exists and renders non-null text; it must
		// run after any GROUP BY.
		if(order != null && order.toString() != null){
			sql += MessageFormat.format(" ORDER BY {0} ", order.toString());
		}
		return sql;
	}

	public String add_sql_limite(final String sql, Page page) throws GSSHException {
		if (page != null) {
			int pageSize = page.getPageSize();
			// Page numbers are 1-based and turned into a row offset: page 3 with size 20 gives
			// start 40 and pageSize 20. A null page returns the SQL unchanged.
			int start = (page.getPageNumber() - 1) * pageSize;
			// The SQL is trimmed before the default dialect wraps or extends it with its paging
			// syntax.
			return baseCore.database.getDialect().getLimitString(sql.trim(), start, pageSize);
		}
		return sql;
	}
	public String add_sql_limite(String dbAlias,final String sql, Page page) throws GSSHException {
		if (page != null) {
			int pageSize = page.getPageSize();
			int start = (page.getPageNumber() - 1) * pageSize;
			// The dialect is picked by the alias's driver name through the static Database lookup,
			// not taken from baseCore.
			return Database.getDialect(this.baseCore.database.getDbConn(dbAlias).getDriverName()).getLimitString(sql.trim(), start, pageSize);
		}
		return sql;
	}
	
	/*****************************INSERT SQL*******************************/

	/**
	 * insert sql
	 * @param t
	 * @return
	 * @throws GSSHException 
	 */
	public String sql_insert(T t) throws GSSHException {
		// One value per entry of the column list, in the same order, so VALUES lines up with the
		// column list inserted below.
		List<Object> values = this.getBeanValues(t, null);

		StringBuffer stringBuffer = new StringBuffer();
		for (int i = 0; i < values.size(); i++) {
			// fmVlaue quotes a value only when its text holds no comma; text with a comma is
			// inserted as it stands.
			stringBuffer.append(",").append(fmVlaue(values.get(i).toString()));
		}
		// Removes the leading comma that the loop puts before every value.
		stringBuffer.delete(0, 1);
		return MessageFormat.format(" INSERT INTO {0} ({1}) VALUES ({2}) ", this.tableName, this.columns, stringBuffer.toString());
	}
	
	public String sql_insert(String dbAlias,T t) throws GSSHException {
		List<Object> values = this.getBeanValues(dbAlias,t, null);

		StringBuilder stringBuffer = new StringBuilder();
		for (int i = 0; i < values.size(); i++) {
			stringBuffer.append(",").append(fmVlaue(values.get(i).toString()));
		}
		stringBuffer.delete(0, 1);
		// Same as sql_insert, except each value is converted with the given alias's dialect.
		return MessageFormat.format(" INSERT INTO {0} ({1}) VALUES ({2}) ", this.tableName, this.columns, stringBuffer.toString());
	}
	
	
	private List<Object> getBeanValues(T t, String columns) throws GSSHException {
		// For each column: find the field through columnMappingField, read its value reflectively,
		// and convert it by the field's declared type.
		List<Object> tmpValues = new LinkedList<Object>();
		if (StringUtil.isEmpty(columns)) {
			columns = this.columns;
		}
		for (String column : columns.split(",")) {
			String fieldName = this.columnMappingField.get(column); // To the entity field above only attention to match the case
			Object value = ReflectionUtil.obtainFieldValue(t, fieldName);
			Class<?> returnType = ReflectionUtil.obtainAccessibleField(t, fieldName).getType();
			Object tmpValue = this.handleValue(returnType, value);
			// If the dialect gives null for a non-empty raw value, the raw value is kept so it is
			// not lost; otherwise the converted form is used, null included.
			if (tmpValue == null && value != null && value.toString().length() > 0) {
				tmpValues.add(value);
			} else {
				tmpValues.add(tmpValue);
			}
		}
		return tmpValues;
	}
	
	private List<Object> getBeanValues(String dbAlias,T t, String columns) throws GSSHException {
		List<Object> tmpValues = new LinkedList<Object>();
		if (StringUtil.isEmpty(columns)) {
			columns = this.columns;
		}
		for (String column : columns.split(",")) {
			String fieldName = this.columnMappingField.get(column); // To the entity field above only attention to match the case
			Object value = ReflectionUtil.obtainFieldValue(t, fieldName);
			Class<?> returnType = ReflectionUtil.obtainAccessibleField(t, fieldName).getType();
			// The only change from the single-argument form: conversion uses this alias's dialect.
			Object tmpValue = this.handleValue(dbAlias,returnType, value);
			if (tmpValue == null && value != null && value.toString().length() > 0) {
				tmpValues.add(value);
			} else {
				tmpValues.add(tmpValue);
			}
		}
		return tmpValues;
	}
	
    /*****************************DELETE SQL*******************************/
	public <PK extends Object> String sql_deleteById(final PK id) {
		// Deletes the single row whose key equals the id, compared as a quoted string literal.
		return MessageFormat.format(" DELETE FROM {0} WHERE ({1}) ", tableName, formateKV(this.pkName, id));
	}

	/**
	 * delete table
	 * @return
	 */
	public String sql_deleteAll() {
		// No WHERE clause, so every row of the table is removed.
		return MessageFormat.format(" DELETE FROM {0}", this.tableName);
	}
	
	/*****************************batch  SQL*******************************/

	/**
	 * INSERT SQL
	 * 
	 * @return
	 */
	public String sql_insert_placeholder() {
		// Passing null for the alias leaves the connection lookup to resolve a default; the table
		// and columns fall back to the generator's own.
		return this.sql_insert_placeholder(null, null,null);
	}
	
	public String sql_insert_placeholder(String dbAlias) {
		// Uses the generator's own table and columns with the given alias's schema rules.
		return this.sql_insert_placeholder(dbAlias,null, null);
	}

	public String sql_insert_placeholder(String dbAlias,String tableName, String columnsName) {
		// Empty arguments fall back to the generator's own table and column list.
		tableName = StringUtil.isEmpty(tableName) ? this.tableName : tableName;
		columnsName = StringUtil.isEmpty(columnsName) ? this.columns : columnsName;
		// Returns null when there is no column list to build placeholders for.
		if (StringUtil.isEmpty(columnsName) || columnsName.split(",").length < 0) {
			return null;
		}
		StringBuffer placeholder = new StringBuffer();
		placeholder.append("?");
		// One "?" per column: "A,B,C" gives "?,?,?". Bind values must follow the column-list
		// order.
		for (int i = 1; i < columnsName.split(",").length; i++) {
			placeholder.append(",?");
		}
		DatabaseInfo databaseInfo = baseCore.database.getDbConn(dbAlias);
		// Driver names containing "sqlserver" use the table name as given. Other drivers get the
		// connection's current schema prefixed, unless the name already contains a dot.
		if(databaseInfo.getDriverName().indexOf("sqlserver")>-1){
			return MessageFormat.format(" INSERT INTO {0} ({1}) VALUES ({2}) ", tableName, columnsName, placeholder.toString());
		}else{
			String tabName = tableName;
			if(tableName.indexOf(".")==-1){
				tabName = databaseInfo.getCurrentSchema()+tableName;
			}
			return MessageFormat.format(" INSERT INTO {0} ({1}) VALUES ({2}) ", tabName, columnsName, placeholder.toString());
		}
	}

	/**
	 * UPDATE SQL
	 */
	public String sql_update_placeholder() {
		// The split can never have fewer than zero parts, so this test never returns early.
		if (this.columns.split(",").length < 0) {
			return null;
		}
		StringBuffer placeholder = new StringBuffer();
		for (int i = 0; i < this.columns.split(",").length; i++) {
			// Builds "A=?,B=?" over every column, the key column included if it is in the list. No
			// WHERE is added, so bind values follow the column order.
			placeholder.append(new StringBuilder(",")
					             .append(columns.split(",")[i]).append("=?").toString());
		}
		placeholder = placeholder.delete(0, 1);
		return MessageFormat.format(" UPDATE {0} SET {1} ", this.tableName, placeholder.toString());
	}
	/**
	 * UPDATE SQL
	 * @throws GSSHException 
	 */
	public String sql_update_where_placeholder(SearchFilter searchFilter) throws GSSHException {
		// Uses the generator's table and columns. The WHERE comes from the filter, or from the key
		// if the filter is null.
		return this.sql_update_where_placeholder(null,null, searchFilter);
	}


	/**
	 * UPDATE SQL
	 * @throws GSSHException 
	 */
	public String sql_update_where_placeholder(String tableName,String columnsName, SearchFilter searchFilter) throws GSSHException {
		// This changes the field itself, so the "id" fallback stays for every later call on this
		// generator.
		if(StringUtil.isEmpty(this.pkName)){
			this.pkName = "id";
		}
		tableName = StringUtil.isEmpty(tableName) ? this.tableName : tableName;
		columnsName = StringUtil.isEmpty(columnsName) ? this.columns : columnsName;
		if (columnsName.split(",").length < 0) {
			return null;
		}
		StringBuffer placeholder = new StringBuffer();
		for (int i = 0; i < columnsName.split(",").length; i++) {
			// One "COL=?" per column, comma-separated. The leading comma is cut just after the
			// loop.
			placeholder.append(new StringBuilder(",").append(columnsName.split(",")[i]).append("=?").toString());
		}
		placeholder = placeholder.delete(0, 1);
		// Without a filter the WHERE is "key=?", which adds one final bind parameter after the SET
		// values. With a filter the condition is literal text, so only the SET placeholders bind.
		String parameter = searchFilter != null ? this.getSearchFilterParameter(searchFilter) : new StringBuilder(this.pkName).append("=?").toString();
		// Only the first name of a comma-separated table list is used as the UPDATE target.
		return MessageFormat.format(" UPDATE {0} SET {1} WHERE ({2}) ", tableName.split(",")[0], placeholder.toString(), (parameter));
	}

	
	/*****************************other  SQL*******************************/


	/**
	 * Number of records returned
	 * @return
	 * @throws GSSHException
	 */
	public String sql_count() throws GSSHException {
		// Counts every row of the generator's table, with no alias, no table override and no
		// filter.
		return this.sql_count_searchfilter(null,null, null);
	}

	/**
	 * Number of records returned
	 * @return
	 * @throws GSSHException
	 */
	public String sql_count(String dbAlias) throws GSSHException {
		// Counts every row, going through the alias-aware path.
		return this.sql_count_searchfilter(dbAlias,null, null, null);
	}

	/**
	 * Number of records returned
	 * @param propertyName
	 * @param value
	 * @return
	 */
	public String sql_count(String propertyName, Object value) {
		// The property name is used directly as the column name and the value is compared as a
		// quoted literal. The result column is aliased CT.
		return MessageFormat.format(" SELECT COUNT(1) AS CT FROM {0} WHERE ({1}) ", this.tableName, formateKV(propertyName, value));
	}
	
	public String sql_count_searchfilter(SearchFilter searchFilter) throws GSSHException{
		// Renders the filter with the default dialect through the three-argument form.
		return sql_count_searchfilter(null,null,searchFilter);
	}
	
	public String sql_count_searchfilter(String dbAlias,SearchFilter searchFilter) throws GSSHException{
		return sql_count_searchfilter(dbAlias,null,null,searchFilter);
	}
	
	public String sql_count_searchfilter(String dbAlias,String tablename,String propertyName, SearchFilter searchFilter) throws GSSHException{
		// An empty table name falls back to the generator's table. The count column is aliased CT.
		String sql = MessageFormat.format(" SELECT COUNT(1) AS CT FROM {0} ", StringUtil.isEmpty(tablename) ? this.tableName : tablename);
		if (searchFilter != null ) {
			// The WHERE is added only when the filter renders non-empty text; Date values follow
			// this alias's dialect.
			String temSql = this.getSearchFilterParameter(dbAlias,searchFilter);
			if(temSql != null && temSql.length() >0){
				sql += MessageFormat.format(" WHERE ({0}) ", temSql);
			}
		}
		return sql;
	}

	public String sql_count_searchfilter(String tablename,String propertyName, SearchFilter searchFilter) throws GSSHException{
		String sql = MessageFormat.format(" SELECT COUNT(1) AS CT FROM {0} ", StringUtil.isEmpty(tablename) ? this.tableName : tablename);
		// The filter text is built again for each check and for the append, with the same result
		// for the same filter.
		if (searchFilter != null && getSearchFilterParameter(searchFilter) != null && getSearchFilterParameter(searchFilter).length() >0) {
			sql += MessageFormat.format(" WHERE ({0}) ", this.getSearchFilterParameter(searchFilter));
		}
		return sql;
	}

	/**
	 * Delete statement
	 * @param tableName
	 * @param columnsName
	 * @param value
	 * @return
	 */
	public String sql_delete_where(String tableName, String columnsName,String value) {
		// The value is compared as a quoted literal with its single quotes doubled.
		return MessageFormat.format(" DELETE FROM {0} WHERE ({1}) ", tableName, this.formateKV(columnsName, value));
	}

	/**
	 * Delete statement
	 * @param tableName
	 * @param where
	 * @return
	 */
	public String sql_delete_where(String tableName,String where) {
		// The where text is inserted verbatim inside the parentheses, with no escaping.
		return MessageFormat.format(" DELETE FROM {0} WHERE ({1}) ", tableName, where);
	}
	
	/**
	 * Delete statement
	 * @param where
	 * @return
	 */
	public String sql_delete_where(String where) {
		// Same as the two-argument form but against the generator's own table.
		return MessageFormat.format(" DELETE FROM {0} WHERE ({1}) ", this.tableName, where);
	}
	
	/**
	 * Delete statement
	 * @param tableName
	 * @param searchFilter
	 * @return
	 * @throws GSSHException 
	 */
	public String sql_delete_searchFilter(String tableName,SearchFilter searchFilter) throws GSSHException {
		// The filter is rendered with the default dialect, and no check is made for empty text.
		return MessageFormat.format(" DELETE FROM {0} WHERE ({1}) ", tableName, getSearchFilterParameter(searchFilter));
	}
	/* **********************PRIVATE SQL*******************************/
	/**
	 * Get the value of the field based on the object reflection
	 * @param t
	 * @param columns
	 * @return
	 * @throws GSSHException 
	 */
	@SuppressWarnings("unused")
	private List<Object> obtainFieldValues(T t,
			Map<String, String> currentColumnFieldNames, String columns) throws GSSHException {
		List<Object> tmpValues = new LinkedList<Object>();
		// Unlike getBeanValues, each column is upper-cased and resolved through the map passed in,
		// not the generator's own mapping.
		for (String column : columns.split(",")) {
			column = column.toUpperCase();
			Object value = ReflectionUtil.obtainFieldValue(t, currentColumnFieldNames.get(column)); 
			Class<?> returnType = ReflectionUtil.obtainAccessibleField(t, currentColumnFieldNames.get(column)).getType();
			Object tmpValue = this.handleValue(returnType, value);
			if (tmpValue == null && value != null && value.toString().length() > 0) {
				tmpValues.add(value);
			} else {
				tmpValues.add(tmpValue);
			}
		}
		return tmpValues;
	}
	@SuppressWarnings("unused")
	private List<Object> obtainFieldValues(String dbAlias,T t,
			Map<String, String> currentColumnFieldNames, String columns) throws GSSHException {
		List<Object> tmpValues = new LinkedList<Object>();
		for (String column : columns.split(",")) {
			column = column.toUpperCase();
			Object value = ReflectionUtil.obtainFieldValue(t, currentColumnFieldNames.get(column)); 
			Class<?> returnType = ReflectionUtil.obtainAccessibleField(t, currentColumnFieldNames.get(column)).getType();
			// Same as the other form except that conversion uses this alias's dialect.
			Object tmpValue = this.handleValue(dbAlias,returnType, value);
			if (tmpValue == null && value != null && value.toString().length() > 0) {
				tmpValues.add(value);
			} else {
				tmpValues.add(tmpValue);
			}
		}
		return tmpValues;
	}

	/**
	 * Converted according to the type
	 * @param type
	 * @param value
	 * @return
	 * @throws GSSHException 
	 */
	private Object handleValue(Class<?> type, Object value) throws GSSHException {
		// A null alias is passed down, so the default connection decides the dialect.
		return this.handleValue(null, type, value);
	}
	private Object handleValue(String dbAlias,Class<?> type, Object value) throws GSSHException {
		// The dialect is resolved on each call from the alias's connection. It receives a
		// java.sql.Types code derived from the simple class name, together with the raw value.
		DatabaseInfo databaseInfo = baseCore.database.getDbConn(dbAlias); 
		Dialect dialect =this.baseCore.database.getDialect(databaseInfo);
		return dialect.dataTransformation(this.str2Type(type.getSimpleName()), value);
	}
	
	/**
	 * Converted according to the type
	 * @param type
	 * @return
	 */
	private int str2Type(Class<?> type) {
		// Reduces a Class to its simple name, such as String or Long, and maps that name.
		return this.str2Type(type.getSimpleName());
	}

	/**
	 * Converted according to the type
	 * @param type
	 * @return
	 */
	private int str2Type(String type) {
		int sqlType;
		// The match ignores case, so boxed and primitive names map alike: Long and long both give
		// INTEGER. Floating types also map to INTEGER. Names not listed, such as BigDecimal or
		// Character, give Types.NULL.
		if (type.equalsIgnoreCase("String") || type.equalsIgnoreCase("char") || type.equalsIgnoreCase("byte")) {
			sqlType = Types.VARCHAR;
		} else if (type.equalsIgnoreCase("Date")) {
			sqlType = Types.DATE;
		} else if (type.equalsIgnoreCase("Boolean")) {
			sqlType = Types.BOOLEAN;
		} else if (type.equalsIgnoreCase("Integer") || type.equalsIgnoreCase("short") || type.equalsIgnoreCase("int") || type.equalsIgnoreCase("long")|| type.equalsIgnoreCase("float") || type.equalsIgnoreCase("double")) {
			sqlType = Types.INTEGER;
		} else {
			sqlType = Types.NULL;
		}
		return sqlType;
	}


	/**
	 * Batch delete based on List primary key values
	 */
	public <PK extends Object> String sql_removeOfBatch(java.util.List<PK> ids) throws GSSHException {
		// The list becomes an Object array, so the array overload handles List input the same way.
		return sql_removeOfBatch(ids.toArray());
	}
	
	public <PK extends Object> String sql_removeOfBatch(PK[] ids) throws GSSHException {
		StringBuffer sql = new StringBuffer();
		for (int i = 0; ids != null && i < ids.length; i++) {
			// Each key is converted as if it were a String field, then joined by commas. A null or
			// empty array leaves the IN list empty.
			sql.append(",").append(this.handleValue(String.class, ids[i]));
		}
		// Drops the leading comma. On an empty buffer delete(0,1) has nothing to remove and does
		// not throw.
		sql.delete(0, 1);
		// Example: keys 1 and 2, if the dialect renders Strings as quoted literals, give " DELETE
		// FROM T WHERE ( ID IN ('1','2') ) ".
		return MessageFormat.format(" DELETE FROM {0} WHERE ({1}) ", tableName, MessageFormat.format(" {0} IN ({1}) ", pkName, sql.toString()));
	}

	/**
	 * Deletes based on a single primary key value
	 * @param id
	 * @return
	 */
	public <PK extends Object> String sql_removeOfBatch(PK id) {
		// Same SQL as sql_deleteById: a single quoted key equality.
		return MessageFormat.format(" DELETE FROM {0} WHERE ({1}) ", tableName, formateKV(this.pkName, id));
	}

	
	/**
	 * Modify the current object
	 * @throws GSSHException 
	 */
	public String sql_modify(T t,Map<String, String> currentColumnFieldNames) throws GSSHException {
		// SET pairs come from non-null, non-key columns. The key value is read through the
		// supplied map, using the upper-cased key name.
		List<String> values = this.obtainColumnVals(t,currentColumnFieldNames);
		Object id = ReflectionUtil.obtainFieldValue(t, currentColumnFieldNames.get(this.pkName.toUpperCase()));
		StringBuilder sql_build = new StringBuilder();
		// When every non-key value is null, nothing is built and an empty string is returned.
		if(values != null && values.size()>0){
			sql_build.append("UPDATE ").append(this.tableName);
			sql_build.append(" SET ");
			for (int i = 0; values != null && i < values.size(); i++) {
				sql_build.append(values.get(i));
				if (i < values.size() - 1) {
					sql_build.append(",");
				}
			}
			sql_build.append(" WHERE ");
			sql_build.append(this.pkName.toUpperCase()).append(" = ");
			// The key is rendered through the default dialect as a VARCHAR value.
			sql_build.append(baseCore.database.getDialect().dataTransformation(Types.VARCHAR, id));
		}
		String sql = sql_build.toString();
		logger.debug("生成的SQL为: " + sql);
		return sql;
	}
	public String sql_update_id(T t, Map<String, String> currentColumnMappingField) throws GSSHException {
		List<String> values = this.obtainColumnVals(t,currentColumnMappingField);
		Object id = ReflectionUtil.obtainFieldValue(t, currentColumnMappingField.get(this.pkName.toUpperCase()));
		// List.toString gives "[A=1, B=2]"; removing the brackets leaves "A=1, B=2", which serves
		// as the SET list.
		String formatValues = values.toString().substring(1, values.toString().length() - 1);
		return  MessageFormat.format(" UPDATE {0} SET {1} WHERE ({2}) ", this.tableName, formatValues, formateKV(this.pkName, id));
	}
	
	public String sql_update_id(String dbAlias,T t, Map<String, String> currentColumnMappingField) throws GSSHException {
		List<String> values = this.obtainColumnVals(dbAlias,t,currentColumnMappingField);
		Object id = ReflectionUtil.obtainFieldValue(t, currentColumnMappingField.get(this.pkName.toUpperCase()));
		// Same as the two-argument form, but SET values are converted with this alias's dialect.
		String formatValues = values.toString().substring(1, values.toString().length() - 1);
		return  MessageFormat.format(" UPDATE {0} SET {1} WHERE ({2}) ", this.tableName, formatValues, formateKV(this.pkName, id));
	}
	
	
	public String sql_update_searchFilter(T t, Map<String, String> columnMappingField,SearchFilter searchFilter) throws GSSHException {
		List<String> values = this.obtainColumnVals(t,columnMappingField);
		
		String formatValues = values.toString().substring(1, values.toString().length() - 1);
		// The WHERE is taken from the filter, so every row it matches gets the same non-null
		// values of t.
		return  MessageFormat.format(" UPDATE {0} SET {1} WHERE ({2}) ", this.tableName, formatValues, this.getSearchFilterParameter(searchFilter));
	}
	
	public String sql_update_searchFilter(String dbAlias,T t, Map<String, String> columnMappingField,SearchFilter searchFilter) throws GSSHException {
		List<String> values = this.obtainColumnVals(dbAlias,t,columnMappingField);
		
		String formatValues = values.toString().substring(1, values.toString().length() - 1);
		// SET values use this alias's dialect, while the filter text is rendered by the
		// single-argument getSearchFilterParameter with the default dialect.
		return  MessageFormat.format(" UPDATE {0} SET {1} WHERE ({2}) ", this.tableName, formatValues, this.getSearchFilterParameter(searchFilter));
	}
	
	public String sql_modify(Map<String, String> currentColumnFieldNames) {
		StringBuilder sql_build = new StringBuilder();
		// One "COL=?" per map key, in the map's iteration order, then "KEY=?" last. Bind values
		// must follow that same order, with the key value last.
		Set<String> dbColumnNames = currentColumnFieldNames.keySet();
		Iterator<String> dbColumnName = dbColumnNames.iterator();
		sql_build.append("UPDATE ").append(this.tableName);
		sql_build.append(" SET ");
		boolean isFirst = true;
		while (dbColumnName.hasNext()) {
			if (!isFirst) {
				sql_build.append(",");
			}
			sql_build.append(dbColumnName.next());
			sql_build.append("=?");
			isFirst = false;
		}
		sql_build.append(" WHERE ");
		sql_build.append(this.pkName.toUpperCase()).append("=?");
		return sql_build.toString();
	}

	private List<String> obtainColumnVals(T t, Map<String, String> currentColumnMappingField) throws GSSHException {
		List<String> tmpColVals = new LinkedList<String>();
		for (String column : this.columns.split(",")) {
			column = column.toUpperCase();
			Object value = ReflectionUtil.obtainFieldValue(t, currentColumnMappingField.get(column));
			// The field type is read for every column, even those skipped below, so each listed
			// column must map to an accessible field.
			Class<?> returnType = ReflectionUtil.obtainAccessibleField(t,  currentColumnMappingField.get(column)).getType();
			// Null values and the primary key are left out of the SET list
			if (value != null && !column.equalsIgnoreCase(this.pkName)) {
				Object tmpValue = this.handleValue(returnType, value);
				// A conversion result of null for a non-empty value falls back to the raw value's
				// text, in the same way as getBeanValues.
				if (tmpValue == null && value != null && value.toString().length() > 0) {
					tmpColVals.add(new StringBuilder(column).append("=").append(value).toString());
				} else {
					tmpColVals.add(new StringBuilder(column).append("=").append(tmpValue).toString());
				}
			}
		}
		return tmpColVals;
	}
	private List<String> obtainColumnVals(String dbAlias,T t, Map<String, String> currentColumnMappingField) throws GSSHException {
		List<String> tmpColVals = new LinkedList<String>();
		for (String column : this.columns.split(",")) {
			column = column.toUpperCase();
			Object value = ReflectionUtil.obtainFieldValue(t, currentColumnMappingField.get(column));
			Class<?> returnType = ReflectionUtil.obtainAccessibleField(t,  currentColumnMappingField.get(column)).getType();
			// Null values and the primary key are left out of the SET list
			if (value != null && !column.equalsIgnoreCase(this.pkName)) {
				// Same as the two-argument form but conversion uses this alias's dialect.
				Object tmpValue = this.handleValue(dbAlias,returnType, value);
				if (tmpValue == null && value != null && value.toString().length() > 0) {
					tmpColVals.add(new StringBuilder(column).append("=").append(value).toString());
				} else {
					tmpColVals.add(new StringBuilder(column).append("=").append(tmpValue).toString());
				}
			}
		}
		return tmpColVals;
	}


	public String formateKV(String key, Object value) {
		// The key is written as given and the value always as a quoted string with quotes doubled:
		// ("NAME","O'Hara") gives "NAME = 'O''Hara'". A null value becomes 'null'.
		return new StringBuilder(String.valueOf(key)).append(" = ").append("'").append(escapeLiteral(String.valueOf(value))).append("'").toString();
	}

	/**
	 * Collection query construction
	 * @param ids
	 * @return
	 * @throws GSSHException 
	 */
	public <PK extends Object> String sql_findByIds(PK[] ids) throws GSSHException {
		StringBuilder sql_build = new StringBuilder();
		sql_build.append("SELECT ").append(this.columns);
		sql_build.append(" FROM ").append(this.tableName);
		sql_build.append(" WHERE ").append(this.pkName);
		sql_build.append(" in (");
		// Each key is rendered by the default dialect as VARCHAR and separated by commas. A null
		// array leaves "in ()".
		for (int i = 0; ids != null && i < ids.length; i++) {
			PK id = ids[i];
			sql_build.append(baseCore.database.getDialect().dataTransformation(Types.VARCHAR, id));
			if (i < ids.length - 1) {
				sql_build.append(",");
			}
		}
		sql_build.append(")");
		// The default order follows the IN list, using the Order object's toString().
		sql_build.append(order != null ? " ORDER BY " + order : "");
		String sql = sql_build.toString();
		logger.debug("生成的SQL为: " + sql);
		return sql;
	}
	/**
	 * Query by property
	 * @param propertyName
	 * @param value
	 * @return
	 * @throws GSSHException 
	 */
	public <PK extends Object> String sql_findByProperty(String propertyName,Object value) throws GSSHException {
		return this.sql_findByProperty(this.columns,propertyName,value,true);
	}
	
	public <PK extends Object> String sql_findByProperty(String dbAlias,String propertyName,Object value) throws GSSHException {
		return this.sql_findByProperty(dbAlias,this.columns,propertyName,value,true);
	}
	
	public <PK extends Object> String sql_findByProperty(String columns,String propertyName,Object value,boolean isOrder) throws GSSHException {
		Class<?> returnType = null;
		try {
			// The entity is created with its no-argument constructor only to read the property's
			// declared type. On failure the error is printed and the type stays null.
			returnType = ReflectionUtil.obtainAccessibleField(cureeClassInfo.getEntityClass().newInstance(), propertyName).getType();
		} catch (Exception e) {
			e.printStackTrace();
		}
		StringBuilder sql_build = new StringBuilder();
		sql_build.append("SELECT ").append(columns);
		sql_build.append(" FROM ").append(this.tableName);
		// The WHERE column comes from fieldMappingColumn, keyed by the upper-cased property name.
		sql_build.append(" WHERE ").append(this.cureeClassInfo.getFieldMappingColumn().get(propertyName.toUpperCase()));
		Object tmpValue = this.handleValue(returnType, value);
		// If typed conversion gives null for a non-empty value, the value is converted again as a
		// String.
		if (tmpValue == null && value != null && value.toString().length() > 0) {
			sql_build.append(" = ").append(this.handleValue(String.class, value));
		} else {
			sql_build.append(" = ").append(tmpValue);
		}
		// The default order is added only when the caller asks for ordering and one is configured.
		if(isOrder && order != null ){
			sql_build.append(new StringBuilder(" ORDER BY ").append(this.order.toString()).toString());
		}
		String sql = sql_build.toString();
		logger.debug("生成的SQL为: " + sql);
		return sql;
	}
	
	public <PK extends Object> String sql_findByProperty(String dbAlias,String columns,String propertyName,Object value,boolean isOrder) throws GSSHException {
		Class<?> returnType = null;
		Object obj = null;
		try {
			obj = cureeClassInfo.getEntityClass().newInstance();
			// DynamicEntity instances are not inspected by reflection, so they get no declared
			// type here.
			if(obj != null && !(obj instanceof DynamicEntity)){
				returnType = ReflectionUtil.obtainAccessibleField(obj, propertyName).getType();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		StringBuilder sql_build = new StringBuilder();
		sql_build.append("SELECT ").append(columns);
		sql_build.append(" FROM ").append(this.tableName);
		// Dynamic entities, or a failed creation, look the column up by lower-cased property name;
		// ordinary entities use the upper-cased name.
		if(obj==null||obj instanceof DynamicEntity){
			sql_build.append(" WHERE ").append(this.cureeClassInfo.getFieldMappingColumn().get(propertyName.toLowerCase()));
		}else{
			sql_build.append(" WHERE ").append(this.cureeClassInfo.getFieldMappingColumn().get(propertyName.toUpperCase()));
		}
		
		Object tmpValue = null;
		// With no known type the typed step is skipped, so any non-empty value falls through to
		// String conversion below.
		if(returnType != null){
			tmpValue = this.handleValue(dbAlias,returnType, value);
		}
		if (tmpValue == null && value != null && value.toString().length() > 0) {
			sql_build.append(" = ").append(this.handleValue(dbAlias,String.class, value));
		} else {
			sql_build.append(" = ").append(tmpValue);
		}
		if(isOrder && order != null ){
			sql_build.append(new StringBuilder(" ORDER BY ").append(this.order.toString()).toString());
		}
		String sql = sql_build.toString();
		logger.debug("生成的SQL为: " + sql);
		return sql;
	}

	/**
	 * processing page
	 * 
	 * @param page
	 *            paging object
	 * @param t
	 *            current object
	 * @param currentFieldColumnNames
	 *            Field column names for the current object
	 * @return
	 * @throws GSSHException 
	 */
	public String sql_findAll(Page page, T t, Map<String, String> currentFieldColumnNames) throws GSSHException {
		StringBuilder sql_build = new StringBuilder();
		sql_build.append("SELECT ").append(this.columns);
		sql_build.append(" FROM ").append(this.tableName);
		if (t != null) {
			// Query by example: each field declared on t's own class (not inherited ones) that has
			// a non-empty value and a mapped column adds one condition, joined with AND.
			Field[] field = t.getClass().getDeclaredFields();
			for (int i = 0; field != null && i < field.length; i++) {
				Object tmpvalue = ReflectionUtil.obtainFieldValue(t, field[i].getName());
				String columnName= currentFieldColumnNames.get(field[i].getName().toUpperCase());
				Object tmpHVObject = this.handleValue(field[i].getType(),tmpvalue);
				String tmpHV = null ;
				if(tmpHVObject != null){
					tmpHV = tmpHVObject.toString();
				}
				// The converted text must stay non-empty after removing '' pairs, so a value that
				// converts to an empty quoted literal is skipped. The raw value and the mapped
				// column must also be non-empty.
				if (tmpHV != null && !StringUtil.isEmpty(tmpHV.replace("''",""))&& tmpvalue != null && !StringUtil.isEmpty(tmpvalue.toString()) && !StringUtil.isEmpty(columnName)) {
					StringBuilder tmpComb = combinationConnector(field[i].getType().getSimpleName(),tmpHV);
					// An empty connector, such as a Date text that does not parse, drops this
					// field from the WHERE.
					if(tmpComb.length()<1){
						continue;
					}
					// The first condition opens the WHERE and later ones are joined with AND; the
					// test is a substring search on the SQL built so far.
					if (sql_build.indexOf("WHERE") < 0) {
						sql_build.append(" WHERE ");
					}else{
						sql_build.append(" AND ");
					}
					sql_build.append(columnName);
					sql_build.append(tmpComb);
				}
			}
		}
		// A page keyword with a searchBy field adds an equality on that field. It is joined with
		// OR to any conditions taken from t.
		if(page != null && StringUtil.isNotEmpty(page.getKeyword()) && StringUtil.isNotEmpty(page.getSearchBy())){
			if (sql_build.indexOf("WHERE") > 0) {
				sql_build.append(" OR ");
			} else {
				sql_build.append(" WHERE ");
			}
			Class<?> returnType = null;
			try {
				returnType = ReflectionUtil.obtainAccessibleField(cureeClassInfo.getEntityClass().newInstance(), page.getSearchBy()).getType();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
			// The column is looked up in the column-to-field map by the upper-cased searchBy name,
			// and the keyword is converted using that field's type.
			sql_build.append(this.cureeClassInfo.getColumnMappingField().get(page.getSearchBy().toUpperCase())).append(" = ");
			sql_build.append(this.handleValue(returnType,page.getKeyword()));
		}
		sql_build.append(order != null ? " ORDER BY " + order : "");
		if (page != null) {
			// Paging uses the default dialect, with offset (pageNumber - 1) * pageSize.
			return baseCore.database.getDialect().getLimitString(sql_build.toString(), ((page.getPageNumber() - 1) * page.getPageSize()), page.getPageSize());
		}
		return sql_build.toString();
	}
	
	public String sql_findAll(String dbAlias,Page page, T t, Map<String, String> currentFieldColumnNames) throws GSSHException {
		StringBuilder sql_build = new StringBuilder();
		sql_build.append("SELECT ").append(this.columns);
		sql_build.append(" FROM ").append(this.tableName);
		if (t != null) {
			Field[] field = t.getClass().getDeclaredFields();
			for (int i = 0; field != null && i < field.length; i++) {
				Object tmpvalue = ReflectionUtil.obtainFieldValue(t, field[i].getName());
				String columnName= currentFieldColumnNames.get(field[i].getName().toUpperCase());
				// Conversion uses this alias's dialect; the rest follows the single-dialect
				// sql_findAll.
				Object tmpHVObject = this.handleValue(dbAlias,field[i].getType(),tmpvalue);
				String tmpHV = null ;
				if(tmpHVObject != null){
					tmpHV = tmpHVObject.toString();
				}
				if (tmpHV != null && !StringUtil.isEmpty(tmpHV.replace("''",""))&& tmpvalue != null && !StringUtil.isEmpty(tmpvalue.toString()) && !StringUtil.isEmpty(columnName)) {
					StringBuilder tmpComb = combinationConnector(field[i].getType().getSimpleName(),tmpHV);
					if(tmpComb.length()<1){
						continue;
					}
					if (sql_build.indexOf("WHERE") < 0) {
						sql_build.append(" WHERE ");
					}else{
						sql_build.append(" AND ");
					}
					sql_build.append(columnName);
					sql_build.append(tmpComb);
				}
			}
		}
		if(page != null && StringUtil.isNotEmpty(page.getKeyword()) && StringUtil.isNotEmpty(page.getSearchBy())){
			if (sql_build.indexOf("WHERE") > 0) {
				sql_build.append(" OR ");
			} else {
				sql_build.append(" WHERE ");
			}
			Class<?> returnType = null;
			try {
				returnType = ReflectionUtil.obtainAccessibleField(cureeClassInfo.getEntityClass().newInstance(), page.getSearchBy()).getType();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
			sql_build.append(this.cureeClassInfo.getColumnMappingField().get(page.getSearchBy().toUpperCase())).append(" = ");
			sql_build.append(this.handleValue(dbAlias,returnType,page.getKeyword()));
		}
		sql_build.append(order != null ? " ORDER BY " + order : "");
		if (page != null) {
			// Paging uses the dialect of this alias's connection instead of the default.
			return baseCore.database.getDialect(baseCore.database.getDbConn(dbAlias)).getLimitString(sql_build.toString(), ((page.getPageNumber() - 1) * page.getPageSize()), page.getPageSize());
		}
		return sql_build.toString();
	}

	private StringBuilder combinationConnector(String type,String value) {
		StringBuilder combinationConnector_build = new StringBuilder();
		// Numeric and Boolean type names get an exact " = value" match; the test ignores case, so
		// boxed names such as Long also match.
		if (type.equalsIgnoreCase("Boolean") || type.equalsIgnoreCase("Integer") || type.equalsIgnoreCase("short") || type.equalsIgnoreCase("int") || type.equalsIgnoreCase("long")|| type.equalsIgnoreCase("float") || type.equalsIgnoreCase("double")) {
			combinationConnector_build.append(" = ");
			combinationConnector_build.append(value);
		} else if(type.equalsIgnoreCase("Date")){
			// Date text that already holds a to_date( call is used as it stands in a LIKE.
			if(value.indexOf("to_date(")>-1){
				combinationConnector_build.append(" like ");
				combinationConnector_build.append(value);
			}else  if(DateUtil.isDate(value)){
				// Other parseable date text has its quotes removed, is parsed, and is matched as a
				// yyyy-MM-dd prefix: a 5 March 2021 value gives " like '2021-03-05%'". Text that
				// does not parse leaves the builder empty.
				combinationConnector_build.append(" like ");
				combinationConnector_build.append("'");
				combinationConnector_build.append(format.format(StringUtil.stringToDate(value.replaceAll("'", ""))));
				combinationConnector_build.append("%'");
			}
		} else {
			combinationConnector_build.append(" like ");
			// The surrounding quotes become a contains-match through three rewrites: 'abc' becomes
			// %%abc' then %%abc%' and finally '%abc%'.
			combinationConnector_build.append(value.replaceFirst("'", "%%").replaceFirst("'", "%'").replace("%%", "'%"));
		}
		return combinationConnector_build;
	}

	/**
	 * processing page
	 * 
	 * @param page
	 *            paging object
	 * @param t
	 *            current object
	 * @param fullSearch
	 *            fuzzy search
	 * @param currentFieldColumnNames
	 *            Field column names for the current object
	 * @return
	 * @throws GSSHException 
	 */
	public String sql_findAll(Page page, T t, String fullSearch, Map<String, String> currentFieldColumnNames) throws GSSHException {
		StringBuilder sql_build = new StringBuilder();
		sql_build.append("SELECT ").append(this.columns);
		sql_build.append(" FROM ").append(this.tableName);
		if (t != null) {
			Field[] field = t.getClass().getDeclaredFields();
			for (int i = 0; field != null && i < field.length; i++) {
				String value = "";
				// With fullSearch set, t's own field values are ignored; t only supplies the field
				// list and types, and every field is tested against the same text.
				if (fullSearch != null && fullSearch.length() > 0) {
					value = fullSearch;
				} else if (ReflectionUtil.obtainFieldValue(t, field[i].getName()) == null) {
					continue;
				} else {
					value = ReflectionUtil.obtainFieldValue(t, field[i].getName()).toString();
				}
				Object tmpHVObject = this.handleValue(field[i].getType(),value);
				String tmpHV = null ;
				if(tmpHVObject != null){
					tmpHV = tmpHVObject.toString();
				}
				// Fields named ID (any case) are skipped. With fullSearch, the converted text must
				// contain it, and the field must have a mapped column.
				if (tmpHV != null && !StringUtil.isEmpty(tmpHV.replace("''",""))&& !field[i].getName().toUpperCase().equalsIgnoreCase("ID")&& (fullSearch == null || tmpHV.indexOf(fullSearch)>= 0) && currentFieldColumnNames.get(field[i].getName().toUpperCase())!=null) {
					StringBuilder tmpComb = combinationConnector(field[i].getType().getSimpleName(),tmpHV);
					if(tmpComb.length()<1){
						continue;
					}
					if (sql_build.indexOf("WHERE") < 0) {
						sql_build.append(" WHERE ");
					}else{
						// Conditions are joined with OR here, unlike the AND of the
						// query-by-example form, so any one field matching is enough.
						sql_build.append(" OR ");
					}
					sql_build.append(currentFieldColumnNames.get(field[i].getName().toUpperCase()));
					sql_build.append(tmpComb);

				}
			}
		}
		sql_build.append(order != null ? " ORDER BY " + order : "");
		if (page != null) {
			return baseCore.database.getDialect().getLimitString(sql_build.toString(), ((page.getPageNumber() - 1) * page.getPageSize()), page.getPageSize());
		}
		return sql_build.toString();
	}
	
	public String sql_findAll(String dbAlias,Page page, T t, String fullSearch, Map<String, String> currentFieldColumnNames) throws GSSHException {
		StringBuilder sql_build = new StringBuilder();
		sql_build.append("SELECT ").append(this.columns);
		sql_build.append(" FROM ").append(this.tableName);
		if (t != null) {
			Field[] field = t.getClass().getDeclaredFields();
			for (int i = 0; field != null && i < field.length; i++) {
				String value = "";
				if (fullSearch != null && fullSearch.length() > 0) {
					value = fullSearch;
				} else if (ReflectionUtil.obtainFieldValue(t, field[i].getName()) == null) {
					continue;
				} else {
					value = ReflectionUtil.obtainFieldValue(t, field[i].getName()).toString();
				}
				// Conversion uses this alias's dialect; otherwise this matches the four-argument
				// fullSearch form.
				Object tmpHVObject = this.handleValue(dbAlias,field[i].getType(),value);
				String tmpHV = null ;
				if(tmpHVObject != null){
					tmpHV = tmpHVObject.toString();
				}
				if (tmpHV != null && !StringUtil.isEmpty(tmpHV.replace("''",""))&& !field[i].getName().toUpperCase().equalsIgnoreCase("ID")&& (fullSearch == null || tmpHV.indexOf(fullSearch)>= 0) && currentFieldColumnNames.get(field[i].getName().toUpperCase())!=null) {
					StringBuilder tmpComb = combinationConnector(field[i].getType().getSimpleName(),tmpHV);
					if(tmpComb.length()<1){
						continue;
					}
					if (sql_build.indexOf("WHERE") < 0) {
						sql_build.append(" WHERE ");
					}else{
						sql_build.append(" OR ");
					}
					sql_build.append(currentFieldColumnNames.get(field[i].getName().toUpperCase()));
					sql_build.append(tmpComb);

				}
			}
		}
		sql_build.append(order != null ? " ORDER BY " + order : "");
		if (page != null) {
			return baseCore.database.getDialect(baseCore.database.getDbConn(dbAlias)).getLimitString(sql_build.toString(), ((page.getPageNumber() - 1) * page.getPageSize()), page.getPageSize());
		}
		return sql_build.toString();
	}
	
	public String sql_findAll(String orderFiled, OrderBy orderBy) {
		StringBuilder sql_build = new StringBuilder();
		sql_build.append("SELECT ").append(this.columns);
		sql_build.append(" FROM ").append(this.tableName);
		if (orderFiled != null && !orderFiled.isEmpty()) {
			// The field name is upper-cased and mapped to a column; orderBy must be non-null
			// whenever orderFiled is given.
			sql_build.append(" order by ").append(this.cureeClassInfo.getColumnMappingField().get(orderFiled.toUpperCase()));
			sql_build.append(" ").append(orderBy.value());
		}
		return sql_build.toString();
	}
	
	/**
	 * Number of records returned
	 * @return
	 */
	public String sql_findAllCount() {
		StringBuilder sql_build = new StringBuilder();
		sql_build.append("SELECT COUNT(1) ").append(" FROM ");
		// Counts every row of the table. The default ORDER BY is added after the FROM when it is
		// configured.
		sql_build.append(this.tableName).append(order != null ? " ORDER BY " + order : "");
		return sql_build.toString();
	}
	
	/*
	 * return count sql
	 */
	public String sql_findAllCount(String sql){
		// Builds a count from a paged query. With LIMIT it keeps the text between the first FROM
		// and LIMIT: "SELECT A FROM T WHERE X=1 LIMIT 0,10" gives "SELECT COUNT(1) as totalCount
		// FROM T WHERE X=1 ".
		if(sql.indexOf("LIMIT")!=-1){
			StringBuilder sql_build = new StringBuilder();
			sql_build.append("SELECT COUNT(1) as totalCount FROM");
			// FROM is searched in an upper-cased copy, but LIMIT is matched with its case as
			// given.
			sql_build.append(sql.substring(sql.toUpperCase().indexOf("FROM")+4, sql.indexOf("LIMIT")));
			sql = sql_build.toString();
		}else if(sql.indexOf("rownum rownum_")!=-1){
			StringBuilder sql_build = new StringBuilder();
			sql_build.append("SELECT COUNT(1) as totalCount FROM");
			sql_build.append(sql.substring(sql.indexOf(" FROM ")+5, sql.indexOf(") row_")));
			sql = sql_build.toString();
		}
		// SQL with neither marker is returned unchanged.
		return sql;
	}
	/**
	 * Query by Hashtable
	 * @param pv
	 * @return
	 * @throws GSSHException 
	 */
	public String sql_findByMap(Hashtable<String, Object> pv) throws GSSHException {
		Set<String> keyset = pv.keySet();
		StringBuffer sql_build = new StringBuffer();
		sql_build.append("SELECT ").append(this.columns);
		sql_build.append(" FROM ").append(this.tableName);
		// Each key in the Hashtable adds an equality joined with "and", in the table's own
		// iteration order. An empty table adds no WHERE.
		if (!keyset.isEmpty()) {
			sql_build.append(" where ");
			int index = 1;
			for (String key : keyset) {
				// Only the first key skips the " and " joiner, because index is 1 only on the
				// first pass.
				if (index++ > 1) {
					sql_build.append(" and ");
				}
				// The key is upper-cased and mapped through the column-to-field map. The result
				// serves both as the SQL column text and as the field name whose type drives
				// conversion.
				String propertyName = this.cureeClassInfo.getColumnMappingField().get(key.toUpperCase());
				sql_build.append(propertyName).append(" = ");
				Class<?> returnType = null;
				try {
					returnType = ReflectionUtil.obtainAccessibleField(cureeClassInfo.getEntityClass().newInstance(), propertyName).getType();
				} catch (InstantiationException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
				sql_build.append(this.handleValue(returnType,pv.get(key)));
			}
		}
		// The default order is appended whether or not any keys were given.
		sql_build.append(order != null ? " ORDER BY " + order : "");
		return sql_build.toString();
	}
	
	public String sql_findByMap(String dbAlias,Hashtable<String, Object> pv) throws GSSHException {
		Set<String> keyset = pv.keySet();
		StringBuilder sql_build = new StringBuilder();
		sql_build.append("SELECT ").append(this.columns);
		sql_build.append(" FROM ").append(this.tableName);
		if (!keyset.isEmpty()) {
			sql_build.append(" where ");
			int index = 1;
			for (String key : keyset) {
				if (index++ > 1) {
					sql_build.append(" and ");
				}
				String propertyName = this.cureeClassInfo.getColumnMappingField().get(key.toUpperCase());
				sql_build.append(propertyName).append(" = ");
				Class<?> returnType = null;
				try {
					returnType = ReflectionUtil.obtainAccessibleField(cureeClassInfo.getEntityClass().newInstance(), propertyName).getType();
				} catch (InstantiationException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
				// Same as the single-argument form but with this alias's dialect for conversion.
				sql_build.append(this.handleValue(dbAlias,returnType,pv.get(key)));
			}
		}
		sql_build.append(order != null ? " ORDER BY " + order : "");
		return sql_build.toString();
	}
	
	
	public String sql_findByMap(Hashtable<String, Object> pv, String orderFiled, OrderBy orderBy) throws GSSHException {
		Set<String> keyset = pv.keySet();
		StringBuilder sql_build = new StringBuilder();
		sql_build.append("SELECT ").append(this.columns);
		sql_build.append(" FROM ").append(this.tableName);
		if (!keyset.isEmpty()) {
			sql_build.append(" where ");
			int index = 1;
			for (String key : keyset) {
				if (index++ > 1) {
					sql_build.append(" and ");
				}
				String propertyName = this.cureeClassInfo.getColumnMappingField().get(key.toUpperCase());
				sql_build.append(propertyName).append(" = ");
				// The field type is read from the entity class directly, without creating an
				// instance.
				Class<?> returnType = ReflectionUtil.obtainAccessibleField(cureeClassInfo.getEntityClass(), propertyName).getType();
				sql_build.append(this.handleValue(returnType,pv.get(key)));
			}
			// An explicit order field, with the OrderBy annotation's value, takes precedence over
			// the default order. Either is added only when the map has keys.
			if (orderFiled != null && !orderFiled.isEmpty()) {
				sql_build.append(" order by ").append(this.cureeClassInfo.getColumnMappingField().get(orderFiled.toUpperCase()));
				sql_build.append(" ").append(orderBy.value());
			}else{
				sql_build.append(order != null ? " ORDER BY " + order : "");
			}
		}
		return sql_build.toString();
	}
	
	public String sql_findByMap(String dbAlias,Hashtable<String, Object> pv, String orderFiled, OrderBy orderBy) throws GSSHException {
		Set<String> keyset = pv.keySet();
		StringBuilder sql_build = new StringBuilder();
		sql_build.append("SELECT ").append(this.columns);
		sql_build.append(" FROM ").append(this.tableName);
		if (!keyset.isEmpty()) {
			sql_build.append(" where ");
			int index = 1;
			for (String key : keyset) {
				if (index++ > 1) {
					sql_build.append(" and ");
				}
				String propertyName = this.cureeClassInfo.getColumnMappingField().get(key.toUpperCase());
				sql_build.append(propertyName).append(" = ");
				Class<?> returnType = ReflectionUtil.obtainAccessibleField(cureeClassInfo.getEntityClass(), propertyName).getType();
				// Values are converted with this alias's dialect; ordering follows the same rules
				// as the three-argument form.
				sql_build.append(this.handleValue(dbAlias,returnType,pv.get(key)));
			}
			if (orderFiled != null && !orderFiled.isEmpty()) {
				sql_build.append(" order by ").append(this.cureeClassInfo.getColumnMappingField().get(orderFiled.toUpperCase()));
				sql_build.append(" ").append(orderBy.value());
			}else{
				sql_build.append(order != null ? " ORDER BY " + order : "");
			}
		}
		return sql_build.toString();
	}
	
	/**
	 * Get the sql statement for the specified paging
	 * @param sql
	 * @param begincount
	 * @param endcount
	 * @return
	 * @throws GSSHException 
	 */
	public String getcustomSql(String sql, int begincount, int endcount) throws GSSHException {
		// The two counts go to the default dialect's getLimitString in the same positions where
		// the other methods pass start offset and page size.
		return baseCore.database.getDialect().getLimitString(sql, begincount, endcount);
	}

	/**
	 * paging sql Method
	 * 
	 * @param page
	 * @param propertyName
	 * @param value
	 * @return
	 * @throws GSSHException 
	 */
	public String sql_findPageByProperty(Page page, String propertyName,String value) throws GSSHException {
		Class<?> returnType = null;
		try {
			// The property's declared type is read from a new instance; if that fails, the error
			// is printed and conversion gets a null type.
			returnType = ReflectionUtil.obtainAccessibleField(cureeClassInfo.getEntityClass().newInstance(), propertyName).getType();
		} catch (Exception e) {
			e.printStackTrace();
		}
		StringBuilder sql_build = new StringBuilder();
		sql_build.append("SELECT ").append(this.columns);
		sql_build.append(" FROM ").append(this.tableName);
		// The WHERE column is found in fieldMappingColumn by the upper-cased property name; the
		// value gets the same String fallback as sql_findByProperty.
		sql_build.append(" WHERE ").append(this.cureeClassInfo.getFieldMappingColumn().get(propertyName.toUpperCase()));
		Object tmpValue = this.handleValue(returnType, value);
		if (tmpValue == null && value != null && value.toString().length() > 0) {
			sql_build.append(" = ").append(this.handleValue(String.class, value));
		} else {
			sql_build.append(" = ").append(tmpValue);
		}
		sql_build.append(order != null ? " ORDER BY " + order : "");
		if (page != null) {
			// With a page, the statement is returned paged without reaching the debug log below.
			return baseCore.database.getDialect().getLimitString(sql_build.toString(), (page.getPageNumber() - 1) * page.getPageSize(), page.getPageSize());
		}
		String sql = sql_build.toString();
		logger.debug("生成的SQL为: " + sql);
		return sql;
	}

	public String sql_findPageByProperty(String dbAlias,Page page, String propertyName,String value) throws GSSHException {
		Class<?> returnType = null;
		try {
			returnType = ReflectionUtil.obtainAccessibleField(cureeClassInfo.getEntityClass().newInstance(), propertyName).getType();
		} catch (Exception e) {
			e.printStackTrace();
		}
		StringBuilder sql_build = new StringBuilder();
		sql_build.append("SELECT ").append(this.columns);
		sql_build.append(" FROM ").append(this.tableName);
		sql_build.append(" WHERE ").append(this.cureeClassInfo.getFieldMappingColumn().get(propertyName.toUpperCase()));
		// Conversion and paging both use this alias's dialect.
		Object tmpValue = this.handleValue(dbAlias,returnType, value);
		if (tmpValue == null && value != null && value.toString().length() > 0) {
			sql_build.append(" = ").append(this.handleValue(dbAlias,String.class, value));
		} else {
			sql_build.append(" = ").append(tmpValue);
		}
		sql_build.append(order != null ? " ORDER BY " + order : "");
		if (page != null) {
			return baseCore.database.getDialect(baseCore.database.getDbConn(dbAlias)).getLimitString(sql_build.toString(), (page.getPageNumber() - 1) * page.getPageSize(), page.getPageSize());
		}
		String sql = sql_build.toString();
		logger.debug("生成的SQL为: " + sql);
		return sql;
	}
	
	/**
	 * paging sql Method
	 * 
	 * @param page
	 * @param value
	 * @param relTableName
	 * @param column
	 * @param relColumn
	 * @return
	 * @throws GSSHException 
	 */
	public String sql_findPageByPropertyAndJoinTable(Page page, String value,String relTableName,String column,String relColumn) throws GSSHException {
		Class<?> returnType = null;
		try {
			// The value is converted using the type of the entity's "id" field, whichever
			// relColumn it is compared with.
			returnType = ReflectionUtil.obtainAccessibleField(cureeClassInfo.getEntityClass().newInstance(), "id").getType();
		} catch (Exception e) {
			e.printStackTrace();
		}
		StringBuilder sql_build = new StringBuilder();
		sql_build.append("SELECT ").append(this.columns);
		// Old-style join: the generator's table as A and relTableName as B in the FROM list,
		// linked in the WHERE by A.ID = B.column. The selected columns are not prefixed with A.
		sql_build.append(" FROM ").append(this.tableName).append(new StringBuilder(" A, ").append(relTableName).append(" B").toString());
		sql_build.append(" WHERE B.").append(relColumn);
		Object tmpValue = this.handleValue(returnType, value);
		if (tmpValue == null && value != null && value.toString().length() > 0) {
			sql_build.append(" = ").append(this.handleValue(String.class, value));
		} else {
			sql_build.append(" = ").append(tmpValue);
		}
		// The join condition comes after the value filter on B.relColumn, so both must hold.
		sql_build.append(" and A.ID").append(" = B.").append(column);
		sql_build.append(order != null ? " ORDER BY " + order : "");
		if (page != null) {
			return baseCore.database.getDialect().getLimitString(sql_build.toString(), (page.getPageNumber() - 1) * page.getPageSize(), page.getPageSize());
		}
		String sql = sql_build.toString();
		logger.debug("生成的SQL为: " + sql);
		return sql;
	}
	
	/**
	 * paging sql Method
	 * 
	 * @param page
	 * @param value
	 * @param relTableName
	 * @param column
	 * @param relColumn
	 * @return
	 * @throws GSSHException 
	 */
	public String sql_findPageByPropertyAndJoinTable(String dbAlias,Page page, String value,String relTableName,String column,String relColumn) throws GSSHException {
		Class<?> returnType = null;
		try {
			returnType = ReflectionUtil.obtainAccessibleField(cureeClassInfo.getEntityClass().newInstance(), "id").getType();
		} catch (Exception e) {
			e.printStackTrace();
		}
		StringBuilder sql_build = new StringBuilder();
		sql_build.append("SELECT ").append(this.columns);
		sql_build.append(" FROM ").append(this.tableName).append(new StringBuilder(" A, ").append(relTableName).append(" B").toString());
		sql_build.append(" WHERE B.").append(relColumn);
		// Same as the five-argument form but conversion and paging use this alias's dialect.
		Object tmpValue = this.handleValue(dbAlias,returnType, value);
		if (tmpValue == null && value != null && value.toString().length() > 0) {
			sql_build.append(" = ").append(this.handleValue(dbAlias,String.class, value));
		} else {
			sql_build.append(" = ").append(tmpValue);
		}
		sql_build.append(" and A.ID").append(" = B.").append(column);
		sql_build.append(order != null ? " ORDER BY " + order : "");
		if (page != null) {
			return baseCore.database.getDialect(baseCore.database.getDbConn(dbAlias)).getLimitString(sql_build.toString(), (page.getPageNumber() - 1) * page.getPageSize(), page.getPageSize());
		}
		String sql = sql_build.toString();
		logger.debug("生成的SQL为: " + sql);
		return sql;
	}
	
	public String getSearchFilterParameter(SearchFilter searchFilter) throws GSSHException {
		// Returns null for a null filter. Otherwise it renders each child entry and trims one
		// trailing joiner at the end.
		if (searchFilter == null) {
			return null;
		}
		StringBuffer sql = new StringBuffer();
		List<SearchFilter> searchlist = searchFilter.getSearchFilters();
		// The joiner starts as a single space and carries over: once an entry sets a relation,
		// later entries without one reuse it.
		String relation=" ";
		for (int i = 0; searchlist != null && i < searchlist.size(); i++){
			SearchFilter sf =  searchlist.get(i);
			// An entry named GMSQL (any case) puts its value into the SQL as raw text, with no
			// joiner after it.
			if(sf.getColumnName().equalsIgnoreCase("GMSQL")){
				sql.append(sf.getObjectValue());
				continue;
			}
			// The field name is mapped to its column; unmapped names are used upper-cased as the
			// column itself.
			String  columnName = fieldMappingColumn.get(sf.getColumnName().toUpperCase());
			if(columnName==null)columnName =sf.getColumnName().toUpperCase();
			String operate = sf.getOperate().trim().toUpperCase();
			Object ojValue1 = sf.getObjectValue();
			Object ojValue2 = sf.getSecObjectValue();
			if(sf.getRelation() != null){
				relation = sf.getRelation();
			}
			if(ojValue1 instanceof Date){
				ojValue1 = baseCore.database.getDialect().createDate((Date)ojValue1, "yyyy-MM-dd");
				if(ojValue2 != null){
					ojValue2 = baseCore.database.getDialect().createDate((Date)ojValue2, "yyyy-MM-dd");
				}
			}else if(ojValue1 instanceof Boolean){
				// Booleans become unquoted 1 or 0; a second value, if present, is assumed to be
				// Boolean too.
				ojValue1 =((Boolean)ojValue1).booleanValue() ? "1" : "0"; 
				if(ojValue2 != null){
					ojValue2 =((Boolean)ojValue2).booleanValue() ? "1" : "0"; 
				}
			}else if(!operate.equals("IN") && !operate.equals("LIKE") && !operate.equals("IS NULL") && !operate.equals("IS NOT NULL")){
				// Values for comparison operators are quoted with single quotes doubled, so 3
				// becomes '3'. IN and LIKE values stay raw here because their branches below do
				// their own quoting.
				ojValue1 = ojValue1 != null ?  quoteLiteral(ojValue1.toString()) : ojValue1;
				ojValue2 = ojValue2 != null ?  quoteLiteral(ojValue2.toString()) : ojValue2;
			}
			// Example: entries (name LIKE ab, AND) and (age > 3, AND) render as "NAME LIKE '%ab%'
			// AND AGE > '3'" (spacing aside) once the trailing AND is cut.
			if (operate.equals("BETWEEN") && ojValue2 != null) {
				sql.append(MessageFormat.format(" {0} BETWEEN {1} AND {2} ", columnName,ojValue1.toString(),ojValue2.toString())).append(relation);
			} else if ( operate.equals("LIKE") && ojValue1 != null) {
				if(!StringUtil.isEmpty(ojValue1.toString())){
					sql.append(MessageFormat.format(" {0} LIKE {1} ", columnName, "'%"+escapeLiteral(ojValue1.toString())+"%'")).append(relation);
				}
			} else if (operate.equals("IN") && ojValue1 != null) {
				// IN values are a comma-separated string; sql_select_in quotes each item and
				// splits long lists.
				sql.append(this.sql_select_in(ojValue1.toString(),columnName)).append(relation);
			}else  if (ojValue1 != null) {
				sql.append(MessageFormat.format(" {0} {1} {2} {3} ", columnName, operate, ojValue1.toString(),relation));
			} 
		}
		return this.verifySearchFilterSql(sql.toString());
	}
	
	public String getSearchFilterParameter(String dbAlias,SearchFilter searchFilter) throws GSSHException {
		if (searchFilter == null) {
			return null;
		}
		StringBuilder sql = new StringBuilder();
		List<SearchFilter> searchlist = searchFilter.getSearchFilters();
		String relation=" ";
		for (int i = 0; searchlist != null && i < searchlist.size(); i++){
			SearchFilter sf =  searchlist.get(i);
			if(sf.getColumnName().equalsIgnoreCase("GMSQL")){
				sql.append(sf.getObjectValue());
				continue;
			}
			String  columnName = fieldMappingColumn.get(sf.getColumnName().toUpperCase());
			if(columnName==null)columnName =sf.getColumnName().toUpperCase();
			String operate = sf.getOperate().trim().toUpperCase();
			Object ojValue1 = sf.getObjectValue();
			Object ojValue2 = sf.getSecObjectValue();
			if(sf.getRelation() != null){
				relation = sf.getRelation();
			}
			// In this alias-aware form, Date values are rendered by the alias's dialect. They use
			// the filter's own date format, and its database-side format when both are set.
			if(ojValue1 instanceof Date){
				DatabaseInfo databaseInfo = baseCore.database.getDbConn(dbAlias);
				Dialect dialect = baseCore.database.getDialect(databaseInfo);
				String tempDateFormat = sf.getDateFormat();
				String tempDbDateFormat =sf.getDbDateFormat();
				String dateFormat = "yyyy-MM-dd";
				// With only an application format set, it alone is passed to createDate.
				if(StringUtil.isNotEmpty(tempDateFormat) && StringUtil.isEmpty(tempDbDateFormat)){
					dateFormat=tempDateFormat;
					ojValue1 = dialect.createDate((Date)ojValue1, dateFormat);
					if(ojValue2 != null){
						ojValue2 = dialect.createDate((Date)ojValue2, dateFormat);
					}
				}else if(StringUtil.isNotEmpty(tempDateFormat) && StringUtil.isNotEmpty(tempDbDateFormat)){
					dateFormat=tempDateFormat;
					ojValue1 = dialect.createDate((Date)ojValue1, dateFormat,tempDbDateFormat);
					if(ojValue2 != null){
						ojValue2 = dialect.createDate((Date)ojValue2, dateFormat,tempDbDateFormat);
					}
				}else{
					// With no application format set, yyyy-MM-dd is used, even if a database-side
					// format is present.
					ojValue1 = dialect.createDate((Date)ojValue1, dateFormat);
					if(ojValue2 != null){
						ojValue2 = dialect.createDate((Date)ojValue2, dateFormat);
					}
				}
			}else if(ojValue1 instanceof Boolean){
				ojValue1 =((Boolean)ojValue1).booleanValue() ? "1" : "0"; 
				if(ojValue2 != null){
					ojValue2 =((Boolean)ojValue2).booleanValue() ? "1" : "0"; 
				}
			}else if(!operate.equals("IN") && !operate.equals("LIKE") && !operate.equals("IS NULL") && !operate.equals("IS NOT NULL")){
				ojValue1 = ojValue1 != null ?  quoteLiteral(ojValue1.toString()) : ojValue1;
				ojValue2 = ojValue2 != null ?  quoteLiteral(ojValue2.toString()) : ojValue2;
			}
			if (operate.equals("BETWEEN") && ojValue2 != null) {
				sql.append(MessageFormat.format(" {0} BETWEEN {1} AND {2} ", columnName,ojValue1.toString(),ojValue2.toString())).append(relation);
			} else if ( operate.equals("LIKE") && ojValue1 != null) {
				if(!StringUtil.isEmpty(ojValue1.toString())){
					sql.append(MessageFormat.format(" {0} LIKE {1} ", columnName, "'%"+escapeLiteral(ojValue1.toString())+"%'")).append(relation);
				}
			} else if (operate.equals("IN") && ojValue1 != null) {
				sql.append(this.sql_select_in(ojValue1.toString(),columnName)).append(relation);
			}else  if (ojValue1 != null) {
				sql.append(MessageFormat.format(" {0} {1} {2} {3} ", columnName, operate, ojValue1.toString(),relation));
			} 
		}
		return this.verifySearchFilterSql(sql.toString());
	}
	
	
	public String getUpdateSql(com.lanvivia.gmbuilder.database.entity.Field field) throws GSSHException {
		// A single field is wrapped in a one-element array and handled by the array form.
		if(field == null){
			return null;
		}
		com.lanvivia.gmbuilder.database.entity.Field[] temfields = new com.lanvivia.gmbuilder.database.entity.Field[1];
		temfields[0] = field;
		return this.getUpdateSql(temfields);
	}
	
	public String getUpdateSql(List<com.lanvivia.gmbuilder.database.entity.Field> fields) throws GSSHException {
		
		if(fields == null){
			return null;
		}
		// The list is copied to an array, and its order sets the order of the SET pairs.
		com.lanvivia.gmbuilder.database.entity.Field[] temfields = new com.lanvivia.gmbuilder.database.entity.Field[fields.size()];
		temfields = fields.toArray(temfields);
		return this.getUpdateSql(temfields);
	}
	
	
	/**
	 * 根据设置的参数更新字段值	
	 * @param fields
	 * @return
	 * @throws GSSHException 
	 */
	public String getUpdateSql(com.lanvivia.gmbuilder.database.entity.Field[] fields) throws GSSHException {
		// Each field becomes " NAME = 'value' , ", with true and false text turned into 1 and 0
		// but still quoted. No WHERE is added, so every row is updated.
		if(fields == null){
			return null;
		}
		StringBuffer sql = new StringBuffer();
		sql.append("UPDATE ").append(this.tableName).append(" SET ");
		for(com.lanvivia.gmbuilder.database.entity.Field f : fields){
			String value = f.getValue();
			if("true".equalsIgnoreCase(value)){
				value = "1";
			}else if("false".equalsIgnoreCase(value)){
				value ="0";
			}
			sql.append(MessageFormat.format(" {0} {1} {2} {3} ", f.getName(), "=", new StringBuilder("'").append(escapeLiteral(String.valueOf(value))).append("'").toString(), ","));
		}
		// The trailing comma left by the last pair is removed by verifySearchFilterSql.
		return this.verifySearchFilterSql(sql.toString());
	}
	
	
	/**
	 * 验证条件语句
	 * @param sql
	 * @return
	 */
	public String verifySearchFilterSql(String sql){
		// Removes at most one trailing AND, then OR, then LIKE, then comma, in that order. Each
		// cut keeps the text before the last occurrence, so "A='1' OR " becomes "A='1'".
		if(!StringUtil.isEmpty(sql)){
			if(sql.trim().endsWith("AND")){
				sql = sql.substring(0,sql.lastIndexOf("AND"));
			}
			if(sql.trim().endsWith("OR")){
				sql = sql.substring(0,sql.lastIndexOf("OR"));
			}
			if(sql.trim().endsWith("LIKE")){
				sql = sql.substring(0,sql.lastIndexOf("LIKE"));
			}
			if(sql.trim().endsWith(",")){
				sql = sql.substring(0,sql.lastIndexOf(","));
			}
		}
		return sql.trim();
	}
	
	
	private static String fmVlaue(String str){
		// Text without a comma is wrapped as " 'text' "; text with a comma is returned unchanged,
		// with no quotes added.
		if(str.indexOf(",")<0){
			str = new StringBuilder(" '").append(str).append("' ").toString(); 
		}
		return str;
	}
	
	private static String escapeLiteral(String str){
		// Doubles each single quote so the text can sit inside a quoted literal: O'Hara becomes
		// O''Hara.
		return str.replace("'", "''");
	}
	
	private static String quoteLiteral(String str){
		// Escapes the text and wraps it in quotes with a space on each side, as filter values
		// need.
		return new StringBuilder(" '").append(escapeLiteral(str)).append("' ").toString();
	}
	
	private static String fmVlaues(String strs){
		StringBuffer stringBuffer = new StringBuffer();
		// Each comma-separated item is escaped first and so holds no comma, so fmVlaue always
		// quotes it: "a,b" gives " 'a' , 'b' ". Trailing empty items are dropped by split.
		for (String str : strs.split(",")) {
			stringBuffer.append(",").append(fmVlaue(escapeLiteral(str)));
		}
		stringBuffer.delete(0, 1);
		return stringBuffer.toString();
	}
	
	public String sql_select_in_id(String sql) {
		// IN condition on the primary key column, from a comma-separated list of values.
		return sql_select_in(sql,this.pkName);
	}
	

	public String getColumns() {
		return columns;
	}
	/**
	 * Changes the column list that later SELECT, INSERT and placeholder statements use; the field
	 * and column maps stay as they were.
	 */
	public void setColumns(String columns) {
		this.columns = columns;
	}

	public String sql_select_in(String sql,String columnName) {
		StringBuffer sql_in = new StringBuffer();
		Matcher matcher = Pattern.compile(",").matcher(sql);
		int i =1;
		int start = 0;
		int end = 0;
		// Lists with more than 999 items are cut into IN groups of 999 joined by OR and wrapped in
		// parentheses. Smaller lists skip the loop, which leaves end at 0.
		if(sql.split(",").length > 999){
			while(matcher.find()){
				// i counts the commas found; at each 999th comma, the items since start, without
				// that comma, form one full group.
				if(i%999 == 0){
					sql_in.append(MessageFormat.format(" {0} IN ({1}) ", columnName, fmVlaues(sql.substring(start,matcher.end()-1)))).append("OR");
					start = matcher.end();
				}
				end = matcher.end();
				i=i+1;
			}
		}
		// Whatever follows the last full group becomes one more IN. Example: 2000 items give
		// groups of 999, 999 and 2; an empty input adds nothing.
		if(end != sql.length()){
			sql_in.append(MessageFormat.format(" {0} IN ({1}) ", columnName, fmVlaues(sql.substring(start,sql.length()))));
		}
		return sql.split(",").length > 999 ? "(" + sql_in + ")" : sql_in.toString();
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		// Changes the table used by later statements; statements already built keep the old name.
		this.tableName = tableName;
	}
	
	
	public String sql_update_feild(SearchFilter searchFilter) {
		
		return null;
		
	}

	
}
