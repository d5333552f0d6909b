/*
 * Manages database structure over JDBC for connections picked by alias: creating and dropping
 * schemas and tables, changing table comments and column definitions, adding and dropping foreign
 * keys, and reading tables, columns, keys and indexes into entity objects. Most public overloads
 * only fill in defaults and forward to a private method taking (dbAlias, ..., Connection tmpConn).
 * When tmpConn is null, a connection is taken from the shared static Database and closed in
 * finally; a supplied one is left open. Writes end in execSQL, which runs a batch in one
 * transaction. DDL text follows the alias's MySQL or Oracle dialect, and MongoDB reads are handed
 * to a Dialect.
 */
package com.lanvivia.gmbuilder.database.dao.impl;

import com.lanvivia.gmbuilder.database.Database;
import com.lanvivia.gmbuilder.database.Database.DialectType;
import com.lanvivia.gmbuilder.database.GSSHException;
import com.lanvivia.gmbuilder.database.dao.IBaseOptionCore;
import com.lanvivia.gmbuilder.database.dialect.Dialect;
import com.lanvivia.gmbuilder.database.entity.ComparatorTable;
import com.lanvivia.gmbuilder.database.entity.DatabaseInfo;
import com.lanvivia.gmbuilder.database.entity.metadata.Column;
import com.lanvivia.gmbuilder.database.entity.metadata.ExportedKey;
import com.lanvivia.gmbuilder.database.entity.metadata.ImportedKey;
import com.lanvivia.gmbuilder.database.entity.metadata.IndexInfo;
import com.lanvivia.gmbuilder.database.entity.metadata.Primarykeys;
import com.lanvivia.gmbuilder.database.entity.metadata.Table;
import com.lanvivia.gmbuilder.database.entity.metadata.TableSchema;
import com.lanvivia.gmbuilder.database.entity.metadata.TableType;
import com.lanvivia.gmbuilder.database.mongodb.MongoDBJDBC;
import com.lanvivia.gmbuilder.util.GMFreemarkerManager;
import com.lanvivia.gmbuilder.util.StringUtil;

import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.BufferedWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * <b> 功能说明: 数据库操作DAO类实现</b><br>
 */
public class BaseOptionCore<T, S> implements IBaseOptionCore {

  /**
   * Oracle column comments keyed by table name directly followed by column name, so table EMP and
   * column SAL give the key EMPSAL. getColumnComment replaces this table with a fresh one, and
   * getColumns and getTablesColumns read it. As an instance field it keeps its last contents
   * between calls, and both readers take comments from it instead of REMARKS whenever it is
   * non-empty.
   */
  private Hashtable<String, String> columnComment = null;
  private Hashtable<String, String> sqlserverComment = null;
  

  /**
   * Comparator used by orderTables; it is created on the first call and reused afterwards.
   */
  private ComparatorTable comparatorTable = null;

  /**
   * Used as a set: each key maps to itself, and only containsKey is consulted, with upper-cased
   * names, in getTableSchemas.
   */
  private static HashMap dbUserKey = new HashMap();

  /** 系统用户/模式，不在模式列表中显示 */
  static {
    dbUserKey.put("ANONYMOUS", "ANONYMOUS");
    dbUserKey.put("CTXSYS", "CTXSYS");
    dbUserKey.put("DBSNMP", "DBSNMP");
    dbUserKey.put("DIP", "DIP");
    dbUserKey.put("DMSYS", "DMSYS");
    dbUserKey.put("EXFSYS", "EXFSYS");
    dbUserKey.put("MDDATA", "MDDATA");
    dbUserKey.put("MDSYS", "MDSYS");
    dbUserKey.put("MGMT_VIEW", "MGMT_VIEW");
    dbUserKey.put("OLAPSYS", "OLAPSYS");
    dbUserKey.put("ORDPLUGINS", "ORDPLUGINS");
    dbUserKey.put("ORDSYS", "ORDSYS");
    dbUserKey.put("OUTLN", "OUTLN");
    dbUserKey.put("SCOTT", "SCOTT");
    dbUserKey.put("USERS", "USERS");
    dbUserKey.put("SI_INFORMTN_SCHEMA", "SI_INFORMTN_SCHEMA");
    dbUserKey.put("SYS", "SYS");
    dbUserKey.put("SYSMAN", "SYSMAN");
    dbUserKey.put("SYSTEM", "SYSTEM");
    dbUserKey.put("TSMSYS", "TSMSYS");
    dbUserKey.put("WMSYS", "WMSYS");
    dbUserKey.put("XDB", "XDB");
    dbUserKey.put("SDE", "SDE");
    dbUserKey.put("XS$NULL", "XS$NULL");
    dbUserKey.put("INFORMATION_SCHEMA", "INFORMATION_SCHEMA");
    dbUserKey.put("APEX_030200", "APEX_030200");
    dbUserKey.put("APEX_PUBLIC_USER", "APEX_PUBLIC_USER");
    dbUserKey.put("APPQOSSYS", "APPQOSSYS");
    dbUserKey.put("FLOWS_FILES", "FLOWS_FILES");
    dbUserKey.put("ORACLE_OCM", "ORACLE_OCM");
    dbUserKey.put("ORDDATA", "ORDDATA");
    dbUserKey.put("OWBSYS", "OWBSYS");
    dbUserKey.put("OWBSYS_AUDIT", "OWBSYS_AUDIT");
    dbUserKey.put("SPATIAL_CSW_ADMIN_USR", "SPATIAL_CSW_ADMIN_USR");
    dbUserKey.put("SPATIAL_WFS_ADMIN_USR", "SPATIAL_WFS_ADMIN_USR");
  }

  /** 表主键名称*/
  protected final String keyFieldName = "id";
  /** MongoDB工具类*/
  protected MongoDBJDBC mongoDBJDBC = new MongoDBJDBC();
  /** Freemarker工具类*/
  protected static GMFreemarkerManager freemarkerManager = new GMFreemarkerManager();

  /**
   * Initialised through getDatabase when the class loads, so all instances share one Database and
   * reach connections and alias settings through it. It is volatile so that the lazy check in
   * getDatabase sees a fully built object.
   */
  public volatile static Database database = getDatabase();
  
  /***
   * 功能说明：获取当前Database实例
   */
  public static  Database getDatabase(){
    // Double-checked creation: the unlocked test skips the lock once the instance exists. The test
    // repeated inside the lock stops two threads that both saw null from each building a Database.
    if(BaseOptionCore.database == null){
      synchronized(BaseOptionCore.class){
        if(BaseOptionCore.database == null){
          BaseOptionCore.database = new Database();
        }	
      }	
    }
    return BaseOptionCore.database;
  }
  
  /**
   * The short overloads pass null for whatever they lack; a null alias is handed on to
   * Database.getConn unchanged.
   */
  @Override
public DatabaseMetaData getDatabaseMetaData() throws GSSHException {
    return getDatabaseMetaData(null, null);
  }

  @Override
public DatabaseMetaData getDatabaseMetaData(String dbAlias) throws GSSHException {
    return getDatabaseMetaData(dbAlias, null);
  }

  @Override
public DatabaseMetaData getDatabaseMetaData(Connection conn) throws GSSHException {
    return getDatabaseMetaData(null, conn);
  }

  /**
   * Uses the caller's connection when one is given, otherwise one from getConn(dbAlias), and
   * returns its metadata; a null connection yields null instead of an exception. A borrowed
   * connection is passed to Database.close in finally after getMetaData has run, so only the
   * caller-supplied form leaves the metadata's connection untouched.
   */
  private DatabaseMetaData getDatabaseMetaData(String dbAlias, Connection tmpConn) throws GSSHException {
    DatabaseMetaData metaData = null;
    Connection conn = null;
    try {
      // StringUtil.isEmpty is applied to the Connection object itself and decides whether the
      // caller's connection is used.
      conn = StringUtil.isEmpty(tmpConn) ? database.getConn(dbAlias) : tmpConn;
      metaData = conn != null ? conn.getMetaData() : null;
    } catch (SQLException e) {
      throw new GSSHException(e);
    } finally {
      // The same test as above decides ownership, so only a connection obtained here is closed.
      if (StringUtil.isEmpty(tmpConn)) {
        Database.close(conn);
      }
    }
    return metaData;
  }

  @Override
public boolean createTableSchema(String tableSchemaName) throws GSSHException {
    return createTableSchema(null, tableSchemaName, (Connection) null);
  }

  @Override
public boolean createTableSchema(String dbAlias, String tableSchemaName) throws GSSHException {
    return createTableSchema(dbAlias, tableSchemaName, (Connection) null);
  }

  @Override
public boolean createTableSchema(String dbAlias, TableSchema tableSchema) throws GSSHException {
    // Only the name of the TableSchema is used.
    return createTableSchema(dbAlias, tableSchema.getName());
  }

  @Override
public boolean createTableSchema(String tableSchemaName, Connection tmpConn) throws GSSHException {
    return createTableSchema(null, tableSchemaName, tmpConn);
  }

  /**
   * Chooses DDL by the dialect configured for dbAlias, collects it in a list and runs the whole
   * list as one execSQL batch on a single connection. MySQL gets one CREATE DATABASE IF NOT
   * EXISTS. Oracle gets a tablespace, then a user defaulting to it, then a grant, in that order
   * because each statement names the object made by the one before. Other dialects print a notice
   * and send an empty batch to execSQL.
   */
  private boolean createTableSchema(String dbAlias, String tableSchemaName, Connection tmpConn) throws GSSHException {
    boolean flg = false;
    Connection conn = null;
    try {
      conn = StringUtil.isEmpty(tmpConn) ? database.getConn(dbAlias) : tmpConn;
      List<String> sqls = new ArrayList<String>();
      // The dialect comes from the settings of dbAlias even when tmpConn is supplied; the tmpConn
      // overloads pass a null alias.
      DatabaseInfo databaseInfo = database.getDbConn(dbAlias);
      switch (Database.getDialectType(databaseInfo)) {
        case MYSQL:
          sqls.add(new StringBuilder("create database if not exists ").append(tableSchemaName).toString());
          break;
        case ORACLE:
          // The dialect reads a directory prefix over conn. The datafile path is that prefix
          // immediately followed by the schema name and .dbf, with no separator added.
          String defaultTableSpacePath = database.getDialect(databaseInfo).getDefaultTableSpaceSQL(conn);
          // For schema SALES and prefix /data/, this yields datafile '/data/SALES.dbf' of 50 MB,
          // growing in 50 MB steps up to 20480 MB.
          sqls.add(new StringBuilder("create tablespace ").append(tableSchemaName).append(" logging datafile '").append(defaultTableSpacePath).append(tableSchemaName).append(".dbf'").append(" size 50m autoextend on " + " next 50m maxsize 20480m " + " extent management local").toString());
          // The new user's password is the schema name itself, and its default tablespace is the
          // one created just before.
          sqls.add(new StringBuilder("create user ").append(tableSchemaName).append(" identified by ").append(tableSchemaName).append(" default tablespace ").append(tableSchemaName).toString());
          sqls.add(new StringBuilder("grant connect,resource,dba to ").append(tableSchemaName).toString());
          break;
        default:
          System.out.println("该数据库暂不支持！");
          break;
      }
      String[] sqlss = new String[sqls.size()];
      int i = 0;
      for (String sql : sqls) {
        sqlss[i] = sql;
        i++;
      }
      // conn is passed as execSQL's own connection, so execSQL neither opens nor closes one;
      // closing is left to the finally below.
      flg = execSQL(dbAlias, sqlss, conn);
    } catch (GSSHException exception) {
      throw exception;
    } finally {
      // Unlike the metadata reader, a plain null check decides here whether this method owns conn.
      if (tmpConn == null) {
        Database.close(conn);
      }
    }
    return flg;
  }

  @Override
public boolean createTableSchema(TableSchema tableSchema) throws GSSHException {
    return createTableSchema(tableSchema, null);
  }

  @Override
public boolean createTableSchema(TableSchema tableSchema, Connection conn) throws GSSHException {
    return createTableSchema(tableSchema.getName(), conn);
  }

  /**
   * Wraps the name in a TableSchema only to read it back, then uses the default alias and no
   * connection.
   */
  @Override
public boolean deleteTableScheam(String tableSchemaName) throws GSSHException {
    TableSchema tableSchema = new TableSchema();
    tableSchema.setName(tableSchemaName);
    return deleteTableScheam(tableSchema, null);
  }

  @Override
public boolean deleteTableScheam(String dbAlias, String tableSchemaName) throws GSSHException {
    return deleteTableScheam(dbAlias, tableSchemaName, null);
  }

  @Override
public boolean deleteTableScheam(TableSchema tableSchema) throws GSSHException {
    return deleteTableScheam(tableSchema, null);
  }

  @Override
public boolean deleteTableScheam(String dbAlias, TableSchema tableSchema) throws GSSHException {
    return deleteTableScheam(dbAlias, tableSchema.getName());
  }

  @Override
public boolean deleteTableScheam(TableSchema tableSchema, Connection tmpConn) throws GSSHException {
    return deleteTableScheam(null, tableSchema.getName(), tmpConn);
  }

  @Override
public boolean deleteTableScheam(String tableSchemaName, Connection tmpConn) throws GSSHException {
    return deleteTableScheam(null, tableSchemaName, tmpConn);
  }

  /**
   * Builds the drop DDL for the dialect of dbAlias and hands tmpConn straight to execSQL, which
   * opens and closes its own connection when tmpConn is null. MySQL drops the database if it
   * exists. Oracle first looks up the user's default tablespace, then drops that tablespace with
   * its contents and datafiles, then drops the user with cascade, all in one batch. Other dialects
   * print a notice and pass an empty batch.
   */
  private boolean deleteTableScheam(String dbAlias, String tableSchemaName, Connection tmpConn) throws GSSHException {
    boolean flg = false;
    StringBuilder sql = new StringBuilder();
    List<String> sqllist = new ArrayList<String>();
    try {
      switch (Database.getDialectType(database.getDbConn(dbAlias))) {
        case MYSQL:
          sql = new StringBuilder("drop database if exists ").append(tableSchemaName);
          sqllist.add(sql.toString());
          break;
        case ORACLE:
          // The lookup opens its own connection for dbAlias, even when tmpConn was supplied.
          String tablespace_name = getTableSpace(dbAlias, tableSchemaName);
          sql = new StringBuilder("drop tablespace ").append(tablespace_name).append(" including contents and datafiles");
          sqllist.add(sql.toString());
          sql = new StringBuilder("drop user ").append(tableSchemaName).append(" cascade");
          sqllist.add(sql.toString());
          break;
        default:
          System.out.println("该数据库暂不支持！");
          break;
      }

      String[] sqls = new String[sqllist.size()];
      for (int i = 0, size = sqllist.size(); i < size; i++) {
        sqls[i] = sqllist.get(i);
      }
      flg = execSQL(dbAlias, sqls, tmpConn);
    } catch (GSSHException e) {
      throw e;
    }
    return flg;
  }

  /**
   * Reads the default tablespace of userName from dba_users through a bound parameter, so the name
   * needs no quoting. If several rows match, the last one wins; if none match, the initial value
   * is returned. Any failure, including a null connection, is wrapped in GSSHException.
   */
  private String getTableSpace(String dbAlias, String userName) throws GSSHException {
    Connection conn = null;
    ResultSet resultSet = null;
    String sql = "select default_tablespace from dba_users where username =?";
    String tablespace = "";
    try {
      conn = database.getConn(dbAlias);
      PreparedStatement statemt = conn.prepareStatement(sql);
      statemt.setString(1, userName);
      resultSet = statemt.executeQuery();
      while (resultSet.next()) {
        tablespace = resultSet.getString(1);
      }
    } catch (Exception e) {
      throw new GSSHException(e);
    } finally {
      Database.close(resultSet);
      Database.close(conn);
    }
    return tablespace;
  }

  @Override
public java.util.List<TableSchema> getTableSchemas() throws GSSHException {
    return getTableSchemas(null, null);
  }

  @Override
public java.util.List<TableSchema> getTableSchemas(String dbAlias) throws GSSHException {
    return getTableSchemas(dbAlias, null);
  }

  @Override
public java.util.List<TableSchema> getTableSchemas(Connection tmpConn) throws GSSHException {
    return getTableSchemas(null, tmpConn);
  }

  /**
   * Lists schemas for dbAlias. Oracle users come from dba_users. MongoDB is delegated to the
   * dialect and returned at once, and the connection obtained above is still closed in finally.
   * Other databases use JDBC catalogs. Each row becomes a TableSchema carrying the alias from the
   * alias settings, and rows whose name or user name is a system name in dbUserKey are left out.
   */
  private java.util.List<TableSchema> getTableSchemas(String dbAlias, Connection tmpConn) throws GSSHException {
    Connection conn = null;
    ResultSet resultSet = null;
    TableSchema tmpTableSchema = null;
    java.util.List<TableSchema> list = new ArrayList<TableSchema>();
    try {
      conn = StringUtil.isEmpty(tmpConn) ? database.getConn(dbAlias) : tmpConn;
      DatabaseInfo databaseInfo = database.getDbConn(dbAlias);
      Database.DialectType dialectType = Database.getDialectType(databaseInfo);
      if (dialectType == DialectType.ORACLE) {
        resultSet = conn.prepareStatement("select username,default_tablespace from dba_users").executeQuery();
      } else {
        if(dialectType==DialectType.MONGODB){
          Dialect dialect = database.getDialect(databaseInfo);
          return dialect.getTableSchemas(dbAlias, databaseInfo);
        }else
          resultSet = conn.getMetaData().getCatalogs();
      }
      while (resultSet.next()) {
        tmpTableSchema = new TableSchema();
        if (dialectType == DialectType.ORACLE) {
          // For Oracle the second column, the default tablespace, is what gets stored as the user
          // name.
          tmpTableSchema.setUserName(resultSet.getString(2));
        }
        tmpTableSchema.setName(resultSet.getString(1));
        tmpTableSchema.setAlias(databaseInfo.getAlias());
        // A row is hidden if either value matches. An Oracle user whose default tablespace is
        // USERS or SYSTEM is therefore hidden even when the user name itself is not listed.
        if (!(dbUserKey.containsKey(tmpTableSchema.getName().toUpperCase()) || dbUserKey.containsKey(tmpTableSchema.getUserName().toUpperCase()))) {
          list.add(tmpTableSchema);
        }
      }
    } catch (Exception e) {
      throw new GSSHException(e);
    } finally {
      Database.close(resultSet);
      if (tmpConn == null) {
        Database.close(conn);
      }
    }
    return list;
  }

  @Override
public boolean createTable(Table table) throws GSSHException {
    return createTable(table, null);
  }

  @Override
public boolean createTable(String dbAlias, Table table) throws GSSHException {
    return createTable(dbAlias, new Table[]{table});
  }

  @Override
public boolean createTable(Table table, Connection conn) throws GSSHException {
    return createTable(new Table[]{table}, conn);
  }

  @Override
public boolean createTable(List<Table> tables) throws GSSHException {
    return createTable(tableList2Array(tables), null);
  }

  @Override
public boolean createTable(String dbAlias, List<Table> tables) throws GSSHException {
    return createTable(dbAlias, tableList2Array(tables));
  }

  @Override
public boolean createTable(List<Table> tables, Connection conn) throws GSSHException {
    return createTable(tableList2Array(tables), conn);
  }

  @Override
public boolean createTable(Table[] tables) throws GSSHException {
    return createTable(tables, null);
  }

  @Override
public boolean createTable(String dbAlias, Table[] tables) throws GSSHException {
    return createTable(dbAlias, tables, null);
  }

  @Override
public boolean createTable(Table[] tables, Connection conn) throws GSSHException {
    return createTable(null, tables, conn);
  }

  /**
   * Renders each table's DDL with genSQL, splits it at every ';' and runs the pieces as a separate
   * execSQL batch per table. Each table is thus its own transaction, and a failure on the third
   * table leaves the first two created. A null array does nothing, and the result is true whenever
   * no exception escapes. The split ignores quoting, so a ';' inside text the template emits also
   * ends a statement.
   */
  @SuppressWarnings("unchecked")
  public boolean createTable(String dbAlias, Table[] tables, Connection conn) throws GSSHException {
    if (tables != null) {
      for (Table t : tables) {
        // The unchecked cast only satisfies genSQL's generic parameter; the template receives the
        // Table object as is.
        String sqls = genSQL((T) t, dbAlias);
        execSQL(dbAlias, sqls.split(";"), conn);
      }
    }
    return true;
  }

  /**
   * Renders the CREATE TABLE script for one table from a Freemarker template chosen by the JDBC
   * URL of dbAlias. A URL containing mysql uses mysql/CreatTableSQL.ftl and one containing oracle
   * uses oracle/CreatTableSQL.ftl, both under /template/db/ on the classpath. The data model holds
   * the table plus author and version strings. Any exception is printed and gives a null result; a
   * URL with neither substring leaves dbTemplate null and ends the same way.
   */
  public String genSQL(T table, String dbAlias) {
    String sql = "";
    // Loader and encoding settings are applied to the manager's configuration on every call,
    // before the template is fetched.
    Configuration cfg = freemarkerManager.getUserConfiguration();
    try {
      cfg.setClassForTemplateLoading(BaseOptionCore.class, "/template/db/");
      Template dbTemplate = null;
      cfg.setEncoding(Locale.CHINA, "UTF-8");
      String dburl = database.getDbConn(dbAlias).getDburl();
      // This substring test is case-sensitive, whereas getTables lower-cases the URL before
      // looking for oracle.
      if (dburl.indexOf("mysql") > -1) {
        dbTemplate = cfg.getTemplate("mysql/CreatTableSQL.ftl");
      } else if (dburl.indexOf("oracle") > -1) {
        dbTemplate = cfg.getTemplate("oracle/CreatTableSQL.ftl");
      }
      dbTemplate.setEncoding("UTF-8");
      StringWriter sw = new StringWriter();
      BufferedWriter writer = new BufferedWriter(sw);
      Map<String, Object> root = new HashMap<String, Object>();
      root.put("author", "敏捷开发平台");
      root.put("version", "V1.0.0");
      root.put("table", table);
      StringWriter out = new StringWriter();
      // The template output is the whole script, and createTable relies on its statements being
      // separated by ';'.
      dbTemplate.process(root, out);
      sql = out.toString();
      out.close();
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
    return sql;
  }

  @Override
public boolean delTable(String tableName) throws GSSHException {
    return delTable(new String[]{tableName}, null);
  }

  @Override
public boolean delTable(String dbAlias, String tableName) throws GSSHException {
    return delTable(dbAlias, new String[]{tableName});
  }

  @Override
public boolean delTable(String tableName, Connection conn) throws GSSHException {
    return delTable(new String[]{tableName}, conn);
  }

  @Override
public boolean delTable(String[] tableNames) throws GSSHException {
    return delTable(tableNames, null);
  }

  @Override
public boolean delTable(String dbAlias, String[] tableNames) throws GSSHException {
    return delTable(dbAlias, tableNames, null);
  }

  @Override
public boolean delTable(String[] tableNames, Connection conn) throws GSSHException {
    return delTable(null, tableNames, conn);
  }

  /**
   * Emits one unquoted DROP TABLE per name, in array order, and runs them through execSQL as one
   * batch; for {"A","B"} the batch is DROP TABLE A then DROP TABLE B. Names are used verbatim, so
   * a schema must be part of the name when one is needed.
   */
  public boolean delTable(String dbAlias, String[] tableNames, Connection conn) throws GSSHException {
    String[] sqls = new String[tableNames.length];
    for (int i = 0; i < tableNames.length; i++) {
      sqls[i] = new StringBuilder("DROP TABLE ").append(tableNames[i]).toString();
    }
    return execSQL(dbAlias, sqls, conn);
  }

  @Override
public boolean delTables(Table table) throws GSSHException {

    // Forwards with a null alias to the dbAlias overload, which drops by the table's name.
    return delTable(null, table);
  }

  @Override
public boolean delTable(String dbAlias, Table table) throws GSSHException {
    return delTable(dbAlias, new String[]{table.getTableName()});
  }

  @Override
public boolean delTable(Table table, Connection conn) throws GSSHException {

    // Goes through delTables, so the table's name is what gets dropped.
    return delTables(new Table[]{table}, conn);
  }

  @Override
public boolean delTable(java.util.List<String> tableNames) throws GSSHException {
    return delTable(tableNames, null);
  }

  @Override
public boolean delTable(String dbAlias, java.util.List<String> tableNames) throws GSSHException {
    return delTable(dbAlias, stringList2Array(tableNames));
  }

  @Override
public boolean delTable(java.util.List<String> tableNames, Connection conn) throws GSSHException {
    return delTable(stringList2Array(tableNames), conn);
  }

  @Override
public boolean delTables(Table[] tables) throws GSSHException {
    return delTables(tables, null);
  }

  @Override
public boolean delTables(String dbAlias, Table[] tables) throws GSSHException {
    return delTables(dbAlias, tables, null);
  }

  @Override
public boolean delTables(Table[] tables, Connection conn) throws GSSHException {
    return delTables(null, tables, conn);
  }

  @Override
public boolean delTables(List<Table> tables) throws GSSHException {
    return delTables(null, tableList2Array(tables), null);
  }

  @Override
public boolean delTables(String dbAlias, List<Table> tables) throws GSSHException {
    return delTables(dbAlias, tableList2Array(tables), null);
  }

  @Override
public boolean delTables(List<Table> tables, Connection conn) throws GSSHException {
    return delTables(null, tableList2Array(tables), conn);
  }

  /**
   * Collects the table names and forwards them to delTable. An empty array returns false without
   * touching the database, whereas delTable with an empty name array still runs an empty batch.
   */
  private boolean delTables(String dbAlias, Table[] tables, Connection conn) throws GSSHException {
    boolean flg = false;
    if (tables.length > 0) {
      int tablesLength = tables.length;
      String[] tabNames = new String[tablesLength];
      for (int i = 0; i < tablesLength; i++) {
        tabNames[i] = tables[i].getTableName();
      }
      return flg = delTable(dbAlias, tabNames, conn);
    }
    return flg;
  }

  @Override
public boolean editTable(Table table) throws GSSHException {
    return editTable(table, (Connection) null);
  }

  @Override
public boolean editTable(String dbAlias, Table table) throws GSSHException {
    return editTable(dbAlias, new Table[]{table});
  }

  @Override
public boolean editTable(Table table, Connection conn) throws GSSHException {
    Table[] tables = {table};
    return editTable(tables, conn);
  }

  @Override
public boolean editTable(Table[] tables) throws GSSHException {
    return editTable(tables, (Connection) null);
  }

  @Override
public boolean editTable(String dbAlias, Table[] tables) throws GSSHException {
    return editTable(dbAlias, tables, (Connection) null);
  }

  @Override
public boolean editTable(java.util.List<Table> tables) throws GSSHException {
    return editTable(tables, (Connection) null);
  }

  @Override
public boolean editTable(String dbAlias, java.util.List<Table> tables) throws GSSHException {
    return editTable(dbAlias, tableList2Array(tables));
  }

  @Override
public boolean editTable(Table[] tables, Connection conn) throws GSSHException {
    return editTable(null, tables, conn);
  }

  @Override
public boolean editTable(java.util.List<Table> tables, Connection conn) throws GSSHException {
    return editTable(tableList2Array(tables), conn);
  }

  /**
   * Only the table comment is changed. For each table, the alias falls back to the table's own
   * alias when dbAlias is empty, and the name is prefixed by its schema when one is set. Oracle
   * URLs get COMMENT ON TABLE and others get ALTER TABLE ... COMMENT, e.g. COMMENT ON TABLE HR.EMP
   * IS 'x' versus ALTER TABLE HR.EMP COMMENT 'x'. Each table runs its own execSQL call. The result
   * is that of the last table, and a null array gives false.
   */
  private boolean editTable(String dbAlias, Table[] tables, Connection conn) throws GSSHException {
    boolean flg = false;
    if (tables != null) {
      for (Table table : tables) {
        String tableName = table.getTableName();
        String schemaName = table.getSchemaName();
        String alias = StringUtil.isEmpty(dbAlias) ? table.getAlias() : dbAlias;
        String name = (StringUtil.isEmpty(schemaName) ? "" : schemaName + ".") + tableName;
        // Doubling single quotes keeps the SQL literal intact: Bob's becomes 'Bob''s'.
        String comment = "'" + table.getComment().replace("'", "''") + "'";
        boolean oracle = database.getDbConn(alias).getDburl().indexOf("oracle") > -1;
        flg = execSQL(alias, new String[]{oracle ? "COMMENT ON TABLE " + name + " IS " + comment : "ALTER TABLE " + name + " COMMENT " + comment}, conn);
      }
    }
    return flg;
  }

  /**
   * level is forwarded to getTables, where its presence and first value decide how much detail is
   * loaded.
   */
  @Override
public Table getTable(String tableName, int... level) throws GSSHException {
    return getTable(null, null, tableName, null, level);
  }

  /**
   * This overload passes no level, so the returned table carries no columns, keys or indexes.
   */
  @Override
public Table getTable(String dbAlias, String tableName) throws GSSHException {
    return getTable(dbAlias, null, tableName, null);
  }

  @Override
public Table getTable(String tableName, Connection conn, int... level) throws GSSHException {
    return getTable(null, tableName, conn, level);
  }

  @Override
public Table getTable(String schemaName, String tableName, int... level) throws GSSHException {
    return getTable(null, schemaName, tableName, null, level);
  }

  @Override
public Table getTable(String dbAlias, String schemaName, String tableName, int... level) throws GSSHException {
    return getTable(dbAlias, schemaName, tableName, null, level);
  }

  @Override
public Table getTable(String schemaName, String tableName, Connection tmpConn, int... level) throws GSSHException {
    return getTable(null, schemaName, tableName, tmpConn, level);
  }

  /**
   * Runs getTables with tableName as the name pattern and returns the first match, or null when
   * nothing matches. The name is a JDBC pattern, so '_' and '%' in it match any single character
   * or any sequence.
   */
  private Table getTable(String dbAlias, String schemaName, String tableName, Connection tmpConn, int... level) throws GSSHException {
    java.util.List<Table> tmpTablesList = getTables(dbAlias, schemaName, null, tableName, tmpConn, level);
    if (tmpTablesList.size() > 0) {
      return tmpTablesList.get(0);
    } else {
      return null;
    }
  }

  /**
   * The pattern % requests every table of the schema.
   */
  @Override
public java.util.List<Table> getTables(int... level) throws GSSHException {
    return getTables(null, null, null, "%", null, level);
  }

  @Override
public java.util.List<Table> getTables(String schemaName, int... level) throws GSSHException {
    return getTables(null, schemaName, null, "%", null, level);
  }

  @Override
public java.util.List<Table> getTables(String dbAlias, String schemaName, int... level) throws GSSHException {
    return getTables(dbAlias, schemaName, null, level);
  }

  /**
   * Returns tables in the order of tableNames. No names gives every table. One name goes through
   * getTable and may add null. Several names load every table once, index them by upper-cased name
   * and pick each requested name, adding null for unknown ones. For names orders and Users against
   * tables ORDERS and USERS, the result is [ORDERS, USERS].
   */
  @Override
public java.util.List<Table> getTableList(String dbAlias, String schemaName, java.util.List<String> tableNames, int... level) throws GSSHException {
    java.util.List<Table> tables = new ArrayList<Table>();
    if (tableNames == null || tableNames.size() == 0) {
      tables = getTables(dbAlias, schemaName, null, level);
    } else if (tableNames.size() == 1) {
      tables.add(getTable(dbAlias, schemaName, tableNames.get(0), level));
    } else {
      java.util.List<Table> temTables = getTables(dbAlias, schemaName, null, level);
      HashMap<String, Table> map = new HashMap<String, Table>();
      for (Table tab : temTables) {
        map.put(tab.getTableName().toUpperCase(), tab);
      }
      for (String tableName : tableNames) {
        tables.add(map.get(tableName.toUpperCase()));
      }
    }
    return tables;
  }

  @Override
public java.util.List<Table> getTables(Connection conn, int... level) throws GSSHException {
    return getTables(null, null, conn, level);
  }

  @Override
public java.util.List<Table> getTables(String schemaName, Connection conn, int... level) throws GSSHException {
    return getTables(schemaName, null, conn, level);
  }

  @Override
public java.util.List<Table> getTables(String schemaName, String[] type, int... level) throws GSSHException {
    return getTables(schemaName, type, (Connection) null, level);
  }

  @Override
public java.util.List<Table> getTables(String schemaName, String[] type, Connection conn, int... level) throws GSSHException {
    return getTables(null, schemaName, type, "%", conn, level);
  }

  @Override
public java.util.List<Table> getTables(String dbAlias, String schemaName, String[] type, int... level) throws GSSHException {
    return getTables(dbAlias, schemaName, type, "%", (Connection) null, level);
  }

  /**
   * Main table reader. A missing schema defaults to the login user for Oracle URLs and to the
   * current schema otherwise; MongoDB is delegated before any connection is taken. Rows come from
   * DatabaseMetaData.getTables for type TABLE only, since the type argument is not used, and
   * comments come from getTableComment. level controls detail: no level loads none, and any level
   * loads columns for the whole schema in one query. A first value other than 2 also loads
   * primary, imported and exported keys and indexes per table.
   */
  private java.util.List<Table> getTables(String dbAlias, String schemaName, String[] type, String tableName, Connection tmpConn, int... level) throws GSSHException {
    Connection conn = null;
    ResultSet rsultSet = null;
    Hashtable<String, String> tableComments = null;
    java.util.List<Table> list = new ArrayList<Table>();
    HashMap<String, java.util.List<Column>> tablesColumns = null;
    try {
      DatabaseInfo databaseInfo = database.getDbConn(dbAlias);
      String[] types = {"TABLE"};
      if (StringUtil.isEmpty(schemaName)) {
        if (databaseInfo.getDburl().toLowerCase().indexOf("oracle") > -1) {
          schemaName = databaseInfo.getUser();
        } else {
          schemaName = databaseInfo.getDBCurrentSchema();
        }
      }
      Database.DialectType dialectType=Database.getDialectType(databaseInfo);
      if (dialectType== DialectType.MONGODB) {
        Dialect dialect = database.getDialect(databaseInfo);
        return dialect.getTables(dbAlias, databaseInfo, schemaName, level);
      }
      conn = StringUtil.isEmpty(tmpConn) ? database.getConn(dbAlias) : tmpConn;
      // The schema is upper-cased and passed as both catalog and schema, so drivers that filter by
      // catalog and those that filter by schema both get the restriction; demo becomes DEMO in
      // both places.
      rsultSet = conn.getMetaData().getTables(schemaName.toUpperCase(), schemaName.toUpperCase(), tableName.toUpperCase(), types);
      tableComments = this.getTableComment(dbAlias, schemaName, conn);
      if (level != null && level.length > 0) {
        // One metadata query covers the whole schema, grouped by table name, instead of one query
        // per table.
        tablesColumns = getTablesColumns(dbAlias, schemaName, conn);
      }
      String tmpTableName;
      Table table = null;
      while (rsultSet.next()) {
        table = new Table();
        tmpTableName = rsultSet.getString("TABLE_NAME");
        table.setTableName(tmpTableName);
        // Names containing BIN$ are skipped; Oracle gives tables held in its recycle bin such
        // names.
        if (table.getTableName().indexOf("BIN$") > -1) {
          continue;
        }
        table.setTableType(rsultSet.getString("TABLE_TYPE"));
        table.setSchemaName(schemaName);
        table.setAlias(dbAlias);
        // Columns are matched by upper-cased table name. A table with no entry gets null, as does
        // every table when no level was given.
        table.setColumnList(tablesColumns != null ? tablesColumns.get(tmpTableName.toUpperCase()) : null);
        // With level {2} only columns are loaded. With {1}, or any other first value, the four
        // per-table lookups below also run, each a separate metadata call on the same connection.
        if (level != null && level.length > 0 && level[0] != 2) {
          table.setPrimaryKeysList(getPrimaryKeys(dbAlias, schemaName, tmpTableName, conn));
          table.setImportedKeyList(getImportedKeys(dbAlias, schemaName, tmpTableName, conn));
          table.setExportedKeysList(getExportedKeys(dbAlias, schemaName, tmpTableName, conn));
          // Index info goes through the overload that passes true for unique and approximate, so
          // only unique indexes are listed.
          table.setIndexInfoList(getIndexInfo(schemaName, tmpTableName, conn));
        }
        if (tableComments != null) {
          table.setComment(tableComments.get(tmpTableName.toUpperCase()));
        } else {
          table.setComment(rsultSet.getString("REMARKS"));
        }
        list.add(table);
      }
    } catch (Exception e) {
      throw new GSSHException(e);
    } finally {
      Database.close(rsultSet);
      if (tmpConn == null) {
        Database.close(conn);
      }
    }
    return list;
  }

  @Override
public java.util.List<TableType> getTableTypes() throws GSSHException {
    return getTableTypes(null, null);
  }

  @Override
public java.util.List<TableType> getTableTypes(Connection tmpConn) throws GSSHException {
    return getTableTypes(null, tmpConn);
  }

  @Override
public java.util.List<TableType> getTableTypes(String dbAlias) throws GSSHException {
    return getTableTypes(dbAlias, null);
  }

  /**
   * Lists the table types the driver reports with spaces removed, so SYSTEM TABLE becomes
   * SYSTEMTABLE.
   */
  private java.util.List<TableType> getTableTypes(String dbAlias, Connection tmpConn) throws GSSHException {
    Connection conn = null;
    ResultSet rsultSet = null;
    java.util.List<TableType> list = new ArrayList<TableType>();
    try {
      conn = StringUtil.isEmpty(tmpConn) ? database.getConn(dbAlias) : tmpConn;
      rsultSet = conn.getMetaData().getTableTypes();
      TableType tableType = null;
      while (rsultSet.next()) {
        tableType = new TableType();
        tableType.setTableType(rsultSet.getString("TABLE_TYPE").replace(" ", ""));
        list.add(tableType);
      }
    } catch (Exception e) {
      throw new GSSHException(e);
    } finally {
      Database.close(rsultSet);
      if (tmpConn == null) {
        Database.close(conn);
      }
    }
    return list;
  }

  /**
   * Ranks tables by foreign-key depth, sorts them in place with ComparatorTable and returns the
   * same list. Each table without imported keys gets rank 0 and passes rank plus one down to the
   * tables referencing it through dgTableSunxun. For A, B referencing A, and C referencing B, the
   * ranks become A 0, B 1, C 2. Tables with imported keys that no root reaches keep the rank they
   * already had.
   */
  @Override
public List<Table> orderTables(List<Table> tables) throws GSSHException {

    for (Table table : tables) {
      java.util.List<ImportedKey> ImportedKeyList = table.getImportedKeyList();
      if (ImportedKeyList == null || ImportedKeyList.size() < 1) {
        table.setSunxu(0);
        dgTableSunxun(tables, table);
      }
    }
    // Created lazily and kept for later calls on this instance.
    if (comparatorTable == null) {
      comparatorTable = new ComparatorTable();
    }
    Collections.sort(tables, comparatorTable);
    return tables;
  }

  @Override
public boolean insertColumn(String tableName, Column column) throws GSSHException {
    return insertColumn(tableName, column, null);
  }

  @Override
public boolean insertColumn(String dbAlias, String tableName, Column column, int... level) throws GSSHException {
    // level is ignored, and no schema is given, so the table name is used unqualified.
    return insertColumn(dbAlias, null, tableName, new Column[]{column}, null);
  }

  @Override
public boolean insertColumn(String tableName, Column column, Connection conn) throws GSSHException {
    return insertColumn(tableName, new Column[]{column}, conn);
  }

  @Override
public boolean insertColumn(String tableName, Column[] columns) throws GSSHException {
    return insertColumn(tableName, columns, null);
  }

  @Override
public boolean insertColumn(String dbAlias, String tableName, Column[] columns, int... level) throws GSSHException {
    return insertColumn(dbAlias, null, tableName, columns, null);
  }

  @Override
public boolean insertColumn(String tableName, Column[] columns, Connection conn) throws GSSHException {
    return insertColumn(null, tableName, columns, conn);
  }

  @Override
public boolean insertColumn(String tableName, List<Column> columns) throws GSSHException {
    return insertColumn(tableName, columnList2Array(columns));
  }

  @Override
public boolean insertColumn(String dbAlias, String tableName, List<Column> columns, int... level) throws GSSHException {
    return insertColumn(dbAlias, tableName, columnList2Array(columns), level);
  }

  @Override
public boolean insertColumn(String tableName, List<Column> columns, Connection conn) throws GSSHException {
    return insertColumn(tableName, columnList2Array(columns), conn);
  }

  @Override
public boolean insertColumn(String schemaName, String tableName, Column column) throws GSSHException {
    return insertColumn(null, schemaName, tableName, new Column[]{column}, null);
  }

  @Override
public boolean insertColumn(String schemaName, String tableName, Column column, Connection conn) throws GSSHException {
    return insertColumn(null, schemaName, tableName, new Column[]{column}, conn);
  }

  @Override
public boolean insertColumn(String schemaName, String tableName, Column[] columns) throws GSSHException {
    return insertColumn(null, schemaName, tableName, columns, null);
  }

  @Override
public boolean insertColumn(String schemaName, String tableName, List<Column> column) throws GSSHException {
    return insertColumn(null, schemaName, tableName, columnList2Array(column), null);
  }

  @Override
public boolean insertColumn(String schemaName, String tableName, List<Column> column, Connection conn) throws GSSHException {
    return insertColumn(schemaName, tableName, columnList2Array(column), conn);
  }

  @Override
public boolean insertColumn(String dbAlias, String schemaName, String tableName, Column column) throws GSSHException {
    return insertColumn(dbAlias, schemaName, tableName, new Column[]{column});
  }

  @Override
public boolean insertColumn(String schemaName, String tableName, Column[] columns, Connection conn) throws GSSHException {
    return insertColumn(null, schemaName, tableName, columns, conn);
  }

  @Override
public boolean insertColumn(String dbAlias, String schemaName, String tableName, Column[] columns) throws GSSHException {
    return insertColumn(dbAlias, schemaName, tableName, columns, null);
  }

  @Override
public boolean insertColumn(String dbAlias, String schemaName, String tableName, List<Column> columns) throws GSSHException {
    return insertColumn(dbAlias, schemaName, tableName, columnList2Array(columns));
  }

  /**
   * Adding is handled as altering with no old columns: alterColumnSQL emits ADD statements when
   * columns is null.
   */
  private boolean insertColumn(String dbAlias, String schemaName, String tableName, Column[] columns, Connection conn) throws GSSHException {
    return execSQL(dbAlias, alterColumnSQL(dbAlias, schemaName, tableName, null, columns), conn);
  }

  @Override
public boolean editColumn(String tableName, Column column, Column newColumn) throws GSSHException {
    return editColumn(tableName, column, newColumn, (Connection) null);
  }

  @Override
public boolean editColumn(String tableName, Column column, Column newColumn, Connection conn) throws GSSHException {
    return editColumn(tableName, new Column[]{column}, new Column[]{newColumn}, conn);
  }

  @Override
public boolean editColumn(String tableName, Column[] columns, Column[] newColumns) throws GSSHException {
    return editColumn(tableName, columns, newColumns, (Connection) null);
  }

  @Override
public boolean editColumn(String tableName, Column[] columns, Column[] newColumns, Connection conn) throws GSSHException {
    return editColumn(null, tableName, columns, newColumns, conn);
  }

  @Override
public boolean editColumn(String tableName, List<Column> columns, List<Column> newColumns) throws GSSHException {
    return editColumn(tableName, columns, newColumns, (Connection) null);
  }

  @Override
public boolean editColumn(String tableName, List<Column> columns, List<Column> newColumns, Connection conn) throws GSSHException {
    return editColumn(null, tableName, columns, newColumns, conn);
  }

  @Override
public boolean editColumn(String schemaName, String tableName, Column column, Column newColumn) throws GSSHException {
    return editColumn(null, schemaName, tableName, new Column[]{column}, new Column[]{newColumn}, (Connection) null);
  }

  @Override
public boolean editColumn(String schemaName, String tableName, Column column, Column newColumn, Connection conn) throws GSSHException {
    return editColumn(schemaName, tableName, new Column[]{column}, new Column[]{newColumn}, conn);
  }

  @Override
public boolean editColumn(String schemaName, String tableName, Column[] columns, Column[] newColumns) throws GSSHException {
    return editColumn(null, schemaName, tableName, columns, newColumns, null);
  }

  @Override
public boolean editColumn(String schemaName, String tableName, List<Column> column, List<Column> newColumn) throws GSSHException {
    return editColumn(null, schemaName, tableName, columnList2Array(column), columnList2Array(newColumn), null);
  }

  @Override
public boolean editColumn(String schemaName, String tableName, List<Column> column, List<Column> newColumn, Connection conn) throws GSSHException {
    return editColumn(schemaName, tableName, columnList2Array(column), columnList2Array(newColumn), conn);
  }

  @Override
public boolean editColumn(String dbAlias, String schemaName, String tableName, Column column, Column newColumn) throws GSSHException {
    return editColumn(dbAlias, schemaName, tableName, new Column[]{column}, new Column[]{newColumn});
  }

  @Override
public boolean editColumn(String schemaName, String tableName, Column[] columns, Column[] newColumns, Connection conn) throws GSSHException {
    return editColumn(null, schemaName, tableName, columns, newColumns, conn);
  }

  @Override
public boolean editColumn(String dbAlias, String schemaName, String tableName, Column[] columns, Column[] newColumns) throws GSSHException {
    return editColumn(dbAlias, schemaName, tableName, columns, newColumns, null);
  }

  /**
   * level is not forwarded and has no effect on the statements.
   */
  @Override
public boolean editColumn(String dbAlias, String tableName, Column column, Column newColumn, int... level) throws GSSHException {
    return editColumn(dbAlias, tableName, new Column[]{column}, new Column[]{newColumn}, level);
  }

  @Override
public boolean editColumn(String dbAlias, String tableName, Column[] columns, Column[] newColumns, int... level) throws GSSHException {
    return editColumn(dbAlias, null, tableName, columns, newColumns, null);
  }

  @Override
public boolean editColumn(String dbAlias, String schemaName, String tableName, List<Column> columns, List<Column> newColumns) throws GSSHException {
    return editColumn(dbAlias, schemaName, tableName, columnList2Array(columns), columnList2Array(newColumns));
  }

  @Override
public boolean editColumn(String dbAlias, String tableName, List<Column> columns, List<Column> newColumns, int... level) throws GSSHException {
    return editColumn(dbAlias, tableName, columnList2Array(columns), columnList2Array(newColumns), level);
  }

  /**
   * Pairs columns[i] with newColumns[i] through alterColumnSQL and runs every resulting statement
   * in one execSQL batch.
   */
  private boolean editColumn(String dbAlias, String schemaName, String tableName, Column[] columns, Column[] newColumns, Connection conn) throws GSSHException {
    return execSQL(dbAlias, alterColumnSQL(dbAlias, schemaName, tableName, columns, newColumns), conn);
  }

  /**
   * 功能说明：新增列(columns为null)或将columns[i]改为newColumns[i]的SQL，列定义同建表模板
   */
  private String[] alterColumnSQL(String dbAlias, String schemaName, String tableName, Column[] columns, Column[] newColumns) throws GSSHException {
    // Builds ALTER statements for each new column. The dialect is picked by whether the URL of
    // dbAlias contains oracle, and the column type goes through the dialect's type mapping. A
    // length is appended unless the dialect lists the mapped type as length-free, with decimal
    // digits only when positive: size 10 with 2 digits gives (10,2), and size 50 with 0 digits
    // gives (50). NULLABLE "0", the no-nulls code the metadata readers store, becomes NOT NULL.
    boolean oracle = database.getDbConn(dbAlias).getDburl().indexOf("oracle") > -1;
    Dialect dialect = Database.getDialect(oracle ? "oracle" : "mysql");
    String name = (StringUtil.isEmpty(schemaName) ? "" : schemaName + ".") + tableName;
    List<String> sqls = new ArrayList<String>();
    // The loop length comes from newColumns, and each old column is read at the same index, so
    // when editing the two arrays must line up.
    for (int i = 0; i < newColumns.length; i++) {
      Column column = newColumns[i];
      String type = dialect.getDiffType2Type(column.getTypeName());
      StringBuilder def = new StringBuilder(column.getName()).append(" ").append(type);
      if (StringUtil.isEmpty(dialect.getNolengthType(type))) {
        def.append("(").append(column.getColumnSize()).append(column.getDecimalDigits() > 0 ? "," + column.getDecimalDigits() : "").append(")");
      }
      boolean notNull = "0".equals(column.getNullable());
      String comment = "'" + column.getComment().replace("'", "''") + "'";
      if (!oracle) {
        // MySQL takes one statement per column: ADD, or CHANGE old new, followed by the full
        // definition and the comment. For example, ALTER TABLE T CHANGE nm name varchar(50) NOT
        // NULL COMMENT 'x' when the type maps to varchar. Without NOT NULL, the column is defined
        // nullable.
        sqls.add("ALTER TABLE " + name + (columns == null ? " ADD " : " CHANGE " + columns[i].getName() + " ") + def + (notNull ? " NOT NULL" : "") + " COMMENT " + comment);
      } else {
        // A rename comes first so that the MODIFY and the COMMENT that follow can refer to the new
        // name.
        if (columns != null && !columns[i].getName().equalsIgnoreCase(column.getName())) {
          sqls.add("ALTER TABLE " + name + " RENAME COLUMN " + columns[i].getName() + " TO " + column.getName());
        }
        // Oracle refuses to MODIFY a column to the NULL/NOT NULL it already has
        if (columns == null || notNull != "0".equals(columns[i].getNullable())) {
          // For ADD the null clause is always written; for MODIFY it is written only when
          // nullability changes.
          def.append(notNull ? " NOT NULL" : " NULL");
        }
        sqls.add("ALTER TABLE " + name + (columns == null ? " ADD " : " MODIFY ") + def);
        // The comment is set in a separate statement, after the column exists under its final
        // name.
        sqls.add("COMMENT ON COLUMN " + name + "." + column.getName() + " IS " + comment);
      }
    }
    return stringList2Array(sqls);
  }

  @Override
public List<Column> getColumns(String tableName) throws GSSHException {
    return getColumns(null, null, tableName, null);
  }

  @Override
public List<Column> getColumns(String dbAlias, String tableName, int... level) throws GSSHException {
    return getColumns(dbAlias, null, tableName, null);
  }

  @Override
public List<Column> getColumns(String tableName, Connection conn) throws GSSHException {
    return getColumns(null, null, tableName, conn);
  }

  @Override
public List<Column> getColumns(String schemaName, String tableName) throws GSSHException {
    return getColumns(null, schemaName, tableName, null);
  }

  @Override
public List<Column> getColumns(String dbAlias, String schemaName, String tableName) throws GSSHException {
    return getColumns(dbAlias, schemaName, tableName, null);
  }

  @Override
public List<Column> getColumns(String schemaName, String tableName, Connection tmpConn) throws GSSHException {
    return getColumns(null, schemaName, tableName, tmpConn);
  }

  /**
   * Reads the columns of one table. A missing schema defaults to the current schema, even for
   * Oracle, where getTables uses the login user instead. For Oracle, the schema's column comments
   * are reloaded into columnComment and a schema prefix is cut from the table name; MongoDB is
   * delegated. The table's primary keys are fetched first and hung on a holder Table shared by
   * every returned column.
   */
  private List<Column> getColumns(String dbAlias, String schemaName, String tableName, Connection tmpConn) throws GSSHException {
    Connection conn = null;
    Table tmpTable = null;
    ResultSet rs = null;
    java.util.List<Column> list = new ArrayList<Column>();
    try {

      DatabaseInfo databaseInfo = database.getDbConn(dbAlias);
      if (StringUtil.isEmpty(schemaName)) {
        schemaName = databaseInfo.getDBCurrentSchema();
      }
      conn = StringUtil.isEmpty(tmpConn) ? database.getConn(dbAlias) : tmpConn;
      // Here the dialect is taken from the driver name, not from the URL or the alias settings
      // object.
      Database.DialectType dialectType= Database.getDialectType(databaseInfo.getDriverName());
      if (dialectType == DialectType.ORACLE) {
        columnComment = getColumnComment(conn, schemaName);
        // HR.EMP becomes EMP. A name without a dot stays whole, since indexOf gives -1 and
        // substring(0) is the full string.
        tableName = tableName.substring(tableName.indexOf(".") + 1);
      }else if(dialectType==DialectType.MONGODB){
        Dialect dialect = database.getDialect(databaseInfo);
        return dialect.getColumns(dbAlias, schemaName, tableName, tmpConn);
      }
      java.util.List<Primarykeys> tablesPrimaryKeys = getPrimaryKeys(schemaName, tableName, conn);
      if (tablesPrimaryKeys != null) {
        tmpTable = new Table();
        tmpTable.setPrimaryKeysList(tablesPrimaryKeys);
      }
      // The upper-cased schema serves as catalog and schema, and column pattern % takes every
      // column of the table.
      rs = conn.getMetaData().getColumns(schemaName.toUpperCase(), schemaName.toUpperCase(), tableName.toUpperCase(), "%");

      Column column = null;
      while (rs.next()) {
        column = new Column();
        column.setTableCat(rs.getString("TABLE_CAT"));
        column.setTableSchem(rs.getString("TABLE_SCHEM"));
        column.setTableName(rs.getString("TABLE_NAME"));
        column.setName(rs.getString("COLUMN_NAME"));
        // 驱动报告为 OTHER 的类型映射为具体的 JDBC 类型
        if (rs.getInt("DATA_TYPE") == Types.OTHER && rs.getString("TYPE_NAME").toLowerCase().equalsIgnoreCase("bit")) {
          column.setDataType(Types.BIT);
        } else if (rs.getInt("DATA_TYPE") == Types.OTHER && rs.getString("TYPE_NAME").toLowerCase().equalsIgnoreCase("nvarchar2")) {
          column.setDataType(Types.NVARCHAR);
        } else if (rs.getInt("DATA_TYPE") == Types.OTHER ) {
          column.setDataType(Types.NVARCHAR);
        } else {
        column.setDataType(rs.getInt("DATA_TYPE"));
        }
        column.setTypeName(rs.getString("TYPE_NAME"));
        column.setColumnSize(rs.getInt("COLUMN_SIZE"));
        column.setDecimalDigits(rs.getInt("DECIMAL_DIGITS"));
        column.setNumPrecRadix(rs.getInt("NUM_PREC_RADIX"));
        column.setNullable(rs.getString("NULLABLE"));
        if (columnComment != null && columnComment.size() > 0) {
          // The key is the table name followed by the column name with nothing between, so EMP and
          // ENAME give EMPENAME. While the map is non-empty, a column without an entry gets a null
          // comment rather than REMARKS.
          column.setComment(columnComment.get((new StringBuilder(String.valueOf(rs.getString("TABLE_NAME")))).append(rs.getString("COLUMN_NAME")).toString()));
        } else {
          column.setComment(rs.getString("REMARKS"));
        }
        column.setColumnDef(rs.getString("COLUMN_DEF"));
        column.setCharOctetLength(rs.getInt("CHAR_OCTET_LENGTH"));
        column.setOrdinalPosition(rs.getInt("ORDINAL_POSITION"));
        column.setIsNullable(rs.getString("IS_NULLABLE"));
        // One holder Table instance is shared by all columns of this call.
        column.setTable(tmpTable);
        list.add(column);
      }
    } catch (Exception e) {
      throw new GSSHException(e);
    } finally {
      Database.close(rs);
      if (tmpConn == null) {
        Database.close(conn);
      }
    }
    return list;
  }

  /**
   * Reads every column of every table in the schema with one getColumns call and groups them into
   * lists keyed by upper-cased table name, in driver order. It maps OTHER types like getColumns,
   * folds any TIMESTAMP variant to TIMESTAMP and refreshes columnComment for Oracle, but attaches
   * no primary keys. getTables uses the map to fill each table's column list.
   */
  private HashMap<String, java.util.List<Column>> getTablesColumns(String dbAlias, String schemaName, Connection tmpConn) throws GSSHException {
    Connection conn = null;
    ResultSet rs = null;
    HashMap<String, java.util.List<Column>> tablesColumns = new HashMap<String, java.util.List<Column>>();
    try {
      if (StringUtil.isEmpty(schemaName)) {
        schemaName = database.getDbConn(dbAlias).getDBCurrentSchema();
      }
      conn = StringUtil.isEmpty(tmpConn) ? database.getConn(dbAlias) : tmpConn;

      // The dialect test here uses the alias settings object, while getColumns uses the driver
      // name.
      if (Database.getDialectType(database.getDbConn(dbAlias)) == DialectType.ORACLE) {
        columnComment = getColumnComment(conn, schemaName);
      }
      rs = conn.getMetaData().getColumns(schemaName.toUpperCase(), schemaName.toUpperCase(), "%", "%");

      Column column = null;
      while (rs.next()) {
        String tableName = rs.getString("TABLE_NAME").toUpperCase();
        List<Column> tmplist = tablesColumns.get(tableName);
        // The first row seen for a table creates its list; later rows append to it.
        if (!tablesColumns.containsKey(tableName)) {
          tmplist = new ArrayList<Column>();
          tablesColumns.put(tableName, tmplist);
        }
        column = new Column();
        column.setTableCat(rs.getString("TABLE_CAT"));
        column.setTableSchem(rs.getString("TABLE_SCHEM"));
        column.setTableName(rs.getString("TABLE_NAME"));
        column.setName(rs.getString("COLUMN_NAME"));
        // 驱动报告为 OTHER 的类型映射为具体的 JDBC 类型
        if (rs.getInt("DATA_TYPE") == Types.OTHER && rs.getString("TYPE_NAME").toLowerCase().equalsIgnoreCase("bit")) {
          column.setDataType(Types.BIT);
        } else if (rs.getInt("DATA_TYPE") == Types.OTHER && rs.getString("TYPE_NAME").toLowerCase().equalsIgnoreCase("nvarchar2")) {
          column.setDataType(Types.NVARCHAR);
        }else if (rs.getInt("DATA_TYPE") == Types.OTHER) {
          column.setDataType(Types.NVARCHAR);
        } else {
          column.setDataType(rs.getInt("DATA_TYPE"));
        }
        String typeName = rs.getString("TYPE_NAME");
        // TIMESTAMP(6) and TIMESTAMP WITH TIME ZONE both become plain TIMESTAMP; getColumns keeps
        // the driver's name unchanged.
        if (StringUtil.isNotEmpty(typeName) && typeName.toUpperCase().indexOf("TIMESTAMP") > -1) {
          column.setTypeName("TIMESTAMP");
        } else {
          column.setTypeName(typeName);
        }
        column.setColumnSize(rs.getInt("COLUMN_SIZE"));
        column.setDecimalDigits(rs.getInt("DECIMAL_DIGITS"));
        column.setNumPrecRadix(rs.getInt("NUM_PREC_RADIX"));
        column.setNullable(rs.getString("NULLABLE"));
        if (columnComment != null && columnComment.size() > 0) {
          column.setComment(columnComment.get((new StringBuilder(String.valueOf(rs.getString("TABLE_NAME")))).append(rs.getString("COLUMN_NAME")).toString()));
        } else {
          column.setComment(rs.getString("REMARKS"));
        }
        column.setColumnDef(rs.getString("COLUMN_DEF"));
        column.setCharOctetLength(rs.getInt("CHAR_OCTET_LENGTH"));
        column.setOrdinalPosition(rs.getInt("ORDINAL_POSITION"));
        column.setIsNullable(rs.getString("IS_NULLABLE"));
        tmplist.add(column);
      }
    } catch (Exception e) {
      throw new GSSHException(e);
    } finally {
      Database.close(rs);
      if (tmpConn == null) {
        Database.close(conn);
      }
    }
    return tablesColumns;
  }

  @Override
public boolean addImportedKey(ImportedKey importedKey) throws GSSHException {
    return addImportedKey(null, null, importedKey, null);

  }

  @Override
public boolean addImportedKey(String dbAlias, ImportedKey importedKey) throws GSSHException {
    return addImportedKey(dbAlias, null, importedKey, null);
  }

  @Override
public boolean addImportedKey(String dbAlias, String schemaName, ImportedKey importedKey) throws GSSHException {
    return addImportedKey(dbAlias, schemaName, importedKey, null);
  }

  @Override
public boolean addImportedKey(ImportedKey importedKey, Connection tmpConn) throws GSSHException {
    return addImportedKey(null, null, importedKey, tmpConn);
  }

  /**
   * Adds a single-column foreign key as one ALTER TABLE ... ADD CONSTRAINT statement, run directly
   * on a prepared statement rather than through execSQL, so it commits under the connection's own
   * autoCommit setting. Oracle URLs get double-quoted identifiers, which Oracle matches
   * case-sensitively. Anything else, including missing alias settings or a missing URL, gets the
   * MySQL form. Delete and update rules are appended through getUpdateString.
   */
  private boolean addImportedKey(String dbAlias, String schemaName, ImportedKey importedKey, Connection tmpConn) throws GSSHException {
    Connection conn = null;
    PreparedStatement stment = null;
    boolean isSucess = false;
    try {
      conn = StringUtil.isEmpty(tmpConn) ? database.getConn(dbAlias) : tmpConn;
      StringBuffer sqlImportKey = new StringBuffer("ALTER TABLE ");
      DatabaseInfo databaseInfo = database.getDbConn(dbAlias);
      // True only when the alias settings and URL exist and the URL contains oracle.
      if (!(databaseInfo == null || databaseInfo.getDburl() == null || !(databaseInfo.getDburl().indexOf("oracle") > -1))) {
        sqlImportKey.append("\"");
        if (schemaName != null && schemaName.length() > 0) {
          // With schema HR, table EMP and key FK1, the statement starts ALTER TABLE "HR"."EMP" ADD
          // CONSTRAINT "FK1".
          sqlImportKey.append(schemaName).append("\".\"");
        }
        sqlImportKey.append(importedKey.getFktableName());
        sqlImportKey.append("\"");
        sqlImportKey.append(" ADD CONSTRAINT ");
        sqlImportKey.append("\"");
        sqlImportKey.append(importedKey.getFkName());
        sqlImportKey.append("\"");
        sqlImportKey.append(" FOREIGN KEY ");
        sqlImportKey.append(" (");
        sqlImportKey.append("\"");
        sqlImportKey.append(importedKey.getFkcolumnName());
        sqlImportKey.append("\"");
        sqlImportKey.append(") REFERENCES ");
        sqlImportKey.append("\"");
        sqlImportKey.append(importedKey.getPktableName());
        sqlImportKey.append("\"");
        sqlImportKey.append(" (");
        sqlImportKey.append("\"");
        sqlImportKey.append(importedKey.getPkcolumnName());
        sqlImportKey.append("\"");
        sqlImportKey.append(")" + " ");
        sqlImportKey.append(getUpdateString(importedKey.getDeleteRule(), "DELETE"));
        sqlImportKey.append(" ");
        sqlImportKey.append(getUpdateString(importedKey.getUpdateRule(), "UPDATE"));
      } else {
        if (schemaName != null && schemaName.length() > 0) {
          sqlImportKey.append(schemaName).append(".");
        }
        sqlImportKey.append(importedKey.getFktableName());
        sqlImportKey.append(" ADD CONSTRAINT ");
        sqlImportKey.append(importedKey.getFkName());
        sqlImportKey.append(" FOREIGN KEY ");
        // The constraint name is written again after FOREIGN KEY, where MySQL syntax takes it as
        // the index name.
        sqlImportKey.append(importedKey.getFkName());
        sqlImportKey.append(" (");
        sqlImportKey.append(importedKey.getFkcolumnName());
        sqlImportKey.append(")" + " REFERENCES ");
        // Only the referenced table and column are back-quoted; the altered table and the
        // foreign-key column are not.
        sqlImportKey.append("`").append(importedKey.getPktableName()).append("`");
        sqlImportKey.append(" (");
        sqlImportKey.append("`").append(importedKey.getPkcolumnName()).append("`");
        sqlImportKey.append(")" + " ");
        sqlImportKey.append(getUpdateString(importedKey.getDeleteRule(), "DELETE"));
        sqlImportKey.append(" ");
        sqlImportKey.append(getUpdateString(importedKey.getUpdateRule(), "UPDATE"));
        // Only this form ends with ';'.
        sqlImportKey.append(";");
      }
      stment = conn.prepareStatement(sqlImportKey.toString());
      stment.execute();
      isSucess = true;
    } catch (Exception e) {
      throw new GSSHException(e);
    } finally {
      Database.close(stment);
      if (tmpConn == null) {
        Database.close(conn);
      }
    }
    return isSucess;
  }

  /**
   * Turns a rule code into a referential action clause: 1 gives CASCADE, 2 gives SET NULL, 3 gives
   * RESTRICT, and 0 or any other code gives nothing. getUpdateString(2, "DELETE") returns " ON
   * DELETE SET NULL ", padded on both sides so it can be appended directly.
   */
  private String getUpdateString(int rule, String action) {
    String rStr = "";
    switch (rule) {
      case 0:
        rStr = "";
        break;
      case 1:
        rStr = new StringBuilder(" ON ").append(action).append(" CASCADE ").toString();
        break;
      case 2:
        rStr = new StringBuilder(" ON ").append(action).append(" SET NULL ").toString();
        break;
      case 3:
        rStr = new StringBuilder(" ON ").append(action).append(" RESTRICT ").toString();
        break;
      default:
        break;
    }
    return rStr;
  }

  @Override
public boolean delImportedKey(ImportedKey importedKey) throws GSSHException {
    return delImportedKey(null, null, importedKey, null);
  }

  @Override
public boolean delImportedKey(String dbAlias, ImportedKey importedKey) throws GSSHException {
    return delImportedKey(dbAlias, null, importedKey, null);
  }

  @Override
public boolean delImportedKey(String dbAlias, String schemaName, ImportedKey importedKey) throws GSSHException {
    return delImportedKey(dbAlias, schemaName, importedKey, null);
  }

  @Override
public boolean delImportedKey(ImportedKey importedKey, Connection tmpConn) throws GSSHException {
    return delImportedKey(null, null, importedKey, tmpConn);
  }

  /**
   * Drops one foreign key by its own name, in MySQL form with DROP FOREIGN KEY or in Oracle form
   * with a quoted DROP CONSTRAINT. First, if the lower-cased table name ends with the foreign-key
   * column name, that suffix is cut off: ORDERSUSER_ID with column user_id becomes ORDERS. A
   * schema, when given, is then prefixed. Like addImportedKey, it runs a single prepared statement
   * outside execSQL.
   */
  private boolean delImportedKey(String dbAlias, String schemaName, ImportedKey importedKey, Connection tmpConn) throws GSSHException {
    Connection conn = null;
    PreparedStatement stmentDel = null;
    boolean isSucess = false;
    String fktableName = importedKey.getFktableName();
    String fkcolumnName = importedKey.getFkcolumnName().toString();
    // Only the table name is lower-cased, so a column name containing upper-case letters does not
    // match.
    if (fktableName.toLowerCase().endsWith(fkcolumnName)) {
      fktableName = fktableName.substring(0, fktableName.length() - fkcolumnName.length());
    }
    if (schemaName != null && schemaName.length() > 0) {
      fktableName = new StringBuilder(schemaName).append(".").append(fktableName).toString();
    }
    try {
      conn = StringUtil.isEmpty(tmpConn) ? database.getConn(dbAlias) : tmpConn;
      String delKey = new StringBuilder("ALTER TABLE ").append(fktableName).append(" DROP FOREIGN KEY ").append(importedKey.getFkName()).toString();
      DatabaseInfo databaseInfo = database.getDbConn(dbAlias);
      if (!(databaseInfo == null || databaseInfo.getDburl() == null || !(databaseInfo.getDburl().indexOf("oracle") > -1))) {
        // HR.EMP becomes "HR"."EMP", so schema and table are quoted separately.
        delKey = new StringBuilder("ALTER TABLE ").append("\"").append(fktableName.replace(".", "\".\"")).append("\"").append(" DROP CONSTRAINT ").append("\"").append(importedKey.getFkName()).append("\"").toString();
      }
      stmentDel = conn.prepareStatement(delKey);
      stmentDel.execute();
      isSucess = true;
    } catch (Exception e) {
      e.printStackTrace();
      throw new GSSHException(e);
    } finally {
      Database.close(stmentDel);
      if (tmpConn == null) {
        Database.close(conn);
      }
    }
    return isSucess;
  }

  /**
   * Drops the old key and then adds the new one as two separate statements. If adding fails, the
   * exception propagates after the old key is already gone. true is returned when both succeed.
   */
  @Override
public boolean alterImportedKey(ImportedKey importedKey, String oldFKName) throws GSSHException {
    return alterImportedKey(importedKey, oldFKName, (Connection) null);
  }

  @Override
public boolean alterImportedKey(ImportedKey importedKey, String oldFKName, Connection conn) throws GSSHException {
    // This variant uses the default alias and no schema for both steps, on the caller's
    // connection.
    dropOldImportedKey(null, null, importedKey, oldFKName, conn);
    addImportedKey(importedKey, conn);
    return true;
  }

  @Override
public boolean alterImportedKey(String dbAlias, ImportedKey importedKey, String oldFKName) throws GSSHException {
    dropOldImportedKey(dbAlias, null, importedKey, oldFKName, null);
    addImportedKey(dbAlias, null, importedKey, null);
    return true;
  }

  @Override
public boolean alterImportedKey(String dbAlias, String schemaName, ImportedKey importedKey, String oldFKName) throws GSSHException {
    dropOldImportedKey(dbAlias, schemaName, importedKey, oldFKName, null);
    addImportedKey(dbAlias, schemaName, importedKey, null);
    return true;
  }

  /**
   * Same statement shape as delImportedKey, but it names the constraint by oldFKName and keeps the
   * table name as given, without trimming a column suffix.
   */
  private void dropOldImportedKey(String dbAlias, String schemaName, ImportedKey importedKey, String oldFKName, Connection tmpConn) throws GSSHException {
    Connection conn = null;
    PreparedStatement stmentDel = null;
    List<String> sqls = new ArrayList<String>();
    String fktableName = importedKey.getFktableName();
    if (schemaName != null && schemaName.length() > 0) {
      fktableName = new StringBuilder(schemaName).append(".").append(fktableName).toString();
    }
    try {
      conn = StringUtil.isEmpty(tmpConn) ? database.getConn(dbAlias) : tmpConn;
      String delKey = new StringBuilder("ALTER TABLE ").append(fktableName).append(" DROP FOREIGN KEY ").append(oldFKName).toString();
      DatabaseInfo databaseInfo = database.getDbConn(dbAlias);
      if (!(databaseInfo == null || databaseInfo.getDburl() == null || !(databaseInfo.getDburl().indexOf("oracle") > -1))) {
        delKey = new StringBuilder("ALTER TABLE ").append("\"").append(fktableName.replace(".", "\".\"")).append("\"").append(" DROP CONSTRAINT ").append("\"").append(oldFKName).append("\"").toString();
      }
      stmentDel = conn.prepareStatement(delKey);
      stmentDel.execute();
    } catch (Exception e) {
      throw new GSSHException(e);
    } finally {
      Database.close(stmentDel);
      if (tmpConn == null) {
        Database.close(conn);
      }
    }
  }

  @Override
public java.util.List<ImportedKey> getImportedKeys(String schemaName, String table) throws GSSHException {
    return getImportedKeys(null, schemaName, table, null);
  }

  @Override
public java.util.List<ImportedKey> getImportedKeys(String dbAlias, String schemaName, String table) throws GSSHException {
    return getImportedKeys(dbAlias, schemaName, table, null);
  }

  @Override
public java.util.List<ImportedKey> getImportedKeys(String schemaName, String table, Connection tmpConn) throws GSSHException {
    return getImportedKeys(null, schemaName, table, tmpConn);
  }

  /**
   * Maps getImportedKeys rows for one table, with schema and table upper-cased and the schema also
   * passed as catalog. schemaName must be non-null, because it is upper-cased without a default;
   * getTables fills it in before calling. Rule codes are stored as the driver reports them.
   */
  private java.util.List<ImportedKey> getImportedKeys(String dbAlias, String schemaName, String table, Connection tmpConn) throws GSSHException {
    Connection conn = null;
    ResultSet rs = null;
    java.util.List<ImportedKey> list = new ArrayList<ImportedKey>();
    try {
      conn = StringUtil.isEmpty(tmpConn) ? database.getConn(dbAlias) : tmpConn;
      rs = conn.getMetaData().getImportedKeys(schemaName.toUpperCase(), schemaName.toUpperCase(), table.toUpperCase());
      ImportedKey importedkeys = null;
      while (rs.next()) {
        importedkeys = new ImportedKey();
        importedkeys.setPktableCat(rs.getString("PKTABLE_CAT"));
        importedkeys.setPktableSchem(rs.getString("PKTABLE_SCHEM"));
        importedkeys.setPktableName(rs.getString("PKTABLE_NAME"));
        importedkeys.setPkcolumnName(rs.getString("PKCOLUMN_NAME"));
        importedkeys.setFktableCat(rs.getString("FKTABLE_CAT"));
        importedkeys.setFktableSchem(rs.getString("FKTABLE_SCHEM"));
        importedkeys.setFktableName(rs.getString("FKTABLE_NAME"));
        importedkeys.setFkcolumnName(rs.getString("FKCOLUMN_NAME"));
        importedkeys.setKeySeq(rs.getShort("KEY_SEQ"));
        importedkeys.setUpdateRule(rs.getShort("UPDATE_RULE"));
        importedkeys.setDeleteRule(rs.getShort("DELETE_RULE"));
        importedkeys.setFkName(rs.getString("FK_NAME"));
        importedkeys.setPkName(rs.getString("PK_NAME"));
        importedkeys.setDeferrability(rs.getShort("DEFERRABILITY"));
        list.add(importedkeys);
      }
    } catch (Exception e) {
      throw new GSSHException(e);
    } finally {
      Database.close(rs);
      if (tmpConn == null) {
        Database.close(conn);
      }
    }
    return list;
  }

  @Override
public java.util.List<Primarykeys> getPrimaryKeys(String table) throws GSSHException {
    return getPrimaryKeys(null, null, null, table, null);
  }

  /**
   * level is accepted but not forwarded.
   */
  @Override
public java.util.List<Primarykeys> getPrimaryKeys(String dbAlias, String table, int... level) throws GSSHException {
    return getPrimaryKeys(dbAlias, null, table, level);
  }

  @Override
public java.util.List<Primarykeys> getPrimaryKeys(String schemaName, String tableName) throws GSSHException {
    return getPrimaryKeys(null, null, schemaName, tableName, null);
  }

  @Override
public java.util.List<Primarykeys> getPrimaryKeys(String dbAlias, String schemaName, String table, int... level) throws GSSHException {
    return getPrimaryKeys(dbAlias, null, schemaName, table, null);
  }

  @Override
public java.util.List<Primarykeys> getPrimaryKeys(String schemaName, String tableName, Connection conn) throws GSSHException {
    return getPrimaryKeys(null, null, schemaName, tableName, conn);
  }

  @Override
public java.util.List<Primarykeys> getPrimaryKeys(String catalog, String schemaName, String tableName) throws GSSHException {
    return getPrimaryKeys(null, catalog, schemaName, tableName, null);
  }

  @Override
public java.util.List<Primarykeys> getPrimaryKeys(String dbAlias, String catalog, String schemaName, String table) throws GSSHException {
    return getPrimaryKeys(dbAlias, catalog, schemaName, table, null);
  }

  @Override
public java.util.List<Primarykeys> getPrimaryKeys(String catalog, String schemaName, String tableName, Connection tmpConn) throws GSSHException {
    return getPrimaryKeys(null, catalog, schemaName, tableName, tmpConn);
  }

  /**
   * Lists the primary-key columns of one table. A missing schema defaults to the current schema of
   * dbAlias, and a schema prefix in the table name is cut off, so HR.EMP is looked up as EMP. The
   * catalog argument is not used; the upper-cased schema is passed as both catalog and schema.
   */
  private java.util.List<Primarykeys> getPrimaryKeys(String dbAlias, String catalog, String schemaName, String tableName, Connection tmpConn) throws GSSHException {
    Connection conn = null;
    ResultSet rs = null;
    java.util.List<Primarykeys> primaryKeys = new ArrayList<Primarykeys>();
    try {
      if (StringUtil.isEmpty(schemaName)) {
        schemaName = database.getDbConn(dbAlias).getDBCurrentSchema();
      }
      conn = StringUtil.isEmpty(tmpConn) ? database.getConn(dbAlias) : tmpConn;
      if (tableName.indexOf(".") > -1) {
        tableName = tableName.substring(tableName.indexOf(".") + 1);
      }
      rs = conn.getMetaData().getPrimaryKeys(schemaName.toUpperCase(), schemaName.toUpperCase(), tableName.toUpperCase());
      Primarykeys primaryKey = null;
      while (rs.next()) {
        primaryKey = new Primarykeys();
        primaryKey.setTableCat(rs.getString("TABLE_CAT"));
        primaryKey.setTableSchem(rs.getString("TABLE_SCHEM"));
        primaryKey.setTableName(rs.getString("TABLE_NAME"));
        primaryKey.setColumnName(rs.getString("COLUMN_NAME"));
        primaryKey.setKeySeq(rs.getShort("KEY_SEQ"));
        primaryKey.setPkName(rs.getString("PK_NAME"));
        primaryKeys.add(primaryKey);
      }
    } catch (Exception e) {
      throw new GSSHException(e);
    } finally {
      Database.close(rs);
      if (tmpConn == null) {
        Database.close(conn);
      }
    }
    return primaryKeys;
  }

  @Override
public java.util.List<ExportedKey> getExportedKeys(String schema, String table) throws GSSHException {
    return getExportedKeys(null, null, schema, table, null);
  }

  @Override
public java.util.List<ExportedKey> getExportedKeys(String dbAlias, String schema, String table, int... levl) throws GSSHException {
    return getExportedKeys(dbAlias, null, schema, table, null);
  }

  @Override
public java.util.List<ExportedKey> getExportedKeys(String schema, String table, Connection conn) throws GSSHException {
    return getExportedKeys(null, null, schema, table, conn);
  }

  @Override
public java.util.List<ExportedKey> getExportedKeys(String catalog, String schema, String table) throws GSSHException {
    return getExportedKeys(null, catalog, schema, table, null);
  }

  @Override
public java.util.List<ExportedKey> getExportedKeys(String dbAlias, String catalog, String schema, String table) throws GSSHException {
    return getExportedKeys(dbAlias, catalog, schema, table, null);
  }

  @Override
public java.util.List<ExportedKey> getExportedKeys(String catalog, String schema, String table, Connection tmpConn) throws GSSHException {
    return getExportedKeys(null, catalog, schema, table, tmpConn);
  }

  /**
   * Maps getExportedKeys rows, the foreign keys in other tables that point at this one;
   * dgTableSunxun follows these to rank referencing tables. Only SQLException is wrapped in
   * GSSHException, so a runtime exception, such as one from a null schema, leaves unwrapped. The
   * catalog argument is not used.
   */
  private java.util.List<ExportedKey> getExportedKeys(String dbAlias, String catalog, String schema, String table, Connection tmpConn) throws GSSHException {
    Connection conn = null;
    ResultSet rs = null;
    java.util.List<ExportedKey> exportedKeys = new ArrayList<ExportedKey>();
    try {
      conn = StringUtil.isEmpty(tmpConn) ? database.getConn(dbAlias) : tmpConn;
      rs = conn.getMetaData().getExportedKeys(schema.toUpperCase(), schema.toUpperCase(), table.toUpperCase());
      while (rs.next()) {
        ExportedKey exportedKey = new ExportedKey();
        exportedKey.setPktableCat(rs.getString("PKTABLE_CAT"));
        exportedKey.setPktableSchem(rs.getString("PKTABLE_SCHEM"));
        exportedKey.setPktableName(rs.getString("PKTABLE_NAME"));
        exportedKey.setPkcolumnName(rs.getString("PKCOLUMN_NAME"));
        exportedKey.setFktableCat(rs.getString("FKTABLE_CAT"));
        exportedKey.setFktableSchem(rs.getString("FKTABLE_SCHEM"));
        exportedKey.setFktableName(rs.getString("FKTABLE_NAME"));
        exportedKey.setFkcolumnName(rs.getString("FKCOLUMN_NAME"));
        exportedKey.setKeySeq(rs.getShort("KEY_SEQ"));
        exportedKey.setUpdateRule(rs.getShort("UPDATE_RULE"));
        exportedKey.setDeleteRule(rs.getShort("DELETE_RULE"));
        exportedKey.setFkName(rs.getString("FK_NAME"));
        exportedKey.setPkName(rs.getString("PK_NAME"));
        exportedKey.setDeferrability(rs.getShort("DEFERRABILITY"));
        exportedKeys.add(exportedKey);
      }
    } catch (SQLException e) {
      throw new GSSHException(e);
    } finally {
      Database.close(rs);
      if (tmpConn == null) {
        Database.close(conn);
      }
    }
    return exportedKeys;
  }

  @Override
public java.util.List<IndexInfo> getIndexInfo(String schema, String table) throws GSSHException {
    // The schema doubles as catalog, and both flags are true.
    return getIndexInfo(schema, schema, table, true, true);
  }

  @Override
public java.util.List<IndexInfo> getIndexInfo(String dbAlias, String schema, String table) throws GSSHException {
    // A null catalog is passed, and the private method does not read catalog anyway.
    return getIndexInfo(dbAlias, null, schema, table, true, true);
  }

  @Override
public java.util.List<IndexInfo> getIndexInfo(String schemaName, String table, Connection conn) throws GSSHException {
    return getIndexInfo(schemaName, schemaName, table, true, true, conn);
  }

  @Override
public java.util.List<IndexInfo> getIndexInfo(String catalog, String schema, String table, boolean unique, boolean approximate) throws GSSHException {
    return getIndexInfo(catalog, schema, table, unique, approximate, null);
  }

  @Override
public java.util.List<IndexInfo> getIndexInfo(String dbAlias, String catalog, String schema, String table, boolean unique, boolean approximate) throws GSSHException {
    // The unique and approximate arguments are replaced by true before forwarding.
    return getIndexInfo(dbAlias, catalog, schema, table, true, true, null);
  }

  @Override
public java.util.List<IndexInfo> getIndexInfo(String catalog, String schema, String table, boolean unique, boolean approximate, Connection tmpConn) throws GSSHException {
    return getIndexInfo(null, catalog, schema, table, unique, approximate, tmpConn);
  }


  /**
   * Maps getIndexInfo rows for one table, with the upper-cased schema serving as catalog and
   * schema. With unique true only unique indexes are returned, and approximate true lets the
   * driver report CARDINALITY from approximate statistics.
   */
  private java.util.List<IndexInfo> getIndexInfo(String dbAlias, String catalog, String schema, String table, boolean unique, boolean approximate, Connection tmpConn) throws GSSHException {
    Connection conn = null;
    ResultSet rs = null;
    java.util.List<IndexInfo> indexInfos = new ArrayList<IndexInfo>();
    try {
      conn = StringUtil.isEmpty(tmpConn) ? database.getConn(dbAlias) : tmpConn;
      rs = conn.getMetaData().getIndexInfo(schema.toUpperCase(), schema.toUpperCase(), table.toUpperCase(), unique, approximate);
      while (rs.next()) {
        IndexInfo indexInfo = new IndexInfo();
        indexInfo.setIndexName(rs.getString("INDEX_NAME"));
        indexInfo.setTableName(rs.getString("TABLE_NAME"));
        indexInfo.setIndexQualifier(rs.getString("INDEX_QUALIFIER"));
        indexInfo.setType(rs.getString("TYPE"));
        indexInfo.setColumnName(rs.getString("COLUMN_NAME"));
        indexInfo.setAscOrDesc(rs.getString("ASC_OR_DESC"));
        indexInfo.setCardinality(rs.getInt("CARDINALITY"));
        indexInfos.add(indexInfo);
      }
    } catch (Exception e) {
      throw new GSSHException(e);
    } finally {
      Database.close(rs);
      if (tmpConn == null) {
        Database.close(conn);
      }
    }
    return indexInfos;
  }

  @SuppressWarnings("unused")
  private Hashtable<String, String> getComment(String tableSchema) throws GSSHException {
    return getComment(tableSchema);
  }

  /**
   * Loads every table comment of one schema into a table keyed by upper-cased table name. Oracle,
   * detected by driver name, reads all_tab_comments with the owner upper-cased; other databases
   * read INFORMATION_SCHEMA.TABLES with the schema as given. A null comment is replaced by the
   * table name, so EMP without a comment maps to EMP. The map returned is never null; failures
   * throw instead.
   */
  private Hashtable<String, String> getTableComment(String dbAlias, String tableSchema, Connection tmpConn) throws GSSHException {
    Connection conn = null;
    Hashtable<String, String> tablesComment = null;
    PreparedStatement statemt = null;
    ResultSet rs = null;
    try {
      conn = StringUtil.isEmpty(tmpConn) ? database.getConn(dbAlias) : tmpConn;
      tablesComment = new Hashtable<String, String>();
      String sql = null;
      String owner = null;
      if (Database.getDialectType(database.getDbConn(dbAlias).getDriverName()) == DialectType.ORACLE) {
        sql = "SELECT TABLE_NAME,COMMENTS AS TABLE_COMMENT FROM all_tab_comments WHERE owner = ?";
        owner = tableSchema.toUpperCase();

      } else {
        sql = "SELECT TABLE_NAME,TABLE_COMMENT FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA=?";
        owner = tableSchema;

      }
      statemt = conn.prepareStatement(sql);
      statemt.setString(1, owner);
      rs = statemt.executeQuery();
      while (rs.next()) {
        tablesComment.put(rs.getString("TABLE_NAME").toUpperCase(), (rs.getString("TABLE_COMMENT") == null ? rs.getString("TABLE_NAME") : rs.getString("TABLE_COMMENT")));
      }
    } catch (Exception e) {
      throw new GSSHException(e);
    } finally {
      Database.close(statemt);
      Database.close(rs);
      if (tmpConn == null) {
        Database.close(conn);
      }
    }
    return tablesComment;
  }

  /**
   * Replaces the shared columnComment field with a fresh table and fills it from all_col_comments
   * for the given owner, keyed by table name followed by column name. Only non-null comments are
   * read. The owner is bound as given, not upper-cased. The connection belongs to the caller and
   * is not closed here.
   */
  private Hashtable<String, String> getColumnComment(Connection conn, String schemaName) throws GSSHException {
    PreparedStatement statmt = null;
    ResultSet rs = null;
    columnComment = new Hashtable<String, String>();
    try {
      statmt = conn.prepareStatement("select table_name,column_name,comments from all_col_comments where OWNER=? AND comments is not null");
      statmt.setString(1, schemaName);
      rs = statmt.executeQuery();
      while (rs.next()) {
        columnComment.put((new StringBuilder(String.valueOf(rs.getString("table_name"))).append(rs.getString("column_name")).toString()), (rs.getString("comments")));
      }
    } catch (Exception e) {
      throw new GSSHException(e);
    } finally {
      Database.close(statmt);
      Database.close(rs);
    }
    return columnComment;
  }

  @Override
public Hashtable<String, Hashtable<String, String>> getExecSQL(String sql, String columnName) throws GSSHException {
    return getExecSQL(null, sql, columnName);

  }

  /**
   * Runs a query on a new connection for dbAlias and returns each row as a column-name-to-text
   * map, keyed by that row's value in columnName. Rows with the same key overwrite each other, so
   * the last one wins. Hashtable accepts no null keys or values, so a NULL in any selected column,
   * or in the key column, raises an exception that is wrapped in GSSHException. Connection,
   * statement and result set are handed to Database.close at the end.
   */
  @Override
public Hashtable<String, Hashtable<String, String>> getExecSQL(String dbAlias, String sql, String columnName) throws GSSHException {
    Connection conn = null;
    Hashtable<String, Hashtable<String, String>> execHashTables = null;
    PreparedStatement statemt = null;
    ResultSet rs = null;
    try {
      conn = database.getConn(dbAlias);
      execHashTables = new Hashtable<String, Hashtable<String, String>>();
      statemt = conn.prepareStatement(sql);
      rs = statemt.executeQuery();
      ResultSetMetaData rsm = rs.getMetaData();
      int col = rsm.getColumnCount();
      while (rs.next()) {
        Hashtable<String, String> tmpHashTable = new Hashtable<String, String>();
        for (int i = 0; i < col; i++) {
          tmpHashTable.put(rsm.getColumnName(i + 1), rs.getString(i + 1));
        }
        execHashTables.put(rs.getString(columnName), tmpHashTable);
      }
    } catch (Exception e) {
      throw new GSSHException(e);
    } finally {
      Database.close(conn, statemt, rs);
    }
    return execHashTables;
  }

  @Override
public boolean execSQL(String sql) throws GSSHException {
    return execSQL(null, new String[]{sql}, null);
  }

  @Override
public boolean execSQL(String dbAlias, String sql) throws GSSHException {
    return execSQL(dbAlias, new String[]{sql}, null);
  }

  @Override
public boolean execSQL(String sql, Connection tmpConn) throws GSSHException {
    return execSQL(null, new String[]{sql}, tmpConn);
  }

  @Override
public boolean execSQL(String[] sqls) throws GSSHException {
    return execSQL(null, sqls, null);
  }

  @Override
public boolean execSQL(String dbAlias, String[] sqls) throws GSSHException {
    return execSQL(dbAlias, sqls, null);
  }

  @Override
public boolean execSQL(String[] sqls, Connection tmpConn) throws GSSHException {
    return execSQL(null, sqls, tmpConn);
  }

  @Override
public boolean execSQL(List<String> sqls) throws GSSHException {
    return execSQL(null, stringList2Array(sqls), null);
  }

  @Override
public boolean execSQL(String dbAlias, List<String> sqls) throws GSSHException {
    return execSQL(dbAlias, stringList2Array(sqls), null);
  }

  @Override
public boolean execSQL(List<String> sqls, Connection tmpConn) throws GSSHException {
    return execSQL(null, stringList2Array(sqls), tmpConn);
  }

  /**
   * Runs the non-blank statements as one JDBC batch in a transaction: autoCommit is saved and
   * switched off, the batch is executed and committed, and the saved value is restored. On any
   * failure the connection is rolled back, every statement is printed to stdout and the error is
   * rethrown as GSSHException. The saved autoCommit is restored only on success, so a caller's
   * connection that failed here stays with autoCommit off. A connection obtained here is closed in
   * finally.
   */
  protected boolean execSQL(String dbAlias, String[] sqls, Connection tmpConn) throws GSSHException {
    boolean isSuncess = false;
    Connection conn = null;
    Statement stmt = null;
    boolean autoCommit = true;
    try {
      conn = StringUtil.isEmpty(tmpConn) ? database.getConn(dbAlias) : tmpConn;
      autoCommit = conn.getAutoCommit();
      conn.setAutoCommit(false);
      stmt = conn.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);
      for (String sql : sqls) {
        // Blank entries are skipped, such as the whitespace after the last ';' when createTable
        // splits a script. "CREATE TABLE A(x int);\n" splits into the statement and "\n", and only
        // the statement is batched.
        if (sql != null && sql.trim().length() > 0) {
          stmt.addBatch(sql);
        }
      }
      stmt.executeBatch();
      conn.commit();
      conn.setAutoCommit(autoCommit);
      isSuncess = true;
    } catch (Exception e) {
      Database.rollback(conn);
      for (String sql : sqls) {
        System.out.println(sql);
      }
      throw new GSSHException(e);
    } finally {
      Database.close(stmt);
      if (tmpConn == null) {
        Database.close(conn);
      }
    }
    return isSuncess;
  }

  /**
   * 功能说明：根据外键关系递归调整表的执行顺序
   */
  public void dgTableSunxun(java.util.List<Table> tables, Table parentTable) {
    // Raises ranks recursively along exported keys. For each key whose referencing table differs
    // from the parent, every table in the list with that name gets at least the parent's rank plus
    // one and is then walked in turn. A child at 0 under a parent at 1 becomes 2, while a child
    // already at 3 stays 3 but is still walked. Keys a table holds on itself are skipped.
    java.util.List<ExportedKey> exportedKeyList = parentTable.getExportedKeysList();
    if (exportedKeyList != null && exportedKeyList.size() > 0) {
      for (ExportedKey exportedKey : exportedKeyList) {
        String fkTableName = exportedKey.getFktableName();
        if (!parentTable.getTableName().equalsIgnoreCase(fkTableName)) {
          for (Table table : tables) {
            if (table.getTableName().equalsIgnoreCase(fkTableName)) {
              if (table.getSunxu() < parentTable.getSunxu() + 1) {
                table.setSunxu(parentTable.getSunxu() + 1);
              }
              dgTableSunxun(tables, table);
            }
          }
        }
      }
    }
  }

  @Override
public DatabaseInfo getDbConn() {
    // Returns the shared Database's dbConn field directly, without an alias lookup.
    return database.dbConn;
  }

  public DatabaseInfo getDbConn(String dbAlias) {
    return database.getDbConn(dbAlias);
  }

  /**
   * Registers the data source with Database; a GSSHException is printed and not passed on to the
   * caller.
   */
  @Override
public void addDbConn(DatabaseInfo dbConn) {
    try {
      Database.addDataSource(dbConn);
    } catch (GSSHException e) {
      e.printStackTrace();
    }
  }

  /**
   * Copies the list into a presized array so the list overloads can reach the array-based methods.
   */
  private Table[] tableList2Array(List<Table> tables) {
    Table[] array = new Table[tables.size()];
    return tables.toArray(array);
  }

  /**
   * Same conversion for strings; it is public and also turns the statements built by
   * alterColumnSQL into the array execSQL takes.
   */
  public String[] stringList2Array(List<String> strings) {
    String[] array = new String[strings.size()];
    return strings.toArray(array);
  }

  private Column[] columnList2Array(List<Column> columns) {
    Column[] array = new Column[columns.size()];
    return columns.toArray(array);
  }
}
