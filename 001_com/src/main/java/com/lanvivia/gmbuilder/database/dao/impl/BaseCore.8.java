package com.lanvivia.gmbuilder.database.dao.impl;
import com.lanvivia.gmbuilder.database.DBUtil;
import com.lanvivia.gmbuilder.database.Database;
import com.lanvivia.gmbuilder.database.GSSHException;
import com.lanvivia.gmbuilder.database.SQLGenerator;
import com.lanvivia.gmbuilder.database.dao.IBaseCore;
import com.lanvivia.gmbuilder.database.dialect.Dialect;
import com.lanvivia.gmbuilder.database.entity.DataQuery;
import com.lanvivia.gmbuilder.database.entity.DynamicEntity;
import com.lanvivia.gmbuilder.database.entity.Fields;
import com.lanvivia.gmbuilder.database.entity.GenerateUtil;
import com.lanvivia.gmbuilder.database.entity.Group;
import com.lanvivia.gmbuilder.database.entity.JoinEntity;
import com.lanvivia.gmbuilder.database.entity.Order;
import com.lanvivia.gmbuilder.database.entity.SearchFilter;
import com.lanvivia.gmbuilder.util.Page;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import javax.persistence.Table;

import net.sf.json.JSONObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BaseCore<T, PK extends Serializable> extends BaseOptionCore<T, Serializable> implements
		IBaseCore<T, PK> {

	protected Logger logger = LoggerFactory.getLogger(getClass());

	private SQLGenerator<T> sqlGenerator;
	private Class<T> entityClass;
	private String tableName;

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
		String[] sqls = sqlGenerator.sql_select_page(dbAlias, pager, cloumnFields, keycloumn, keyword,
				searchFilter, group, order);
		LinkedHashMap<String,String[]> relFields = new LinkedHashMap<String,String[]>();
		Connection conn = null;
		try {
			conn = getConn(dbAlias);
			logger.debug(sqls[0]+"   findFullByPage");
			List<T> result = getCommList(sqls[0],conn,relFields);
			if (level.length > 0 && result != null && result.size() > 0 && !entityClass.getName().equalsIgnoreCase(DynamicEntity.class.getName())) {
				DGFieldBean(result.get(0), result,level[0], new HashMap<String, String>(), conn, relFields);
			}
			pager.setResult(result);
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
	public List<T> getListJoin(T t, JoinEntity JoinEntity,
			SearchFilter searchfilter) throws GSSHException{
		return getListJoin(t, JoinEntity, searchfilter, null, null);
	}

	@Override
	public List<T> getListJoin(T t, JoinEntity JoinEntity,
			SearchFilter searchfilter, Group group) throws GSSHException {
		return getListJoin(t, JoinEntity, searchfilter, group, null);
	}

	@Override
	public List<T> getListJoin(T t, JoinEntity JoinEntity,
			SearchFilter searchfilter, Order orders) throws GSSHException {
		return getListJoin(t, JoinEntity, searchfilter, null, orders);
	}

	@Override
	public List<T> getListJoin(T t, JoinEntity JoinEntity,
			SearchFilter searchfilter, Group group, Order orders) throws GSSHException {
		Table tablename = t.getClass().getAnnotation(Table.class);
		String sql = sqlGenerator.sql_select_join(tablename.name(), null,JoinEntity.getPkCloumn(), JoinEntity
				.getFkColumn(), searchfilter, Dialect.Jointype.LEFT_OUTER_JOIN);
		logger.debug(sql+"   getListJoin");
		List<T> result = executeSQL(sql, -1);
		return result;
	}
	/**
	 * 根据条件查询List<Map<String, String>>
	 */
	@Override
	public List<Map<String, String>> selectByDataQuery(DataQuery dataQuery)
			throws GSSHException,SQLException {
		List<Map<String, String>> resultes = new LinkedList<Map<String, String>>();// 最终返回的结果
		HashMap<String, String> hm = null;// 一个结果集
		
		Connection conn = DBUtil.jdbcProperties.get(dataQuery.getAlias()+dataQuery.getDefaultshema()).getConnection();
		String sql = sqlGenerator.sql_select_searchfilter(dataQuery.getTablesName(),
				dataQuery.getColumnsName(),dataQuery.getSearchFilter(),dataQuery.getGroup(),dataQuery.getOrder());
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
			String sqlCount = sqlGenerator.sql_count_searchfilter(dataQuery.getTablesName(), null, dataQuery.getSearchFilter());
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
		if(dataQuery != null && 
		   dataQuery.getTablesName() != null && 
		   dataQuery.getAlias() != null){
			Map<String,Object> values = dataQuery.getValues();
			if(values != null && values.size() > 0){
				String key = getInsertky(values).split(":")[0];
				Object value = getInsertky(values).split(":")[1];
				String sql = sqlGenerator.sql_update_where_placeholder(dataQuery.getTablesName().split(",",0)[0],key,dataQuery.getSearchFilter());
				logger.debug(sql+"   updateByDataQuery");
				Connection conn = null ;
				PreparedStatement ps = null;
				try{
					conn = getConn(dataQuery.getAlias());//获取数据库链接
					if(conn != null){
						ps = conn.prepareStatement(sql);
				    	for (int i=0;i<value.toString().split(",").length;i++){
				    		ps.setString(i+1, value.toString().split(",")[i]);
				    	}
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
						Object value = getInsertky(values).split(":")[1];
						String sql = sqlGenerator.sql_insert_placeholder(dataQuery.getAlias(),dataQuery.getTablesName().split(",")[0],key);
						logger.debug(sql+"   insertByDataQuery");
				    	ps = conn.prepareStatement(sql);
				    	for (int i=0;i<value.toString().split(",").length;i++){
				    		ps.setObject(i+1, value.toString().split(",")[i]);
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
		List<T> list = null;
		Object ob = null;
		ResultSet rs = null;
		PreparedStatement stmt = null;
		if (conn != null) {
			try {
				stmt = conn.prepareStatement(sql);
				rs = stmt.executeQuery();
				ResultSetMetaData rsmd = rs.getMetaData();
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
		List<JSONObject> columnMap = new ArrayList<JSONObject>();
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
					columnMap.add(object);
				}
			} catch (Exception e) {
				e.printStackTrace();
				throw new GSSHException(e);
			} finally {
				Database.close(conn, stmt, rs);
			}
		}
		return columnMap;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

}
