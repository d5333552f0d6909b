package com.lanvivia.gmbuilder.database.dao;

import com.lanvivia.gmbuilder.database.GSSHException;
import com.lanvivia.gmbuilder.database.entity.DatabaseInfo;
import com.lanvivia.gmbuilder.database.entity.metadata.Column;
import com.lanvivia.gmbuilder.database.entity.metadata.ExportedKey;
import com.lanvivia.gmbuilder.database.entity.metadata.ImportedKey;
import com.lanvivia.gmbuilder.database.entity.metadata.IndexInfo;
import com.lanvivia.gmbuilder.database.entity.metadata.Primarykeys;
import com.lanvivia.gmbuilder.database.entity.metadata.Table;
import com.lanvivia.gmbuilder.database.entity.metadata.TableSchema;
import com.lanvivia.gmbuilder.database.entity.metadata.TableType;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.util.Hashtable;
import java.util.List;

/**
 * 基础配置
 *
 */
public interface IBaseOptionCore {
    /**
     * 获得元数据
     */
    public DatabaseMetaData getDatabaseMetaData()throws GSSHException;

    /**
     * Which overload of a name runs is fixed at compile time from the argument types alone. A bare
     * null matches both String and Connection here, so getDatabaseMetaData(null) does not compile;
     * cast the null to the intended type.
     */
    public DatabaseMetaData getDatabaseMetaData(String database)throws GSSHException;

    public DatabaseMetaData getDatabaseMetaData(Connection con)throws GSSHException;

    public boolean createTableSchema(String schame)throws GSSHException;

    public boolean createTableSchema(String database, String schame)throws GSSHException;

    public boolean createTableSchema(String schame, Connection con)throws GSSHException;

    /**
     * A literal null is ambiguous between the String and TableSchema forms of createTableSchema
     * and deleteTableScheam, so cast it.
     */
    public boolean createTableSchema(TableSchema schema)throws GSSHException;

    public boolean createTableSchema(String database, TableSchema schema)throws GSSHException;

    public boolean createTableSchema(TableSchema schema, Connection con)throws GSSHException;

    public boolean deleteTableScheam(String schame)throws GSSHException;

    public boolean deleteTableScheam(String database, String schame)throws GSSHException;

    public boolean deleteTableScheam(TableSchema schema)throws GSSHException;

    public boolean deleteTableScheam(String database, TableSchema schema)throws GSSHException;

    public boolean deleteTableScheam(String schame, Connection con)throws GSSHException;

    public boolean deleteTableScheam(TableSchema schema, Connection con)throws GSSHException;

    public List<TableSchema> getTableSchemas()throws GSSHException;

    public List<TableSchema> getTableSchemas(String database)throws GSSHException;

    public List<TableSchema> getTableSchemas(Connection con)throws GSSHException;

    public boolean createTable(Table table)throws GSSHException;

    public boolean createTable(String database, Table table)throws GSSHException;

    public boolean createTable(Table table, Connection con)throws GSSHException;

    /**
     * createTable(null) matches Table, Table[] and List<Table> alike and is rejected as ambiguous.
     * The same holds for the array and list forms of delTable, delTables and editTable.
     */
    public boolean createTable(Table[] tableArr)throws GSSHException;

    public boolean createTable(String database, Table[] tableArr)throws GSSHException;

    public boolean createTable(Table[] tableArr, Connection con)throws GSSHException;

    public boolean createTable(List<Table> tableList)throws GSSHException;

    public boolean createTable(String database, List<Table> tableList)throws GSSHException;

    public boolean createTable(List<Table> tableList, Connection con)throws GSSHException;

    public boolean delTable(String tableName)throws GSSHException;

    public boolean delTable(String database, String tableName)throws GSSHException;

    public boolean delTable(String tableName, Connection con)throws GSSHException;

    public boolean delTable(String[] tableNameArr)throws GSSHException;

    public boolean delTable(String database, String[] tableNameArr)throws GSSHException;

    public boolean delTable(String[] tableNameArr, Connection con)throws GSSHException;

    public boolean delTable(List<String> tableNameList)throws GSSHException;

    public boolean delTable(String database, List<String> tableNameList)throws GSSHException;

    public boolean delTable(List<String> tableNameList, Connection con)throws GSSHException;

    public boolean delTables(Table table)throws GSSHException;

    public boolean delTable(String database, Table table)throws GSSHException;

    public boolean delTable(Table table, Connection con)throws GSSHException;

    public boolean delTables(Table[] tableArr)throws GSSHException;

    public boolean delTables(String database, Table[] tableArr)throws GSSHException;

    public boolean delTables(Table[] tableArr, Connection con)throws GSSHException;

    public boolean delTables(List<Table> tableList)throws GSSHException;

    public boolean delTables(String database, List<Table> tableList)throws GSSHException;

    public boolean delTables(List<Table> tableList, Connection con)throws GSSHException;

    public boolean editTable(Table table)throws GSSHException;

    public boolean editTable(String database, Table table)throws GSSHException;

    public boolean editTable(Table table, Connection con)throws GSSHException;

    public boolean editTable(Table[] tableArr)throws GSSHException;

    public boolean editTable(String database, Table[] tableArr)throws GSSHException;

    public boolean editTable(Table[] tableArr, Connection con)throws GSSHException;

    public boolean editTable(List<Table> tableList)throws GSSHException;

    public boolean editTable(String database, List<Table> tableList)throws GSSHException;

    public boolean editTable(List<Table> tableList, Connection con)throws GSSHException;

    /**
     * When level is left out it arrives as a zero-length array, not null. A literal null as the
     * second argument is ambiguous with getTable(String database, String table), because Java
     * accepts null for an int[] parameter before it tries variable arity.
     */
    public Table getTable(String table, int... level)throws GSSHException;

    public Table getTable(String table, Connection con, int... level)throws GSSHException;

    /**
     * Every two-String call binds here and never to the level overload below, because Java picks a
     * fixed-arity match before considering varargs. To reach that overload with no level, pass new
     * int[0].
     */
    public Table getTable(String database, String table)throws GSSHException;

    public Table getTable(String schema, String table, int... level)throws GSSHException;

    /**
     * The table name comes last when database and schema are given, but first in the single-name
     * forms above. Both are String, so a swapped order still compiles.
     */
    public Table getTable(String database, String schema, String table, int... level)throws GSSHException;

    public Table getTable(String schema, String table, Connection con, int... level)throws GSSHException;

    public List<Table> getTables(int... level)throws GSSHException;

    public List<Table> getTables(Connection con, int... level)throws GSSHException;

    public List<Table> getTables(String schema, int... level)throws GSSHException;

    public List<Table> getTables(String database, String schema, int... level)throws GSSHException;

    public List<Table> getTables(String schema, Connection con, int... level)throws GSSHException;

    public List<Table> getTables(String schema, String[] tableTypes, int... level)throws GSSHException;

    public List<Table> getTables(String database, String schema, String[] tableTypes, int... level)throws GSSHException;

    public List<Table> getTableList(String database, String schema, List<String> tableNameList, int... level)throws GSSHException;

    public List<Table> getTables(String schema, String[] tableTypes, Connection con, int... level)throws GSSHException;

    public List<TableType> getTableTypes()throws GSSHException;

    public List<TableType> getTableTypes(String database)throws GSSHException;

    public List<TableType> getTableTypes(Connection con)throws GSSHException;

    public List<Table> orderTables(List<Table> tableList)throws GSSHException;

    public boolean insertColumn(String table, Column column)throws GSSHException;

    /**
     * A three-argument call without a level binds to insertColumn(schema, table, column) further
     * down, not to this method. This method is reached only when a level or an explicit
     * int[] is passed. The same binding rule holds for every insertColumn and editColumn pair that
     * differs only in the trailing level.
     */
    public boolean insertColumn(String database, String table, Column column, int... level)throws GSSHException;

    public boolean insertColumn(String table, Column column, Connection con)throws GSSHException;

    public boolean insertColumn(String table, Column[] columnArr)throws GSSHException;

    public boolean insertColumn(String database, String table, Column[] columnArr, int... level)throws GSSHException;

    public boolean insertColumn(String table, Column[] columnArr, Connection con)throws GSSHException;

    public boolean insertColumn(String table, List<Column> columnList)throws GSSHException;

    public boolean insertColumn(String database, String table, List<Column> columnList, int... level)throws GSSHException;

    public boolean insertColumn(String table, List<Column> columnList, Connection con)throws GSSHException;

    public boolean insertColumn(String schema, String table, Column column)throws GSSHException;

    public boolean insertColumn(String database, String schema, String table, Column column)throws GSSHException;

    public boolean insertColumn(String schema, String table, Column column, Connection con)throws GSSHException;

    public boolean insertColumn(String schema, String table, Column[] columnArr)throws GSSHException;

    public boolean insertColumn(String database, String schema, String table, Column[] columnArr)throws GSSHException;

    public boolean insertColumn(String schema, String table, Column[] columnArr, Connection con)throws GSSHException;

    public boolean insertColumn(String schema, String table, List<Column> columnList)throws GSSHException;

    public boolean insertColumn(String database, String schema, String table, List<Column> columnList)throws GSSHException;

    public boolean insertColumn(String schema, String table, List<Column> columnList, Connection con)throws GSSHException;

    public boolean editColumn(String table, Column oColumn, Column nColumn)throws GSSHException;

    /**
     * editColumn(database, table, oColumn, nColumn) with no level binds to the fixed-arity form
     * further down, not to this method.
     */
    public boolean editColumn(String database, String table, Column oColumn, Column nColumn, int... level)throws GSSHException;

    public boolean editColumn(String table, Column oColumn, Column nColumn, Connection con)throws GSSHException;

    public boolean editColumn(String table, Column[] oColumnArr, Column[] nColumnArr)throws GSSHException;

    public boolean editColumn(String database, String table, Column[] oColumnArr, Column[] nColumnArr, int... level)throws GSSHException;

    public boolean editColumn(String table, Column[] oColumnArr, Column[] nColumnArr, Connection con)throws GSSHException;

    public boolean editColumn(String table, List<Column> oColumnList, List<Column> nColumnList)throws GSSHException;

    public boolean editColumn(String database, String table, List<Column> oColumnList, List<Column> nColumnList, int... level)throws GSSHException;

    public boolean editColumn(String table, List<Column> oColumnList, List<Column> nColumnList, Connection con)throws GSSHException;

    public boolean editColumn(String schema, String table, Column oColumn, Column nColumn)throws GSSHException;

    public boolean editColumn(String database, String schema, String table, Column oColumn, Column nColumn)throws GSSHException;

    public boolean editColumn(String schema, String table, Column oColumn, Column nColumn, Connection con)throws GSSHException;

    public boolean editColumn(String schema, String table, Column[] oColumnArr, Column[] nColumnArr)throws GSSHException;

    public boolean editColumn(String database, String schema, String table, Column[] oColumnArr, Column[] nColumnArr)throws GSSHException;

    public boolean editColumn(String schema, String table, Column[] oColumnArr, Column[] nColumnArr, Connection con)throws GSSHException;

    public boolean editColumn(String schema, String table, List<Column> oColumnList, List<Column> nColumnList)throws GSSHException;

    public boolean editColumn(String database, String schema, String table, List<Column> oColumnList, List<Column> nColumnList)throws GSSHException;

    public boolean editColumn(String schema, String table, List<Column> oColumnList, List<Column> nColumnList, Connection con)throws GSSHException;

    public List<Column> getColumns(String table)throws GSSHException;

    /**
     * Here the first String is the database and the second is the table, whereas
     * getColumns(schema, table) takes the schema first. A two-String call always binds to
     * getColumns(schema, table), so this overload needs a level or an explicit int[].
     */
    public List<Column> getColumns(String database, String table, int... level)throws GSSHException;

    public List<Column> getColumns(String table, Connection con)throws GSSHException;

    public List<Column> getColumns(String schema, String table)throws GSSHException;

    /**
     * The table is the last argument here but the first in the one-name forms above.
     * The parameters are all String, so a misplaced argument still compiles.
     */
    public List<Column> getColumns(String database, String schema, String table)throws GSSHException;

    public List<Column> getColumns(String schema, String table, Connection con)throws GSSHException;

    public boolean addImportedKey(ImportedKey ik)throws GSSHException;

    public boolean addImportedKey(String database, ImportedKey ik)throws GSSHException;

    public boolean addImportedKey(String database, String schema, ImportedKey ik)throws GSSHException;

    public boolean addImportedKey(ImportedKey ik, Connection con)throws GSSHException;

    public boolean delImportedKey(ImportedKey ik)throws GSSHException;

    public boolean delImportedKey(String database, ImportedKey ik)throws GSSHException;

    public boolean delImportedKey(String database, String schema, ImportedKey ik)throws GSSHException;

    public boolean delImportedKey(ImportedKey ik, Connection con)throws GSSHException;

    public boolean alterImportedKey(ImportedKey ik, String oldFKName)throws GSSHException;

    public boolean alterImportedKey(String database, ImportedKey ik, String oldFKName)throws GSSHException;

    public boolean alterImportedKey(String database, String schema, ImportedKey ik, String oldFKName)throws GSSHException;

    public boolean alterImportedKey(ImportedKey ik, String oldFKName, Connection con)throws GSSHException;

    public List<ImportedKey> getImportedKeys(String schema, String table)throws GSSHException;

    public List<ImportedKey> getImportedKeys(String database, String schema, String table)throws GSSHException;

    public List<ImportedKey> getImportedKeys(String schema, String table, Connection con)throws GSSHException;

    public List<Primarykeys> getPrimaryKeys(String table)throws GSSHException;

    /**
     * getPrimaryKeys(database, table) with no level binds to the fixed-arity overload just below,
     * never to this method.
     */
    public List<Primarykeys> getPrimaryKeys(String database, String table, int... level)throws GSSHException;

    public List<Primarykeys> getPrimaryKeys(String schema, String table)throws GSSHException;

    /**
     * Three plain Strings bind to getPrimaryKeys(catalog, schema, table), not to this method.
     * This overload is reached only when a level is passed.
     */
    public List<Primarykeys> getPrimaryKeys(String database, String schema, String table, int... level)throws GSSHException;

    public List<Primarykeys> getPrimaryKeys(String schema, String table, Connection con)throws GSSHException;

    public List<Primarykeys> getPrimaryKeys(String catalog, String schema, String table)throws GSSHException;

    public List<Primarykeys> getPrimaryKeys(String database, String catalog, String schema, String table)throws GSSHException;

    public List<Primarykeys> getPrimaryKeys(String catalog, String schema, String table, Connection con)throws GSSHException;

    public List<ExportedKey> getExportedKeys(String schema, String table)throws GSSHException;

    /**
     * As with getPrimaryKeys, three plain Strings bind to getExportedKeys(catalog, schema, table)
     * and not to this varargs form.
     */
    public List<ExportedKey> getExportedKeys(String database, String schema, String table, int... level)throws GSSHException;

    public List<ExportedKey> getExportedKeys(String schema, String table, Connection con)throws GSSHException;

    public List<ExportedKey> getExportedKeys(String catalog, String schema, String table)throws GSSHException;

    public List<ExportedKey> getExportedKeys(String database, String catalog, String schema, String table)throws GSSHException;

    public List<ExportedKey> getExportedKeys(String catalog, String schema, String table, Connection con)throws GSSHException;

    public List<IndexInfo> getIndexInfo(String schema, String table)throws GSSHException;

    /**
     * The argument order is database, schema, table, as in getPrimaryKeys, getExportedKeys and
     * getImportedKeys. All three parameters are String, so swapped arguments compile and silently
     * address a different table.
     */
    public List<IndexInfo> getIndexInfo(String database, String schema, String table)throws GSSHException;

    public List<IndexInfo> getIndexInfo(String schema, String table, Connection con)throws GSSHException;

    /**
     * The schema and table order matches the three-argument form above. The form below takes the
     * database before the catalog.
     */
    public List<IndexInfo> getIndexInfo(String catalog, String schema, String table, boolean unique, boolean approximate)throws GSSHException;

    public List<IndexInfo> getIndexInfo(String database, String catalog, String schema, String table, boolean unique, boolean approximate)throws GSSHException;

    public List<IndexInfo> getIndexInfo(String catalog, String schema, String table, boolean unique, boolean approximate, Connection con)throws GSSHException;

    /**
     * Hashtable rejects null keys and null values with a NullPointerException. No entry at either
     * level of this result can therefore be null.
     */
    public Hashtable<String, Hashtable<String, String>> getExecSQL(String sql, String columnName)throws GSSHException;

    public Hashtable<String, Hashtable<String, String>> getExecSQL(String database, String sql, String columnName)throws GSSHException;

    public boolean execSQL(String sql)throws GSSHException;

    /**
     * The database comes first here, as in the array and list forms that take one.
     * Both arguments are String, so swapping them still compiles.
     */
    public boolean execSQL(String database, String sql)throws GSSHException;

    public boolean execSQL(String sql, Connection con) throws GSSHException;

    /**
     * execSQL(null) matches String, String[] and List<String> and does not compile without a cast.
     */
    public boolean execSQL(String[] sqlArr) throws GSSHException;

    public boolean execSQL(String database, String[] sqlArr) throws GSSHException;

    public boolean execSQL(String[] sqlArr, Connection con)throws GSSHException;

    public boolean execSQL(List<String> sqlList)throws GSSHException;

    public boolean execSQL(String database, List<String> sqlList)throws GSSHException;

    public boolean execSQL(List<String> sqlList, Connection con)throws GSSHException;

    public DatabaseInfo getDbConn();

    public void addDbConn(DatabaseInfo dbConn);
}
