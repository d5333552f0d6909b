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
import com.lanvivia.gmbuilder.database.entity.metadata.Column;
import com.lanvivia.gmbuilder.util.Page;
import com.lanvivia.gmbuilder.util.StringUtil;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Paged and raw-SQL queries over entity type T. Every findByPager overload ends in the
 * eight-argument one that takes dbAlias. Overloads without dbAlias pass null for it.
 */
public class BaseCore <T, PK extends Serializable>  extends BaseOptionCore<T, Serializable>   implements IBaseCore<T, PK>
{

	protected Logger logger = LoggerFactory.getLogger(getClass());
	
	//要处理的实体对象的Class
	private Class<T> entityClass;
	
	/**
	 * Static, so it is shared by every BaseCore instance and every table handled by this DAO type.
	 */
	private static final Map<Object,ClassInfo>  classInfoMap = new HashMap<Object,ClassInfo>();
	
	private String dbAlias; //数据库别名 dbname
	
	private String tableName; // 数据库表名
	
	private SQLGenerator<T> sqlGenerator;
	
	
		

	@Override
	public Page findByPager(Page page, Fields cloumnField, Order order,int... dgCount) throws GSSHException
	{
		// Entity, filter and group are null, so only the columns, order and paging apply.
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
		// Passes a null dbAlias to the alias-taking overload.
		return this.findByPager(null,page, propertyName, value,dgCount);
	}


	@Override
	public Page findByPager(String dbAlias,Page page, String propertyName, Object value,int... dgCount) throws GSSHException
	{
		SearchFilter searchfilter = packSerchFilter(propertyName, value);
		// Every single property/value overload clears the relation the same way, so keep them in
		// step when changing one.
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

		return this.findByPager(dbAlias,page, null, cloumnField, searchfilter,  null,order,dgCount);
	}

	@Override
	public Page findByPager(Page page, Fields cloumnField, String propertyName, Object value,int... dgCount) throws GSSHException
	{
		SearchFilter searchfilter = packSerchFilter(propertyName, value);
		searchfilter.setRelation("");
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


	@Override
	public Page findByPager(String dbAlias,Page page, T entity, Fields cloumnField, SearchFilter searchFilter, Group group, Order order,int... dgCount) throws GSSHException
	{
		// The return value is discarded. Only the lookup for the entity's own class happens here.
		if(entity!= null){
			getClassInfo(entity.getClass());
		}

		// check dialect
		String driver = database.getDbConn(dbAlias).getDriverName();
		Database.DialectType dialectType = database.getDialectType(driver);
		// MongoDB connections hand the whole request to the dialect, before any SQL is built.
		// Paging, column choice and the dgCount handling below do not apply to them.
		if (dialectType == Database.DialectType.MONGODB) {
			Dialect dialect = database.getDialect(driver);
			// The DAO itself is passed so the dialect can call back into it.
			return dialect.findByPager(dbAlias, page, entity,cloumnField, searchFilter, group,order,this,dgCount);
		} 
		// The default column list comes from entityClass, not from the class of the passed entity.
		// A non-null cloumnField replaces it entirely.
		String cloumnFields = getClassInfo(entityClass).getTableNameColumnNames(dialectType);
		if(cloumnField!=null){
			cloumnFields = getDBCloumnField(dbAlias, cloumnField ,null);
		}

		// sql[0] is the paged query that fetches rows. sql[1] is the unpaged form that the count
		// query is cut from.
		String sql[] = sqlGenerator.sql_select_page(dbAlias, page, cloumnFields, null, null, searchFilter,
				group, order);

		LinkedHashMap<String, String[]> relFileds = new LinkedHashMap<String, String[]>();
		Connection conn = null;
		try
		{
			conn = database.getConn(dbAlias);
			List<T> tList = getCommList(sql[0], conn, relFileds);
			// DGFieldBean runs only when a dgCount value is given, rows came back, and the entity
			// class is not DynamicEntity. Only the first dgCount value is used.
			if (dgCount.length > 0 && tList != null && tList.size() > 0 && !entityClass.getName().equalsIgnoreCase(DynamicEntity.class.getName()))
			{
				DGFieldBean(tList.get(0), tList, dgCount[0], new HashMap<String, String>(), conn, relFileds);
			}

			// The count query runs only while the page's total is 0. A Page reused with a non-zero
			// total keeps its old total and page count. A query that matches nothing counts again
			// on every call.
			if (page.getTotalCount() == 0)
			{
				logger.debug(sql[1] + " 分页查询1");
				// The count uses the same connection as the row query, before the finally block
				// closes it.
				fillPage(dbAlias, page, sql[1], tList, conn);
			}

			page.setResult(tList);
		}
		catch (GSSHException e)
		{
			// Only GSSHException is caught and re-wrapped. Other exceptions pass through
			// unchanged, and the connection is closed on every path.
			throw new GSSHException(e);
		}
		finally
		{

			database.close(conn);
		}

		return page;
	}


	@Override
	public Page findByPager(String dbAlias, String tableScahma, Page page, String sql) throws GSSHException
	{
		String sqls[] = new String[2];
		// sqls[0] gets the limit clause for the page, and sqls[1] stays unpaged for the count.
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
				// This raw-SQL variant always passes 0 as dgCount and does not check for
				// DynamicEntity.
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
	
	
	
	private void fillPage(String dbAlias, Page page, String sql, List<T> tList)throws GSSHException
	{
		// Passes a null connection through to getTotalCount.
		fillPage(dbAlias, page, sql, tList, null);
	}

	
	
	private void fillPage(String dbAlias, Page page, String sql,List<T> tList, Connection conn)throws GSSHException
	{
		StringBuilder countSql = new StringBuilder();
		countSql.append(" SELECT COUNT(1) ");
		// The count query keeps everything from the first upper-case "FROM" to the end. "SELECT a
		// FROM t WHERE x=1" becomes " SELECT COUNT(1) FROM t WHERE x=1". The SQL must contain
		// "FROM" in upper case, or substring throws.
		countSql.append(sql.substring(sql.indexOf("FROM"), sql.length()));

		int totalCount = getTotalCount(dbAlias, countSql.toString() , conn);

		// Ceiling division: 45 rows at page size 10 gives 5 pages, and 40 rows gives 4. A page
		// size of 0 throws ArithmeticException.
		int pageCount = (totalCount % (page.getPageSize()) == 0) ? (totalCount / (page.getPageSize())) : (totalCount / (page.getPageSize())) + 1;

		page.setTotalCount(totalCount);
		page.setPageCount(pageCount);
	}
	
																				   

	public List<T> executeSQL(String sql,int... dgCount) throws GSSHException
	{
		// With no dgCount given, 2 is used, so these methods run DGFieldBean unless the entity
		// class is DynamicEntity.
		if(dgCount==null || dgCount.length==0)
		{
			dgCount = new int[]{2};
		}
		List list = null;
		Connection conn = null;
		try
		{
			// Uses getConn() with no alias, unlike the overload below, which takes dbAlias.
			conn = getConn();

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
				rs = stment.executeQuery(sql);
			} catch (Exception e)
			{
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
		// The key is the class's toString() joined to the current table name, e.g. "class Foo" +
		// "gis.t_user". The same entity class therefore gets one entry per table. The put below
		// builds the same string, so lookups match.
		ClassInfo classInfo = classInfoMap.get(entityClass + tableName);
	    String schemaName = "";
	   // The schema is the text before the first dot: "gis.t_user" gives "gis". The full dotted
	   // name is still passed to getColumns as the table name, and a name without a dot gives an
	   // empty schema.
	   if(StringUtil.isNotEmpty(tableName) && tableName.indexOf(".")>-1)
	   {
		   schemaName = tableName.substring(0, tableName.indexOf("."));
	   }
		if (classInfo == null)
		{
			classInfo = new ClassInfo();
			classInfo.setEntityClass(entityClass);
			// The entry is cached before its columns are read, so a failed read leaves an entry
			// with empty column maps. The size check below this block reloads such an entry on the
			// next call.
			classInfoMap.put(String.valueOf(entityClass + tableName), classInfo);
            try{
            	List<Column> columns = getColumns(dbAlias,schemaName,tableName);
            	for(int i = 0; i < columns.size(); i++){
            		// Every map is keyed by the lower-cased column name and holds the column name
            		// as reported, so lookups must lower-case first.
            		classInfo.getColumnMappingField().put(columns.get(i).getName().toLowerCase(),  columns.get(i).getName());
            		classInfo.getFieldMappingColumn().put(columns.get(i).getName().toLowerCase(), columns.get(i).getName());
         		    classInfo.getCloumnFields().put(columns.get(i).getName().toLowerCase(), columns.get(i).getName());
         		    classInfo.getColumnLength().put(columns.get(i).getName().toLowerCase(), columns.get(i).getColumnSize());
         		    // The Java type name comes from the dialect chosen by the driver of dbAlias's
         		    // connection.
         		    classInfo.getColumnType().put(columns.get(i).getName().toLowerCase(),database.getDialect(database.getDbConn(dbAlias).getDriverName()).getDB2JAVATypeName(columns.get(i).getDataType()));
            	}
            	
            	
            }catch(GSSHException e){
            	  // A metadata failure is only printed. The method still returns a ClassInfo,
            	  // whose column maps may be empty or partly filled.
            	  e.printStackTrace();
            }
            classInfo.setTableName(tableName);
		}
		else if(classInfo.getCloumnFields().size() == 0){
			classInfo.setEntityClass(entityClass);
	            try{
	            	List<Column> columns = getColumns(dbAlias,schemaName,tableName);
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
			// This runs on every call, so a cached entry always ends up holding the class from the
			// latest call.
			classInfo.setEntityClass(entityClass);
		}
		return classInfo;
	}
	

}
