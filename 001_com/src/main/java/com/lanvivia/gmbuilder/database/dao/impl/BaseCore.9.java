package com.lanvivia.gmbuilder.database.dao.impl;
import com.lanvivia.gmbuilder.database.Database;
import com.lanvivia.gmbuilder.database.Database.DialectType;
import com.lanvivia.gmbuilder.database.GSSHException;
import com.lanvivia.gmbuilder.database.IDBLinkCallBack;
import com.lanvivia.gmbuilder.database.SQLGenerator;
import com.lanvivia.gmbuilder.database.TreeFind;
import com.lanvivia.gmbuilder.database.dao.IBaseCore;
import com.lanvivia.gmbuilder.database.dialect.Dialect;
import com.lanvivia.gmbuilder.database.entity.ClassInfo;
import com.lanvivia.gmbuilder.database.entity.DatabaseInfo;
import com.lanvivia.gmbuilder.database.entity.DynamicEntity;
import com.lanvivia.gmbuilder.database.entity.Fields;
import com.lanvivia.gmbuilder.database.entity.metadata.Table;
import com.lanvivia.gmbuilder.util.StringUtil;
import com.mongodb.MongoClient;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Tree queries dispatch on the dialect of the connection named by dbAlias. MongoDB goes to the
 * Dialect, Oracle to SQL from the generator, and every other database to an in-memory tree search.
 */
public class BaseCore<T, PK extends Serializable> extends BaseOptionCore<T, Serializable> implements IBaseCore<T, PK> {
    private SQLGenerator<T> sqlGenerator;
    private Class<T> entityClass;
    private String tableName;
    private String dbAlias;
    private boolean isDynamicBean = false;

    @Override
    public List<T> getTreeParentNodes(String[] ids) {
        List<T> list = null;
        String driverName = database.getDbConn(dbAlias).getDriverName();
        DialectType dialectType = Database.getDialectType(driverName);
        try {
            if (dialectType == DialectType.MONGODB) {
                Dialect dialect = Database.getDialect(driverName);
                list = dialect.getTreeParentNodes(dbAlias, ids, this);
            } else if (dialectType == DialectType.ORACLE) {
                String cloumnFields = getClassInfo(entityClass).getColumnNames();
                list = executeSQL(sqlGenerator.sql_select_TreeParentNodes(ids, cloumnFields));
            } else {
                list = getTreeNodes(ids, true, false);
            }
        } catch (GSSHException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Loads every row of the table and walks the tree in memory with TreeFind. getTreeParentNodes
     * passes isUp and getTreeChildNodes passes isDown.
     */
    private List<T> getTreeNodes(String[] ids, boolean isUp, boolean isDown) throws GSSHException {
        LinkedHashMap<String, String[]> relFields = new LinkedHashMap<String, String[]>();
        ClassInfo clsInfo = getClassInfo(entityClass);
        String cloumnFields = clsInfo.getColumnNames();

        Connection conn = getConn();
        List<T> list;
        try {
            String sql = sqlGenerator.sql_select(cloumnFields);
            Map<String, Map<String, Object>> objMap = getCommMapList(sql, conn);
            List<Map<String, Object>> mapList = new TreeFind().findTree(ids, objMap, isUp, isDown);
            list = handleResult(mapList, entityClass, relFields);
            // Related-field loading is skipped when the entity class is DynamicEntity. It reuses
            // conn, so the connection must stay open until it returns.
            if (list != null && list.size() > 0 && !entityClass.getName().equalsIgnoreCase(DynamicEntity.class.getName()))
                DGFieldBean(list.get(0), list, 2, new HashMap<String, String>(), conn, relFields);
        } finally {
            database.close(conn);
        }
        return list;
    }

    @Override
    public List<T> getTreeChildNodes(String[] ids) {
        List<T> list = null;
        String driverName = database.getDbConn(dbAlias).getDriverName();
        DialectType dialectType = Database.getDialectType(driverName);
        try {
            if (dialectType == DialectType.MONGODB) {
                Dialect dialect = Database.getDialect(driverName);
                list = dialect.getTreeChildNodes(dbAlias, ids, this);
            } else if (dialectType == DialectType.ORACLE) {
                String cloumnFields = getClassInfo(entityClass).getColumnNames();
                list = executeSQL(sqlGenerator.sql_select_TreeChildNodes(ids, cloumnFields));
            } else {
                list = getTreeNodes(ids, false, true);
            }
        } catch (GSSHException e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public List<T> getTreeALLNodes(String[] ids, int... level) throws GSSHException {
        List<T> list = null;
        Connection conn = null;
        try {
            LinkedHashMap<String, String[]> relFields = new LinkedHashMap<String, String[]>();
            ClassInfo clsInfo = getClassInfo(entityClass);
            String cloumnFields = clsInfo.getColumnNames();
            // With no level given, related fields are filled to depth 2, the same depth the parent
            // and child lookups use.
            if (level == null || level.length == 0) level = new int[]{2};

            String driverName = database.getDbConn(dbAlias).getDriverName();
            DialectType dialectType = Database.getDialectType(driverName);
            if (dialectType == DialectType.MONGODB) {
                Dialect dialect = Database.getDialect(driverName);
                // The MongoDB branch returns before a connection is taken, so conn is still null
                // when the finally block runs.
                return dialect.getTreeALLNodes(dbAlias, ids, this, level);
            } else if (dialectType == DialectType.ORACLE) {
                conn = getConn();
                String sql = sqlGenerator.sql_select_TreeParentNodes(ids, cloumnFields);
                // UNION ALL keeps duplicates, so a row returned by both the parent and the child
                // query appears twice in the list.
                sql += " UNION ALL ";
                sql += sqlGenerator.sql_select_TreeChildNodes(ids, cloumnFields);
                list = executeSQL(sql);
            } else {
                conn = getConn();
                String sql = sqlGenerator.sql_select(cloumnFields);
                Map<String, Map<String, Object>> objMap = getCommMapList(sql, conn);
                List<Map<String, Object>> mapList = new TreeFind().findTree(ids, objMap);
                list = handleResult(mapList, entityClass, relFields);
            }
            // In the Oracle branch the connection is opened only for this related-field step.
            if (list != null && list.size() > 0 && !entityClass.getName().equalsIgnoreCase(DynamicEntity.class.getName()))
                DGFieldBean(list.get(0), list, level[0], new HashMap<String, String>(), conn, relFields);
        } catch (GSSHException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } finally {
            database.close(conn);
        }
        return list;
    }


    @Override
    public Connection getConn() throws GSSHException {
        return database.getConn();
    }

    @Override
    public Connection getConn(String dbAlias) throws GSSHException {
        return database.getConn(dbAlias);
    }

    public MongoClient getClient(String dbAlias) throws GSSHException {
        return database.getClient(dbAlias);
    }

    @Override
    public void removeConn(String dbAlias) throws GSSHException {
        database.removeConn(dbAlias);
    }

    @Override
    public void addDbConn(DatabaseInfo dbConn) {
        try {
            database.addDataSource(dbConn);
        } catch (GSSHException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dbLink(String srcDBAlias, String srcTableSchemaName, String targetDBAlias) throws GSSHException {
        return dbLink(srcDBAlias, srcTableSchemaName, targetDBAlias, null);
    }

    @Override
    public boolean dbLink(String srcDBAlias, String srcTableSchemaName, String targetDBAlias, IDBLinkCallBack callBack) throws GSSHException {
        return dbLink(srcDBAlias, srcTableSchemaName, targetDBAlias, null, true, callBack);
    }

    @Override
    public boolean dbLink(String srcDBAlias, String srcTableSchemaName, String targetDBAlias, boolean synchronizationData, IDBLinkCallBack callBack) throws GSSHException {
        return dbLink(srcDBAlias, srcTableSchemaName, targetDBAlias, null, synchronizationData, callBack);
    }


    @Override
    public boolean dbLink(String srcDBAlias, String srcTableSchemaName, String targetDBAlias, String targetTableName, boolean synchronizationData, IDBLinkCallBack callBack) throws GSSHException {
        return dbLink(srcDBAlias, srcTableSchemaName, null, targetDBAlias, null, targetTableName, synchronizationData, callBack);
    }

    @Override
    public boolean dbLink(String srcDBAlias, String srcTableSchemaName, String srcTableName, String targetDBAlias, String targetSchemaName, String targetTableName, boolean synchronizationData, IDBLinkCallBack callBack) throws GSSHException {
        return dbLink(srcDBAlias, srcTableSchemaName, srcTableName, null, targetDBAlias, targetSchemaName, targetTableName, synchronizationData, callBack);
    }

    @Override
    public boolean dbLink(String srcDBAlias, String srcTableSchemaName, List<String> srcTableNames, String targetDBAlias, String targetSchemaName, boolean synchronizationData, IDBLinkCallBack callBack) throws GSSHException {
        return dbLink(srcDBAlias, srcTableSchemaName, null, srcTableNames, targetDBAlias, targetSchemaName, null, synchronizationData, callBack);
    }

    /**
     * 目标数据库表链接
     *
     * @param srcDBAlias         源数据库连接ID
     * @param srcTableSchemaName 源sheme
     * @param srcTableName       源库表
     * @param targetDBAlias      目标数据库连接ID
     * @param targetSchemaName   目标数据库schema
     * @param targetTableName    目前数据库表名
     * @throws GSSHException
     */
    private boolean dbLink(String srcDBAlias, String srcTableSchemaName, String srcTableName, List<String> srcTableNames, String targetDBAlias, String targetSchemaName, String targetTableName, boolean synchronizationData, IDBLinkCallBack callBack) throws GSSHException {
        List<Table> srcTableList = new ArrayList<Table>();
        List<Table> tableList = new ArrayList<Table>();
        // Priority is a single source table, then the given list, then every table of the schema.
        if (StringUtil.isNotEmpty(srcTableName)) {//优先取单表连接
            Table table = getTable(srcDBAlias, srcTableSchemaName, srcTableName, 1);
            srcTableList.add(table);
            if (StringUtil.isNotEmpty(targetTableName))
                table.setTableName(targetTableName);
            if (StringUtil.isNotEmpty(targetSchemaName))
                table.setSchemaName(targetSchemaName);
            tableList.add(table);
        } else if (srcTableNames != null) {
            tableList = getTableList(srcDBAlias, srcTableSchemaName, srcTableNames, 1);
            srcTableList.addAll(tableList);
        } else {
            tableList = getTables(srcDBAlias, srcTableSchemaName, 1);
            srcTableList.addAll(tableList);
        }
        DatabaseInfo databaseInfo = database.getDbConn(targetDBAlias);
        DialectType dialectType = Database.getDialectType(databaseInfo.getDriverName());
        // Tables are created on the target only when it is not MongoDB.
        if (dialectType != DialectType.MONGODB) {
            for (Table t : tableList) {
                if (StringUtil.isNotEmpty(targetTableName))
                    t.setTableName(targetTableName);
                if (StringUtil.isNotEmpty(targetSchemaName))
                    t.setSchemaName(targetSchemaName);
                String sqls = genSQL((T) t, targetDBAlias);//表创建SQL
                // The generated script may hold several statements. It is split on ";" and run
                // statement by statement, so a semicolon inside a literal would also split it.
                execSQL(targetDBAlias, sqls.split(";"));
            }
        }

        if (synchronizationData) {//同步数据
            List<DynamicEntity> dyList = new ArrayList<DynamicEntity>();
            for (Table tab : srcTableList) {
                // tableName is set to the source name before the rows are read and to the target
                // schema before saving. Keep each assignment ahead of the creatSqlGenerator call
                // that follows it.
                tableName = tab.getSchemaName() + "." + tab.getTableName();
                DatabaseInfo srcdatabaseInfo = database.getDbConn(srcDBAlias);
                DialectType srcdialectType = Database.getDialectType(srcdatabaseInfo.getDriverName());
                // Generators are rebuilt only for aliases that are not MongoDB.
                if (srcdialectType != DialectType.MONGODB)
                    creatSqlGenerator(srcDBAlias);
                List list = getList(srcDBAlias, null);    //根据原始的表名进行查询
                tab.setSchemaName(targetSchemaName);
                tableName = targetSchemaName + "." + tab.getTableName();
                if (dialectType != DialectType.MONGODB)
                    creatSqlGenerator(targetDBAlias);//切换表名

                int createTotal = list.size();
                for (int k = 0; k < createTotal; k++) {
                    DynamicEntity dynamicEntity = new DynamicEntity();
                    Map map = (Map) list.get(k);
                    Set set = map.keySet();
                    Iterator iterable = set.iterator();

                    Map<String, Object> propertyMap = new HashMap<String, Object>();
                    while (iterable.hasNext()) {
                        String key = (String) iterable.next();
                        Object value = map.get(key);
                        // Keys are lower-cased only when the target is MongoDB.
                        if (dialectType == DialectType.MONGODB)
                            key = key.toLowerCase();
                        propertyMap.put(key, value);
                    }
                    dynamicEntity.setPropertyMap(propertyMap);
                    dyList.add(dynamicEntity);
                    // Rows are flushed in batches of five. The callback sees each batch before it
                    // is saved, and the list is cleared afterwards, so the callback must not keep
                    // a reference to it.
                    if (dyList.size() % 5 == 0) {
                        if (callBack != null)
                            callBack.execute(dyList);
                        DynamicEntity[] array = new DynamicEntity[dyList.size()];
                        array = dyList.toArray(array);
                        save(targetDBAlias, (T[]) array, 1);
                        dyList.clear();
                    }
                }
                // This saves the final partial batch. For 12 rows, two batches of five are saved
                // in the loop and the last two here. A save failure here is printed and not
                // rethrown, while a failure in a full batch propagates.
                if (dyList.size() > 0) {
                    if (callBack != null)
                        callBack.execute(dyList);
                    DynamicEntity[] array = new DynamicEntity[dyList.size()];
                    array = dyList.toArray(array);
                    try {
                        save(targetDBAlias, (T[]) array, 1);
                    } catch (GSSHException e) {
                        e.printStackTrace();
                    }
                    dyList.clear();
                }
            }
            // Returns true whether or not data is copied. Failures surface only as exceptions.
            return true;
        } else
            return true;
    }


    @Override
    public Map<String, String> sum(Fields cloumnField) throws GSSHException {
        return sum(null, cloumnField);
    }

    @Override
    public Map<String, String> sum(String dbAlias, Fields cloumnField) throws GSSHException {
        // The connection comes from the default alias. Every exit path below closes it, including
        // both validation failures.
        Connection conn = getConn();
        String tableName = getClassInfo(entityClass).getTableName();
        StringBuilder sb = new StringBuilder("SELECT ");
        Map<String, String> resultMap = new HashMap<String, String>();
        Set<String> columnLabels;
        try {
            columnLabels = getColumnLabels(conn, tableName);
        } catch (SQLException e) {
            e.printStackTrace();
            database.close(conn);
            throw new GSSHException(e);
        }
        for (int i = 0; i < cloumnField.fieldNames.size(); i++) {
            String fieldName = cloumnField.fieldNames.get(i);
            // Field names go into the SQL text unquoted, so each one must match a real column
            // label of the table. Both sides are upper-cased with Locale.ROOT so the match does
            // not depend on the default locale.
            if (fieldName == null || !columnLabels.contains(fieldName.toUpperCase(Locale.ROOT))) {
                // A null or unknown name closes the connection before throwing, since nothing else
                // releases it on this path.
                database.close(conn);
                throw new GSSHException(new SQLException("Unknown column: " + fieldName));
            }
            sb.append("SUM(").append(fieldName).append(") AS ").append(fieldName).append(" ,");
        }
        String sumSql = sb.toString();
        // Drops the trailing comma left by the last field. For fields A and B, "SELECT SUM(A) AS A
        // ,SUM(B) AS B ," becomes "SELECT SUM(A) AS A ,SUM(B) AS B ".
        sumSql = sumSql.substring(0, sumSql.length() - 1);
        String sql = sumSql + " FROM " + tableName;
        try {
            PreparedStatement state = conn.prepareStatement(sql);
            ResultSet rs = state.executeQuery();
            while (rs.next()) {
                for (int i = 0; i < cloumnField.fieldNames.size(); i++) {
                    String fieldName = cloumnField.fieldNames.get(i);
                    // Each value is read as a string under the requested field name, which is also
                    // its alias in the query.
                    resultMap.put(fieldName, rs.getString(fieldName));
                }
            }
            database.close(conn, state,rs);
        } catch (SQLException e) {
            e.printStackTrace();
            throw new GSSHException(e);
        }
        return resultMap;
    }

    private Set<String> getColumnLabels(Connection conn, String tableName) throws SQLException {
        Set<String> labels = new HashSet<String>();
        // WHERE 1 = 0 returns no rows but still gives the result set metadata, so only the column
        // labels are read.
        PreparedStatement state = conn.prepareStatement("SELECT * FROM " + tableName + " WHERE 1 = 0");
        try {
            ResultSet rs = state.executeQuery();
            try {
                ResultSetMetaData meta = rs.getMetaData();
                for (int i = 1; i <= meta.getColumnCount(); i++) {
                    // Labels are stored upper-cased so the lookup in sum is case-insensitive.
                    labels.add(meta.getColumnLabel(i).toUpperCase(Locale.ROOT));
                }
            } finally {
                rs.close();
            }
        } finally {
            state.close();
        }
        return labels;
    }

    public boolean isDynamicBean() {
        return isDynamicBean;
    }

    public void setDynamicBean(boolean isDynamicBean) {
        this.isDynamicBean = isDynamicBean;
    }

    public Class<T> getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(Class<T> entityClass) {
        this.entityClass = entityClass;
    }

    public SQLGenerator<T> getSqlGenerator() {
        return this.sqlGenerator;
    }

    public void setSqlGenerator(SQLGenerator<T> sqlGenerator) {
        this.sqlGenerator = sqlGenerator;
    }
}
