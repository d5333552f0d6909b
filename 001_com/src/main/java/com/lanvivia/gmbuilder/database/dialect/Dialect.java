package com.lanvivia.gmbuilder.database.dialect;

import com.lanvivia.gmbuilder.database.GCConn;
import com.lanvivia.gmbuilder.database.GSSHException;
import com.lanvivia.gmbuilder.database.dao.impl.BaseCore;
import com.lanvivia.gmbuilder.database.entity.DatabaseInfo;
import com.lanvivia.gmbuilder.database.entity.Field;
import com.lanvivia.gmbuilder.database.entity.Fields;
import com.lanvivia.gmbuilder.database.entity.Group;
import com.lanvivia.gmbuilder.database.entity.Order;
import com.lanvivia.gmbuilder.database.entity.SearchFilter;
import com.lanvivia.gmbuilder.database.entity.metadata.Column;
import com.lanvivia.gmbuilder.database.entity.metadata.Table;
import com.lanvivia.gmbuilder.database.entity.metadata.TableSchema;
import com.lanvivia.gmbuilder.util.Page;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Base dialect: paging, join and aggregate SQL throw, most data-access methods return null, false
 * or 0, and database-specific subclasses override what they support. Only the database-to-Java
 * type map and keyword handling work here.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class Dialect<T, PK extends Serializable> extends GCConn {

    // The ordinals 0 and 1 match the integer codes that getJoinType accepts.
    public enum Jointype {
        LEFT_OUTER_JOIN, RIGHT_OUT_JOIN
    }

    // Maps java.sql.Types codes to Java type names, read by getDB2JAVATypeName.
    private final TypeNames typeDB2JAVA = new TypeNames();
    // Lookups upper-case the column name first, so only upper-case keys can match.
    private final HashMap<String, String> keywords = new HashMap<String, String>();
    private final HashMap<String, String> defaultValues = new HashMap<String, String>();
    // Prepended by filterKeyword and stripped again by reductionKeyword, so both must use the same
    // prefix.
    private final String keywordPrefix = "gm";

    public Dialect() {

        registerDB2JAVAType(java.sql.Types.VARCHAR, "String");
        registerDB2JAVAType(java.sql.Types.CLOB, "String");
        registerDB2JAVAType(java.sql.Types.VARBINARY, "String");
        registerDB2JAVAType(java.sql.Types.LONGNVARCHAR, "String");
        registerDB2JAVAType(java.sql.Types.LONGVARBINARY, "String");
        registerDB2JAVAType(java.sql.Types.LONGVARCHAR, "String");
        registerDB2JAVAType(java.sql.Types.NVARCHAR, "String");
        registerDB2JAVAType(java.sql.Types.CHAR, "String");
        registerDB2JAVAType(java.sql.Types.NCHAR, "String");
        registerDB2JAVAType(java.sql.Types.TINYINT, "tinyint");
        registerDB2JAVAType(java.sql.Types.BLOB, "byte");
        registerDB2JAVAType(java.sql.Types.BIGINT, "Double");
        registerDB2JAVAType(java.sql.Types.DATE, "Date");
        registerDB2JAVAType(java.sql.Types.TIME, "Date");
        registerDB2JAVAType(java.sql.Types.TIMESTAMP, "Date");
        registerDB2JAVAType(java.sql.Types.BIT, "Boolean");
        registerDB2JAVAType(java.sql.Types.INTEGER, "Integer");
        registerDB2JAVAType(java.sql.Types.DECIMAL, "Double");
        registerDB2JAVAType(java.sql.Types.SMALLINT, "Integer");
        registerDB2JAVAType(java.sql.Types.TINYINT, "Integer");
        registerDB2JAVAType(java.sql.Types.NULL, "String");
        registerDB2JAVAType(java.sql.Types.DOUBLE, "Double");

        keywords.put("ORDER", "order");
    }

    // Subclasses that support paging override this; the base always throws.
    public String getLimitString(String query, boolean hasOffset) {
        throw new UnsupportedOperationException("不支持分页查询 " + getClass().getName());
    }

    public String getLimitString(String query, int beginNmuber, int endNumber) {
        throw new UnsupportedOperationException("不支持分页查询 " + getClass().getName());
    }

    public String getJoinQueryString(String query, String joinType) {
        throw new UnsupportedOperationException("不支链接查询查询 " + getClass().getName());
    }

    // Unlike the paging methods, this fails with the checked GSSHException.
    public String getDefaultTableSpaceSQL(Connection conn) throws GSSHException {
        throw new GSSHException("不存在该方法" + getClass().getName());
    }

    // Returns null unless a subclass overrides it.
    public String getSelectSql(String query) {

        return null;
    }

    public String getInsertSql(String query) {

        return null;
    }

    public String getUpdateSql(String query) {

        return null;
    }

    /**
     * Does this dialect/database requires LIMIT clause usage if the generated statement ends with SELECT and contains
     * sub-select (UNION etc.)?
     *
     * @return False by default.
     */
    public boolean forceLimitUsage() {
        return false;
    }

    // The base only logs, so a subclass that does not override this keeps no column types and its
    // getTypeName returns null.
    protected void registerColumnType(int code, long capacity, String name) {
        System.out.println("适配器未实现该方法");
    }

    protected void registerColumnType(int code, String name) {
        System.out.println("适配器未实现该方法");
    }

    // Returns null rather than throwing, unlike getDB2JAVATypeName.
    public String getTypeName(int code) throws GSSHException {
        System.out.println("适配器未实现该方法");
        return null;
    }

    public String getTypeName(int code, long length, int precision, int scale) throws GSSHException {
        System.out.println("适配器未实现该方法");
        return null;
    }

    protected void registerDB2JAVAType(int code, long capacity, String name) {
        typeDB2JAVA.put(code, capacity, name);
    }

    protected void registerDB2JAVAType(int code, String name) {
        typeDB2JAVA.put(code, name);
    }

    // An unregistered code is logged and then thrown as a GSSHException; null is never returned.
    public String getDB2JAVATypeName(int code) throws GSSHException {
        String result = typeDB2JAVA.get(code);
        if (result == null) {
            System.out.println("没有转换的类型" + code + "请对比java.sql.Types值");
            throw new GSSHException("没有转换的类型" + code + "请对比java.sql.Types值");
        }
        return result;
    }

    public String getDB2JAVATypeName(int code, long length) throws GSSHException {
        // Precision and scale are passed as 0, so only code and length select the entry.
        return getDB2JAVATypeName(code, length, 0, 0);
    }

    public String getDB2JAVATypeName(int code, long length, int precision, int scale) throws GSSHException {
        String result = typeDB2JAVA.get(code, length, precision, scale);
        if (result == null) {
            throw new GSSHException(
                    String.format("没有转换的类型 java.sql.Types code: %s, length: %s",  code, length ));
        }
        return result;
    }

    // Keys are later used as regular expressions in getDefaultValue.
    protected void registerDefaultValue(String oldValue, String defaultValue) {
        defaultValues.put(oldValue, defaultValue);
    }

    protected void registerColumnKeyword(String keyword) {
        // Stored upper-cased because filterKeyword and reductionKeyword upper-case the name before
        // lookup.
        keywords.put(keyword.toUpperCase(), keyword.toUpperCase());
    }

    protected void registerDiffType2Type(String oldType, String newType) {
        System.out.println("适配器未实现该方法");
    }

    public String getDiffType2Type(String type) {
        System.out.println("适配器未实现该方法");
        return null;
    }

    public String getNolengthType(String type) {
        System.out.println("适配器未实现该方法");
        return null;
    }


    /**
     * 过滤关键字
     *
     * @param columnName 字段名
     * @return 关键字加前缀后的字段名
     */
    public String filterKeyword(String columnName) {
        // A null column name throws NullPointerException. Example: after
        // registerColumnKeyword("order"), "Order" becomes "gmOrder"; other names are returned
        // unchanged.
        if (keywords.containsKey(columnName.toUpperCase())) {
            System.out.println("关键字:" + columnName + "修改为:" + keywordPrefix + columnName);
            return keywordPrefix + columnName;
        }
        return columnName;
    }

    /**
     * 还原关键字
     *
     * @param columnName 字段名
     * @return 去除前缀后的字段名
     */
    public String reductionKeyword(String columnName) {
        // The name must be longer than the prefix so something is left after stripping; null is
        // returned as is. Example: "gmOrder" gives "Order" when ORDER is registered.
        if (columnName != null && keywordPrefix != null && keywordPrefix.length() > 0 && columnName.length() > keywordPrefix.length()) {
            // 去除开头
            String tmpColumnName = columnName.substring(keywordPrefix.length());
            if (keywords.containsKey(tmpColumnName.toUpperCase())) {
                System.out.println("字段:" + columnName + "还原为:" + tmpColumnName);
                return tmpColumnName;
            }
        }
        return columnName;
    }

    /**
     * @param sqlType java.sql.Types值
     * @param value   原始值
     * @return 转换后的值
     */
    public Object dataTransformation(int sqlType, Object value) {
        // The base ignores sqlType and always quotes: O'Neil becomes 'O''Neil'. A null value
        // stays null, so it is written as SQL NULL.
        return value == null ? null : "'" + String.valueOf(value).replace("'", "''") + "'";
    }

    public String getDefaultValue(String defaultValue) {
        // HashMap order is unspecified, so when keys overlap, the result depends on which key is
        // replaced first. A null defaultValue throws NullPointerException.
        Set<String> sets = defaultValues.keySet();
        for (String key : sets) {
            // replaceAll treats the key as a regex and the value as a replacement pattern, so "$"
            // or "\" in either has special meaning. Only the all-upper and all-lower forms of each
            // key are replaced.
            defaultValue = defaultValue.replaceAll(key.toUpperCase(), defaultValues.get(key));
            defaultValue = defaultValue.replaceAll(key.toLowerCase(), defaultValues.get(key));
        }
        return defaultValue;
    }

    /**
     * 复杂查询 如果queryshowfields不为null，以下列条件的先后排列:首先存放有分组的字段,再存放统计的字段,最后存放排序的字段
     *
     * @param tablename
     *            表名
     * @param queryfields
     *            查询条件
     * @param groupfields
     *            分组的字段，用逗号分开
     * @param queryshowfields
     *            查询的字段，用逗号分开,该属性为空时，为列查询
     * @param orderfields
     *            排序的字段格式
     * @param isLimit
     *            是否分页
     * @param searchcount
     *            查询的次数,串查询必须设置一位
     * @param aggregate
     *            聚合函数名称
     * @param isOrder
     *            是否排序
     * @param orderNo
     *            排序字段的位数
     * @param map
     * @return
     */
    public String CustomString(String tablename, List<SearchFilter> queryfields, String queryshowfields, String orderNo, String aggregate, final String groupfields,
                               final String orderfields, final boolean isGroup, final boolean isOrder, boolean isLimit, int searchcount, Map<String, String> map) {
        // Subclasses that support aggregate queries override this; the base always throws.
        throw new UnsupportedOperationException("不支持聚合函数查询 " + getClass().getName());
    }

    // Both createDate overloads return null unless overridden.
    public String createDate(Date date, String dateFormat) {
        return null;
    }

    public String createDate(Date date, String dateFormat, String dbDateFormat) {
        return null;
    }

    public String getJoinType(int joinType) {

        // Each result starts with a space so it can be appended straight after a table name. Any
        // code other than 0 or 1 yields null.
        if (joinType == 0) {
            //LEFT_OUTER_JOIN
            return " LEFT OUTER JOIN";
        } else if (joinType == 1) {
            //RIGHT_OUT_JOIN
           return " RIGHT OUTER JOIN";
        }
        return null;
    }

    // Returns null in the base; callers must handle that unless a subclass overrides it.
    public String getJoinSql(String pkTableName, String fkTableName, String pkColumns, String fkColumns,
                             Jointype type) {
        return null;
    }

    /**
     * 根据连接池数据库连接，获取该数据库的所有元数据集合
     */
    public DatabaseMetaData getDatabaseMetaData() {
        // Returns null in the base.
        return null;
    }

    /**
     * 在数据库中创建表
     *
     * @param entity 表
     * @return 是否创建成功
     */
    public boolean createTable(Table entity) {

        // Always reports failure in the base.
        return false;
    }

    /**
     * 获取当前数据库所有的schemas  oracle schema是有的，mysql dm可以看做schema =null pg =PUBLIC
     *
     * @param dbAlias 数据库别名
     * @param dbInfo 数据库信息数据模型
     * @return List<TableSchema> 所有的schema集合
     */
    public List<TableSchema> getTableSchemas(String dbAlias, DatabaseInfo dbInfo) {

        // Returns null, not an empty list, in the base.
        return null;
    }

    /**
     * 实体表集合获取
     *
     * @param dbAlias    数据库别名
     * @param dbInfo     数据库信息数据模型
     * @param schemaname schema名称  mysql dm数据库可以写null  pg =PUBLIC
     * @param level      该接口所处的层级，可按默认写法
     * @return List<Table> 返回结果集合
     * @throws GSSHException 异常
     */
    public List<Table> getTables(String dbAlias, DatabaseInfo dbInfo, String schemaname, int... level) throws GSSHException {

        // Returns null in the base; the varargs level may be omitted.
        return null;
    }

    /**
     * 内核分页查询
     *
     * @param pager 分页查询对象
     * @param t     查询的bean
     * @param searchFilter 查询条件
     * @param group 拼接group语句使用
     * @param order 排序对象
     * @return
     * @throws GSSHException
     */
    public Page findByPager(String dbAlias, Page pager, T t, Fields cloumnField, SearchFilter searchFilter, Group group, Order order, BaseCore baseCore, int... level)
            throws GSSHException {
        // Paging queries return null in the base.
        return null;
    }

    /**
     * 智能查询
     *
     * @param pager        分页查询对象
     * @param keycloumn    字段中包含要查询的关键字数组
     * @param keyword      要查询的关键字
     * @param searchFilter 查询条件
     * @param cloumnField  查询字段
     * @return
     * @throws GSSHException
     */
    public Page findFullByPage(String dbAlias, Page pager, Fields cloumnField, String[] keycloumn, String keyword, SearchFilter searchFilter, Group group,
                               Order order, BaseCore baseCore, int... level) throws GSSHException {
        // Returns null in the base.
        return null;
    }

    /**
     * 获取列
     *
     * @return
     */
    public List<Column> getColumns(String dbAlias, String schemaName, String tableName, Connection tmpConn) throws GSSHException {
        // Returns null in the base; tmpConn is not used here.
        return null;
    }

    /**
     * 根据ID查询  （基础查询）
     *
     * @param ids         要查询的数组
     * @param cloumnField 查询的字段
     * @param group       分组
     * @param order       排序
     * @param level       该接口所处的层级，可按默认写法
     * @return
     * @throws GSSHException
     */
    public List<T> get(String dbAlias, PK[] ids, Fields cloumnField, Group group, Order order, BaseCore baseCore, int... level) throws GSSHException {
        // Returns null in the base for any ids.
        return null;
    }

    /**
     * 保存方法
     *
     * @param entitys 要保存的对象
     * @return true保存成功，false保存失败
     * @throws GSSHException
     */
    public boolean save(String dbAlias, T[] entitys, BaseCore baseCore) throws GSSHException {
        // Always reports failure in the base.
        return false;
    }

    /**
     * 查询数据表的所有字段
     *
     * @param cloumnField 查询的字段
     * @param group       分组
     * @param order       排序
     * @param level       该接口所处的层级，可按默认写法
     * @return
     * @throws GSSHException
     */
    public List<T> getAll(String dbAlias, Fields cloumnField, Group group, Order order, BaseCore baseCore, int... level) throws GSSHException {
        // Returns null in the base.
        return null;
    }

    /**
     * 获取列表
     *
     * @param cloumnField  查询字段
     * @param searchFilter 查询条件
     * @param group  分组
     * @param order  排序
     * @param pram         扩展使用
     * @param level     该接口所处的层级，可按默认写法
     * @return
     * @throws GSSHException
     */
    public List<T> getList(String dbAlias, Fields cloumnField, SearchFilter searchFilter, Group group, Order order, String pram, BaseCore baseCore, int... level)
            throws GSSHException {
        // Returns null in the base; pram is not used here.
        return null;
    }

    /**
     * 查询树结构（查询所有节点）
     *
     * @param id    节点id集合
     * @param level 查询层次
     * @return
     * @throws GSSHException
     */
    public List<T> getTreeALLNodes(String dbAlias, String[] id, BaseCore baseCore, int... level) throws GSSHException {
        // The three tree queries all return null in the base.
        return null;
    }

    /**
     * 查询树结构（查询父节点）
     *
     * @param id 节点id集合
     * @return
     * @throws GSSHException
     */
    public List<T> getTreeParentNodes(String dbAlias, String[] id, BaseCore baseCore) throws GSSHException {
        return null;
    }

    /**
     * 查询树结构（查询子节点）
     *
     * @param id 节点id集合
     * @return
     * @throws GSSHException
     */
    public List<T> getTreeChildNodes(String dbAlias, final String[] id, BaseCore baseCore) throws GSSHException {
        return null;
    }

    /**
     * 更新函数
     *
     * @param entity       数据库对象
     * @param searchFilter 查询条件
     * @return 更新成功标识
     */
    public boolean update(String dbAlias, T entity, SearchFilter searchFilter, BaseCore baseCore) throws GSSHException {
        // Both update overloads return false in the base.
        return false;
    }

    /**
     * 更新函数（更新字段）
     *
     * @param entity 实体类、表名
     * @param fields 更新的字段
     * @param level     该接口所处的层级，可按默认写法
     * @return 更新是否成功
     * @throws GSSHException 抛出异常
     */
    public boolean update(String dbAlias, T entity, Field[] fields, BaseCore baseCore, int... level) throws GSSHException {
        return false;
    }

    /**
     * 删除函数
     *
     * @param isForceDelete 是否强制删除
     * @param dbInfo     数据信息对象
     * @return 删除成功标识
     */
    public boolean delete(String dbAlias, PK[] id, boolean isForceDelete, DatabaseInfo dbInfo, BaseCore baseCore) throws GSSHException {
        // Always reports failure in the base.
        return false;
    }

    /**
     * 根据查询条件获取数据总行数
     *
     * @param searchFilter 查询条件
     * @param databaseInfo 数据库信息对象
     * @return 总行数
     * @throws GSSHException 抛出异常
     */
    public int getTotalCount(SearchFilter searchFilter, DatabaseInfo databaseInfo, BaseCore baseCore) throws GSSHException {

        // Always 0 in the base, whatever the filter.
        return 0;
    }
}
