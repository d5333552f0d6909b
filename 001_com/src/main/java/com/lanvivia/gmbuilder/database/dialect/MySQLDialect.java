package com.lanvivia.gmbuilder.database.dialect;

import com.lanvivia.gmbuilder.database.GSSHException;
import com.lanvivia.gmbuilder.util.PropertiesUtil;
import com.lanvivia.gmbuilder.util.StringUtil;

import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class MySQLDialect extends Dialect {
    /**
     * key-java.sql.Types code, value-db type
     */
    private final TypeNames typeNames = new TypeNames();
    /**
     * 差异类型
     */
    private HashMap<String, String> diffType2Type = null;

    private HashMap<String, String> nolengthType = null;

    public MySQLDialect() {
        this.registerColumnType(Types.BIT, "bit");
        this.registerColumnType(Types.BOOLEAN, "boolean");
        this.registerColumnType(Types.TINYINT, "tinyint");
        this.registerColumnType(Types.SMALLINT, "smallint");
        this.registerColumnType(Types.INTEGER, "integer");
        this.registerColumnType(Types.BIGINT, "bigint");
        this.registerColumnType(Types.FLOAT, "float($p)");
        this.registerColumnType(Types.DOUBLE, "double precision");
        this.registerColumnType(Types.NUMERIC, "numeric($p,$s)");
        this.registerColumnType(Types.REAL, "real");
        this.registerColumnType(Types.DATE, "date");
        this.registerColumnType(Types.TIME, "time");
        this.registerColumnType(Types.TIMESTAMP, "timestamp");
        this.registerColumnType(Types.VARBINARY, "bit varying($l)");
        this.registerColumnType(Types.LONGVARBINARY, "bit varying($l)");
        this.registerColumnType(Types.BLOB, "blob");
        this.registerColumnType(Types.CHAR, "char($l)");
        this.registerColumnType(Types.VARCHAR, "varchar($l)");
        this.registerColumnType(Types.LONGVARCHAR, "varchar($l)");
        this.registerColumnType(Types.CLOB, "clob");
        this.registerColumnType(Types.NCHAR, "nchar($l)");
        this.registerColumnType(Types.NVARCHAR, "nvarchar($l)");
        this.registerColumnType(Types.LONGNVARCHAR, "nvarchar($l)");
        this.registerColumnType(Types.NCLOB, "nclob");

        this.registerColumnType(Types.BIT, "bit");
        this.registerColumnType(Types.BIGINT, "bigint");
        this.registerColumnType(Types.INTEGER, "integer");
        this.registerColumnType(Types.CHAR, "char(1)");
        this.registerColumnType(Types.CHAR, 255, "char($l)");
        this.registerColumnType(Types.FLOAT, "float");
        this.registerColumnType(Types.DOUBLE, "double precision");
        this.registerColumnType(Types.BOOLEAN, "bit");
        this.registerColumnType(Types.DATE, "date");
        this.registerColumnType(Types.TIME, "time");
        this.registerColumnType(Types.TIMESTAMP, "datetime");
        this.registerColumnType(Types.VARBINARY, "longblob");
        this.registerColumnType(Types.VARBINARY, 0x00ffffff, "mediumblob");
        this.registerColumnType(Types.VARBINARY, 65535, "blob");
        this.registerColumnType(Types.VARBINARY, 255, "tinyblob");
        this.registerColumnType(Types.BINARY, "binary($l)");
        this.registerColumnType(Types.LONGVARBINARY, "longblob");
        this.registerColumnType(Types.LONGVARBINARY, 0x00ffffff, "mediumblob");
        this.registerColumnType(Types.NUMERIC, "decimal($p,$s)");
        this.registerColumnType(Types.BLOB, "longblob");
        this.registerColumnType(Types.CLOB, "longtext");

        registerVarcharTypes();

        diffType2Type = PropertiesUtil.getdbtype2mysql();

        nolengthType = PropertiesUtil.getdbnolengthmysql();
    }

    protected void registerVarcharTypes() {
        this.registerColumnType(Types.VARCHAR, "longtext");
        this.registerColumnType(Types.VARCHAR, 255, "varchar($l)");
        this.registerColumnType(Types.LONGVARCHAR, "longtext");
    }

    /**
     * 注册原生字段类型与长度
     *
     * @param code
     * @param capacity
     * @param name
     */
    @Override
    protected void registerColumnType(int code, long capacity, String name) {
        typeNames.put(code, capacity, name);
    }

    /**
     * 注册原生字段类型
     *
     * @param code
     * @param name
     */
    @Override
    protected void registerColumnType(int code, String name) {
        typeNames.put(code, name);
    }

    /**
     * 通过java.sql.Types常量值得到数据类型,如:DATE
     *
     * @param code
     * @return
     * @throws GSSHException
     */
    @Override
    public String getTypeName(int code) throws GSSHException {
        String result = typeNames.get(code);
        if (result == null) {
            throw new GSSHException("1001");
        }
        return result;
    }

    /**
     * mysql注册类型
     *
     * @param code
     * @param length
     * @param precision
     * @param scale
     * @return
     * @throws GSSHException
     */
    @Override
    public String getTypeName(int code, long length, int precision, int scale) throws GSSHException {
        String result = typeNames.get(code, length, precision, scale);
        if (result == null) {
            throw new GSSHException(
                    String.format("N没有默认的类型 java.sql.Types code: %s, length: %s", code, length));
        }
        return result;
    }

    /**
     * mysql 分页查询语句的sql设置
     *
     * @param sql
     * @param hasOffset
     * @return
     */
    @Override
    public String getLimitString(String sql, boolean hasOffset) {
        return sql + (hasOffset ? " LIMIT ?, ?" : " LIMIT ?");
    }

    /**
     * mysql 内核 通配式查询	sql设置
     *
     * @param sql
     * @param beginNmuber
     * @param endNumber
     * @return
     */
    @Override
    public String getLimitString(String sql, int beginNmuber, int endNumber) {
        return sql + " LIMIT " + beginNmuber + ", " + endNumber;
    }

    /**
     * 差异化注册类型
     *
     * @param oldType
     * @param newType
     */
    @Override
    protected void registerDiffType2Type(String oldType, String newType) {
        diffType2Type.put(oldType.toUpperCase(), newType);
    }

    /**
     * mysql 获取差异类型
     *
     * @param type
     * @return
     */
    @Override
    public String getDiffType2Type(String type) {
        String tmpType = diffType2Type.get(type.toUpperCase());
        return StringUtil.isEmpty(tmpType) ? type : tmpType;
    }

    /**
     * 获取mysql无长度类型
     * @param type
     * @return
     */
    @Override
    public String getNolengthType(String type) {
        return nolengthType.get(type.toUpperCase());
    }

    /**
     * 将值转换为sql中使用的形式
     *
     * @param sqlType java.sql.Types值
     * @param value   原始值
     * @return 转换后的值
     */
    @Override
    public Object dataTransformation(int sqlType, Object value) {

        switch (sqlType) {
            case Types.VARCHAR:
            case Types.CHAR:
                if (value == null || StringUtil.isEmpty(value.toString())) {
                    value = null;
                } else {
                    value = quoteLiteral(value);
                }
                break;
            case Types.NULL:
                value = null;
                break;
            case Types.BIT:
                if (value != null && ("1".equalsIgnoreCase(value.toString()) || "\u0001".equalsIgnoreCase(value.toString()) || "true".equalsIgnoreCase(value.toString()))) {
                    value = 1;
                } else {
                    value = 0;
                }
                break;

            case Types.BOOLEAN:
                if (value != null && (Boolean.parseBoolean(value.toString()) || "1".equals(value.toString()))) {
                    value = true;
                } else {
                    value = false;
                }
                break;

            case Types.BIGINT:
            case Types.TINYINT:
            case Types.INTEGER:
            case Types.SMALLINT:
            case Types.DECIMAL:
            case Types.NUMERIC:
            case Types.FLOAT:
                if (value == null || StringUtil.isEmpty(value.toString()) || !StringUtil.isNumeric(value.toString())) {
                    value = null;
                }
                break;

            case Types.DATE:
            case Types.TIME:
            case Types.TIMESTAMP:

                if (value == null || StringUtil.isEmpty(value.toString())) {
                    value = null;
                } else {
                    try {
                        if (value instanceof Date) {
                            value = "'" + StringUtil.dateToString((Date) value) + "'";
                        } else {
                            value = "'" + StringUtil.dateToString(StringUtil.stringToDate(value.toString())) + "'";
                        }

                    } catch (Exception e) {
                        value = null;
                    }
                }

                break;
            default:
                if (value == null) {
                    value = null;
                } else if (StringUtil.isEmpty(value.toString())) {
                    value = "' '";
                } else {
                    value = quoteLiteral(value);
                }
                break;
        }
        return value;
    }

    private static String quoteLiteral(Object value) {
        return "'" + value.toString().replace("\\", "\\\\").replace("'", "''") + "'";
    }

    @Override
    public String createDate(Date date, String dateFormat) {
        return "'" + new SimpleDateFormat(dateFormat).format(date) + "'";
    }

    /**
     * 连接语句，如 " LEFT OUTER JOIN B ON A.X=B.Y"
     */
    @Override
    public String getJoinSql(String pkTableName, String fkTableName, String pkColumns, String fkColumns, Jointype type) {
        return getJoinType(type.ordinal()) + " " + fkTableName + " ON " + pkTableName + "." + pkColumns + "=" + fkTableName + "." + fkColumns;
    }


}
