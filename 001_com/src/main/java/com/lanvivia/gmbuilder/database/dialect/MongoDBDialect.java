package com.lanvivia.gmbuilder.database.dialect;

import com.lanvivia.gmbuilder.annotations.ForeignKey;
import com.lanvivia.gmbuilder.database.GSSHException;
import com.lanvivia.gmbuilder.database.TreeFind;
import com.lanvivia.gmbuilder.database.dao.impl.BaseCore;
import com.lanvivia.gmbuilder.database.entity.ClassInfo;
import com.lanvivia.gmbuilder.database.entity.DatabaseInfo;
import com.lanvivia.gmbuilder.database.entity.DynamicEntity;
import com.lanvivia.gmbuilder.database.entity.Fields;
import com.lanvivia.gmbuilder.database.entity.Group;
import com.lanvivia.gmbuilder.database.entity.Order;
import com.lanvivia.gmbuilder.database.entity.SearchFilter;
import com.lanvivia.gmbuilder.database.entity.metadata.Primarykeys;
import com.lanvivia.gmbuilder.database.entity.metadata.Table;
import com.lanvivia.gmbuilder.database.entity.metadata.TableSchema;
import com.lanvivia.gmbuilder.database.mongodb.MongoDBJDBC;
import com.lanvivia.gmbuilder.database.mongodb.MongoDBUtil;
import com.lanvivia.gmbuilder.util.DateUtil;
import com.lanvivia.gmbuilder.util.GeneralEntity;
import com.lanvivia.gmbuilder.util.GenericsUtils;
import com.lanvivia.gmbuilder.util.Page;
import com.lanvivia.gmbuilder.util.ReflectionUtil;
import com.lanvivia.gmbuilder.util.StringUtil;
import com.mongodb.BasicDBList;
import com.mongodb.BasicDBObject;
import com.mongodb.DB;
import com.mongodb.DBCursor;
import com.mongodb.DBObject;
import com.mongodb.MongoClient;
import com.mongodb.client.FindIterable;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.MongoIterable;
import com.mongodb.client.model.Filters;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import javax.persistence.Column;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.UniqueConstraint;

import org.bson.Document;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description:The Mongo DB dialect.
 * @param <T>  Type
 * @param <PK> Primarykey
 */
public class MongoDBDialect<T, PK extends Serializable> extends Dialect {
	/**
	 * Holds the type-name patterns that the constructor registers for JDBC type codes, some
	 * entries with a capacity.
	 */
	private final TypeNames typeNames = new TypeNames();

	/**
	 * One helper per dialect instance, shared by every method: each data operation sets its
	 * MongoClient from the URL's host first, so the client set by the latest call is the one in
	 * use.
	 */
	private MongoDBJDBC mongoDBJDBC=new MongoDBJDBC();
	
	/**
	 * Receives the debug lines of DGFieldBean, both update methods and getTotalCount, which log an
	 * SQL-style text or the filter that a query stands for.
	 */
	protected Logger logger = LoggerFactory.getLogger(this.getClass());
	
	BaseCore  baseCore=new BaseCore();
	
	//Constructor Method
	public MongoDBDialect(){
		// Registers type-name patterns for JDBC type codes with typeNames; several codes are
		// registered more than once, and two entries also pass a capacity (4000 for VARCHAR, 2000
		// for VARBINARY).
		registerColumnType(Types.BIT, "bit");
		registerColumnType(Types.BOOLEAN, "boolean");	
		registerColumnType(Types.TINYINT, "tinyint");
		registerColumnType(Types.SMALLINT, "smallint");	
		registerColumnType(Types.INTEGER, "integer");	
		registerColumnType(Types.BIGINT, "bigint");	
		registerColumnType(Types.FLOAT, "float($p)");	
		registerColumnType(Types.DOUBLE, "double precision");	
		registerColumnType(Types.NUMERIC, "numeric($p,$s)");
		registerColumnType(Types.REAL, "real");
		registerColumnType(Types.DATE, "date");
		registerColumnType(Types.TIME, "time");
		registerColumnType(Types.TIMESTAMP, "timestamp");
		registerColumnType(Types.VARBINARY, "bit varying($l)");
		registerColumnType(Types.LONGVARBINARY, "bit varying($l)");
		registerColumnType(Types.BLOB, "blob");
		registerColumnType(Types.CHAR, "char($l)");
		registerColumnType(Types.VARCHAR, "varchar($l)");
		registerColumnType(Types.LONGVARCHAR, "varchar($l)");
		registerColumnType(Types.CLOB, "clob");
		registerColumnType(Types.NCHAR, "nchar($l)");
		registerColumnType(Types.NVARCHAR, "nvarchar($l)");
		registerColumnType(Types.LONGNVARCHAR, "nvarchar($l)");
		registerColumnType(Types.NCLOB, "nclob");
		registerColumnType(Types.BIT, "number(1,0)");
		registerColumnType(Types.BIGINT, "number(19,0)");
		registerColumnType(Types.SMALLINT, "number(5,0)");
		registerColumnType(Types.TINYINT, "number(3,0)");
		registerColumnType(Types.INTEGER, "number(10,0)");
		registerColumnType(Types.CHAR, "char($l)");
		registerColumnType(Types.VARCHAR, 4000, "varchar2($l)");
		registerColumnType(Types.VARCHAR, "long");
		registerColumnType(Types.FLOAT, "float");
		registerColumnType(Types.DOUBLE, "double precision");
		registerColumnType(Types.DATE, "date");
		registerColumnType(Types.TIME, "date");
		registerColumnType(Types.TIMESTAMP, "date");
		registerColumnType(Types.VARBINARY, 2000, "raw($l)");
		registerColumnType(Types.VARBINARY, "long raw");
		registerColumnType(Types.NUMERIC, "number(4,$s)");
		registerColumnType(Types.DECIMAL, "number(4,$s)");
		registerColumnType(Types.BLOB, "blob");
		registerColumnType(Types.CLOB, "clob");
		registerColumnType(Types.LONGVARCHAR, "clob");	
	} 
	
    @Override
    protected void registerColumnType(int code, long capacity, String name) {
    	 
    	// Stores the pattern together with its capacity limit in this instance's typeNames.
    	typeNames.put( code, capacity, name );
    }
    
    @Override
    protected void registerColumnType(int code,   String name) {
    	
    	typeNames.put( code,  name );
    }
    
    @Override
    public String getTypeName(int code) throws GSSHException {
		// No type name is produced here: every code returns null, and the overload with length,
		// precision and scale does the same.
		return null;
	}
    
	@Override
	public String getTypeName(int code, long length, int precision, int scale) throws GSSHException {
		return null;
	}
	

    /**
	 * @Title: createDate
	 * @Description: Set Entiy Method time data format
	 * @param date 
	 * @param dateFormat
	 * @return String
	 */	
	@Override
	public String createDate(Date date,String dateFormat){
		return DateUtil.formatDate(date, dateFormat);
	}


	/**
	 * @Title: delete
	 * @Description:delete Method
	 * @param ids 
	 * @param isForceDelete  Force Removal  or soft deletion  
	 * @param databaseInfo
	 * @param baseCore
	 * @return boolean
	 */
	@Override
	public boolean delete(String dbAlias,Serializable[] ids, boolean isForceDelete, DatabaseInfo databaseInfo,BaseCore baseCore)throws GSSHException {
		// Deletes the records with the given ids. For ManyToMany fields that have a join column,
		// the join rows for these ids are removed first. With isForceDelete, the OneToMany
		// children that reference these ids are also removed first. Every id must be a String.
		// Every join row and child of an id is removed.
		String dbUrl = databaseInfo.getDburl();
		// Points the shared helper at the host taken from the URL before any collection is opened;
		// every collection below comes from this client.
		String host = mongoDBJDBC.getHost(dbUrl);
		mongoDBJDBC.setMongoClient(MongoDBJDBC.getClient(host));
		String tableName=getTableName(baseCore, databaseInfo);	
		// getTableName always returns text with a dot, so index is never -1; the part before the
		// first dot is the database and the rest is the collection.
		int index=tableName.indexOf(".");
		String schemaName=tableName.substring(0, index);
		tableName=tableName.substring(index+1);		
		Field[] field = baseCore.getEntityClass().getDeclaredFields(); 
		ClassInfo classInfo = baseCore.getClassInfo(baseCore.getEntityClass());
		int fieldLength=field.length;
		for ( int i=0; field!=null && i< fieldLength; i++) {
	        Field f= field[i];
	        // Relation annotations are looked up by the exact field name; a field with no entry
	        // gives null and matches neither branch.
	        Object relObj = classInfo.getRelType().get(f.getName());
			if(relObj instanceof ManyToMany ){
				// 如果多对多有外键级联删除，先删除中间表的内容  ManyToMany 没有设置外键就不需要先清理中间表了
				String relTableName=baseCore.getRelTableName(f);
				// getColumn returns the field's join columns; entry 0 is the key that holds this
				// entity's id in the join collection.
				String column= baseCore.getColumn(f)==null?null:baseCore.getColumn(f)[0];;
				if(column==null){
					// 表示当前类的多对多没有设置外键
					continue;
				}
				// The column is lower-cased, and one named id becomes _id, so the filter uses
				// MongoDB's key for a primary key.
				column=column.toLowerCase();
				if("id".equals(column)){
					column="_id";
				}
	        	MongoCollection<Document>  collectionManyToMany =mongoDBJDBC.getCollection(schemaName, relTableName);
				// 如果多对多有外键级联删除，先删除中间表的内容
				for (Serializable id : ids) {
					// Each id is cast to String, so a non-String id throws ClassCastException;
					// rows already removed for earlier ids stay removed.
					collectionManyToMany.deleteMany(Filters.eq(column, (String)id));	
				}				
			}else if(relObj instanceof OneToMany ){
				// The element type of the field's generic List gives the child class, whose
				// ClassInfo names the child collection.
				Class relBean =GenericsUtils.getSuperClassGenricType(f.getGenericType()); 
				ClassInfo  classbeanInfo = baseCore.getClassInfo(relBean);
				String mappedBy=null;// 引用的外键名称
				if(isForceDelete){
					// 如果是强制删除，要将原外键关联的对象也删除掉
					Column column=f.getAnnotation(Column.class);
					// The child's foreign-key name is the field's @Column name, lower-cased; a
					// name of id is mapped to _id.
					mappedBy=column.name().toLowerCase();
					if("id".equals(mappedBy)){
						mappedBy="_id";
					}					
		        	MongoCollection<Document>  collectionOneToMany =mongoDBJDBC.getCollection(schemaName, classbeanInfo.getTableName());
					for (Serializable id : ids) {
						collectionOneToMany.deleteMany(Filters.eq(mappedBy, (String)id));	
					}					
				}
			}
		}//end for field
	
		//删除当前主表中的记录
       	MongoCollection<Document>  collection =mongoDBJDBC.getCollection(schemaName, tableName);		
		for (Serializable id : ids) {
			// The main records go last, after the join rows and children that point at them, with
			// one deleteOne per id; true is returned whatever the delete counts are.
			collection.deleteOne(Filters.eq("_id", (String)id));	
		}			
		return true;
	}

	@Override
	public List<TableSchema> getTableSchemas(String dbAlias, DatabaseInfo databaseInfo) {
		// Each database name reported by the client becomes a TableSchema carrying the caller's
		// alias; a server with no databases gives an empty list.
		List<TableSchema> list =new ArrayList<TableSchema>();
		String dbUrl=databaseInfo.getDburl();
		String host =mongoDBJDBC.getHost(dbUrl);
		mongoDBJDBC.setMongoClient(MongoDBJDBC.getClient(host));
		MongoIterable<String> databaseNames = mongoDBJDBC.getDatabaseNames();

		TableSchema tmpTableSchema=null;
		for (String name : databaseNames) {
			tmpTableSchema= new TableSchema();
			tmpTableSchema.setName(name);
			tmpTableSchema.setAlias(databaseInfo.getAlias());
			list.add(tmpTableSchema);
		}
		return list;
	}
	

	@Override
	public List<Table> getTables(String dbAlias ,DatabaseInfo databaseInfo,String schemaName,int... level) throws GSSHException{
		List<Table> list     =   new ArrayList<Table>();
		String dbUrl=databaseInfo.getDburl();
		String host =mongoDBJDBC.getHost(dbUrl);
		mongoDBJDBC.setMongoClient(MongoDBJDBC.getClient(host));		
		//获取指定集合
		MongoIterable<String> listCollections =mongoDBJDBC.listCollectionNames(schemaName);		
		// A null collection list gives an empty result rather than an exception.
		if ( listCollections == null ) return list;
		Table table=null;
		for (String name : listCollections) {
				table=new Table();
				table.setAlias(dbAlias);
				table.setTableName(name);				
				// 过滤回收站里的表
				if(table.getTableName().indexOf("BIN$")>-1){
					continue ;
				}
				table.setSchemaName(schemaName);	
				// getColumns looks the connection up again by alias, so dbAlias must name the same
				// server as databaseInfo.
				table.setColumnList(getColumns(dbAlias,schemaName, name,null));
				// A primary key is added only when a level is passed and its first value is not 2.
				// With level 1 the table gets one synthetic key named id on column id; with no
				// level or with level 2 the key list is left unset.
				if( level!= null && level.length>0 && level[0]!=2){ //如果指定了排除字段就不用查主键了；
					List<Primarykeys> primaryKeys=new ArrayList<Primarykeys>();
					Primarykeys primaryKey=null;
					primaryKey=new Primarykeys();
					primaryKey.setTableSchem(schemaName);
					primaryKey.setTableName(name);
					primaryKey.setColumnName("id");
					primaryKey.setPkName("id");										
					primaryKeys.add(primaryKey);
					table.setPrimaryKeysList(primaryKeys);
					}	
				list.add(table);
			}
		return list;
	}

	@Override
	public Page findByPager( String dbAlias ,Page pager,Object entity,Fields cloumnField,SearchFilter searchFilter,Group group,Order order, BaseCore baseCore,int... level)throws GSSHException {
		 
        // Connection details are looked up by alias from BaseCore.database; the client is kept in
        // a local so that DGFieldBean and fillPage receive the same one.
        DatabaseInfo  databaseInfo=BaseCore.database.getDbConn(dbAlias);
        String dbUrl = databaseInfo.getDburl();
        String host =  mongoDBJDBC.getHost(dbUrl); 
     	MongoClient mongoClient =MongoDBJDBC.getClient(host);
     	mongoDBJDBC.setMongoClient(mongoClient);
		String tableName=getTableName(baseCore, databaseInfo);
		int index=tableName.indexOf(".");
		String schemaName=tableName.substring(0, index);
		tableName=tableName.substring(index+1);		
		//构造查询字段
		Document docFields =selectFields(cloumnField);
		//构造查询条件
		Document docSearchFilter =toDocumentSearchFilter(searchFilter);
		//构造排序条件
		BasicDBObject sort =selectOrder(order);
		// 存放一级字段引用外键
		 LinkedHashMap<String,String[]> relFields=new LinkedHashMap<String,String[]>();
	     try {
	     	MongoCollection<Document>  collection =mongoDBJDBC.getCollection(schemaName, tableName);
			// Page numbers start at 1: page 3 with size 10 skips 20 documents and returns at most
			// 10. An empty projection returns all fields, and an empty sort leaves the server's
			// natural order.
			FindIterable<Document> find = collection.find(docSearchFilter).projection(docFields).sort(sort).skip((pager.getPageNumber()-1)*pager.getPageSize()).limit(pager.getPageSize());  
			List list =MongoDBUtil.toMapList(find);	
			// handleResult turns the maps into entities of the entity class and fills relFields
			// with per-row relation values, which DGFieldBean reads back by upper-cased field
			// name.
			list =baseCore.handleResult(list,baseCore.getEntityClass() ,relFields);
			pager.setResult(list);
		 	// 获取deep级联层级
			if(level==null|| level.length==0 ){
				// With no level given, relations are loaded two levels deep.
				level=new int[]{2};
		 	} 
			if(list!=null && list.size()>0 && !baseCore.getEntityClass().getName().equalsIgnoreCase(DynamicEntity.class.getName())){
				// The first row only supplies the class whose fields are scanned; every row is
				// filled in the same pass. DynamicEntity results skip relation loading.
				DGFieldBean((T)list.get(0),list,level[0],new HashMap(),mongoClient,relFields,baseCore,schemaName);
			}
			//总数未设置时查询总数
			if(pager.getTotalCount()==0){	
				fillPage(pager, searchFilter,                  mongoClient, schemaName,tableName);
			}
			
			return pager;			
		} catch (InstantiationException e) {
			e.printStackTrace();
			throw new GSSHException(e);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			throw new GSSHException(e);
		}
	}	
	
	
	

	@Override
	public Page findFullByPage( String dbAlias,Page pager,  Fields cloumnField,  String[] keycloumn,String keyword,  SearchFilter searchFilter,Group group,Order order,BaseCore baseCore,int... level) throws GSSHException {
	
        DatabaseInfo  databaseInfo=BaseCore.database.getDbConn(dbAlias);
        String dbUrl = databaseInfo.getDburl();
        String host =  mongoDBJDBC.getHost(dbUrl); 
        MongoClient mongoClient = MongoDBJDBC.getClient(host);
        mongoDBJDBC.setMongoClient(mongoClient);     
		String tableName=getTableName(baseCore, databaseInfo);		
		int index=tableName.indexOf(".");
		String schemaName=tableName.substring(0, index);
		tableName=tableName.substring(index+1);		
		Document docFields =selectFields(cloumnField);
		Document docSearchFilter =toDocumentSearchFilter(searchFilter);
		//构造查询动态多字段条件
		docSearchFilter =toDocumentSearchFilter(keycloumn,keyword, docSearchFilter);
		//构造排序条件
		BasicDBObject sort = selectOrder(order);		
	
		// 存放一级字段引用外键
		LinkedHashMap<String,String[]> relFields=new LinkedHashMap<String,String[]>();
		
		try {
	     	MongoCollection<Document>  collection =mongoDBJDBC.getCollection(schemaName, tableName);			
			FindIterable<Document> find = collection.find(docSearchFilter).projection(docFields).sort(sort).skip((pager.getPageNumber()-1)*pager.getPageSize()).limit(pager.getPageSize());  
			List list =MongoDBUtil.toMapList(find);	
			list =baseCore.handleResult(list,baseCore.getEntityClass() ,relFields);
			pager.setResult(list);
		 	// 获取deep级联层级
			if(level==null|| level.length==0 ){
				level=new int[]{2};
		 	} 
			if(list!=null && list.size()>0 && !baseCore.getEntityClass().getName().equalsIgnoreCase(DynamicEntity.class.getName())){
				DGFieldBean((T)list.get(0),list,level[0],new HashMap(),null,relFields,baseCore,schemaName);
			}				
			// The total is recounted on every call with the same keyword and filter, so totalCount
			// and pageCount follow the current search.
			fillPage(pager,keycloumn,keyword, searchFilter,                 mongoClient, schemaName,tableName);
			return pager;			
		} catch (InstantiationException e) {
			e.printStackTrace();
			throw new GSSHException(e);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			throw new GSSHException(e);
		}	
	}
	
	
	
	

	/**
	 * Builds an inclusion projection in which each listed name becomes lower-case with value 1,
	 * and id in any case becomes _id. A null Fields or an empty name list gives an empty document,
	 * which returns every field.
	 */
	public Document selectFields(Fields cloumnField){
		//构造查询字段
        Document docFields = new Document();
		if(cloumnField!=null){
			List<String> fieldNameList = cloumnField.fieldNames;
			if(fieldNameList.size()>0){
				for(String fieldName:fieldNameList){				
					fieldName=formatID(fieldName);
				    docFields.put(fieldName.toLowerCase(), 1);
				}				
			}else{
		 	    docFields = new Document();
			}
		   return docFields;
		}else{
			return docFields;	
		}	
		
	}
	
	//构造查询过滤条件
	public Document toDocumentSearchFilter( SearchFilter searchFilter){
		//构造查询字段
	    Document queryCondition=new Document();
	    // A null filter gives an empty document, which matches everything. A later filter on the
	    // same column goes beside the earlier one under $and. An entry whose relation is OR ends
	    // the AND-ed group before it, and the groups are joined under $or (AND binds first, as in SQL).
	    if(searchFilter==null){
	    	return queryCondition;
	    }
	    // Finished AND groups collect in orGroups. relation keeps the last non-null relation seen,
	    // so an entry that has none inherits the previous entry's relation.
	    List<Document> orGroups=new ArrayList<Document>();
	    String relation=" ";
		List<SearchFilter> searchlist = searchFilter.getSearchFilters();
		for(int i=0;searchlist!=null && i<searchlist.size();i++){	
			SearchFilter sf =  searchlist.get(i);
			// Entries whose column is GMSQL add no condition.
			if(sf.getColumnName().equalsIgnoreCase("GMSQL")){
				continue;
			}
			String columnName=formatID(sf.getColumnName()).toLowerCase();
			// 当使用了函数edit_time~lower(string带过来的是lower(edit_time))
			if(columnName.indexOf("(")>-1){
				// A column wrapped in a function call is unwrapped: lower(edit_time) becomes
				// edit_time) after the cut at the bracket, and removing ")" leaves edit_time.
				columnName=columnName.substring(columnName.indexOf("(")+1).replace(")", ""); 			
			}
			// The operator is trimmed and upper-cased, so " like " and "Between" are read as LIKE
			// and BETWEEN.
			String operate = sf.getOperate().trim().toUpperCase();			
			Object ojValue1=sf.getObjectValue();
			Object ojValue2=sf.getSecObjectValue();
			if(sf.getRelation()!=null){
				relation=sf.getRelation();
			}
			// Dates are compared as "yyyy-MM-dd" text against the stored "yyyy-MM-dd HH:mm:ss"
			// text. "=" becomes a contains match so that one day matches any time on it, and a
			// BETWEEN's upper day runs to its last second.
			if(ojValue1 instanceof Date){
				// For a BETWEEN over two Date values, the condition becomes $gte the first day's
				// yyyy-MM-dd text and $lte the second day's text plus " 23:59:59", and both are
				// compared as strings.
				ojValue1 = createDate((Date) ojValue1, "yyyy-MM-dd");
				if(ojValue2!=null){
					ojValue2 = createDate((Date) ojValue2, "yyyy-MM-dd")+" 23:59:59";
				}
				// mongodb date
				if(operate.equals("=")){
			    	 operate="LIKE";
			     }
			}else if(ojValue1 instanceof Boolean){
		    	 ojValue1=((Boolean)ojValue1?"1":"0");//将true/false转换成1/0
			     if(ojValue2!=null){
			    	 ojValue2=((Boolean)ojValue2?"1":"0");//将true/false转换成1/0
			     }				
			}else{
		    	//如果是文本类型判断是否是真假值
		    	 if(!operate.equals("LIKE") && !operate.equals("IS NULL") && !operate.equals("IS NOT NULL")){
		    		 // The text values true or false (any case) become "1" or "0" like Boolean
		    		 // values, except for LIKE and the null tests; the second value also goes
		    		 // through parseBoolean, so any other text there becomes "0".
		    		 if(ojValue1 !=null && ("true".equalsIgnoreCase(ojValue1.toString())|| "false".equalsIgnoreCase(ojValue1.toString()))){
		    			 ojValue1=parseBoolean(ojValue1.toString());// 将true/false转换成1/0
		    			 if(ojValue2!=null){
		    				 ojValue2=parseBoolean(ojValue2.toString());// 将true/false转换成1/0
		    			 }
		    		 }
		    	 }				
			}
						
			// A BETWEEN without a second value adds no condition, nor does any listed operator
			// whose first value is null; operators not listed here add nothing either.
			if(operate.equals("BETWEEN")&& ojValue2!=null){
				putCondition(queryCondition,columnName,new  BasicDBObject("$gte",ojValue1).append("$lte",ojValue2));			
			}else if(operate.equals("LIKE") && ojValue1!=null){
			    if(!StringUtil.isEmpty(ojValue1.toString())){
			    	// Pattern.quote makes the value literal, so a.b matches only that text and not
			    	// "axb"; the match is case-sensitive, unlike the keyword search.
			    	Pattern pattern= Pattern.compile("^.*"+Pattern.quote(String.valueOf(ojValue1))+".*$");
					putCondition(queryCondition,columnName,pattern);	
			    }
			}else if(operate.equals("IN") && ojValue1!=null){
				BasicDBList values = new BasicDBList();
				// An IN value of a,b,c becomes {$in:[a,b,c]}, with each item kept as a String.
				String[] temvalues=StringUtil.stringToArray(ojValue1.toString(), ",");		
				for (String val : temvalues) {
					 values.add(val);
				}	
				putCondition(queryCondition,columnName, new BasicDBObject("$in", values));
			}else if(operate.equals(">")&& ojValue1!=null){
				putCondition(queryCondition,columnName, new BasicDBObject("$gt", ojValue1));
			}else if(operate.equals("<")&& ojValue1!=null){
				putCondition(queryCondition,columnName,new  BasicDBObject("$lt",ojValue1));
			}else if(">=".equals(operate)&& ojValue1!=null){	
				putCondition(queryCondition,columnName,new  BasicDBObject("$gte",ojValue1));
			}else if("<=".equals(operate)&& ojValue1!=null){
				putCondition(queryCondition,columnName,new  BasicDBObject("$lte",ojValue1));			
			}else if("!=".equals(operate)&& ojValue1!=null){
				putCondition(queryCondition,columnName, new BasicDBObject("$ne", ojValue1));					
			}else if("=".equals(operate)&& ojValue1!=null){
				putCondition(queryCondition,columnName,new  BasicDBObject("$eq",ojValue1));
			}else if("IS NOT NULL".equals(operate)){
				// IS NOT NULL uses $ne null, which in MongoDB also excludes documents without the
				// field; IS NULL with $eq null matches both a null value and a missing field.
				putCondition(queryCondition,columnName, new BasicDBObject("$ne", null));
			}else if("IS NULL".equals(operate)){
				putCondition(queryCondition,columnName, new BasicDBObject("$eq", null));				
			}
			// Worked case: entries x (AND), y (OR), z (AND). When y is reached the group {x,y} is
			// closed, including y's own condition, then z is left over and joined at the end,
			// giving $or:[{x,y},{z}]. An OR entry that leaves the current group empty starts no
			// group.
			if("OR".equalsIgnoreCase(relation.trim()) && !queryCondition.isEmpty()){
				orGroups.add(queryCondition);
				queryCondition=new Document();
			}
		}
		// With no OR entry the plain AND document is returned; otherwise a non-empty trailing
		// group joins the $or list.
		if(orGroups.size()>0){
			if(!queryCondition.isEmpty()){
				orGroups.add(queryCondition);
			}
			queryCondition=new Document("$or", orGroups);
		}
		return queryCondition;
	}		
	/**
	 * 数据ID对象转换
	 * @param columnName
	 * @return 
	 */
	private static String formatID(String columnName ){
	     // 当使用GMBUILDER使用了默认的IDSQL,条件查询为主键ID对应到mongodb里要转成_id
	     if(columnName.equalsIgnoreCase("id")){
	    	 return "_id";
	     }		
		return columnName;
	}  

	/**
	 * Puts a condition on a column; a second one on the same column (or a second $or) goes beside
	 * the first under $and, so both hold.
	 */
	@SuppressWarnings("unchecked")
	public static void putCondition(Map<String,Object> queryCondition,String columnName,Object condition){
		// Example: putting age $gt 1 and then age $lt 5 leaves age:{$gt:1} at the top level and
		// adds {age:{$lt:5}} to $and. MongoDB ANDs top-level keys with $and, so both must hold.
		// The Map parameter accepts both Document and BasicDBObject.
		if(queryCondition.containsKey(columnName)){
			if(!queryCondition.containsKey("$and")){
				queryCondition.put("$and", new BasicDBList());
			}
			((List<Object>)queryCondition.get("$and")).add(new BasicDBObject(columnName, condition));
		}else{
			queryCondition.put(columnName, condition);
		}
	}
    
	//构造查询过滤条件
	public static Document toDocumentSearchFilter( String[] keycloumn,String keyword, Document queryCondition){
      // 当查询字段不为空的情况下才构建查询条件，否则不用拼接查询生成
	  if(keycloumn!=null && keycloumn.length>0){	
		// Builds an $or of case-insensitive contains matches, one per column, which goes beside an
		// $or already in queryCondition under $and. Column names are used exactly as given. A null keyword
		// searches for the text "null". A null or empty column array leaves queryCondition
		// unchanged.
		BasicDBList condList = new BasicDBList();
		// Each key column gets its own pattern document: keys name and code with keyword ab give
		// an $or of a name match and a code match, each ignoring case.
		for (String key : keycloumn) {
			BasicDBObject searchQuery = new BasicDBObject();
			Pattern pattern= Pattern.compile("^.*"+Pattern.quote(String.valueOf(keyword))+".*$",Pattern.CASE_INSENSITIVE);
			searchQuery.put(key, pattern );
			condList.add(searchQuery);
		}
		putCondition(queryCondition,"$or", condList);	
		return queryCondition;
	   }else{
		//返回原有的查询条件
		return queryCondition;		 
	   }
	}	
	


	/**
	 * @Title: toDocumentField
	 * @Description: (复合文档更新或更新字段)
	 * @param doc
	 * @param fields
	 * @return Document
	 */
	public static Document toDocumentField(Document doc,com.lanvivia.gmbuilder.database.entity.Field[] fields){
		// Writes each field into doc under its lower-cased name, with id becoming _id; the text
		// true or false (any case) is stored as "1" or "0", and every value stays a String. doc is
		// changed in place and returned, and a null array leaves it unchanged.
		if (fields!= null) {
			String value ;
			for (com.lanvivia.gmbuilder.database.entity.Field f : fields) {
				value=f.getValue();
				if("true".equalsIgnoreCase(value)){
					value ="1";
				}else if("false".equalsIgnoreCase(value)){
					value ="0";
				}
				doc.put(formatID(f.getName()).toLowerCase(), value);
			}		
			return doc;
		}
		return doc;
	}
			
	
	
	//构造查询过滤条件
	public static DBObject toDBObjectSearchFilter( SearchFilter searchFilter){
		//构造查询字段
	    BasicDBObject queryCondition=new BasicDBObject();
	    if(searchFilter==null){
	    	return queryCondition;
	    }
	    // Conditions are joined and dates, booleans and IN lists read as in toDocumentSearchFilter,
	    // so a count agrees with the query.
	    List<DBObject> orGroups=new ArrayList<DBObject>();
	    String relation=" ";
		List<SearchFilter> searchlist = searchFilter.getSearchFilters();
		for(int i=0;searchlist!=null && i<searchlist.size();i++){	
			SearchFilter sf =  searchlist.get(i);
			// 当使用过NOSQL的条件查询，不构造查询条件
			if(sf.getColumnName().equalsIgnoreCase("GMSQL")){
				continue;
			}			
			// Column names are lower-cased, and id becomes _id, as in the Document filter.
			String columnName=formatID(sf.getColumnName()).toLowerCase();
			String operate = sf.getOperate().trim().toUpperCase();			
			Object ojValue1=sf.getObjectValue();
			Object ojValue2=sf.getSecObjectValue();
			if(sf.getRelation()!=null){
				relation=sf.getRelation();
			}
			
			if(ojValue1 instanceof Date){
				ojValue1 = DateUtil.formatDate((Date) ojValue1, "yyyy-MM-dd");
				if(ojValue2!=null){
					ojValue2 = DateUtil.formatDate((Date) ojValue2, "yyyy-MM-dd")+" 23:59:59";
				}
				if(operate.equals("=")){
			    	 operate="LIKE";
			     }
			}else if(ojValue1 instanceof Boolean){
		    	 ojValue1=((Boolean)ojValue1?"1":"0");//将true/false转换成1/0
			     if(ojValue2!=null){
			    	 ojValue2=((Boolean)ojValue2?"1":"0");//将true/false转换成1/0
			     }				
			}else{
		    	//如果是文本类型判断是否是真假值
		    	 if(!operate.equals("LIKE") && !operate.equals("IS NULL") && !operate.equals("IS NOT NULL")){
		    		 if(ojValue1 !=null && ("true".equalsIgnoreCase(ojValue1.toString())|| "false".equalsIgnoreCase(ojValue1.toString()))){
		    			 ojValue1=parseBoolean(ojValue1.toString());// 将true/false转换成1/0
		    			 if(ojValue2!=null){
		    				 ojValue2=parseBoolean(ojValue2.toString());// 将true/false转换成1/0
		    			 }
		    		 }
		    	 }				
			}
						
			if(operate.equals("BETWEEN")&& ojValue2!=null){
				putCondition(queryCondition,columnName,new  BasicDBObject("$gte",ojValue1).append("$lte",ojValue2));			
			}else if(operate.equals("LIKE") && ojValue1!=null){
			    if(!StringUtil.isEmpty(ojValue1.toString())){
			    	Pattern pattern= Pattern.compile("^.*"+Pattern.quote(String.valueOf(ojValue1))+".*$");
					putCondition(queryCondition,columnName,pattern);	
			    }
			}else if(operate.equals("IN") && ojValue1!=null){
				BasicDBList values = new BasicDBList();
				for (String val : StringUtil.stringToArray(ojValue1.toString(), ",")) {
					 values.add(val);
				}	
				putCondition(queryCondition,columnName, new BasicDBObject("$in", values));
			}else if(operate.equals(">")&& ojValue1!=null){
				putCondition(queryCondition,columnName, new BasicDBObject("$gt", ojValue1));
			}else if(operate.equals("<")&& ojValue1!=null){
				putCondition(queryCondition,columnName,new  BasicDBObject("$lt",ojValue1));
			}else if(">=".equals(operate)&& ojValue1!=null){	
				putCondition(queryCondition,columnName,new  BasicDBObject("$gte",ojValue1));
			}else if("<=".equals(operate)&& ojValue1!=null){
				putCondition(queryCondition,columnName,new  BasicDBObject("$lte",ojValue1));			
			}else if("!=".equals(operate)&& ojValue1!=null){
				putCondition(queryCondition,columnName, new BasicDBObject("$ne", ojValue1));					
			}else if("=".equals(operate)&& ojValue1!=null){
				putCondition(queryCondition,columnName,new  BasicDBObject("$eq",ojValue1));
			}else if("IS NOT NULL".equals(operate)){
				putCondition(queryCondition,columnName, new BasicDBObject("$ne", null));
			}else if("IS NULL".equals(operate)){
				putCondition(queryCondition,columnName, new BasicDBObject("$eq", null));				
			}
			if("OR".equalsIgnoreCase(relation.trim()) && !queryCondition.isEmpty()){
				orGroups.add(queryCondition);
				queryCondition=new BasicDBObject();
			}
		}
		if(orGroups.size()>0){
			if(!queryCondition.isEmpty()){
				orGroups.add(queryCondition);
			}
			queryCondition=new BasicDBObject("$or", orGroups);
		}
		// The result is always a BasicDBObject, which the keyword overload below casts to.
		return queryCondition;
	}		
	
	//构造查询过滤条件
	public static DBObject toDBObjectSearchFilter( String[] keycloumn,String keyword, DBObject queryCondition){
      // 当查询字段不为空的情况下才构建查询条件，否则不用拼接查询生成
	  if(keycloumn!=null && keycloumn.length>0){	
		// Follows the same rules as the Document version: $or of case-insensitive contains
		// matches, beside any existing $or under $and.
		BasicDBList condList = new BasicDBList();
		for (String key : keycloumn) {
			BasicDBObject searchQuery = new BasicDBObject();
			Pattern pattern= Pattern.compile("^.*"+Pattern.quote(String.valueOf(keyword))+".*$",Pattern.CASE_INSENSITIVE);
			searchQuery.put(key, pattern );
			condList.add(searchQuery);
		}
		// The cast needs a BasicDBObject; count passes the result of the filter overload, which is
		// always one.
		putCondition((BasicDBObject)queryCondition,"$or", condList);	
		return queryCondition;
	   }else{
		//返回原有的查询条件
		return queryCondition;		 
	   }
	}		
		
	
	
	//构造查询排序条件
	public BasicDBObject selectOrder(Order order){ 
		//构造查询字段
        BasicDBObject docOrder = new BasicDBObject();
    	//构造排序条件
        if(order != null) {
		    // Reads the Order's text form, lower-cased and split on commas. Example: "Name ASC, id
		    // desc" gives {name:1, _id:-1}, because each piece ending in desc or asc is cut at the
		    // last such suffix, trimmed and passed through formatID. Pieces with neither suffix
		    // add no key, and a null or empty order gives an empty sort.
		    String orderSql=order.toString();
		    if(StringUtil.isNotEmpty(orderSql)){
		    	 orderSql=orderSql.toLowerCase();
			     String[] fields = orderSql.split(",");
	             String desc="desc",asc="asc";		           
		             for (String fieldName : fields) {	
						if(StringUtil.isNotEmpty(fieldName)){
							if(fieldName.endsWith(desc)){
								docOrder.append(formatID(fieldName.substring(0, fieldName.lastIndexOf(desc)).trim()), -1);
							}else if(fieldName.endsWith(asc)){
								docOrder.append(formatID(fieldName.substring(0, fieldName.lastIndexOf(asc)).trim()), 1);
							}
						}
					  }		           
		           return docOrder;
		    }
		  }
		return docOrder;
	}	

	
	//------------------------------------------------------------------------------------------------
	
	/**
	 * @Title: fillPage
	 * @Description: 设置分页总计的记录数与页面数
	 * @param pager
	 * @param searchFilter
	 * @throws GSSHException 
	 */
	private void fillPage(Page pager, SearchFilter searchFilter,
			MongoClient mongoClient,String databaseName,String collectionName)throws GSSHException {
				
			int totalCount=count(null,null, searchFilter,mongoClient, databaseName,collectionName);
			// The page count rounds up: 25 records at size 10 give 2 full pages plus one, so 3,
			// while 20 records give exactly 2. The page size must not be 0, or the division throws
			// ArithmeticException.
			int pageCount =(totalCount % pager.getPageSize()==0)? totalCount / pager.getPageSize() : (totalCount / pager.getPageSize())+1;
			pager.setTotalCount(totalCount);
			pager.setPageCount(pageCount);

	}
	
	/**
	 * @Title: fillPage
	 * @Description: 设置分页总计的记录数与页面数
	 * @param pager
	 * @param searchFilter
	 * @throws GSSHException 
	 */
	private void fillPage(Page pager, String[] keycloumn,String keyword,SearchFilter searchFilter,
			MongoClient mongoClient,String databaseName,String collectionName)throws GSSHException {
				
			// Uses the same rounding as the other overload, but the count also applies the keyword
			// search, so the totals match findFullByPage's query.
			int totalCount=count(keycloumn, keyword,  searchFilter,mongoClient, databaseName,collectionName);
			int pageCount =(totalCount % pager.getPageSize()==0)? totalCount / pager.getPageSize() : (totalCount / pager.getPageSize())+1;
			pager.setTotalCount(totalCount);
			pager.setPageCount(pageCount);

	}	
	
	/**
	 * @Title: count
	 * @Description:总记录数
	 * @param searchFilter
	 * @param databaseName
	 * @param collectionName
	 * @return int
	 * @throws GSSHException 
	 */
	private int count(String[] keycloumn,String keyword,SearchFilter searchFilter, MongoClient mongoClient,String databaseName,String collectionName) throws GSSHException{
		// The filter is rebuilt with the legacy DBObject API because the count goes through DB and
		// DBCursor; the keyword part is added only when key columns are given.
		DBObject dbObject = toDBObjectSearchFilter(searchFilter);			
		dbObject = toDBObjectSearchFilter(keycloumn,keyword,dbObject);	
		DB db = mongoClient.getDB(databaseName);
		// The collection name is lower-cased before the lookup.
		String tableName=collectionName.toLowerCase();
		DBCursor dbCursor = db.getCollection(tableName).find(dbObject);
		// DBCursor.count returns the number of documents that match the filter.
		return dbCursor.count();
	}	
	
	
	/**
	 * @Title: getColumns
	 * @Description:根据表名（表结构）获取(预留参数)字段列表（broker专用，扩展其他连接方式自己实现）
	 * @param dbAlias
	 * @param schemaName
	 * @param tableName
	 * @param tmpConn
	 * @return List<Column>
	 * @throws GSSHException 
	 */
	@Override
	public List<com.lanvivia.gmbuilder.database.entity.metadata.Column> getColumns(String dbAlias,  String schemaName, String tableName,Connection tmpConn)throws GSSHException {
		        DatabaseInfo  databaseInfo=BaseCore.database.getDbConn(dbAlias);
				String dbUrl = databaseInfo.getDburl();
				String host =  mongoDBJDBC.getHost(dbUrl); 
			    mongoDBJDBC.setMongoClient(MongoDBJDBC.getClient(host));
				//获取指定集合
				int index=tableName.indexOf(".");
				if(index>-1){
					tableName=tableName.substring(index+1);
				}
				// getFeilds yields the set of field names for the collection; a null set gives an
				// empty column list.
				Set<String> set=mongoDBJDBC.getFeilds(schemaName,tableName);
				List<com.lanvivia.gmbuilder.database.entity.metadata.Column> list   =   new ArrayList<com.lanvivia.gmbuilder.database.entity.metadata.Column>();
				if ( set == null ) return list;
				com.lanvivia.gmbuilder.database.entity.metadata.Column column=null;
				Iterator<String> iterator=set.iterator();
				while(iterator.hasNext()){
				 	column=new com.lanvivia.gmbuilder.database.entity.metadata.Column();
				 	String feildName=iterator.next();
				 	// The MongoDB key _id is reported as id, the name used for the primary key
				 	// elsewhere in this class.
				 	if("_id".equals(feildName)){
				 		feildName="id";
				 	}
				 	column.setTableSchem(schemaName);
					column.setTableName(tableName);
					column.setName(feildName);
					list.add(column);
				}
				return list;
	}
	
	@Override //根据ID查询数据列表：默认无排序（先进先出）
	public  List get(String dbAlias ,Serializable[] ids, Fields cloumnField,Group group,Order order,BaseCore baseCore,int... level) throws GSSHException {
		 	DatabaseInfo  databaseInfo=BaseCore.database.getDbConn(dbAlias);
		    String dbUrl = databaseInfo.getDburl();
		    String host =  mongoDBJDBC.getHost(dbUrl); 
		    mongoDBJDBC.setMongoClient(MongoDBJDBC.getClient(host));
			String tableName=getTableName(baseCore, databaseInfo);
			int index=tableName.indexOf(".");
			String schemaName=tableName.substring(0, index);
			tableName=tableName.substring(index+1);		
			List<String> listIds=new ArrayList<String>();
			// Ids are cast to String; a null array gives an empty $in, which matches no document.
			if(ids!=null){
				for (Serializable id : ids) {
					listIds.add((String)id);
				}				
			}
			try {
				MongoCollection<Document>  collection =mongoDBJDBC.getCollection(schemaName, tableName);
				Document docFields = selectFields(cloumnField);
				// Filters by _id $in the ids. Results come in the requested order or, without one,
				// in the server's natural order, not in the order of ids.
				Document docSearchFilter =new Document("_id",new Document("$in", listIds));
				//构造排序条件
				BasicDBObject sort = selectOrder(order); 
				FindIterable<Document> find = collection.find(docSearchFilter).projection(docFields).sort(sort);  
				List list =MongoDBUtil.toMapList(find);
				// 存放一级字段引用外键
				 LinkedHashMap<String,String[]> relFields=new LinkedHashMap<String,String[]>();
				list =baseCore.handleResult(list,baseCore.getEntityClass() ,relFields);	
			 	// 获取deep级联层级
				if(level==null|| level.length==0){
					level=new int[]{2};
			 	}
				if(list !=null && list.size()>0 &&  !baseCore.getEntityClass().getName().equalsIgnoreCase(DynamicEntity.class.getName())){
					DGFieldBean((T)list.get(0),list,level[0],new HashMap(),null,relFields,baseCore,schemaName);
				}
				return list;
			} catch (InstantiationException e) {
				e.printStackTrace();
                throw new GSSHException(e);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
                throw new GSSHException(e);
			}	
	}

	@Override
	public boolean save(String dbAlias ,Object[] entitys,BaseCore baseCore)throws GSSHException{
		Document document=null;
		// A null or empty array writes nothing and still returns true.
		if(entitys!=null && entitys.length>0){
			DynamicEntity GMDynamicEntity = null;
			DatabaseInfo  databaseInfo=BaseCore.database.getDbConn(dbAlias);
		    String dbUrl = databaseInfo.getDburl();
		    String host =  mongoDBJDBC.getHost(dbUrl); 
		    mongoDBJDBC.setMongoClient(MongoDBJDBC.getClient(host));
	
			String collectionName=getTableName(baseCore, databaseInfo);
			int index=collectionName.indexOf(".");
			String schemaName=collectionName.substring(0, index);
			// The main collection name is lower-cased here.
			collectionName=collectionName.substring(index+1).toLowerCase();

			
			mongoDBJDBC.setMongoClient(MongoDBJDBC.getClient(host));
			MongoCollection<Document>  collection =mongoDBJDBC.getCollection(schemaName, collectionName);
			List<Document> documents=new ArrayList<Document>();
			Map<String, MongoCollection<Document>> dbCollectionMap=new HashMap<String, MongoCollection<Document>>();
			Map<String, List<Document>> listDocumentMap=new HashMap<String, List<Document>>();
			//获取实体类属性                                                          
			boolean isDynamicEntity=entitys[0].getClass().getName().equalsIgnoreCase(DynamicEntity.class.getName());	
			ClassInfo clsInfo=baseCore.getClassInfo(baseCore.getEntityClass());
			// cloumnFields maps each column name to its entity field name; a column with no
			// mapping uses its own name as the field name.
			Map<String, String> cloumnFields=clsInfo.getCloumnFields();
			Set cloumnName=cloumnFields.keySet();
			try { 
	     		if(isDynamicEntity){
					for(Object entity:entitys){
				    	 document =MongoDBUtil.toDocument(entity);
						if(document!=null){
							documents.add(document);
						}
					}					
					
	     		}else{
	    		for(Object entity:entitys){
	    		  document=new Document();	    			
	    		// 声明属性对象
		        Field tmpField=null;
		        Object relObj=null;	
	    		//动态实体Map
			    GMDynamicEntity = isDynamicEntity?(DynamicEntity)entity:null;
			    // 迭代字段
				Iterator<String> dbColumnName=cloumnName.iterator();
				while(dbColumnName.hasNext()){
					tmpField=null;
					relObj=null;
			        String tmpGMDBFieldname= dbColumnName.next();
			        // 匹配关系表字段与实体类字段
			        String GMEntityFieldName=cloumnFields.get(tmpGMDBFieldname)==null?tmpGMDBFieldname:cloumnFields.get(tmpGMDBFieldname);			        
			        if(GMDynamicEntity==null){	
					    tmpField=entity.getClass().getDeclaredField(GMEntityFieldName);
					    // Relation types are looked up by the lower-cased field name.
					    relObj = clsInfo.getRelType().get(tmpField.getName().toLowerCase());
		        	}
				    if(relObj !=null ){
				    	   Object tmpEntityContext=ReflectionUtil.invokeGetterMethod(entity, tmpField.getName());
		                  if(relObj instanceof OneToOne || relObj instanceof ManyToOne){
							   // OneToOne and ManyToOne store only the key of the referenced
							   // object, taken from BaseCore.getKeyFieldContext, under the
							   // lower-cased column name.
							   document.put(tmpGMDBFieldname.toLowerCase(), baseCore.getKeyFieldContext(tmpEntityContext));
		                  }else if(relObj instanceof OneToMany){
						           if(tmpEntityContext!=null && tmpEntityContext instanceof List  && ((List)tmpEntityContext).size()>0){
						        	    List<Object> list = (List)tmpEntityContext;
				         				if(list!= null && list.size()>0 ){
				        					ClassInfo classInfo = baseCore.getClassInfo(list.get(0).getClass());
				       						//获取一对多字段外键里ID的字段名
				           				    Column tmpColumn = tmpField.getAnnotation(Column.class);
				    		 				// The child's owner property is the field's @Column
				    		 				// name, lower-cased; the owner entity itself is set
				    		 				// there before the child is converted.
				    		 				String mappedBy =tmpColumn.name().toLowerCase();
				    		 				//从JAVA 实体获取关系表
				    		 				String tableName=classInfo.getTableName();
				    		 				if(tableName.indexOf(".")>-1){
				    		 					tableName=tableName.substring(tableName.indexOf(".")+1);
				    		 				}
				    			        	// dbCollectionMap caches one collection handle per
				    			        	// related table for this call. listDocumentMap holds
				    			        	// the documents of every entity to insert there, keyed
				    			        	// by the same name.
				    			        	MongoCollection<Document> temCollection = dbCollectionMap.get(tableName);
				    			        	if(temCollection==null){
				    			        		temCollection= mongoDBJDBC.getCollection(schemaName,tableName);
				    			        		dbCollectionMap.put(tableName, temCollection);
				    			        	}
				    					  List<Document> OTMDocuments=listDocumentMap.containsKey(tableName)?listDocumentMap.get(tableName):new ArrayList<Document>();
				    			          for (Object object : list) {
				    			        	  // Each child gets a fresh UUID id before conversion,
				    			        	  // so any id it already had is replaced.
				    			        	  ReflectionUtil.invokeSetterMethod(object,"id",StringUtil.getUUID());
				    			        	  ReflectionUtil.invokeSetterMethod(object,mappedBy,entity);
				    			        	  Document temDoc = MongoDBUtil.toDocument(object);
				    			              if(temDoc!=null){
				    			            	  OTMDocuments.add(temDoc);
				    			                }
				    			            }
				    			          listDocumentMap.put(tableName, OTMDocuments);
				    	                }
							        } 
			    		         }else if(relObj instanceof ManyToMany){
				    		 				//如果没外键关联就不用往中间表里插入数据							
						   			   if(tmpEntityContext!=null && tmpEntityContext instanceof List && ((List)tmpEntityContext).size()>0){
						        		   // The owner id is read from the entity's id property as
						        		   // it stands at this point; a null id stays null in the
						        		   // join rows.
						        		   String id= ReflectionUtil.invokeGetterMethod(entity,"id")==null?null:
					      		 	   		     ReflectionUtil.invokeGetterMethod(entity,"id").toString();	
				           				  // Collects the id of each related object in the list;
				           				  // only these ids are stored in the join collection, not
				           				  // the objects.
				           				  List<Object> list = ReflectionUtil.invokeGetterMethod((List)tmpEntityContext,((List)tmpEntityContext).get(0),  "id");
				    		 				String relTableName=baseCore.getRelTableName(tmpField);
				            				// getColumn gives the join columns: entry 0 holds this
				            				// owner's id and entry 1 the related id.
				            				String column= baseCore.getColumn(tmpField)==null?null:baseCore.getColumn(tmpField)[0];
				            				String relColumn= baseCore.getColumn(tmpField)==null?null:baseCore.getColumn(tmpField)[1];;
				    			        	MongoCollection<Document> temCollection = dbCollectionMap.get(relTableName);
				    			        	if(temCollection==null){
				    			        		temCollection= mongoDBJDBC.getCollection(schemaName,relTableName);
				    			        		dbCollectionMap.put(relTableName, temCollection);
				    			        	}
				    			          List<Document> MTMDocuments=listDocumentMap.containsKey(relTableName)?listDocumentMap.get(relTableName):new ArrayList<Document>();
				    			          for(int j = 0; list!=null && j <list.size(); j++) {	
				    			        	    Document mtmDoc= new Document();
				    						    // Join rows use the column names as returned,
				    						    // without lower-casing, and store the related id as
				    						    // text.
				    						    mtmDoc.append(column,id);		
				    						    mtmDoc.append(relColumn,list.get(j)==null?null:list.get(j).toString());	
				    						    MTMDocuments.add(mtmDoc);
						          		   }
				    			          listDocumentMap.put(relTableName, MTMDocuments);
						   				}			        		  
						      }						   
		                 }else{	
		                	 Object obj=null;
		                	 String valueType=null;
		                	 if(GMDynamicEntity==null){
		                		 obj=ReflectionUtil.invokeGetterMethod(entity, tmpField.getName());
		                	 }else{
		                		 obj=GMDynamicEntity.getPropertyMap(GMEntityFieldName.toLowerCase());	                	 
		                	 }
		                	// Every plain column needs a type entry in ClassInfo, looked up by the
		                	// lower-cased field name.
		                	valueType=baseCore.getClassInfo(baseCore.getEntityClass()).getColumnType().get(GMEntityFieldName.toLowerCase()).toString().toLowerCase();
		       				int columnLength = 0;	
		      			    // Values are written only for columns that have a recorded length; a
		      			    // column with no length entry, the id column included, is left out of
		      			    // the document.
		      			    if(baseCore.getClassInfo(baseCore.getEntityClass()).getColumnLength().get(GMEntityFieldName.toLowerCase())!=null){
		      		    		columnLength=(Integer)baseCore.getClassInfo(baseCore.getEntityClass()).getColumnLength().get(GMEntityFieldName.toLowerCase());	      		    	
		      				// An integer column of length 1 is treated as a boolean and stored as
		      				// "1" or "0".
		      				if(columnLength==1  &&  valueType.equalsIgnoreCase("integer")){
		      		    		valueType = "boolean";
		      				}			        	
		     				if(obj!=null){
		       					                   if(valueType.equalsIgnoreCase("date")){
						     						   if(obj instanceof Date  ){
						     							   Date d =(Date)obj;
								                           document.put(tmpGMDBFieldname.toLowerCase(), DateUtil.getDateString(d, "yyyy-MM-dd HH:mm:ss"));
						     						   }else{
						     							  Date d=null;
						     							  // Date text containing ".0" loses its last two
						     							  // characters before parsing, which trims a trailing
						     							  // ".0" from timestamp text. Text that does not parse
						     							  // is stored as null.
						     							  if(obj.toString().indexOf(".0")>-1){
					    		  						      d= StringUtil.stringToDate(obj.toString().substring(0, obj.toString().length()-2));
						     							  }else{
						     								  d= StringUtil.stringToDate(obj.toString());
						     							  }
							     							if(d!=null){
								                                document.put(tmpGMDBFieldname.toLowerCase(), DateUtil.getDateString(d, "yyyy-MM-dd HH:mm:ss"));
							     							}else{
								                                document.put(tmpGMDBFieldname.toLowerCase(), null);
							     							}					     							
						     						   }
		      			                     }else if(valueType.equalsIgnoreCase("int") || valueType.equalsIgnoreCase("integer")){
		    			                    	// Empty text in an integer column is stored as 0;
		    			                    	// other text must parse as an int, or the catch
		    			                    	// below rethrows the NumberFormatException as
		    			                    	// GSSHException.
		    			                    	if(StringUtil.isEmpty(obj.toString())){
                                                    document.put(tmpGMDBFieldname.toLowerCase(), 0);		    			                    		
		    			                    	}else{
					                                document.put(tmpGMDBFieldname.toLowerCase(),Integer.parseInt(obj.toString()));	
		    			                    	}	
		      			                    }else if(valueType.equalsIgnoreCase("boolean")){
		    		      			    	  String value="0";
		    		      			    	  // Boolean.parseBoolean is true only for "true" in
		    		      			    	  // any case, so every other value is stored as "0".
		    		      			    	  if(Boolean.parseBoolean(obj.toString())){
		    		      			    		  value="1";
		    		      			    	  }		      			    		  
				                              document.put(tmpGMDBFieldname.toLowerCase(),value);
		      			                    }else{
		    			                         // The id column goes to MongoDB's _id key as text;
		    			                         // other values are stored in their toString form
		    			                         // under the lower-cased column name.
		    			                         if("id".equalsIgnoreCase(tmpGMDBFieldname)){	    			                        	 
							                   	      document.put("_id",obj.toString());
		    			                         }else{
								                   	 document.put(tmpGMDBFieldname.toLowerCase(),obj.toString());	
		    			                         }
		      			                    }
		       								
		       				}else{
		                          if("id".equalsIgnoreCase(tmpGMDBFieldname)){	
			                   	      // A null id is replaced by a new UUID, so each written main
			                   	      // document gets its own _id; other null values are stored
			                   	      // explicitly as null.
			                   	      document.put("_id",StringUtil.getUUID());
			                          }else{
   	                                 document.put(tmpGMDBFieldname.toLowerCase(),null);
	                                  }
		                           }	                	  
		      				}
		                   }  
				     }
	    			documents.add(document);
	    			}
		          } 
				// Child and join batches are inserted first, with one insertMany per related
				// collection, and the main documents last. A failure at any step stops the
				// remaining inserts and is rethrown as GSSHException.
				Set<String> set=dbCollectionMap.keySet();
		        Iterator<String> iterator=set.iterator();
	        	while(iterator.hasNext()){
	        		  String key=iterator.next();
	        		  dbCollectionMap.get(key).insertMany(listDocumentMap.get(key));		
	        	}				
				collection.insertMany(documents);
			} catch (Exception e) {
				e.printStackTrace();
				throw new GSSHException(e);
			}		
		}
		return true;
	}	
	
	
	@Override
	public List getAll( String dbAlias ,Fields cloumnField,Group group,Order order, BaseCore baseCore,int... level) throws GSSHException {
		DatabaseInfo  databaseInfo=BaseCore.database.getDbConn(dbAlias);
		String dbUrl = databaseInfo.getDburl();
		String host = mongoDBJDBC.getHost(dbUrl);
		mongoDBJDBC.setMongoClient(MongoDBJDBC.getClient(host));
		String tableName=getTableName(baseCore, databaseInfo);		
		//分割schemaName和table
		int index=tableName.indexOf(".");
		String schemaName=tableName.substring(0, index);
		tableName=tableName.substring(index+1);		
		//构造查询字段
		Document docFields =selectFields(cloumnField);
		//构造查询条件
		Document docSearchFilter =new Document();
		//构造排序条件
		BasicDBObject sort =selectOrder(order); 
		LinkedHashMap<String,String[]> sonRelFileds=new LinkedHashMap<String,String[]>();
		 try {
		    	  MongoCollection<Document>  collection =mongoDBJDBC.getCollection(schemaName, tableName);
					FindIterable<Document> find = collection.find(docSearchFilter).projection(docFields).sort(sort);
					List list =MongoDBUtil.toMapList(find);	
					list =baseCore.handleResult(list,baseCore.getEntityClass() ,sonRelFileds);
				 	// 获取deep级联层级
					if(level==null|| level.length==0 ){
						level=new int[]{2};
				 	}
				    // A client for the same host is fetched again and handed to DGFieldBean.
				    MongoClient mongoClient = MongoDBJDBC.getClient(host);
					if(list!=null && list.size()>0 && !baseCore.getEntityClass().getName().equalsIgnoreCase(DynamicEntity.class.getName())){						
						DGFieldBean((T)list.get(0),list,level[0],new HashMap(),mongoClient,sonRelFileds,baseCore,schemaName);
					}	
					return list;
		} catch (InstantiationException e) {
			e.printStackTrace();
			throw new GSSHException(e);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			throw new GSSHException(e);			
		}
	}	
	
	
	/**
	 * Uses BaseCore's table name when it already has a schema prefix; otherwise the connection's
	 * default schema is joined to the SQL generator's table name with a dot. Example: default
	 * schema app and table user give app.user. The result always contains a dot, which every
	 * caller splits on.
	 */
	private String getTableName(BaseCore baseCore,DatabaseInfo databaseInfo){
		String tableName=baseCore.getTableName();
		if(StringUtil.isEmpty(tableName)  || (StringUtil.isNotEmpty(tableName) && tableName.indexOf(".")==-1)){
			tableName = databaseInfo.getDefaultSchema()+"."+baseCore.getSqlGenerator().getTableName();
		}
		return tableName;
	}

	@Override// 条件查询数据列表：默认无排序（先进先出）
	public List<T>  getList( String dbAlias ,Fields cloumnField,  SearchFilter searchFilter,Group group,Order order,String pram,BaseCore baseCore,int... level) throws GSSHException {		
		DatabaseInfo  databaseInfo=BaseCore.database.getDbConn(dbAlias);
		String dbUrl = databaseInfo.getDburl();
		String host = mongoDBJDBC.getHost(dbUrl);
		MongoClient mongoClient =MongoDBJDBC.getClient(host);
		mongoDBJDBC.setMongoClient(mongoClient);
		String tableName=getTableName(baseCore, databaseInfo);
		//分割schemaName和table
		int index=tableName.indexOf(".");
		String schemaName=tableName.substring(0, index);
		// Unlike get and getAll, this method lower-cases the collection name before the lookup.
		tableName=tableName.substring(index+1).toLowerCase();		

		//构造查询字段
		Document docFields =selectFields(cloumnField);
		//构造查询条件
		Document docSearchFilter =toDocumentSearchFilter(searchFilter);
		//构造排序条件
		BasicDBObject sort =selectOrder(order); 

		LinkedHashMap<String,String[]> relFields=new LinkedHashMap<String,String[]>();

		try {
	     	MongoCollection<Document>  collection =mongoDBJDBC.getCollection(schemaName, tableName);
			FindIterable<Document> find = collection.find(docSearchFilter).projection(docFields).sort(sort);
			List<T> list =(List<T>)MongoDBUtil.toMapList(find);	
			list =baseCore.handleResult((List<Map<String,Object>>)list,baseCore.getEntityClass() ,relFields);
		 	// 获取deep级联层级
			if(level==null|| level.length==0 ){
				level=new int[]{2};
		 	}
			if(list!=null && list.size()>0  && !baseCore.getEntityClass().getName().equalsIgnoreCase(DynamicEntity.class.getName())){
				DGFieldBean(list.get(0),list,level[0],new HashMap(),mongoClient,relFields,baseCore,schemaName);
			}
			return list;
		} catch (InstantiationException e) {
			e.printStackTrace();
			throw new GSSHException(e);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			throw new GSSHException(e);
		}
	}	


	/**
	 * Fills the relation fields of every entity in tList by querying the related collections,
	 * recursing into the loaded entities until dgCount runs out. entity only supplies the class
	 * whose declared fields are scanned. relMap is shared across the whole walk and records the
	 * ForeignKey names already followed. relFileds holds the per-row relation values that
	 * handleResult collected for tList.
	 */
	private void DGFieldBean(T entity,List<T> tList,int dgCount,Map<String, String> relMap,MongoClient mongoClient, Map<String,String[]> relFileds,BaseCore baseCore,String databaseName) throws GSSHException{
	    // 迭代完，跳出
	    if(dgCount==0){
	    	// With dgCount 2, this call drops to 1 and loads relations. The recursive calls drop
	    	// to 0 and load one more level, leaving out ManyToMany, which needs a count above 0,
	    	// and their own recursive calls return at once.
	    	return;
	    }dgCount--;
	   //------------------递归--------------------	    
	    Field[] fields = entity.getClass().getDeclaredFields(); 
	    ClassInfo clsInfo = baseCore.getClassInfo(entity.getClass());
		for (int i = 0; fields!=null && i <fields.length; i++) {
			  Field f= fields[i];
			  Object relObj = clsInfo.getRelType().get(f.getName());
			  // OneToOne fields and fields with no relation are not loaded.
			  if(relObj!=null && relObj instanceof OneToOne ){
				  continue;
			  }else if(relObj==null){
				  continue;
			  }
			  if(relObj instanceof OneToMany){
				Class relBean=GenericsUtils.getSuperClassGenricType(f.getGenericType()); 
				ClassInfo classInfo = baseCore.getClassInfo(relBean);
				OneToMany oneToMany = f.getAnnotation(OneToMany.class);
				// 从数据库获取一方的id（例如接口类型）
				String mappedBy = null;
				Column column=f.getAnnotation(Column.class);
				if(column!=null &&  StringUtil.isNotEmpty(column.name())){
					mappedBy=column.name();
				}else{
					// The child's foreign-key name comes from a non-empty @Column name, or else
					// from OneToMany.mappedBy.
					mappedBy=oneToMany.mappedBy();
				}	
				// Gathers the id of every parent, so the children of all of them are fetched in
				// one query; with no ids the filter stays empty and the whole child collection is
				// read.
				List<Object> ids=ReflectionUtil.invokeGetterMethod(tList, tList.get(0),  "id");//当前主表ID
				Document docSearchFilter =new Document();
				if(ids!=null && ids.size()>0){
					BasicDBList values = new BasicDBList();
					for (Object val : ids) {
						 values.add(val);
					}	
					docSearchFilter.put(mappedBy.toLowerCase(), new BasicDBObject("$in", values));
				}			
				LinkedHashMap<String, String[]> sonRelFileds = new LinkedHashMap<String, String[]>();
				List<T> Alllist=null; 
				 Document docFields = new Document();
				 // Children are sorted by the child class's own Order, if it has one.
				 BasicDBObject sort  =selectOrder(classInfo.getOrder());
				 MongoCollection<Document> collection = mongoDBJDBC.getCollection(databaseName, classInfo.getTableName());
				 FindIterable<Document> find = collection.find(docSearchFilter).projection(docFields).sort(sort);   					 
				 // This string is only logged; it is not sent to MongoDB.
				 StringBuffer sql=new StringBuffer();
				 sql.append(databaseName).append(classInfo.getTableName()).append(docSearchFilter);
				 logger.debug(sql+"  递归方法1");
				try {
				Alllist =(List<T>)MongoDBUtil.toMapList(find);
				Alllist =baseCore.handleResult((List<Map<String,Object>>)Alllist,classInfo.entityClass ,sonRelFileds);
				} catch (Exception e) {
					e.printStackTrace();
				}
				 //循环插入
				 for(int j = 0; tList!=null && j <tList.size(); j++) {	
					  T t= tList.get(j);
					  String id= ReflectionUtil.invokeGetterMethod(t,"id")==null? "":ReflectionUtil.invokeGetterMethod(t,"id").toString();	
					  List<T> list=new ArrayList<T>();
					  // sonRelFileds is read by the upper-cased mappedBy name as an array in the
					  // same order as Alllist, so index k gives child k's owner id. Example:
					  // parent p1, with children at 0 and 1 owned by p1 and p2, gets only child 0.
					  Object[] mappedByList = sonRelFileds.get(mappedBy.toUpperCase());
		  		 	 for( int k= 0; Alllist!=null && k<Alllist.size(); k++){
		  		 		T sont=Alllist.get(k);
						String sonID= (mappedByList!=null && mappedByList[k]!=null) ? mappedByList[k].toString():"";	
		  		 		 // Ids are compared ignoring case. A parent without an id uses empty text,
		  		 		 // which matches the children that have no owner value.
		  		 		 if(id.equalsIgnoreCase(sonID)){
	  		 				 	    list.add(sont);
		  		 		 }
		  		 	 }
					 if(list!=null && list.size()>0){
						 ReflectionUtil.invokeSetterMethod(t, f.getName(), list);
					 }			  
					 //递归实体
					 if(list!=null && list.size()>0){
						 // Each parent's children recurse separately, with the shared relMap.
						 DGFieldBean(list.get(0),list,dgCount,relMap,mongoClient,sonRelFileds,baseCore,databaseName);
					  } 
				 }				 
			  }else if(relObj instanceof ManyToOne){	
				  ForeignKey fky = f.getAnnotation(ForeignKey.class);
				  Document docSearchFilter =new Document(); 
				  Document docFields = new Document();
				  //防止多级依赖外键递归
				  if(relMap.get(fky.name())!=null){
					  return;
				  }
				  relMap.put(fky.name(), fky.name());
				  ClassInfo classInfo = baseCore.getClassInfo(f.getType());	
				  // relFileds holds this field's referenced ids, one per row of tList and in the
				  // same order; nothing is loaded when the array is missing or joins to empty
				  // text.
				  String[] listarr=relFileds.get(f.getName().toUpperCase());  
				  if(listarr!=null && listarr.length>=1 && !StringUtil.isEmpty(StringUtil.join(listarr))){
				  // The SQL text is built only for the debug log; the query sent to MongoDB is
				  // docSearchFilter.
				  String sql="SELECT * FROM "+classInfo.getTableName();
					//重组数据，先根据排序整理出来，再判断是否为空，如果不为空，再拼接排序
					int index =1;
				    if (listarr != null && listarr.length > 0) {
	         				 // The _id $in filter takes every id (where the chunked branch sets none, the
	         				 // whole collection is read); from 1000 ids on only the logged SQL is chunked.
	         				 if (listarr.length < 1000) {
	         					 if (sql.indexOf("WHERE") > -1) {
	         						sql = sql + " OR ID IN(" + StringUtil.join(listarr) + ")";
	         					 } else if ( listarr != null && listarr.length > 0) {
			         				sql = sql + " WHERE ID IN(" + StringUtil.join(listarr) + ")";	
									BasicDBList values = new BasicDBList();
									for (Object val : listarr) {
										 values.add(val);
									}	
									docSearchFilter.put("_id", new BasicDBObject("$in", values));
	         					 }
				             } else {// 这里是截取sql长度在1000内循环
				                if (listarr[0] != null) {
				                	List<String> listarrs = new ArrayList();
				                    for (int ii = 0; ii < listarr.length; ii++) {
				                        if (listarr.length <= index * 1000 && ii == listarr.length - 1) {
	         					            sql = sql + " OR ID IN(" + StringUtil.join(listarrs) + ")";
				                        } else if (ii < index * 1000 - 1) {
				                        	if(!listarrs.contains(listarr[ii])){
				                        		listarrs.add(listarr[ii]);
				                        	}
				                        } else {
				                            ii--;
				        					 if (sql.indexOf("WHERE") > -1) {
		         						         sql = sql + " OR ID IN(" + StringUtil.join(listarrs) + ")";
				        					 } else if ( listarr != null && listarr.length > 0) {
						         				sql = sql + " WHERE ID IN(" + StringUtil.join(listarrs) + ")";	
												BasicDBList values = new BasicDBList();
												for (Object val : listarr) {
													 values.add(val);
												}	
												docSearchFilter.put("_id", new BasicDBObject("$in", values));
				        					 }	        						
				                        	// 接着上个sql执行后，开始下一个sql拼接
				                            listarrs.clear();
				                            index++;
				                        }
				                    }
					           }	       
				            }
				        }					    
				           if(classInfo.getOrder()!=null){
								sql=sql+" ORDER BY "+classInfo.getOrder().toString();
							}
							logger.debug(sql+"  递归方法2");
							LinkedHashMap<String, String[]> sonRelFileds = new LinkedHashMap<String, String[]>();
							Map<String, T> sonMap=new HashMap<String, T>();
							
						MongoCollection<Document> collection = mongoDBJDBC.getCollection(databaseName, classInfo.getTableName());
						
						List<T> temlist=new ArrayList<T>();
					    FindIterable<Document> find = collection.find(docSearchFilter).projection(docFields);   					    
						try {
							temlist = (List<T>)MongoDBUtil.toMapList(find);
							temlist =baseCore.handleResult((List<Map<String,Object>>)temlist, f.getType(),sonRelFileds );
							for( T t: temlist){
								if(ReflectionUtil.invokeGetterMethod(t, "id")!=null){
									sonMap.put(ReflectionUtil.invokeGetterMethod(t, "id").toString(), t);
								}
							} 
						} catch (InstantiationException e) {
							e.printStackTrace();
						} catch (IllegalAccessException e) {
							e.printStackTrace();
						}  						                                  
				
							Object[] fieldlist=relFileds.get(f.getName().toUpperCase());							   
							//循环插入
							for(int j = 0; tList!=null && j <tList.size(); j++) {	
								T t= tList.get(j);
								// fieldlist[j] is row j's referenced id, used to pick the loaded
								// entity from sonMap by its id text.
								T sonT=sonMap.get(fieldlist[j]);
								if(sonT!=null){
									 ReflectionUtil.invokeSetterMethod(t, f.getName(), sonT);
								}
							}			  							
						//递归实体
						if(sonMap!=null && sonMap.size()>0 ){
							Iterator<Map.Entry<String, T>> iter = sonMap.entrySet().iterator();
							List<T> list=new ArrayList<T>();
							while(iter.hasNext()){
							    Map.Entry<String, T> entry = iter.next();
							    list.add(entry.getValue());
							 }
							DGFieldBean(list.get(0),list,dgCount,relMap,mongoClient,sonRelFileds,baseCore,databaseName);
						 }						
				  
				  }
				  
			  }else if(relObj instanceof ManyToMany){
				  // 防止多个重复递归
				  if(dgCount>0){
					  ForeignKey fky = f.getAnnotation(ForeignKey.class);
					  if(relMap.get(fky.name())!=null){
						  return;
					  }
					  relMap.put(fky.name(), fky.name());
					  
					  JoinTable joinTable = f.getAnnotation(JoinTable.class);
					  String relTableName=joinTable.name();
					  // The join collection and its columns come from @JoinTable: the first column
					  // of the first unique constraint holds the owner id and its second column
					  // the related id.
					  UniqueConstraint[] unique = joinTable.uniqueConstraints();
					  String column= unique[0].columnNames()[0];
					  String relColumn= unique[0].columnNames()[1];
					  Class relBean=GenericsUtils.getSuperClassGenricType(f.getGenericType()); 
					  ClassInfo classInfo = baseCore.getClassInfo(relBean);	
					  List<Object> listarr =ReflectionUtil.invokeGetterMethod(tList, tList.get(0),  "id");//当前主表ID
					 
					  String relSQL = "select " + relColumn + " as relColumn," + column + " as column1 from " +relTableName;
					  Document docSearchFilter =new Document();
						Document docFields = new Document();
						// Only the two join columns are read back, under lower-cased names.
						docFields.append(relColumn.toLowerCase(), 1).append(column.toLowerCase(), 1);
					  int index =1;
					    if (listarr != null && listarr.size() > 0) {
					    	if (listarr.size() >= 1000) {// 这里是截取sql长度在1000内循环
					    		List<Object> listarrs = new ArrayList();
					    		for (int ii = 0; ii < listarr.size(); ii++) {
					    			if (listarr.size() <= index * 1000 && ii == listarr.size() - 1) {
					    				relSQL = relSQL + " OR "+column+" IN(" + StringUtil.join(listarrs) + ")";
					    			} else if (ii < index * 1000 - 1) {
				                        	if(!listarrs.contains(listarr.get(ii))){
				                        		listarrs.add(listarr.get(ii));
				                        	}
					    			} else {
					    				ii--;
					    				if (relSQL.indexOf("WHERE") > -1) {
					    					relSQL = relSQL + " OR "+column+" IN(" + StringUtil.join(listarrs) + ")";
					    				} else if ( listarrs != null && listarrs.size() > 0) {
					    					relSQL = relSQL + " WHERE "+column+" IN(" + StringUtil.join(listarrs)+ ")";	
					    				}
					    				listarrs.clear();
					    				index++;
					    			}	
					    		}
					    	} else {
					    		if (relSQL.indexOf("WHERE") > -1) {
			         		         relSQL = relSQL + " OR "+column+" IN(" + StringUtil.join(listarr) + ")";
			        			} else if ( listarr != null && listarr.size() > 0 && listarr.toString().indexOf("null")==-1) {
					    			relSQL = relSQL + " WHERE "+column+" IN(" + StringUtil.join(listarr) + ")";	
									BasicDBList values = new BasicDBList();
									for (Object val : listarr) {
										 values.add(val);
									}	
									docSearchFilter.put(column.toLowerCase(), new BasicDBObject("$in", values));
					    		}
					    	}
					    }			  					    
					    MongoCollection<Document> collection = mongoDBJDBC.getCollection(databaseName, relTableName.toLowerCase());	
						List temList=null;
					    FindIterable<Document> find = collection.find(docSearchFilter).projection(docFields);   					    
						try {
							temList = MongoDBUtil.toMapList(find);
						} catch (InstantiationException e) {
							e.printStackTrace();
						} catch (IllegalAccessException e) {
							e.printStackTrace();
						}  								  
						
					  logger.debug(relSQL+"  递归方法3");
					  // Each join row becomes a GeneralEntity holding its owner id and related id.
					  List<GeneralEntity> generalEntityList = getGeneralEntityList(temList,relColumn.toLowerCase(),column.toLowerCase());
					  
					  if(generalEntityList!=null && generalEntityList.size()>=1){
					     Map generalEntityMap=new HashMap();
					     for (GeneralEntity generalEntity : generalEntityList) {
					    	 // Pairs are keyed by the related id followed by the owner id: a join
					    	 // row with related r1 and owner p1 gives the key r1p1, which the
					    	 // matching loop below rebuilds from each entity.
					    	 generalEntityMap.put(generalEntity.getRelColumn()+generalEntity.getColumn(), generalEntity.getRelColumn()+ generalEntity.getColumn());
					     }
					    
						 String sql="select * from "+classInfo.getTableName();
				    	 // Collects the related id of every join row; these select the related
				    	 // entities by _id.
				    	 List<Object> listarrs = ReflectionUtil.invokeGetterMethod(generalEntityList, generalEntityList.get(0),  "relColumn");
							//重组数据，先根据排序整理出来，再判断是否为空，如果不为空，再拼接排序
							int indexcount =1;    
							Document docSearchFilterRel =new Document();
							Document docFieldsRel = new Document();

						    if (listarrs != null && listarrs.size() > 0) {
		         				 if (listarrs.size() >= 1000) {// 这里是截取sql长度在1000内循环
		         					 List<Object> listarrsd =new ArrayList();
				                    for (int ii = 0; ii < listarrs.size(); ii++) {
				                        if (listarrs.size() <= indexcount * 1000 && ii == listarrs.size() - 1) {
				                        	listarrsd.add(listarrs.get(ii));
	         					            sql = sql + " OR ID IN(" + StringUtil.join(listarrsd) + ")";
				                        } else if (ii < indexcount * 1000 - 1) {
				                        	if(!listarrsd.contains(listarrs.get(ii))){
				                        		listarrsd.add(listarrs.get(ii));
				                        	}
				                        } else {
				                            ii--;
				                			if (sql.indexOf("WHERE") > -1) {
		         						         sql = sql + " OR ID IN(" + StringUtil.join(listarrsd) + ")";
				                			} else if ( listarrsd != null && listarrsd.size() > 0) {
				                				sql = sql + " WHERE ID IN(" + StringUtil.join(listarrsd) + ")";	
				                			}				        					
				                        	// 接着上个sql执行后，开始下一个sql拼接
				                        	listarrsd.clear();
				                            indexcount++;
				                        }
				                    }
								} else {
				    			if (sql.indexOf("WHERE") > -1) {
				    				sql = sql + " OR ID IN(" + StringUtil.join(listarrs) + ")";
			        			} else if ( listarr != null && listarr.size() > 0) {
					    			sql = sql + " WHERE ID IN(" + StringUtil.join(listarrs) + ")";	
									BasicDBList values = new BasicDBList();
									for (Object val : listarrs) {
										 values.add(val);
									}	
									// Related entities are filtered by _id only in the branch for
									// fewer than 1000 pairs; from 1000 pairs on the filter stays
									// empty and the whole collection is read.
									docSearchFilterRel.put("_id", new BasicDBObject("$in", values));					    			
				    			}
							  }							
							}

						   if(classInfo.getOrder()!=null){
								sql=sql+" ORDER BY "+classInfo.getOrder().toString();
						    }
							logger.debug(sql+"  递归方法4");
							LinkedHashMap<String, String[]> sonRelFileds = new LinkedHashMap<String, String[]>();
							List<T> Alllist=new ArrayList<T>();
							MongoCollection<Document> relcollection = mongoDBJDBC.getCollection(databaseName, classInfo.getTableName().toLowerCase());
						    FindIterable<Document> relfind = relcollection.find(docSearchFilterRel).projection(docFieldsRel);   					    
							try {
								Alllist =(List<T>)MongoDBUtil.toMapList(relfind);
								Alllist =baseCore.handleResult((List<Map<String,Object>>)Alllist, relBean ,sonRelFileds);
							} catch (InstantiationException e) {
								e.printStackTrace();
							} catch (IllegalAccessException e) {
								e.printStackTrace();
							}  								
							  
					      for(int j = 0; tList!=null && j <tList.size(); j++) {	

					  		  T t= tList.get(j);
							  String id= ReflectionUtil.invokeGetterMethod(t,"id")==null? null:ReflectionUtil.invokeGetterMethod(t,"id").toString();	
					  		  List<T> list=new ArrayList<T>();
					  		  for( int k= 0; Alllist!=null && k<Alllist.size(); k++){
					  			  T sont=Alllist.get(k);
								  String sonID= ReflectionUtil.invokeGetterMethod(sont,"id")==null? null:ReflectionUtil.invokeGetterMethod(sont,"id").toString();	
					  			  // A related entity belongs to parent t when its id followed by
					  			  // t's id is a key of generalEntityMap.
					  			  if(generalEntityMap.containsKey(sonID+id)){
				  		 				 	    list.add(sont);
					  			  }
					  		  }
						      // Each parent's matched list recurses separately, with the shared
						      // relMap.
						      if(list!=null && list.size()>0){
							    //如果多对多关联表为空，不赋值
							    ReflectionUtil.invokeSetterMethod(t, f.getName(), list);
							     //递归实体
				             	 DGFieldBean(list.get(0),list,dgCount,relMap,mongoClient,sonRelFileds,baseCore,databaseName);					
						      } 
					      }
				       }
				       }
			  }
		}	
		
	}
	
	
	/**
	 * Copies the column and relColumn values of each row map into a GeneralEntity; a missing key
	 * gives null, and a null or empty list gives an empty result.
	 */
	public List<GeneralEntity> getGeneralEntityList(List<Map<String,String>> list,String relColumn,String column){
		List<GeneralEntity> generalEntityList=new ArrayList<GeneralEntity>();
		if(list!=null && list.size()> 0){
			for (Map<String,String> map : list) {
				GeneralEntity generalEntity=new GeneralEntity();
				generalEntity.setColumn(map.get(column));
				generalEntity.setRelColumn(map.get(relColumn));
				generalEntityList.add(generalEntity);
			}
		   return generalEntityList;
		}
		   return generalEntityList;
	}

	@Override
	public boolean update( String dbAlias,Object entity,com.lanvivia.gmbuilder.database.entity.Field[] fields,BaseCore baseCore,int... level) throws GSSHException {
		
		DatabaseInfo  databaseInfo=BaseCore.database.getDbConn(dbAlias);
	    String dbUrl = databaseInfo.getDburl();
	    String host =  mongoDBJDBC.getHost(dbUrl); 
	    mongoDBJDBC.setMongoClient(MongoDBJDBC.getClient(host));
		//获取表名
		String tableName=getTableName(baseCore, databaseInfo);
		int index=tableName.indexOf(".");
		String schemaName=tableName.substring(0, index);
		tableName=tableName.substring(index+1);		
    	MongoCollection<Document>  collection =mongoDBJDBC.getCollection(schemaName, tableName);
		//构造查询字段
    	Document document=new Document();
    	// Only the given fields are set: names are lower-cased, id becomes _id, and the text true
    	// or false becomes "1" or "0".
    	document = toDocumentField(document,fields) ;
    	//主键id 
    	boolean isDynamicEntity=entity.getClass().getName().equalsIgnoreCase(DynamicEntity.class.getName());
		DynamicEntity GMDynamicEntity = isDynamicEntity?(DynamicEntity)entity:null;
    	String idValue="";
    	if(!isDynamicEntity){
    		// The id comes from the entity's id getter as text. For a DynamicEntity the id
    		// property is joined to empty text, so a missing id becomes the text "null".
    		idValue=ReflectionUtil.invokeGetterMethod(entity, "id").toString();
    	}else{
    		idValue=""+GMDynamicEntity.getPropertyMap("id");
    	}
    	// _id in the $set carries the same value as the filter, so the key itself stays unchanged.
    	document.put("_id", idValue);	
    	// updateOne changes at most one document and inserts none when no _id matches; true is
    	// returned either way.
    	collection.updateOne(Filters.eq("_id", document.get("_id")), new Document("$set", document));
		return true;
	}

	@Override//非限定参数，或直接SQLid，在其他方法调用
	public boolean update( String dbAlias ,Object entity,SearchFilter searchFilter,BaseCore baseCore) throws GSSHException {
        boolean isSucess=false;
    	DatabaseInfo  databaseInfo=BaseCore.database.getDbConn(dbAlias);
	    String dbUrl = databaseInfo.getDburl();
	    String host =  mongoDBJDBC.getHost(dbUrl); 
	    mongoDBJDBC.setMongoClient(MongoDBJDBC.getClient(host));
		//获取表名
		String tableName=getTableName(baseCore, databaseInfo);
		int index=tableName.indexOf(".");
		String schemaName=tableName.substring(0, index);
		tableName=tableName.substring(index+1);		
    	MongoCollection<Document>  collection =mongoDBJDBC.getCollection(schemaName, tableName);
		//构造查询字段
    	Document document=new Document();
    	Map<String, MongoCollection<Document>> dbCollectionMap=new HashMap<String, MongoCollection<Document>>();
    	Map<String, List<Document>>  listDocumentMap=new HashMap<String, List<Document>>();
     	Map<String, String> tem2entityFileds=new HashMap();
    	Map<String, String> entity2temFileds=new HashMap();

        
 	    DynamicEntity GMDynamicEntity = null;
		boolean isDynamicEntity=entity.getClass().getName().equalsIgnoreCase(DynamicEntity.class.getName());	    
	    GMDynamicEntity = isDynamicEntity?(DynamicEntity)entity:null;	    
	    
    	// The SQL text is produced only for the debug log.
    	String update_sql=baseCore.getSqlGenerator().sql_update_where_placeholder(searchFilter);

		logger.debug(update_sql+"   更新方法1"); 
		toDocumentSearchFilter(searchFilter);	
	    //更新子表外键表数据
			Set columnNames=baseCore.getClassInfo(baseCore.getEntityClass()).getCloumnFields().keySet();
		
			//迭代字段
			Iterator<String> dbColumnName=columnNames.iterator();
			String idValue="";
			// Walks every mapped column and sorts each into a relation branch or a plain value for
			// the $set document; the related writes are collected and run before the main update.
			while(dbColumnName.hasNext()){
		        String tmpfieldname= dbColumnName.next();
		        String mainColumnname=tmpfieldname.toLowerCase();
		        // The field name comes from ClassInfo's column map, or else is the lower-cased
		        // column name. For a non-dynamic entity that field must exist, or
		        // getDeclaredField's exception is rethrown as GSSHException.
		        String fieldName=baseCore.getClassInfo(baseCore.getEntityClass()).getCloumnFields().get(tmpfieldname)==null?"":baseCore.getClassInfo(baseCore.getEntityClass()).getCloumnFields().get(tmpfieldname).toString();
		        if(StringUtil.isEmpty(fieldName)){
		        	fieldName=tmpfieldname.toLowerCase();	
		        }
				// 声明属性对象
		        Field f=null;
				try {
					if(!isDynamicEntity){
						f = baseCore.getEntityClass().getDeclaredField(fieldName);
					}		          
		          } catch (Exception e) {
					throw new GSSHException(e);
				  }	
				// idValue is set when the id column is reached. The OneToMany branch takes the
				// owner id from the entity, as the id column may come after it.
				if(fieldName.equalsIgnoreCase("id")){			
					if(!isDynamicEntity){
					    idValue= ReflectionUtil.invokeGetterMethod(entity, f.getName())==null?null: ReflectionUtil.invokeGetterMethod(entity, f.getName()).toString();
					}else{
		    			idValue=""+GMDynamicEntity.getPropertyMap(mainColumnname);
		    		}				    	
			}
			  
				// OneToOne and ManyToOne store the referenced object's id as text, or null when
				// the object or its id is null.
				if(f!=null&& ( f.getAnnotation(OneToOne.class)!=null|| f.getAnnotation(ManyToOne.class)!=null)){
					Object obj=ReflectionUtil.invokeGetterMethod(entity, f.getName());
					if(obj!=null){
						Object id=ReflectionUtil.invokeGetterMethod(obj, "id");
						if(id!=null && id.toString().length()> 0){
						     document.put(mainColumnname.toLowerCase(), id.toString());							
						}else{
							document.put(mainColumnname.toLowerCase(), id==null?null:id.toString());
						}
					}else{
						document.put(mainColumnname.toLowerCase(), null);
					}
				}else if(f!=null && f.getAnnotation(OneToMany.class)!=null){
					Object obj=ReflectionUtil.invokeGetterMethod(entity, f.getName());
					//需要做到delete插入否则list存的是oid，如果不对象null更新后导致数据全部删除问题
					if(obj!=null && (obj instanceof List  && ((List)obj).size()>0)){
						
						String servicesid= ReflectionUtil.invokeGetterMethod(entity,"id")==null?null:
							 ReflectionUtil.invokeGetterMethod(entity,"id").toString();	
						 List<Object> list = (List)obj;
							ClassInfo classInfo = baseCore.getClassInfo(list.get(0).getClass());
							//获取一对多字段外键里ID的字段名
						   Column column = f.getAnnotation(Column.class);
							 String mappedBy =column.name().toLowerCase();
							 String temRelTable=classInfo.getTableName();
				        	MongoCollection<Document> temCollection = dbCollectionMap.get(temRelTable);
				        	// The owner's old children are deleted when the child table is first
				        	// met in this call; a mappedBy of id targets _id.
				        	if(temCollection==null){
				        		temCollection= mongoDBJDBC.getCollection(schemaName,temRelTable);
                                if("id".equalsIgnoreCase(mappedBy)){
				        		 temCollection.deleteMany(Filters.eq("_id",servicesid));
                                }else{
				        		 temCollection.deleteMany(Filters.eq(mappedBy,servicesid));
                                }
				        		dbCollectionMap.put(temRelTable, temCollection);
				        	}
				        	logger.debug("删除"+temRelTable+"_id = "+servicesid+"   更新方法2");
							Document documentRel=null;				          
				          List<Document> OTMDocuments=new ArrayList<Document>();
				          for (Object object : list) {
				        	  // New children get fresh UUID ids and the owner entity, so they go
				        	  // in as new documents after the deletion.
				        	  ReflectionUtil.invokeSetterMethod(object,"id",StringUtil.getUUID());
				        	  ReflectionUtil.invokeSetterMethod(object,mappedBy,entity);
				        	   documentRel = MongoDBUtil.toDocument(object);
				        	   if(documentRel!=null){
				           	     OTMDocuments.add(documentRel);
				        	   }
				          }
				           listDocumentMap.put(temRelTable, OTMDocuments);
 						logger.debug(OTMDocuments.toString()+"   更新方法3");
					}
				}else if(f!=null && f.getAnnotation(ManyToMany.class)!=null){
				
					Document documentMTMRel=null;				          
			        List<Document> MTMDocuments=new ArrayList<Document>();				
					Object obj=ReflectionUtil.invokeGetterMethod(entity, f.getName());
					String id= ReflectionUtil.invokeGetterMethod(entity,"id")==null?null:
  		 	   		     ReflectionUtil.invokeGetterMethod(entity,"id").toString();	
					JoinTable joinTable = f.getAnnotation(JoinTable.class);
					String relTableName=joinTable.name();
					MongoCollection<Document>  temCollection=dbCollectionMap.get(relTableName);
					if(temCollection==null){

						temCollection=mongoDBJDBC.getCollection(schemaName, relTableName);
						dbCollectionMap.put(relTableName,temCollection);
					}
					
					String column= baseCore.getColumn(f)==null?null: baseCore.getColumn(f)[0];				
					String relColumn= baseCore.getColumn(f)==null?null: baseCore.getColumn(f)[1];
					// The owner's join rows are always deleted first, and new rows are added only
					// for a non-empty list, so an empty or null list clears the relation.
					temCollection.deleteMany(Filters.eq(column,id));			
					logger.debug(Filters.eq(column,id).toString()+"  更新方法4 mongodb");
					if(obj!=null && (obj instanceof List  && ((List)obj).size()>0)){
						 
						List<Object> list = ReflectionUtil.invokeGetterMethod((List)obj,((List)obj).get(0),  "id");
							for(int j = 0; list!=null && j <list.size(); j++) {						
								documentMTMRel= new Document();
								documentMTMRel.put(column,id);
								documentMTMRel.put(relColumn,list.get(j).toString());
								MTMDocuments.add(documentMTMRel);
							}
							listDocumentMap.put(relTableName, MTMDocuments);
							logger.debug(listDocumentMap.toString()+"  更新方法5");
                    }
				}else{
					
					Object obj=null;
					if(!isDynamicEntity){
					// For entities, MongoDBUtil.packagingDocument writes plain columns into the
					// $set document; dynamic entities copy the property with the same lower-cased
					// name.
					MongoDBUtil.packagingDocument(entity,document,mainColumnname);
					}else{
				    	document.put(mainColumnname.toLowerCase(),GMDynamicEntity.getPropertyMap(mainColumnname));
					}
					
				}
			}

  
		Set<String> set=dbCollectionMap.keySet();
        Iterator<String> iterator=set.iterator();
    	while(iterator.hasNext()){
    		  String key=iterator.next();
    		  // Only tables with collected documents get an insert; a ManyToMany table with no new
    		  // rows is only cleared.
    		  if(listDocumentMap.get(key)!=null){
                  dbCollectionMap.get(key).insertMany(listDocumentMap.get(key));		
    		  }
    	}		   
    	
    	// The main document is updated by the _id it holds after the column walk; true is returned
    	// whether or not a document matched.
    	collection.updateOne(Filters.eq("_id", document.get("_id")),  new Document("$set", document));    	
		isSucess=true;
		return isSucess;
	}
	
	
	@Override //根据两种查询类型获取总数(NoSQL分页特殊处理)
    public int getTotalCount(SearchFilter searchFilter,DatabaseInfo databaseInfo,BaseCore baseCore) throws GSSHException {
		String dbUrl = databaseInfo.getDburl();
		String host = mongoDBJDBC.getHost(dbUrl);
		MongoClient mongoClient = MongoDBJDBC.getClient(host);
		mongoDBJDBC.setMongoClient(mongoClient);
		//获取表名
		String tableName=getTableName(baseCore, databaseInfo);
		int index=tableName.indexOf(".");
		String schemaName=tableName.substring(0, index);
		tableName=tableName.substring(index+1);		
    	// Counts with the filter alone, through the same DBObject filter that fillPage uses; the
    	// second filter build only feeds the debug log.
    	int count = count(null,null,searchFilter,mongoClient, schemaName,tableName);
		logger.debug((toDBObjectSearchFilter( searchFilter)).toString()+"   条件查询总数");
		return count;
	}

		/**
		 * Returns "1" only for the text true in any case; empty input and any other value give
		 * "0".
		 */
		private static String parseBoolean(Object val){
	    	String value="0";
	    	if(StringUtil.isEmpty(val)){
	    		return value;
	    	}
	    	if(Boolean.parseBoolean(val.toString())){
	    		value="1";
	    	}
	    	return value;
	    } 
		
		@Override
		public List<T> getTreeALLNodes( String dbAlias,String[] ids,BaseCore baseCore,int... level) throws GSSHException{
			// Loads in both directions around the given ids, upward and downward.
			return getTreeALLNodes(dbAlias,ids, baseCore,true,true, level);
		}		
		@Override
		public List getTreeParentNodes( String dbAlias,String[] ids, BaseCore baseCore) throws GSSHException{
			// Only the upward direction: isUp is true and isDown is false.
			return getTreeALLNodes(dbAlias,ids, baseCore,true,false);
		}		
		
		
		@Override
		public List getTreeChildNodes( String dbAlias,String[] ids, BaseCore baseCore) throws GSSHException{
			// Only the downward direction: isUp is false and isDown is true.
			return getTreeALLNodes(dbAlias, ids, baseCore,false,true); 

		}	
		
		/**
		 * Reads the whole collection with no filter, projection or sort, indexes each row map by
		 * its id text, and lets TreeFind.findTree pick the rows reachable from ids in the
		 * requested directions. Those rows become entities through handleResult. An empty
		 * collection returns null, not an empty list.
		 */
		private List<T> getTreeALLNodes( String dbAlias,String[] ids, BaseCore baseCore,boolean isUp,boolean isDown,int... level) throws GSSHException{

			DatabaseInfo  databaseInfo=BaseCore.database.getDbConn(dbAlias);
			String dbUrl = databaseInfo.getDburl();
		    String host =  mongoDBJDBC.getHost(dbUrl); 
		    mongoDBJDBC.setMongoClient(MongoDBJDBC.getClient(host));
			String tableName=getTableName(baseCore, databaseInfo);
			//分割schemaName和table
			int index=tableName.indexOf(".");
			String schemaName=tableName.substring(0, index);
			tableName=tableName.substring(index+1);		
			
			//构造查询字段
			Document docFields =new Document();
			
			//构造查询条件
			Document docSearchFilter =new Document();
			
			//构造排序条件
			BasicDBObject sort =new BasicDBObject(); 
	     	List<Map<String,Object>> mapList;
			try {
				MongoCollection<Document>  collection =mongoDBJDBC.getCollection(schemaName, tableName);
				 FindIterable<Document> find = collection.find(docSearchFilter).projection(docFields).sort(sort);
				 mapList=MongoDBUtil.toMapList(find);
			} catch (InstantiationException e) {
				e.printStackTrace();
				throw new GSSHException(e);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
				throw new GSSHException(e);				
			}
			
			Map<String,Map<String,Object>> objMap=null;
			List<T> list =null;
		
			if(mapList!=null && mapList.size()>0){
				 objMap =new HashMap<String,Map<String,Object>>();
				 for (Map temmap : mapList) {
						// Every row must have an id entry; rows with the same id text keep only
						// the last one.
						objMap.put(temmap.get("id").toString(), temmap);
				  }
				 List<Map<String,Object>> temmapList =new TreeFind().findTree(ids, objMap,isUp,isDown);

		         LinkedHashMap<String,String[]> relFields=new LinkedHashMap<String,String[]>();
				 list =baseCore.handleResult(temmapList,baseCore.getEntityClass() ,relFields);
				   return list;				
			}
			   return list;	
		
		}
}
