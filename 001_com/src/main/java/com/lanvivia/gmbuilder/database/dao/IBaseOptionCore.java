/*
 * Declares the full set of operations a database backend offers: reading JDBC metadata, creating
 * and dropping schemas and tables, adding and altering columns and imported keys, reading primary
 * keys, exported keys and indexes, and running raw SQL. Most operations are overloaded along two
 * axes: the target (none, a database name, or a caller-held java.sql.Connection) and the item
 * count (one, an array, or a List). Every method except getDbConn and addDbConn declares the
 * checked GSSHException, so callers must catch or rethrow it. Those two are the only methods that
 * take or return a DatabaseInfo.
 */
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
     * Picks the target by database name; the three getDatabaseMetaData forms show the target
     * pattern used throughout: none, a name, or a Connection the caller already holds.
     */
    public DatabaseMetaData getDatabaseMetaData(String database)throws GSSHException;

    /**
     * Nothing in this signature says whether the call closes or keeps the passed Connection; a
     * caller that reuses it must rely on the implementing class.
     */
    public DatabaseMetaData getDatabaseMetaData(Connection con)throws GSSHException;

    /**
     * Takes the schema as a plain String named schame; the TableSchema overloads below take the
     * same request as a metadata object.
     */
    public boolean createTableSchema(String schame)throws GSSHException;

    public boolean createTableSchema(String database, String schame)throws GSSHException;

    public boolean createTableSchema(String schame, Connection con)throws GSSHException;

    public boolean createTableSchema(TableSchema schema)throws GSSHException;

    public boolean createTableSchema(String database, TableSchema schema)throws GSSHException;

    public boolean createTableSchema(TableSchema schema, Connection con)throws GSSHException;

    /**
     * Offers the same six target and argument combinations as createTableSchema, in a different
     * order; Java picks among them by argument types, not declaration order.
     */
    public boolean deleteTableScheam(String schame)throws GSSHException;

    public boolean deleteTableScheam(String database, String schame)throws GSSHException;

    public boolean deleteTableScheam(TableSchema schema)throws GSSHException;

    public boolean deleteTableScheam(String database, TableSchema schema)throws GSSHException;

    public boolean deleteTableScheam(String schame, Connection con)throws GSSHException;

    public boolean deleteTableScheam(TableSchema schema, Connection con)throws GSSHException;

    /**
     * Schema listing has only the three target forms and no filter argument.
     */
    public List<TableSchema> getTableSchemas()throws GSSHException;

    public List<TableSchema> getTableSchemas(String database)throws GSSHException;

    public List<TableSchema> getTableSchemas(Connection con)throws GSSHException;

    /**
     * Nine create forms: one Table, a Table[] or a List<Table>, each with no target, a database
     * name or a Connection. A bare null argument does not compile against the no-target forms,
     * since all three parameter types accept it; cast the null to choose one.
     */
    public boolean createTable(Table table)throws GSSHException;

    public boolean createTable(String database, Table table)throws GSSHException;

    public boolean createTable(Table table, Connection con)throws GSSHException;

    public boolean createTable(Table[] tableArr)throws GSSHException;

    public boolean createTable(String database, Table[] tableArr)throws GSSHException;

    public boolean createTable(Table[] tableArr, Connection con)throws GSSHException;

    public boolean createTable(List<Table> tableList)throws GSSHException;

    public boolean createTable(String database, List<Table> tableList)throws GSSHException;

    public boolean createTable(List<Table> tableList, Connection con)throws GSSHException;

    /**
     * Drops by table name; as with createTable, an uncast null is ambiguous between the String,
     * String[] and List<String> forms.
     */
    public boolean delTable(String tableName)throws GSSHException;

    public boolean delTable(String database, String tableName)throws GSSHException;

    public boolean delTable(String tableName, Connection con)throws GSSHException;

    public boolean delTable(String[] tableNameArr)throws GSSHException;

    public boolean delTable(String database, String[] tableNameArr)throws GSSHException;

    public boolean delTable(String[] tableNameArr, Connection con)throws GSSHException;

    public boolean delTable(List<String> tableNameList)throws GSSHException;

    public boolean delTable(String database, List<String> tableNameList)throws GSSHException;

    public boolean delTable(List<String> tableNameList, Connection con)throws GSSHException;

    /**
     * The one-Table form with no target is named delTables, while the database-name and Connection
     * forms for a single Table are named delTable, so the exact name must match the overload
     * wanted.
     */
    public boolean delTables(Table table)throws GSSHException;

    public boolean delTable(String database, Table table)throws GSSHException;

    public boolean delTable(Table table, Connection con)throws GSSHException;

    public boolean delTables(Table[] tableArr)throws GSSHException;

    public boolean delTables(String database, Table[] tableArr)throws GSSHException;

    public boolean delTables(Table[] tableArr, Connection con)throws GSSHException;

    public boolean delTables(List<Table> tableList)throws GSSHException;

    public boolean delTables(String database, List<Table> tableList)throws GSSHException;

    public boolean delTables(List<Table> tableList, Connection con)throws GSSHException;

    /**
     * Same nine-way pattern as createTable, taking whole Table objects rather than separate column
     * changes.
     */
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
     * The types varargs may be left out, in which case the implementation receives an empty int
     * array; this interface does not fix what the ints mean.
     */
    public Table getTable(String table, int... types)throws GSSHException;

    public Table getTable(String table, Connection con, int... types)throws GSSHException;

    /**
     * A call with exactly two Strings always binds here, because Java tries overloads without
     * varargs expansion first. For example getTable("shop", "orders") reaches this method, while
     * getTable("shop", "orders", 1) reaches the database, table, types form below, and
     * getTable("orders", 1) reaches the table, types form.
     */
    public Table getTable(String database, String table)throws GSSHException;

    public Table getTable(String database, String table, int... types)throws GSSHException;

    /**
     * The catalog, schema and table parameters follow the naming of the JDBC DatabaseMetaData
     * lookups.
     */
    public Table getTable(String catalog, String schema, String table, int... types)throws GSSHException;

    public Table getTable(String database, String table, Connection con, int... types)throws GSSHException;

    /**
     * With no arguments at all this form is called with an empty types array.
     */
    public List<Table> getTables(int... types)throws GSSHException;

    public List<Table> getTables(Connection con, int... types)throws GSSHException;

    public List<Table> getTables(String database, int... types)throws GSSHException;

    public List<Table> getTables(String database, String schema, int... types)throws GSSHException;

    public List<Table> getTables(String database, Connection con, int... types)throws GSSHException;

    /**
     * Filters by an array of table names; the List-based filter of the same shape is named
     * getTableList, not getTables.
     */
    public List<Table> getTables(String database, String[] tableNameArr, int... types)throws GSSHException;

    public List<Table> getTables(String catalog, String schema, String[] tableNameArr, int... types)throws GSSHException;

    public List<Table> getTableList(String catalog, String schema, List<String> tableNameList, int... types)throws GSSHException;

    public List<Table> getTables(String database, String[] tableNameArr, Connection con, int... types)throws GSSHException;

    /**
     * Table types come back as TableType objects, with the same three target forms as schema
     * listing.
     */
    public List<TableType> getTableTypes()throws GSSHException;

    public List<TableType> getTableTypes(String database)throws GSSHException;

    public List<TableType> getTableTypes(Connection con)throws GSSHException;

    /**
     * Takes and returns a List<Table>; the order it produces is defined by the implementation.
     */
    public List<Table> orderTables(List<Table> tableList)throws GSSHException;

    /**
     * Eighteen insert forms follow, combining one Column, a Column[] or a List<Column> with table
     * only, database and table, database schema and table, or a Connection.
     */
    public boolean insertColumn(String table, Column column)throws GSSHException;

    /**
     * A three-argument call insertColumn(db, table, column) binds to the non-varargs database,
     * table, column form further down, so reaching this one needs at least one type value or an
     * explicit int array such as new int[0].
     */
    public boolean insertColumn(String database, String table, Column column, int... types)throws GSSHException;

    public boolean insertColumn(String table, Column column, Connection con)throws GSSHException;

    public boolean insertColumn(String table, Column[] columnArr)throws GSSHException;

    public boolean insertColumn(String database, String table, Column[] columnArr, int... types)throws GSSHException;

    public boolean insertColumn(String table, Column[] columnArr, Connection con)throws GSSHException;

    public boolean insertColumn(String table, List<Column> columnList)throws GSSHException;

    public boolean insertColumn(String database, String table, List<Column> columnList, int... types)throws GSSHException;

    public boolean insertColumn(String table, List<Column> columnList, Connection con)throws GSSHException;

    public boolean insertColumn(String database, String table, Column column)throws GSSHException;

    /**
     * The only insert forms that name a schema are this one and its array and List variants; none
     * of the three takes types or a Connection.
     */
    public boolean insertColumn(String database, String schema, String table, Column column)throws GSSHException;

    public boolean insertColumn(String database, String table, Column column, Connection con)throws GSSHException;

    public boolean insertColumn(String database, String table, Column[] columnArr)throws GSSHException;

    public boolean insertColumn(String database, String schema, String table, Column[] columnArr)throws GSSHException;

    public boolean insertColumn(String database, String table, Column[] columnArr, Connection con)throws GSSHException;

    public boolean insertColumn(String database, String table, List<Column> columnList)throws GSSHException;

    public boolean insertColumn(String database, String schema, String table, List<Column> columnList)throws GSSHException;

    public boolean insertColumn(String database, String table, List<Column> columnList, Connection con)throws GSSHException;

    /**
     * Takes the column as it was (oColumn) and as it should become (nColumn); the editColumn
     * overloads repeat the eighteen-way layout of insertColumn.
     */
    public boolean editColumn(String table, Column oColumn, Column nColumn)throws GSSHException;

    /**
     * As with insertColumn, a call with just database, table, old and new columns binds to the
     * non-varargs form below; this one is reached only when types are passed.
     */
    public boolean editColumn(String database, String table, Column oColumn, Column nColumn, int... types)throws GSSHException;

    public boolean editColumn(String table, Column oColumn, Column nColumn, Connection con)throws GSSHException;

    /**
     * Old and new columns arrive as two independent arrays, and the signature does not tie their
     * lengths together.
     */
    public boolean editColumn(String table, Column[] oColumnArr, Column[] nColumnArr)throws GSSHException;

    public boolean editColumn(String database, String table, Column[] oColumnArr, Column[] nColumnArr, int... types)throws GSSHException;

    public boolean editColumn(String table, Column[] oColumnArr, Column[] nColumnArr, Connection con)throws GSSHException;

    public boolean editColumn(String table, List<Column> oColumnList, List<Column> nColumnList)throws GSSHException;

    public boolean editColumn(String database, String table, List<Column> oColumnList, List<Column> nColumnList, int... types)throws GSSHException;

    public boolean editColumn(String table, List<Column> oColumnList, List<Column> nColumnList, Connection con)throws GSSHException;

    public boolean editColumn(String database, String table, Column oColumn, Column nColumn)throws GSSHException;

    public boolean editColumn(String database, String schema, String table, Column oColumn, Column nColumn)throws GSSHException;

    public boolean editColumn(String database, String table, Column oColumn, Column nColumn, Connection con)throws GSSHException;

    public boolean editColumn(String database, String table, Column[] oColumnArr, Column[] nColumnArr)throws GSSHException;

    public boolean editColumn(String database, String schema, String table, Column[] oColumnArr, Column[] nColumnArr)throws GSSHException;

    public boolean editColumn(String database, String table, Column[] oColumnArr, Column[] nColumnArr, Connection con)throws GSSHException;

    public boolean editColumn(String database, String table, List<Column> oColumnList, List<Column> nColumnList)throws GSSHException;

    public boolean editColumn(String database, String schema, String table, List<Column> oColumnList, List<Column> nColumnList)throws GSSHException;

    public boolean editColumn(String database, String table, List<Column> oColumnList, List<Column> nColumnList, Connection con)throws GSSHException;

    /**
     * With only a table name the target comes from no argument, so the implementation must supply
     * it.
     */
    public List<Column> getColumns(String table)throws GSSHException;

    /**
     * The table name comes first and the schema second here, unlike getColumns(String database,
     * String table), which takes the table second. A call with exactly two Strings, e.g.
     * getColumns("orders", "public"), binds to that two-String form and treats "orders" as the
     * database; this form is reached only when a type value or int array is passed.
     */
    public List<Column> getColumns(String table, String tableSchema, int... types)throws GSSHException;

    public List<Column> getColumns(String table, Connection con)throws GSSHException;

    public List<Column> getColumns(String database, String table)throws GSSHException;

    /**
     * The three-String form names the catalog, schema and table in JDBC order.
     */
    public List<Column> getColumns(String tableCatalog, String tableSchema, String table)throws GSSHException;

    public List<Column> getColumns(String database, String table, Connection con)throws GSSHException;

    /**
     * Four add forms: the key alone, with a table name, with database and table, or with a
     * Connection.
     */
    public boolean addImportedKey(ImportedKey ik)throws GSSHException;

    public boolean addImportedKey(String table, ImportedKey ik)throws GSSHException;

    public boolean addImportedKey(String database, String table, ImportedKey ik)throws GSSHException;

    public boolean addImportedKey(ImportedKey ik, Connection con)throws GSSHException;

    /**
     * Delete forms mirror addImportedKey one for one.
     */
    public boolean delImportedKey(ImportedKey ik)throws GSSHException;

    public boolean delImportedKey(String table, ImportedKey ik)throws GSSHException;

    public boolean delImportedKey(String database, String table, ImportedKey ik)throws GSSHException;

    public boolean delImportedKey(ImportedKey ik, Connection con)throws GSSHException;

    /**
     * Takes the existing ImportedKey plus a replacement String nname; every alter form keeps nname
     * directly after the key.
     */
    public boolean alterImportedKey(ImportedKey ik, String nname)throws GSSHException;

    public boolean alterImportedKey(String table, ImportedKey ik, String nname)throws GSSHException;

    public boolean alterImportedKey(String database, String table, ImportedKey ik, String nname)throws GSSHException;

    public boolean alterImportedKey(ImportedKey ik, String nname, Connection con)throws GSSHException;

    /**
     * There is no form taking only a table name, unlike getPrimaryKeys.
     */
    public List<ImportedKey> getImportedKeys(String database, String table)throws GSSHException;

    public List<ImportedKey> getImportedKeys(String database, String schema, String table)throws GSSHException;

    public List<ImportedKey> getImportedKeys(String database, String table, Connection con)throws GSSHException;

    public List<Primarykeys> getPrimaryKeys(String table)throws GSSHException;

    /**
     * getPrimaryKeys("shop", "orders") binds to the two-String form below, not here; adding an int
     * such as getPrimaryKeys("shop", "orders", 1) reaches this one.
     */
    public List<Primarykeys> getPrimaryKeys(String database, String table, int... types)throws GSSHException;

    public List<Primarykeys> getPrimaryKeys(String database, String table)throws GSSHException;

    /**
     * Three Strings with no ints bind to the database, schema, table form below; passing types
     * selects this catalog, schema, table form instead.
     */
    public List<Primarykeys> getPrimaryKeys(String catalog, String schema, String table, int... types)throws GSSHException;

    public List<Primarykeys> getPrimaryKeys(String database, String table, Connection con)throws GSSHException;

    public List<Primarykeys> getPrimaryKeys(String database, String schema, String table)throws GSSHException;

    /**
     * The fourth String is named tablename alongside table; the interface does not say how the two
     * differ.
     */
    public List<Primarykeys> getPrimaryKeys(String database, String schema, String table, String tablename)throws GSSHException;

    public List<Primarykeys> getPrimaryKeys(String database, String schema, String table, Connection con)throws GSSHException;

    /**
     * The overloads follow the same layout and binding rules as getPrimaryKeys, except there is no
     * table-only form.
     */
    public List<ExportedKey> getExportedKeys(String database, String table)throws GSSHException;

    public List<ExportedKey> getExportedKeys(String database, String schema, String table, int... types)throws GSSHException;

    public List<ExportedKey> getExportedKeys(String database, String table, Connection con)throws GSSHException;

    public List<ExportedKey> getExportedKeys(String database, String schema, String table)throws GSSHException;

    public List<ExportedKey> getExportedKeys(String database, String schema, String table, String tablename)throws GSSHException;

    public List<ExportedKey> getExportedKeys(String database, String schema, String table, Connection con)throws GSSHException;

    /**
     * The two booleans is1 and is2 appear only in the longer forms; the shorter ones pass neither.
     */
    public List<IndexInfo> getIndexInfo(String database, String table)throws GSSHException;

    /**
     * Here and in the boolean forms that follow, the table comes before the schema, whereas the
     * catalog form below puts schema before table. Since all are Strings, swapped arguments still
     * compile.
     */
    public List<IndexInfo> getIndexInfo(String database, String table, String schema)throws GSSHException;

    public List<IndexInfo> getIndexInfo(String database, String table, Connection con)throws GSSHException;

    public List<IndexInfo> getIndexInfo(String database, String table, String schema, boolean is1, boolean is2)throws GSSHException;

    public List<IndexInfo> getIndexInfo(String database, String catalog, String schema, String table, boolean is1, boolean is2)throws GSSHException;

    public List<IndexInfo> getIndexInfo(String database, String table, String schema, boolean is1, boolean is2, Connection con)throws GSSHException;

    /**
     * Results come back as a Hashtable of Hashtables, which rejects null keys and values, so a SQL
     * NULL cannot be stored as a null entry, and get returns null only for an absent key.
     * Hashtable also keeps no insertion order, so row order from the query is not preserved by
     * iteration.
     */
    public Hashtable<String, Hashtable<String, String>> getExecSQL(String database, String sql)throws GSSHException;

    public Hashtable<String, Hashtable<String, String>> getExecSQL(String database, String table, String sql)throws GSSHException;

    /**
     * An uncast null argument is ambiguous among the String, String[] and List<String> forms.
     */
    public boolean execSQL(String sql)throws GSSHException;

    /**
     * The SQL comes first and the database second in this form, but the array and List forms put
     * the database first; execSQL("DROP TABLE t", "shop") binds here and treats "shop" as the
     * database.
     */
    public boolean execSQL(String sql, String database)throws GSSHException;

    public boolean execSQL(String sql, Connection con) throws GSSHException;

    public boolean execSQL(String[] sqlArr) throws GSSHException;

    public boolean execSQL(String database, String[] sqlArr) throws GSSHException;

    public boolean execSQL(String[] sqlArr, Connection con)throws GSSHException;

    public boolean execSQL(List<String> sqlList)throws GSSHException;

    public boolean execSQL(String database, List<String> sqlList)throws GSSHException;

    public boolean execSQL(List<String> sqlList, Connection con)throws GSSHException;

    /**
     * Returns the DatabaseInfo the implementation holds; addDbConn is the only method in this
     * interface that supplies one.
     */
    public DatabaseInfo getDbConn();

    /**
     * Returns nothing and declares no exception, so no outcome of setting the DatabaseInfo is
     * reported to the caller.
     */
    public void addDbConn(DatabaseInfo dbConn);
}
