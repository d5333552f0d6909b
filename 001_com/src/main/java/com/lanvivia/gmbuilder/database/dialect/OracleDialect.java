/*
 * Supplies Oracle-specific SQL text to the generator's dialect layer: it maps java.sql.Types codes
 * to Oracle column type names, rewrites queries for ROWNUM-based paging, wraps dates in to_date
 * calls, builds join clauses and finds the directory of the first data file. The constructor fills
 * a TypeNames table, registers reserved words through the parent and loads two type-mapping tables
 * from PropertiesUtil. The lookup methods later read those tables by upper-cased key. getTypeName
 * throws GSSHException when no name is registered, while getDiffType2Type falls back to the type
 * it was given.
 */
package com.lanvivia.gmbuilder.database.dialect;

import com.lanvivia.gmbuilder.database.GSSHException;
import com.lanvivia.gmbuilder.database.entity.metadata.Table;
import com.lanvivia.gmbuilder.util.PropertiesUtil;
import com.lanvivia.gmbuilder.util.StringUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class OracleDialect<T,PK extends Serializable> extends Dialect<T,Serializable>{
	/**
	 * Holds this dialect's code-to-name table, filled only by the two registerColumnType
	 * overrides, so the getTypeName methods see only names registered in the constructor.
	 */
	private final TypeNames typeNames = new TypeNames();
	/**
	 * Replaced in the constructor by the map from PropertiesUtil, so registerDiffType2Type adds to
	 * that loaded map rather than to this empty one.
	 */
	private HashMap<String, String> diffType2Type = new HashMap<String, String>();
	/**
	 * Stays null until the constructor assigns it, so getNolengthType relies on the constructor
	 * having run to completion.
	 */
	private HashMap<String, String> nolengthType = null;
	
	public OracleDialect(){
		// Generic SQL names come first; several codes are registered again below with Oracle
		// names, and which entry a lookup returns is decided inside typeNames.
		registerColumnType(Types.BIT, "bit");
        registerColumnType(Types.BOOLEAN, "boolean");
        registerColumnType(Types.TINYINT, "tinyint");
        registerColumnType(Types.SMALLINT, "smallint");
        registerColumnType(Types.INTEGER, "integer");
        registerColumnType(Types.BIGINT, "bigint");
        // The $-placeholders are left for typeNames to fill from the length, precision and scale
        // that the four-argument getTypeName passes along.
        registerColumnType( Types.FLOAT, "float($p)" );
        registerColumnType( Types.DOUBLE, "double precision" );
        registerColumnType( Types.NUMERIC, "numeric($p,$s)" );
        
        registerColumnType( Types.REAL, "real" );
      
        registerColumnType( Types.DATE, "date" );
        registerColumnType( Types.TIME, "time" );
        registerColumnType( Types.TIMESTAMP, "timestamp" );
        
        registerColumnType( Types.VARBINARY, "bit varying($l)" );
        registerColumnType( Types.LONGVARBINARY, "bit varying($l)" );
        registerColumnType( Types.BLOB, "blob" );
        
        registerColumnType( Types.CHAR, "char($l)" );
        registerColumnType( Types.VARCHAR, "varchar($l)" );
        registerColumnType( Types.LONGVARCHAR, "varchar($l)" );
        registerColumnType( Types.CLOB, "clob" );
        
        registerColumnType( Types.NCHAR, "nchar($l)" );
        registerColumnType( Types.NVARCHAR, "nvarchar($l)" );
        registerColumnType( Types.LONGNVARCHAR, "nvarchar($l)" );
        registerColumnType( Types.NCLOB, "nclob" );

        // Oracle-specific types
        registerColumnType( Types.BIT, "number(1,0)" );
        // Integer codes get NUMBER types whose precision covers each Java range, for example 10
        // digits for an int and 19 for a long.
        registerColumnType( Types.BIGINT, "number(19,0)" );
        registerColumnType( Types.SMALLINT, "number(5,0)" );
        registerColumnType( Types.TINYINT, "number(3,0)" );
        registerColumnType( Types.INTEGER, "number(10,0)" );

        registerColumnType( Types.CHAR, "char($l)" );
        // The capacity overload bounds this name to lengths up to 4000, and the plain VARCHAR
        // entry on the next line gives the name for lengths beyond that bound.
        registerColumnType( Types.VARCHAR, 4000L, "varchar2($l)" );
        registerColumnType( Types.VARCHAR, "long" );

        registerColumnType( Types.FLOAT, "float" );
        registerColumnType( Types.DOUBLE, "double precision" );
        registerColumnType( Types.DATE, "date" );
        // TIME and TIMESTAMP both become date here, so a generated column keeps no separate
        // time-only type.
        registerColumnType( Types.TIME, "date" );
        registerColumnType( Types.TIMESTAMP, "date" );
        // Like VARCHAR, VARBINARY has a bounded name up to 2000 and an unbounded fallback on the
        // next line.
        registerColumnType( Types.VARBINARY, 2000L, "raw($l)" );
        registerColumnType( Types.VARBINARY, "long raw" );
        registerColumnType( Types.NUMERIC, "number($l,$s)" );
        registerColumnType( Types.DECIMAL, "number($l,$s)" );

        registerColumnType( Types.BLOB, "blob" );
        registerColumnType( Types.CLOB, "clob" );
        registerColumnType( Types.LONGVARCHAR, "clob" );
        
        // register keywords
        super.registerColumnKeyword( "ALL" );
		// Each reserved word goes to the parent's keyword registry; the list is upper case
		// throughout.
		super.registerColumnKeyword( "ALTER" );
		super.registerColumnKeyword( "AND" );
		super.registerColumnKeyword( "ANY" );
		super.registerColumnKeyword( "ARRAY" );
		super.registerColumnKeyword( "AS" );
		super.registerColumnKeyword( "ASC" );
		super.registerColumnKeyword( "AT" );
		super.registerColumnKeyword( "AUTHID" );
		super.registerColumnKeyword( "AVG" );
		super.registerColumnKeyword( "BEGIN" );
		super.registerColumnKeyword( "BETWEEN" );
		super.registerColumnKeyword( "BINARY_INTEGER" );
		super.registerColumnKeyword( "BODY" );
		super.registerColumnKeyword( "BOOLEAN" );
		super.registerColumnKeyword( "BULK" );
		super.registerColumnKeyword( "BY" );
		super.registerColumnKeyword( "CHAR" );
		super.registerColumnKeyword( "CHAR_BASE" );
		super.registerColumnKeyword( "CHECK" );
		super.registerColumnKeyword( "CLOSE" );
		super.registerColumnKeyword( "CLUSTER" );
		super.registerColumnKeyword( "COLLECT" );
		super.registerColumnKeyword( "COMMENT" );
		super.registerColumnKeyword( "COMMIT" );
		super.registerColumnKeyword( "COMPRESS" );
		super.registerColumnKeyword( "CONNECT" );
		super.registerColumnKeyword( "CONSTANT" );
		super.registerColumnKeyword( "CREATE" );
		super.registerColumnKeyword( "CURRENT" );
		super.registerColumnKeyword( "CURRVAL" );
		super.registerColumnKeyword( "CURSOR" );
		super.registerColumnKeyword( "DATE" );
		super.registerColumnKeyword( "DAY" );
		super.registerColumnKeyword( "DECLARE" );
		super.registerColumnKeyword( "DECIMAL" );
		super.registerColumnKeyword( "DEFAULT" );
		super.registerColumnKeyword( "DELETE" );
		super.registerColumnKeyword( "DESC" );
		super.registerColumnKeyword( "DISTINCT" );
		super.registerColumnKeyword( "DO" );
		super.registerColumnKeyword( "DROP" );
		super.registerColumnKeyword( "ELSE" );
		super.registerColumnKeyword( "ELSIF" );
		super.registerColumnKeyword( "END" );
		super.registerColumnKeyword( "EXCEPTION" );
		super.registerColumnKeyword( "EXCLUSIVE" );
		super.registerColumnKeyword( "EXECUTE" );
		super.registerColumnKeyword( "EXISTS" );
		super.registerColumnKeyword( "EXIT" );
		super.registerColumnKeyword( "EXTENDS" );
		super.registerColumnKeyword( "FALSE" );
		super.registerColumnKeyword( "FETCH" );
		super.registerColumnKeyword( "FLOAT" );
		super.registerColumnKeyword( "FOR" );
		super.registerColumnKeyword( "FORALL" );
		super.registerColumnKeyword( "FROM" );
		super.registerColumnKeyword( "FUNCTION" );
		super.registerColumnKeyword( "GOTO" );
		super.registerColumnKeyword( "GROUP" );
		super.registerColumnKeyword( "HAVING" );
		super.registerColumnKeyword( "HEAP" );
		super.registerColumnKeyword( "HOUR" );
		super.registerColumnKeyword( "IF" );
		super.registerColumnKeyword( "IMMEDIATE" );
		super.registerColumnKeyword( "IN" );
		super.registerColumnKeyword( "INDEX" );
		super.registerColumnKeyword( "INDICATOR" );
		super.registerColumnKeyword( "INSERT" );
		super.registerColumnKeyword( "INTEGER" );
		super.registerColumnKeyword( "INTERFACE" );
		super.registerColumnKeyword( "INTERSECT" );
		super.registerColumnKeyword( "INTERVAL" );
		super.registerColumnKeyword( "INTO" );
		super.registerColumnKeyword( "IS" );
		super.registerColumnKeyword( "ISOLATION" );
		super.registerColumnKeyword( "JAVA" );
		super.registerColumnKeyword( "LEVEL" );
		super.registerColumnKeyword( "LIKE" );
		super.registerColumnKeyword( "LIMITED" );
		super.registerColumnKeyword( "LOCK" );
		super.registerColumnKeyword( "LONG" );
		super.registerColumnKeyword( "LOOP" );
		super.registerColumnKeyword( "MAX" );
		super.registerColumnKeyword( "MIN" );
		super.registerColumnKeyword( "MINUS" );
		super.registerColumnKeyword( "MINUTE" );
		super.registerColumnKeyword( "MLSLABEL" );
		super.registerColumnKeyword( "MOD" );
		super.registerColumnKeyword( "MODE" );
		super.registerColumnKeyword( "MONTH" );
		super.registerColumnKeyword( "NATURAL" );
		super.registerColumnKeyword( "NATURALN" );
		super.registerColumnKeyword( "NEW" );
		super.registerColumnKeyword( "NEXTVAL" );
		super.registerColumnKeyword( "NOCOPY" );
		super.registerColumnKeyword( "NOT" );
		super.registerColumnKeyword( "NOWAIT" );
		super.registerColumnKeyword( "NULL" );
		super.registerColumnKeyword( "NUMBER" );
		super.registerColumnKeyword( "NUMBER_BASE" );
		super.registerColumnKeyword( "OCIROWID" );
		super.registerColumnKeyword( "OF" );
		super.registerColumnKeyword( "ON" );
		super.registerColumnKeyword( "OPAQUE" );
		super.registerColumnKeyword( "OPEN" );
		super.registerColumnKeyword( "OPTION" );
		super.registerColumnKeyword( "OR" );
		super.registerColumnKeyword( "ORDER" );
		super.registerColumnKeyword( "ORGANIZATION" );
		super.registerColumnKeyword( "OTHERS" );
		super.registerColumnKeyword( "OUT" );
		super.registerColumnKeyword( "PACKAGE" );
		super.registerColumnKeyword( "PARTITION" );
		super.registerColumnKeyword( "PCTFREE" );
		super.registerColumnKeyword( "PLS_INTEGER" );
		super.registerColumnKeyword( "POSITIVE" );
		super.registerColumnKeyword( "POSITIVEN" );
		super.registerColumnKeyword( "PRAGMA" );
		super.registerColumnKeyword( "PRIOR" );
		super.registerColumnKeyword( "PRIVATE" );
		super.registerColumnKeyword( "PROCEDURE" );
		super.registerColumnKeyword( "PUBLIC" );
		super.registerColumnKeyword( "RAISE" );
		super.registerColumnKeyword( "RANGE" );
		super.registerColumnKeyword( "RAW" );
		super.registerColumnKeyword( "REAL" );
		super.registerColumnKeyword( "RECORD" );
		super.registerColumnKeyword( "REF" );
		super.registerColumnKeyword( "RELEASE" );
		super.registerColumnKeyword( "RETURN" );
		super.registerColumnKeyword( "REVERSE" );
		super.registerColumnKeyword( "ROLLBACK" );
		super.registerColumnKeyword( "ROW" );
		super.registerColumnKeyword( "ROWID" );
		super.registerColumnKeyword( "ROWNUM" );
		super.registerColumnKeyword( "ROWTYPE" );
		super.registerColumnKeyword( "SAVEPOINT" );
		super.registerColumnKeyword( "SECOND" );
		super.registerColumnKeyword( "SELECT" );
		super.registerColumnKeyword( "SEPARATE" );
		super.registerColumnKeyword( "SET" );
		super.registerColumnKeyword( "SHARE" );
		super.registerColumnKeyword( "SMALLINT" );
		super.registerColumnKeyword( "SPACE" );
		super.registerColumnKeyword( "SQL" );
		super.registerColumnKeyword( "SQLCODE" );
		super.registerColumnKeyword( "SQLERRM" );
		super.registerColumnKeyword( "START" );
		super.registerColumnKeyword( "STDDEV" );
		super.registerColumnKeyword( "SUBTYPE" );
		super.registerColumnKeyword( "SUCCESSFUL" );
		super.registerColumnKeyword( "SUM" );
		super.registerColumnKeyword( "SYNONYM" );
		super.registerColumnKeyword( "SYSDATE" );
		super.registerColumnKeyword( "TABLE" );
		super.registerColumnKeyword( "THEN" );
		super.registerColumnKeyword( "TIME" );
		super.registerColumnKeyword( "TIMESTAMP" );
		super.registerColumnKeyword( "TO" );
		super.registerColumnKeyword( "TRIGGER" );
		super.registerColumnKeyword( "TRUE" );
		super.registerColumnKeyword( "UID" );
		super.registerColumnKeyword( "UNION" );
		super.registerColumnKeyword( "UNIQUE" );
		super.registerColumnKeyword( "UPDATE" );
		super.registerColumnKeyword( "USE" );
		super.registerColumnKeyword( "USER" );
		super.registerColumnKeyword( "VALIDATE" );
		super.registerColumnKeyword( "VALUES" );
		super.registerColumnKeyword( "VARCHAR" );
		super.registerColumnKeyword( "VARCHAR2" );
		super.registerColumnKeyword( "VARIANCE" );
		super.registerColumnKeyword( "VIEW" );
		super.registerColumnKeyword( "WHEN" );
		super.registerColumnKeyword( "WHENEVER" );
		super.registerColumnKeyword( "WHERE" );
		super.registerColumnKeyword( "WHILE" );
		super.registerColumnKeyword( "WITH" );
		super.registerColumnKeyword( "WORK" );
		super.registerColumnKeyword( "WRITE" );
		super.registerColumnKeyword( "YEAR" );
		super.registerColumnKeyword( "ZONE" );
		
		// Loaded last, after the typeNames entries; both maps come from PropertiesUtil and are
		// looked up later by upper-cased key.
		diffType2Type = PropertiesUtil.getdbtype2oracle();
		nolengthType = PropertiesUtil.getdbnolengthoracle();
	}
	
	@Override
	protected void registerColumnType(int code, long capacity, String name) {
		// Routes capacity-bound registrations into this class's own typeNames instead of the
		// parent's storage.
		typeNames.put( code, capacity, name );
	}

	@Override
	protected void registerColumnType(int code, String name) {
		typeNames.put( code, name );
	}

	@Override
	public String getTypeName(int code) throws GSSHException {
		// Looks up by code alone, with no length, so capacity-bound entries play no part in the
		// choice.
		final String result = typeNames.get(code);
        if (result==null) {
        	// A missing code is an error rather than a null return, so callers never have to test
        	// the result.
        	throw new GSSHException("1001");
        }
        return result;
	}

	@Override
	public String getTypeName(int code, long length, int precision, int scale)
			throws GSSHException {
	    // Passes all sizing details on, so typeNames can choose a capacity-bound name and fill its
	    // placeholders; the error message reports the code and the length.
	    final String result = typeNames.get(code, length, precision, scale);
        if (result==null) {
            throw new GSSHException(String.format("N没有默认的类型 java.sql.Types code: %s, length: %s", code, length));
        }
        return result;
	}

	@Override
	public boolean createTable(Table table) {
		return false;
	}
	
	@Override
	public String createDate(Date date, String dateFormat) {
		// A new formatter is built on each call, so no formatter instance is shared between calls.
		SimpleDateFormat dsf = new SimpleDateFormat(dateFormat);
		// The same pattern string formats the value in Java and is handed to Oracle's to_date, so
		// it must read the same under both rules.
		return new StringBuilder("to_date('").append(dsf.format(date)).append("','").append(dateFormat).append("')").toString();
	}
	@Override
	public String createDate(Date date, String dateFormat,String dbDateFormat) {
		SimpleDateFormat dsf = new SimpleDateFormat(dateFormat);
		// Here the Java pattern and the Oracle pattern are separate, for example yyyy-MM-dd
		// HH:mm:ss for formatting and yyyy-mm-dd hh24:mi:ss for to_date.
		return new StringBuilder("to_date('").append(dsf.format(date)).append("','").append(dbDateFormat).append("')").toString();
	}

	@Override
	protected void registerDiffType2Type(String oldType, String newType) {
		// Keys are stored upper-cased, matching the upper-cased lookup in getDiffType2Type, so the
		// case of the type name does not matter.
		this.diffType2Type.put(oldType.toUpperCase(), newType);
	}

	@Override
	public String getDiffType2Type(String type) {
		String tmpType = this.diffType2Type.get(type.toUpperCase());
		// When StringUtil.isEmpty judges the mapped value empty, the caller's type is returned
		// unchanged.
		return StringUtil.isEmpty(tmpType)?type:tmpType;
	}

	@Override
	public String getNolengthType(String type) {
		// Only the argument is upper-cased, so a key loaded in lower or mixed case is never found;
		// an unmapped type returns null.
		return this.nolengthType.get(type.toUpperCase());
	}
	
	@Override
	public String getLimitString(String sql, boolean hasOffset){
		sql = sql.trim();
        boolean isForUpdate = false;
        // The check is case-insensitive, and the 11 characters removed are exactly " for update",
        // so the lock clause can be put back after the wrapper.
        if ( sql.toLowerCase().endsWith( " for update" ) ) {
            sql = sql.substring( 0, sql.length()-11 );
            isForUpdate = true;
        }
        
        StringBuilder pagingSelect = new StringBuilder( sql.length()+100 );
        if (hasOffset) {
            // With an offset, the middle query numbers the rows as ROWNUM_ and stops at the upper
            // bound, so the outer query can filter on that fixed number.
            pagingSelect.append( " SELECT * FROM ( SELECT ROW_.*, ROWNUM ROWNUM_ FROM ( " );
        }
        else {
            pagingSelect.append( " SELECT * FROM ( " );
        }
        pagingSelect.append( sql );
        if (hasOffset) {
            // Two bind parameters follow in order: first the last row number, then the number of
            // rows to skip; for rows 21 to 30, bind 30 and then 20.
            pagingSelect.append( " ) ROW_ WHERE ROWNUM <= ?) WHERE ROWNUM_ > ?" );
        }
        else {
            // Without an offset, the single parameter is the maximum row count.
            pagingSelect.append( " ) WHERE ROWNUM <= ?" );
        }

        if ( isForUpdate ) {
            // Appended to the outermost select, so the lock applies to the whole paged statement.
            pagingSelect.append( " for update" );
        }
        return pagingSelect.toString();
	}
	
	@Override
	public String getLimitString(String sql, int beginNmuber,int endNumber){
		sql = sql.trim();
        boolean isForUpdate = false;
        if ( sql.toLowerCase().endsWith( " for update" ) ) {
            sql = sql.substring( 0, sql.length()-11 );
            isForUpdate = true;
        }
        StringBuilder pagingSelect = new StringBuilder( sql.length()+100 );
        // Unlike the overload above, this one puts the bounds into the SQL as literals instead of
        // bind parameters, and the inner query is not cut off by ROWNUM first.
        pagingSelect.append("SELECT * FROM ( SELECT ROW_.*, ROWNUM ROWNUM_ FROM ( ");
        pagingSelect.append( sql );
        // beginNmuber is the count of rows to skip and endNumber the page size: 20 and 10 give
        // BETWEEN 21 AND 30; the sum uses int arithmetic and wraps past Integer.MAX_VALUE.
        pagingSelect.append(new StringBuilder(" ) ROW_ )" + " WHERE ROWNUM_ BETWEEN ").append(beginNmuber + 1).append(" AND ").append(beginNmuber + endNumber).toString());
        if ( isForUpdate ) {
            pagingSelect.append( " for update" );
        }
        return pagingSelect.toString();
	}

	@Override
	public String getDefaultTableSpaceSQL(Connection conn) throws GSSHException {

		PreparedStatement statmt = null;
		String defaultTableSpacePath = null;
		try {
			// The connection's user must be able to read the dba_data_files view for this query to
			// succeed.
			String defaultTableSpaceSQL = "select file_name from dba_data_files where rownum = 1";
			statmt = conn.prepareStatement(defaultTableSpaceSQL);
			ResultSet tableSpaceRest = statmt.executeQuery();
			if (tableSpaceRest.next()) {// 第一个表空间就是默认空间
				defaultTableSpacePath = tableSpaceRest.getString("file_name");
			}
			if (defaultTableSpacePath != null) {// 去除掉*.dbf,获得路径
				// Keeps the path up to and including the last separator, whether backslash or
				// slash: /data/db/system01.dbf gives /data/db/; with neither separator, max is -1
				// and the result is the empty string.
				defaultTableSpacePath = defaultTableSpacePath.substring(0, Math.max(defaultTableSpacePath.lastIndexOf("\\"), defaultTableSpacePath.lastIndexOf("/")) + 1);
			} else {
				// With no row the method prints a notice and returns null rather than throwing.
				System.out.println("Oracle数据库中无任何默认表空间，系统无法自动识别，请先手动创建一条表空间！");
			}
		} catch (SQLException e) {
			// SQL failures are wrapped in GSSHException, and the finally block closes the
			// statement on both the normal and the error path.
			throw new GSSHException(e);
		} finally {
			close(statmt);
		}
		return defaultTableSpacePath;
	}

	@Override
	public String getJoinSql(String pkTableName, String fkTableName,
			String pkColumns, String fkColumns, Jointype joinType) {
		
		// Underscores in the enum constant name become spaces, so LEFT_JOIN would produce LEFT
		// JOIN; the column arguments are joined as one equality, giving for example " LEFT JOIN b
		// ON a.id=b.a_id ".
		return MessageFormat.format(" {0} {1} ON {2} ",
				joinType.name().replaceAll("_", " "),
				fkTableName,
				pkTableName + "." + pkColumns + "="
						+ fkTableName + "." + fkColumns);
	}

	@Override
	public DatabaseMetaData getDatabaseMetaData() {
		return super.getDatabaseMetaData();
	}
	
	
}
