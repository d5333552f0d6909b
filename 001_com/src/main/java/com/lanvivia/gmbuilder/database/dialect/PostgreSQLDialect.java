/*
 * Adapts the shared Dialect base to PostgreSQL. The constructor fills the registries inherited
 * from Dialect: JDBC type codes mapped to PostgreSQL column type text, two default-value entries
 * and a long uppercase keyword list, all in place once an instance exists. The two getLimitString
 * overloads append a LIMIT clause to a finished SQL string, either with bind placeholders or with
 * the numbers written in. dataTransformation switches on a java.sql.Types code and turns one value
 * into SQL literal form: a quoted string, the value itself, 1/0, a Boolean or null. The class has
 * no fields of its own, so its only state is what the constructor registers through the base
 * class.
 */
package com.lanvivia.gmbuilder.database.dialect;

import com.lanvivia.gmbuilder.util.StringUtil;

import java.sql.Types;
import java.util.Date;

/**
 * PostgreSQL数据库方言实现
 * <p>该类的实例就代表着本次请求对应的数据库方言处理类
 *
 */
public class PostgreSQLDialect extends Dialect {
	
	/**
	 * 注册数据库表字段类型：java.sql.Types常量-->数据库数据类型
	 * <p>同时注册默认值映射与关键字
	 */
	public PostgreSQLDialect(){
	    // Each call pairs one java.sql.Types code with the type text registered for it. BIT maps
	    // to bool here, while dataTransformation handles BIT values separately as 1 or 0, so a
	    // change to one of these places doesn't reach the other.
	    registerColumnType(Types.BIT, "bool");
	    registerColumnType(Types.BIGINT, "int8");
	    registerColumnType(Types.SMALLINT, "int2");
	    // TINYINT gets no type of its own and shares int2 with SMALLINT, so both codes register
	    // identical type text.
	    registerColumnType(Types.TINYINT, "int2");
		registerColumnType(Types.INTEGER, "int4");
		// CHAR is registered as the fixed text char(1) with no length marker, so unlike the
		// VARCHAR pattern below there is nothing in it for a length to fill.
		registerColumnType(Types.CHAR, "char(1)");
		// VARCHAR and OTHER (further down) register this same $l pattern, so both codes end up
		// with identical varchar type text.
		registerColumnType(Types.VARCHAR, "varchar($l)");
		// FLOAT maps to float4 and DOUBLE to float8. In dataTransformation only FLOAT is among the
		// numeric cases, so DOUBLE values fall to the default branch there and are quoted.
		registerColumnType(Types.FLOAT, "float4");
		registerColumnType(Types.DOUBLE, "float8");
		// DATE, TIME and TIMESTAMP each keep their own column type here, but dataTransformation
		// puts all three through one branch with one literal format.
		registerColumnType(Types.DATE, "date");
		registerColumnType(Types.TIME, "time");
		registerColumnType(Types.TIMESTAMP, "timestamp");
		
		// The three binary codes VARBINARY, BINARY and LONGVARBINARY all register bytea, whereas
		// BLOB registers oid. The PostgreSQL type therefore depends on which of these codes a
		// column arrives with.
		registerColumnType(Types.VARBINARY, "bytea");
	    registerColumnType(Types.BINARY, "bytea");
	    // LONGVARCHAR and CLOB both map to text, which takes no length, so neither pattern carries
	    // a $l marker.
	    registerColumnType(Types.LONGVARCHAR, "text");
	    registerColumnType(Types.LONGVARBINARY, "bytea");
	    registerColumnType(Types.CLOB, "text");
	    registerColumnType(Types.BLOB, "oid");
	    // NUMERIC and DECIMAL share one pattern with the precision fixed at 10 and only the scale
	    // left as the $s marker. For example, a scale of 2 written in place of $s reads
	    // numeric(10, 2).
	    registerColumnType(Types.NUMERIC, "numeric(10, $s)");
	    registerColumnType(Types.DECIMAL, "numeric(10, $s)");
	    // OTHER has no case in dataTransformation, so besides sharing the varchar pattern its
	    // values are quoted like strings there.
	    registerColumnType(Types.OTHER, "varchar($l)");
	    
	    //默认值
        registerDefaultValue("SYSDATE", "now()");
        registerDefaultValue("SYS_GUID", "");
	    
	    //关键字
	    registerColumnKeyword("ABORT");
	    registerColumnKeyword("ABS");
		registerColumnKeyword("ABSOLUTE");
		registerColumnKeyword("ACCESS");
		registerColumnKeyword("ACTION");
		registerColumnKeyword("ADA");
		registerColumnKeyword("ADD");
		registerColumnKeyword("ADMIN");
		registerColumnKeyword("AFTER");
		registerColumnKeyword("AGGREGATE");
		registerColumnKeyword("ALIAS");
		registerColumnKeyword("ALL");
		registerColumnKeyword("ALLOCATE");
		registerColumnKeyword("ALTER");
		registerColumnKeyword("ANALYSE");
		registerColumnKeyword("ANALYZE");
		registerColumnKeyword("AND");
		registerColumnKeyword("ANY");
		registerColumnKeyword("ARE");
		registerColumnKeyword("ARRAY");
		registerColumnKeyword("AS");
		registerColumnKeyword("ASC");
		registerColumnKeyword("ASENSITIVE");
		registerColumnKeyword("ASSERTION");
		registerColumnKeyword("ASSIGNMENT");
		registerColumnKeyword("ASYMMETRIC");
		registerColumnKeyword("AT");
		registerColumnKeyword("ATOMIC");
		registerColumnKeyword("AUTHORIZATION");
		registerColumnKeyword("AVG");
		registerColumnKeyword("BACKWARD");
		registerColumnKeyword("BEFORE");
		registerColumnKeyword("BEGIN");
		registerColumnKeyword("BETWEEN");
		registerColumnKeyword("BIGINT");
		registerColumnKeyword("BINARY");
		registerColumnKeyword("BIT");
		registerColumnKeyword("BITVAR");
		registerColumnKeyword("BIT_LENGTH");
		registerColumnKeyword("BLOB");
		registerColumnKeyword("BOOLEAN");
		registerColumnKeyword("BOTH");
		registerColumnKeyword("BREADTH");
		registerColumnKeyword("BY");
		// One-letter entries such as C, G, K and M, and compound ones with underscores or a hyphen
		// such as END-EXEC, are registered the same way as ordinary words.
		registerColumnKeyword("C");
		registerColumnKeyword("CACHE");
		registerColumnKeyword("CALL");
		registerColumnKeyword("CALLED");
		registerColumnKeyword("CARDINALITY");
		registerColumnKeyword("CASCADE");
		registerColumnKeyword("CASCADED");
		registerColumnKeyword("CASE");
		registerColumnKeyword("CAST");
		registerColumnKeyword("CATALOG");
		registerColumnKeyword("CATALOG_NAME");
		registerColumnKeyword("CHAIN");
		registerColumnKeyword("CHAR");
		registerColumnKeyword("CHARACTER");
		registerColumnKeyword("CHARACTERISTICS");
		registerColumnKeyword("CHARACTER_LENGTH");
		registerColumnKeyword("CHARACTER_SET_CATALOG");
		registerColumnKeyword("CHARACTER_SET_NAME");
		registerColumnKeyword("CHARACTER_SET_SCHEMA");
		registerColumnKeyword("CHAR_LENGTH");
		registerColumnKeyword("CHECK");
		registerColumnKeyword("CHECKED");
		registerColumnKeyword("CHECKPOINT");
		registerColumnKeyword("CLASS");
		registerColumnKeyword("CLASS_ORIGIN");
		registerColumnKeyword("CLOB");
		registerColumnKeyword("CLOSE");
		registerColumnKeyword("CLUSTER");
		registerColumnKeyword("COALESCE");
		registerColumnKeyword("COBOL");
		registerColumnKeyword("COLLATE");
		registerColumnKeyword("COLLATION");
		registerColumnKeyword("COLLATION_CATALOG");
		registerColumnKeyword("COLLATION_NAME");
		registerColumnKeyword("COLLATION_SCHEMA");
		registerColumnKeyword("COLUMN");
		registerColumnKeyword("COLUMN_NAME");
		registerColumnKeyword("COMMAND_FUNCTION");
		registerColumnKeyword("COMMAND_FUNCTION_CODE");
		registerColumnKeyword("COMMENT");
		registerColumnKeyword("COMMIT");
		registerColumnKeyword("COMMITTED");
		registerColumnKeyword("COMPLETION");
		registerColumnKeyword("CONDITION_NUMBER");
		registerColumnKeyword("CONNECT");
		registerColumnKeyword("CONNECTION");
		registerColumnKeyword("CONNECTION_NAME");
		registerColumnKeyword("CONSTRAINT");
		registerColumnKeyword("CONSTRAINTS");
		registerColumnKeyword("CONSTRAINT_CATALOG");
		registerColumnKeyword("CONSTRAINT_NAME");
		registerColumnKeyword("CONSTRAINT_SCHEMA");
		registerColumnKeyword("CONSTRUCTOR");
		registerColumnKeyword("CONTAINS");
		registerColumnKeyword("CONTINUE");
		registerColumnKeyword("CONVERSION");
		registerColumnKeyword("CONVERT");
		registerColumnKeyword("COPY");
		registerColumnKeyword("CORRESPONDING");
		registerColumnKeyword("COUNT");
		registerColumnKeyword("CREATE");
		registerColumnKeyword("CREATEDB");
		registerColumnKeyword("CREATEUSER");
		registerColumnKeyword("CROSS");
		registerColumnKeyword("CUBE");
		registerColumnKeyword("CURRENT");
		registerColumnKeyword("CURRENT_DATE");
		registerColumnKeyword("CURRENT_PATH");
		registerColumnKeyword("CURRENT_ROLE");
		registerColumnKeyword("CURRENT_TIME");
		registerColumnKeyword("CURRENT_TIMESTAMP");
		registerColumnKeyword("CURRENT_USER");
		registerColumnKeyword("CURSOR");
		registerColumnKeyword("CURSOR_NAME");
		registerColumnKeyword("CYCLE");
		registerColumnKeyword("DATA");
		registerColumnKeyword("DATABASE");
		registerColumnKeyword("DATE");
		registerColumnKeyword("DATETIME_INTERVAL_CODE");
		registerColumnKeyword("DATETIME_INTERVAL_PRECISION");
		registerColumnKeyword("DAY");
		registerColumnKeyword("DEALLOCATE");
		registerColumnKeyword("DEC");
		registerColumnKeyword("DECIMAL");
		registerColumnKeyword("DECLARE");
		registerColumnKeyword("DEFAULT");
		registerColumnKeyword("DEFERRABLE");
		registerColumnKeyword("DEFERRED");
		registerColumnKeyword("DEFINED");
		registerColumnKeyword("DEFINER");
		registerColumnKeyword("DELETE");
		registerColumnKeyword("DELIMITER");
		registerColumnKeyword("DELIMITERS");
		registerColumnKeyword("DEPTH");
		registerColumnKeyword("DEREF");
		registerColumnKeyword("DESC");
		registerColumnKeyword("DESCRIBE");
		registerColumnKeyword("DESCRIPTOR");
		registerColumnKeyword("DESTROY");
		registerColumnKeyword("DESTRUCTOR");
		registerColumnKeyword("DETERMINISTIC");
		registerColumnKeyword("DIAGNOSTICS");
		registerColumnKeyword("DICTIONARY");
		registerColumnKeyword("DISCONNECT");
		registerColumnKeyword("DISPATCH");
		registerColumnKeyword("DISTINCT");
		registerColumnKeyword("DO");
		registerColumnKeyword("DOMAIN");
		registerColumnKeyword("DOUBLE");
		registerColumnKeyword("DROP");
		registerColumnKeyword("DYNAMIC");
		registerColumnKeyword("DYNAMIC_FUNCTION");
		registerColumnKeyword("DYNAMIC_FUNCTION_CODE");
		registerColumnKeyword("EACH");
		registerColumnKeyword("ELSE");
		registerColumnKeyword("ENCODING");
		registerColumnKeyword("ENCRYPTED");
		registerColumnKeyword("END");
		registerColumnKeyword("END-EXEC");
		registerColumnKeyword("EQUALS");
		registerColumnKeyword("ESCAPE");
		registerColumnKeyword("EVERY");
		registerColumnKeyword("EXCEPT");
		registerColumnKeyword("EXCEPTION");
		registerColumnKeyword("EXCLUSIVE");
		registerColumnKeyword("EXEC");
		registerColumnKeyword("EXECUTE");
		registerColumnKeyword("EXISTING");
		registerColumnKeyword("EXISTS");
		registerColumnKeyword("EXPLAIN");
		registerColumnKeyword("EXTERNAL");
		registerColumnKeyword("EXTRACT");
		registerColumnKeyword("FALSE");
		registerColumnKeyword("FETCH");
		registerColumnKeyword("FINAL");
		registerColumnKeyword("FIRST");
		registerColumnKeyword("FLOAT");
		registerColumnKeyword("FOR");
		registerColumnKeyword("FORCE");
		registerColumnKeyword("FOREIGN");
		registerColumnKeyword("FORTRAN");
		registerColumnKeyword("FORWARD");
		registerColumnKeyword("FOUND");
		registerColumnKeyword("FREE");
		registerColumnKeyword("FREEZE");
		registerColumnKeyword("FROM");
		registerColumnKeyword("FULL");
		registerColumnKeyword("FUNCTION");
		registerColumnKeyword("G");
		registerColumnKeyword("GENERAL");
		registerColumnKeyword("GENERATED");
		registerColumnKeyword("GET");
		registerColumnKeyword("GLOBAL");
		registerColumnKeyword("GO");
		registerColumnKeyword("GOTO");
		registerColumnKeyword("GRANT");
		registerColumnKeyword("GRANTED");
		registerColumnKeyword("GROUP");
		registerColumnKeyword("GROUPING");
		registerColumnKeyword("HANDLER");
		registerColumnKeyword("HAVING");
		registerColumnKeyword("HIERARCHY");
		registerColumnKeyword("HOLD");
		registerColumnKeyword("HOST");
		registerColumnKeyword("HOUR");
		registerColumnKeyword("IDENTITY");
		registerColumnKeyword("IGNORE");
		registerColumnKeyword("ILIKE");
		registerColumnKeyword("IMMEDIATE");
		registerColumnKeyword("IMMUTABLE");
		registerColumnKeyword("IMPLEMENTATION");
		registerColumnKeyword("IMPLICIT");
		registerColumnKeyword("IN");
		registerColumnKeyword("INCREMENT");
		registerColumnKeyword("INDEX");
		registerColumnKeyword("INDICATOR");
		registerColumnKeyword("INFIX");
		registerColumnKeyword("INHERITS");
		registerColumnKeyword("INITIALIZE");
		registerColumnKeyword("INITIALLY");
		registerColumnKeyword("INNER");
		registerColumnKeyword("INOUT");
		registerColumnKeyword("INPUT");
		registerColumnKeyword("INSENSITIVE");
		registerColumnKeyword("INSERT");
		registerColumnKeyword("INSTANCE");
		registerColumnKeyword("INSTANTIABLE");
		registerColumnKeyword("INSTEAD");
		registerColumnKeyword("INT");
		registerColumnKeyword("INTEGER");
		registerColumnKeyword("INTERSECT");
		registerColumnKeyword("INTERVAL");
		registerColumnKeyword("INTO");
		registerColumnKeyword("INVOKER");
		registerColumnKeyword("IS");
		registerColumnKeyword("ISNULL");
		registerColumnKeyword("ISOLATION");
		registerColumnKeyword("ITERATE");
		registerColumnKeyword("JOIN");
		registerColumnKeyword("K");
		registerColumnKeyword("KEY");
		registerColumnKeyword("KEY_MEMBER");
		registerColumnKeyword("KEY_TYPE");
		registerColumnKeyword("LANCOMPILER");
		registerColumnKeyword("LANGUAGE");
		registerColumnKeyword("LARGE");
		registerColumnKeyword("LAST");
		registerColumnKeyword("LATERAL");
		registerColumnKeyword("LEADING");
		registerColumnKeyword("LEFT");
		registerColumnKeyword("LENGTH");
		registerColumnKeyword("LESS");
		registerColumnKeyword("LEVEL");
		registerColumnKeyword("LIKE");
		registerColumnKeyword("LIMIT");
		registerColumnKeyword("LISTEN");
		registerColumnKeyword("LOAD");
		registerColumnKeyword("LOCAL");
		registerColumnKeyword("LOCALTIME");
		registerColumnKeyword("LOCALTIMESTAMP");
		registerColumnKeyword("LOCATION");
		registerColumnKeyword("LOCATOR");
		registerColumnKeyword("LOCK");
		registerColumnKeyword("LOWER");
		registerColumnKeyword("M");
		registerColumnKeyword("MAP");
		registerColumnKeyword("MATCH");
		registerColumnKeyword("MAX");
		registerColumnKeyword("MAXVALUE");
		registerColumnKeyword("MESSAGE_LENGTH");
		registerColumnKeyword("MESSAGE_OCTET_LENGTH");
		registerColumnKeyword("MESSAGE_TEXT");
		registerColumnKeyword("METHOD");
		registerColumnKeyword("MIN");
		registerColumnKeyword("MINUTE");
		registerColumnKeyword("MINVALUE");
		registerColumnKeyword("MOD");
		registerColumnKeyword("MODE");
		registerColumnKeyword("MODIFIES");
		registerColumnKeyword("MODIFY");
		registerColumnKeyword("MODULE");
		registerColumnKeyword("MONTH");
		registerColumnKeyword("MORE");
		registerColumnKeyword("MOVE");
		registerColumnKeyword("MUMPS");
		registerColumnKeyword("NAME");
		registerColumnKeyword("NAMES");
		registerColumnKeyword("NATIONAL");
		registerColumnKeyword("NATURAL");
		registerColumnKeyword("NCHAR");
		registerColumnKeyword("NCLOB");
		registerColumnKeyword("NEW");
		registerColumnKeyword("NEXT");
		registerColumnKeyword("NO");
		registerColumnKeyword("NOCREATEDB");
		registerColumnKeyword("NOCREATEUSER");
		registerColumnKeyword("NONE");
		registerColumnKeyword("NOT");
		registerColumnKeyword("NOTHING");
		registerColumnKeyword("NOTIFY");
		registerColumnKeyword("NOTNULL");
		registerColumnKeyword("NULL");
		registerColumnKeyword("NULLABLE");
		registerColumnKeyword("NULLIF");
		registerColumnKeyword("NUMBER");
		registerColumnKeyword("NUMERIC");
		registerColumnKeyword("OBJECT");
		registerColumnKeyword("OCTET_LENGTH");
		registerColumnKeyword("OF");
		registerColumnKeyword("OFF");
		registerColumnKeyword("OFFSET");
		registerColumnKeyword("OIDS");
		registerColumnKeyword("OLD");
		registerColumnKeyword("ON");
		registerColumnKeyword("ONLY");
		registerColumnKeyword("OPEN");
		registerColumnKeyword("OPERATION");
		registerColumnKeyword("OPERATOR");
		registerColumnKeyword("OPTION");
		registerColumnKeyword("OPTIONS");
		registerColumnKeyword("OR");
		registerColumnKeyword("ORDER");
		registerColumnKeyword("ORDINALITY");
		registerColumnKeyword("OUT");
		registerColumnKeyword("OUTER");
		registerColumnKeyword("OUTPUT");
		registerColumnKeyword("OVERLAPS");
		registerColumnKeyword("OVERLAY");
		registerColumnKeyword("OVERRIDING");
		registerColumnKeyword("OWNER");
		registerColumnKeyword("PAD");
		registerColumnKeyword("PARAMETER");
		registerColumnKeyword("PARAMETERS");
		registerColumnKeyword("PARAMETER_MODE");
		registerColumnKeyword("PARAMETER_NAME");
		registerColumnKeyword("PARAMETER_ORDINAL_POSITION");
		registerColumnKeyword("PARAMETER_SPECIFIC_CATALOG");
		registerColumnKeyword("PARAMETER_SPECIFIC_NAME");
		registerColumnKeyword("PARAMETER_SPECIFIC_SCHEMA");
		registerColumnKeyword("PARTIAL");
		registerColumnKeyword("PASCAL");
		registerColumnKeyword("PASSWORD");
		registerColumnKeyword("PATH");
		registerColumnKeyword("PENDANT");
		registerColumnKeyword("PLACING");
		registerColumnKeyword("PLI");
		registerColumnKeyword("POSITION");
		registerColumnKeyword("POSTFIX");
		registerColumnKeyword("PRECISION");
		registerColumnKeyword("PREFIX");
		registerColumnKeyword("PREORDER");
		registerColumnKeyword("PREPARE");
		registerColumnKeyword("PRESERVE");
		registerColumnKeyword("PRIMARY");
		registerColumnKeyword("PRIOR");
		registerColumnKeyword("PRIVILEGES");
		registerColumnKeyword("PROCEDURAL");
		registerColumnKeyword("PROCEDURE");
		registerColumnKeyword("PUBLIC");
		registerColumnKeyword("READ");
		registerColumnKeyword("READS");
		registerColumnKeyword("REAL");
		registerColumnKeyword("RECHECK");
		registerColumnKeyword("RECURSIVE");
		registerColumnKeyword("REF");
		registerColumnKeyword("REFERENCES");
		registerColumnKeyword("REFERENCING");
		registerColumnKeyword("REINDEX");
		registerColumnKeyword("RELATIVE");
		registerColumnKeyword("RENAME");
		registerColumnKeyword("REPEATABLE");
		registerColumnKeyword("REPLACE");
		registerColumnKeyword("RESET");
		registerColumnKeyword("RESTRICT");
		registerColumnKeyword("RESULT");
		registerColumnKeyword("RETURN");
		registerColumnKeyword("RETURNED_LENGTH");
		registerColumnKeyword("RETURNED_OCTET_LENGTH");
		registerColumnKeyword("RETURNED_SQLSTATE");
		registerColumnKeyword("RETURNS");
		registerColumnKeyword("REVOKE");
		registerColumnKeyword("RIGHT");
		registerColumnKeyword("ROLE");
		registerColumnKeyword("ROLLBACK");
		registerColumnKeyword("ROLLUP");
		registerColumnKeyword("ROUTINE");
		registerColumnKeyword("ROUTINE_CATALOG");
		registerColumnKeyword("ROUTINE_NAME");
		registerColumnKeyword("ROUTINE_SCHEMA");
		registerColumnKeyword("ROW");
		registerColumnKeyword("ROWS");
		registerColumnKeyword("ROW_COUNT");
		registerColumnKeyword("RULE");
		registerColumnKeyword("SAVEPOINT");
		registerColumnKeyword("SCALE");
		registerColumnKeyword("SCHEMA");
		registerColumnKeyword("SCHEMA_NAME");
		registerColumnKeyword("SCOPE");
		registerColumnKeyword("SCROLL");
		registerColumnKeyword("SEARCH");
		registerColumnKeyword("SECOND");
		registerColumnKeyword("SECTION");
		registerColumnKeyword("SECURITY");
		registerColumnKeyword("SELECT");
		registerColumnKeyword("SELF");
		registerColumnKeyword("SENSITIVE");
		registerColumnKeyword("SEQUENCE");
		registerColumnKeyword("SERIALIZABLE");
		registerColumnKeyword("SERVER_NAME");
		registerColumnKeyword("SESSION");
		registerColumnKeyword("SESSION_USER");
		registerColumnKeyword("SET");
		registerColumnKeyword("SETOF");
		registerColumnKeyword("SETS");
		registerColumnKeyword("SHARE");
		registerColumnKeyword("SHOW");
		registerColumnKeyword("SIMILAR");
		registerColumnKeyword("SIMPLE");
		registerColumnKeyword("SIZE");
		registerColumnKeyword("SMALLINT");
		registerColumnKeyword("SOME");
		registerColumnKeyword("SOURCE");
		registerColumnKeyword("SPACE");
		registerColumnKeyword("SPECIFIC");
		registerColumnKeyword("SPECIFICTYPE");
		registerColumnKeyword("SPECIFIC_NAME");
		registerColumnKeyword("SQL");
		registerColumnKeyword("SQLCODE");
		registerColumnKeyword("SQLERROR");
		registerColumnKeyword("SQLEXCEPTION");
		registerColumnKeyword("SQLSTATE");
		registerColumnKeyword("SQLWARNING");
		registerColumnKeyword("STABLE");
		registerColumnKeyword("START");
		registerColumnKeyword("STATE");
		registerColumnKeyword("STATEMENT");
		registerColumnKeyword("STATIC");
		registerColumnKeyword("STATISTICS");
		registerColumnKeyword("STDIN");
		registerColumnKeyword("STDOUT");
		registerColumnKeyword("STORAGE");
		registerColumnKeyword("STRICT");
		registerColumnKeyword("STRUCTURE");
		registerColumnKeyword("STYLE");
		registerColumnKeyword("SUBCLASS_ORIGIN");
		registerColumnKeyword("SUBLIST");
		registerColumnKeyword("SUBSTRING");
		registerColumnKeyword("SUM");
		registerColumnKeyword("SYMMETRIC");
		registerColumnKeyword("SYSID");
		registerColumnKeyword("SYSTEM");
		registerColumnKeyword("SYSTEM_USER");
		registerColumnKeyword("TABLE");
		registerColumnKeyword("TABLE_NAME");
		registerColumnKeyword("TEMP");
		registerColumnKeyword("TEMPLATE");
		registerColumnKeyword("TEMPORARY");
		registerColumnKeyword("TERMINATE");
		registerColumnKeyword("THAN");
		registerColumnKeyword("THEN");
		registerColumnKeyword("TIME");
		registerColumnKeyword("TIMESTAMP");
		registerColumnKeyword("TIMEZONE_HOUR");
		registerColumnKeyword("TIMEZONE_MINUTE");
		registerColumnKeyword("TO");
		registerColumnKeyword("TOAST");
		registerColumnKeyword("TRAILING");
		registerColumnKeyword("TRANSACTION");
		registerColumnKeyword("TRANSACTIONS_COMMITTED");
		registerColumnKeyword("TRANSACTIONS_ROLLED_BACK");
		registerColumnKeyword("TRANSACTION_ACTIVE");
		registerColumnKeyword("TRANSFORM");
		registerColumnKeyword("TRANSFORMS");
		registerColumnKeyword("TRANSLATE");
		registerColumnKeyword("TRANSLATION");
		registerColumnKeyword("TREAT");
		registerColumnKeyword("TRIGGER");
		registerColumnKeyword("TRIGGER_CATALOG");
		registerColumnKeyword("TRIGGER_NAME");
		registerColumnKeyword("TRIGGER_SCHEMA");
		registerColumnKeyword("TRIM");
		registerColumnKeyword("TRUE");
		registerColumnKeyword("TRUNCATE");
		registerColumnKeyword("TRUSTED");
		registerColumnKeyword("TYPE");
		registerColumnKeyword("UNCOMMITTED");
		registerColumnKeyword("UNDER");
		registerColumnKeyword("UNENCRYPTED");
		registerColumnKeyword("UNION");
		registerColumnKeyword("UNIQUE");
		registerColumnKeyword("UNKNOWN");
		registerColumnKeyword("UNLISTEN");
		registerColumnKeyword("UNNAMED");
		registerColumnKeyword("UNNEST");
		registerColumnKeyword("UNTIL");
		registerColumnKeyword("UPDATE");
		registerColumnKeyword("UPPER");
		registerColumnKeyword("USAGE");
		registerColumnKeyword("USER");
		registerColumnKeyword("USER_DEFINED_TYPE_CATALOG");
		registerColumnKeyword("USER_DEFINED_TYPE_NAME");
		registerColumnKeyword("USER_DEFINED_TYPE_SCHEMA");
		registerColumnKeyword("USING");
		registerColumnKeyword("VACUUM");
		registerColumnKeyword("VALID");
		registerColumnKeyword("VALIDATOR");
		registerColumnKeyword("VALUE");
		registerColumnKeyword("VALUES");
		registerColumnKeyword("VARCHAR");
		registerColumnKeyword("VARIABLE");
		registerColumnKeyword("VARYING");
		registerColumnKeyword("VERBOSE");
		registerColumnKeyword("VERSION");
		registerColumnKeyword("VIEW");
		registerColumnKeyword("VOLATILE");
		registerColumnKeyword("WHEN");
		registerColumnKeyword("WHENEVER");
		registerColumnKeyword("WHERE");
		registerColumnKeyword("WITH");
		registerColumnKeyword("WITHOUT");
		registerColumnKeyword("WORK");
		registerColumnKeyword("WRITE");
		registerColumnKeyword("YEAR");
		registerColumnKeyword("ZONE");
	}

	/**
	 * 重写Dialect中的getLimitString方法，实现语句层面分页.
	 * <p>主要是拼接SQL的后缀
	 * @param sql 完整的SQL
	 * @param hasOffset 是否有下标
	 */
	@Override
	public String getLimitString(String sql, boolean hasOffset) {
		// With hasOffset true two placeholders are appended, otherwise one. For example, "SELECT *
		// FROM t" becomes "SELECT * FROM t LIMIT ?, ?" or "SELECT * FROM t LIMIT ?". The caller
		// must bind as many extra parameters as this suffix adds, after any placeholders already
		// in sql, because these come last in the text.
		return sql + (hasOffset ? " LIMIT ?, ?" : " LIMIT ?");
	}
	
	/**
	 * 实现根据起始行获取语句分页的方法
	 * <p>在SQL后拼接 LIMIT 起始行, 结束行
	 */
	@Override
	public String getLimitString(String sql, int beginNmuber, int endNumber) {
		// Both numbers are written straight into the text instead of being bound, with no range
		// check. getLimitString("SELECT * FROM t", 20, 10) gives "SELECT * FROM t LIMIT 20, 10",
		// and the second number appears exactly as passed.
		return sql + (" LIMIT " + beginNmuber + ", " + endNumber);
	}
	
	/**
	 * 实现特定数据库的数据转换逻辑
	 */
	@Override
	public Object dataTransformation(int sqlType, Object value) {
        // Cases without a break fall through to the next label, so each empty label shares the
        // code of the first label below it that has a body. Any code with no case, such as
        // VARCHAR, CHAR, DOUBLE, REAL or OTHER, reaches default and is quoted as a string. The
        // result type depends on the branch: Integer, Boolean, the untouched input, a String or
        // null.
        switch (sqlType) {
            case Types.BIT:
                // bit类型转换为1/0
                if (value != null && ("1".equalsIgnoreCase(value.toString()) || "\001".equalsIgnoreCase(value.toString()) || "true".equalsIgnoreCase(value.toString()))) {
                    // A value counts as set when its text is "1", the one-character string written
                    // \001, or "true" in any letter case. A Boolean TRUE object also lands here,
                    // since its toString() is "true".
                    value = 1;
                } else {
                    // Everything else becomes 0, including null, "0", "yes" and "2", so this
                    // branch never returns null.
                    value = 0;
                }
                break;
            // TINYINT, SMALLINT, INTEGER, BIGINT, DECIMAL, NUMERIC and FLOAT all fall through to
            // the single check under FLOAT.
            case Types.TINYINT:
                
            case Types.SMALLINT:
                
            case Types.INTEGER:
                
            case Types.BIGINT:
                
            case Types.DECIMAL:
                
            case Types.NUMERIC:
                
            case Types.FLOAT:
                // The null test comes first, so toString() is never called on null. A value that
                // passes is returned as the same object, neither converted nor quoted, so the
                // String "42" stays "42" and goes into SQL bare. null, "" and "abc" all become
                // null. Which signs and decimal points pass is up to StringUtil.isNumeric.
                if (value == null || StringUtil.isEmpty(value.toString()) || !StringUtil.isNumeric(value.toString())) {
                    // 空值或非数值置为null
                    value = null;
                }
                break;
            // Unlike BIT, which yields Integer 1 or 0, this branch yields Boolean true or false,
            // so the two truth-value codes produce different Java types.
            case Types.BOOLEAN:
                // True for "true" in any letter case and for 1. So "yes" and null end up false,
                // and this branch never returns null.
                if (value != null && (Boolean.parseBoolean(value.toString()) || "1".equals(value.toString()))) {
                    value = true;
                }else {
                    value = false;
                }
                break;
            // DATE and TIME run the same code as TIMESTAMP, so a TIME value also gets a full
            // date-and-time literal, not only a time.
            case Types.DATE:
                
            case Types.TIME:
                
            case Types.TIMESTAMP:
                try {
                    // A null value is returned as null without quotes, the same as an unparseable
                    // one, so the caller can't tell the two apart from the result.
                    if (value == null) {
                        value = null;
                    } else {
                        // A Date is taken as it is; text is parsed as yyyy-MM-dd[ HH:mm[:ss]], else
                        // with the legacy Date(String) constructor. Text neither can parse throws
                        // IllegalArgumentException, which the catch below turns into null rather
                        // than passing the raw string through.
                        Date date = value instanceof Date ? (Date) value : StringUtil.stringToDate(value.toString());
                        // The literal is wrapped in single quotes as yyyy-MM-dd HH:mm:ss.
                        value = "'" + StringUtil.dateToString(date != null ? date : new Date(value.toString())) + "'";
                    }
                } catch (Exception e) {
                    // Besides parse failures, the catch also covers any exception from
                    // StringUtil.dateToString, so every failure in this branch ends as null, never
                    // as an exception for the caller.
                    value = null;
                }
                break;
            // Non-null values are turned into text with toString() first, so a number object
            // passed under a code such as VARCHAR comes back as a quoted string like '42'.
            default:
                //字符串值加单引号，空字符串使用空格（' '）
                if (value == null) {
                	// A null value stays null here, unquoted, so no literal is produced for it.
                	value = null;
                } else if (StringUtil.isEmpty(value.toString())) {
                    // For text that StringUtil.isEmpty accepts, the result is the three-character
                    // string quote, space, quote, so this branch never yields the empty literal
                    // ''.
                    value = "' '";
                } else {
                	// Each single quote inside the value is doubled before the value is wrapped,
                	// so it's becomes 'it''s' and the inner quote can't end the literal early.
                	// Only the single quote is rewritten; every other character is copied as it
                	// is.
                	value = "'" + value.toString().replace("'", "''") + "'";
                }
        }
        // This one return covers every branch. The BIT, BOOLEAN, date and default branches build a
        // new value, while the numeric branch returns either the input object or null.
        return value;
    }

}
