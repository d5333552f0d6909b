/*
 * Produces SQL Server column type names and paging SQL. The constructor fills the inherited tables
 * that map java.sql.Types codes to type templates and that list words the server reserves.
 * getLimitString rewrites a select into a row_number window. It cuts the table name and the column
 * list straight out of the query text, so the input should be a single-table select. Whatever
 * follows the first from, such as a where clause, is carried into both the count and the inner
 * select. getAfterSelectInsertPoint returns the text position just past a leading select or select
 * distinct.
 */
package com.lanvivia.gmbuilder.database.dialect;

import java.sql.Types;

public class SQLServerDialect extends Dialect {

	public SQLServerDialect() {
		super();
		// Several codes share one type here. BIT becomes tinyint while BOOLEAN becomes bit, and
		// BIGINT becomes numeric(19,0), which holds every 19-digit long. DATE, TIME and TIMESTAMP
		// all become datetime, so a time-only value is stored with a date part. CHAR and NCHAR are
		// fixed at char(1), whatever length the column has.
		registerColumnType(Types.BINARY, "binary($l)");
		registerColumnType(Types.BIT, "tinyint");
		registerColumnType(Types.BIGINT, "numeric(19,0)");
		registerColumnType(Types.SMALLINT, "smallint");
		registerColumnType(Types.TINYINT, "smallint");
		registerColumnType(Types.INTEGER, "int");
		registerColumnType(Types.CHAR, "char(1)");
		registerColumnType(Types.NCHAR, "char(1)");
		registerColumnType(Types.VARCHAR, "varchar($l)");
		registerColumnType(Types.FLOAT, "float");
		registerColumnType(Types.DOUBLE, "double precision");
		registerColumnType(Types.DATE, "datetime");
		registerColumnType(Types.TIME, "datetime");
		registerColumnType(Types.TIMESTAMP, "datetime");
		registerColumnType(Types.NUMERIC, "numeric($p,$s)");
		registerColumnType(Types.BLOB, "image");
		registerColumnType(Types.CLOB, "text");
		registerColumnType(Types.VARBINARY, "image");
		// VARBINARY is registered twice: the call with no length gives image, and the call
		// carrying 8000 gives varbinary($l). 8000 bytes is the largest length SQL Server allows
		// for varbinary short of max.
		registerColumnType(Types.VARBINARY, 8000L, "varbinary($l)");
		registerColumnType(Types.LONGVARBINARY, "image");
		registerColumnType(Types.LONGVARCHAR, "text");
		registerColumnType(Types.BOOLEAN, "bit");

		// Reserved words of SQL Server are registered in upper case and grouped by first letter.
		registerColumnKeyword("ALL");
		registerColumnKeyword("ALTER");
		registerColumnKeyword("AND");
		registerColumnKeyword("ANY");
		registerColumnKeyword("AS");
		registerColumnKeyword("ASC");
		registerColumnKeyword("AUTHORIZATION");
		registerColumnKeyword("AVG");

		registerColumnKeyword("BACKUP");
		registerColumnKeyword("BEGIN");
		registerColumnKeyword("BETWEEN");
		registerColumnKeyword("BREAK");
		registerColumnKeyword("BROWSE");
		registerColumnKeyword("BULK");
		registerColumnKeyword("BY");

		registerColumnKeyword("CASCADE");
		registerColumnKeyword("CASE");
		registerColumnKeyword("CHECK");
		registerColumnKeyword("CHECKPOINT");
		registerColumnKeyword("CLOSE");
		registerColumnKeyword("CLUSTERED");
		registerColumnKeyword("COALESCE");
		registerColumnKeyword("COLUMN");
		registerColumnKeyword("COMMIT");
		registerColumnKeyword("COMMITTED");
		registerColumnKeyword("COMPUTE");
		registerColumnKeyword("CONSTRAINT");
		registerColumnKeyword("CONTAINS");
		registerColumnKeyword("CONTAINSTABLE");
		registerColumnKeyword("CONTINUE");
		registerColumnKeyword("CONVERT");
		registerColumnKeyword("COUNT");
		registerColumnKeyword("CREATE");
		registerColumnKeyword("CROSS");
		registerColumnKeyword("CURRENT");
		registerColumnKeyword("CURRENT_DATE");
		registerColumnKeyword("CURRENT_TIME");
		registerColumnKeyword("CURRENT_TIMESTAMP");
		registerColumnKeyword("CURRENT_USER");
		registerColumnKeyword("CURSOR");

		registerColumnKeyword("DATABASE");
		registerColumnKeyword("DBCC");
		registerColumnKeyword("DEALLOCATE");
		registerColumnKeyword("DECLARE");
		registerColumnKeyword("DEFAULT");
		registerColumnKeyword("DELETE");
		registerColumnKeyword("DENY");
		registerColumnKeyword("DESC");
		registerColumnKeyword("DISK");
		registerColumnKeyword("DISTINCT");
		registerColumnKeyword("DISTRIBUTED");
		registerColumnKeyword("DOUBLE");
		registerColumnKeyword("DROP");
		registerColumnKeyword("DUMP");

		registerColumnKeyword("ELSE");
		registerColumnKeyword("END");
		registerColumnKeyword("ESCAPE");
		registerColumnKeyword("EXEC（EXECUTE）");
		registerColumnKeyword("EXISTS");
		registerColumnKeyword("EXIT");

		registerColumnKeyword("FETCH");
		registerColumnKeyword("FILE");
		registerColumnKeyword("FILLFACTOR");
		registerColumnKeyword("FLOPPY");
		registerColumnKeyword("FOR");
		registerColumnKeyword("FOREIGN");
		registerColumnKeyword("FREETEXT");
		registerColumnKeyword("FREETEXTTABLE");
		registerColumnKeyword("FROM");
		registerColumnKeyword("FULL");

		registerColumnKeyword("GOTO");
		registerColumnKeyword("GRANT");
		registerColumnKeyword("GROUP");

		registerColumnKeyword("HAVING");
		registerColumnKeyword("HOLDLOCK");

		registerColumnKeyword("IDENTITY");
		registerColumnKeyword("IDENTITY_INSERT");
		registerColumnKeyword("IDENTITYCOL");
		registerColumnKeyword("IF");
		registerColumnKeyword("IN");
		registerColumnKeyword("INDEX");
		registerColumnKeyword("INNER");
		registerColumnKeyword("INSERT");
		registerColumnKeyword("INTERSECT");
		registerColumnKeyword("INTO");
		registerColumnKeyword("IS");
		registerColumnKeyword("ISOLATION");

		registerColumnKeyword("JOIN");

		registerColumnKeyword("KEY");
		registerColumnKeyword("KILL");

		registerColumnKeyword("LEFT");
		registerColumnKeyword("LEVEL");
		registerColumnKeyword("LIKE");
		registerColumnKeyword("LOAD");

		registerColumnKeyword("MAX");
		registerColumnKeyword("MIN");

		registerColumnKeyword("NATIONAL");
		registerColumnKeyword("NOCHECK");
		registerColumnKeyword("NONCLUSTERED");
		registerColumnKeyword("NOT");
		registerColumnKeyword("NULL");
		registerColumnKeyword("NULLIF");

		registerColumnKeyword("OF");
		registerColumnKeyword("OFF");
		registerColumnKeyword("OFFSETS");
		registerColumnKeyword("ON");
		registerColumnKeyword("ONLY");
		registerColumnKeyword("OPEN");
		registerColumnKeyword("OPENQUERY");
		registerColumnKeyword("OPENROWSET");
		registerColumnKeyword("OPTION");
		registerColumnKeyword("OR");
		registerColumnKeyword("ORDER");
		registerColumnKeyword("OUTER");

		registerColumnKeyword("PERCENT");
		registerColumnKeyword("PIPE");
		registerColumnKeyword("PLAN");
		registerColumnKeyword("PREPARE");
		registerColumnKeyword("PRIMARY");
		registerColumnKeyword("PRINT");
		registerColumnKeyword("PRIVILEGES");
		registerColumnKeyword("PROCEDURE（PROC）");
		registerColumnKeyword("PROC");
		registerColumnKeyword("PUBLIC");

		registerColumnKeyword("RAISERROR");
		registerColumnKeyword("READ");
		registerColumnKeyword("READTEXT");
		registerColumnKeyword("RECONFIGURE");
		registerColumnKeyword("REFERENCES");
		registerColumnKeyword("REPEATABLE");
		registerColumnKeyword("REPLICATION");
		registerColumnKeyword("RESTORE");
		registerColumnKeyword("RETURN");
		registerColumnKeyword("REVOKE");
		registerColumnKeyword("RIGHT");
		registerColumnKeyword("ROLLBACK");
		registerColumnKeyword("ROWCOUNT");
		registerColumnKeyword("ROWGUIDCOL");
		registerColumnKeyword("RULE");

		registerColumnKeyword("SAVE");
		registerColumnKeyword("SCHEMA");
		registerColumnKeyword("SELECT");
		registerColumnKeyword("SERIALIZABLE");
		registerColumnKeyword("SESSION_USE");
		registerColumnKeyword("SET");
		registerColumnKeyword("SETUSER");
		registerColumnKeyword("SHUTDOWN");
		registerColumnKeyword("SOME");
		registerColumnKeyword("STATISTICS");
		registerColumnKeyword("SUM");
		registerColumnKeyword("SYSTEM_USER");

		registerColumnKeyword("TABLE");
		registerColumnKeyword("TAPE");
		registerColumnKeyword("TEMPORARY（TEMP）");
		registerColumnKeyword("THEN");
		registerColumnKeyword("TO");
		registerColumnKeyword("TOP");
		registerColumnKeyword("TRANSACTION(TRAN)");
		registerColumnKeyword("TRIGGER");
		registerColumnKeyword("TRUNCATE");

		registerColumnKeyword("UNCOMMITTED");
		registerColumnKeyword("UNION");
		registerColumnKeyword("UNIQUE");
		registerColumnKeyword("UPDATE");
		registerColumnKeyword("UPDATETEXT");
		registerColumnKeyword("USE");
		registerColumnKeyword("VALUES");
		registerColumnKeyword("VARYING");

		registerColumnKeyword("VIEW");

		registerColumnKeyword("WAITFOR");
		registerColumnKeyword("WHEN");
		registerColumnKeyword("WHERE");
		registerColumnKeyword("WHILE");
		registerColumnKeyword("WITH");
		registerColumnKeyword("WORK");
		registerColumnKeyword("WRITETEXT");

	}

	/**
	 * The search is case-insensitive. For "SELECT DISTINCT a FROM t" both searches find index 0,
	 * so the result is 0 + 15, just past "distinct". For "select a from t" the distinct search
	 * gives -1, which differs from 0, so the result is 0 + 6, just past "select". Only the first
	 * occurrence of each phrase is checked.
	 */
	static int getAfterSelectInsertPoint(String sql) {
		int selectIndex = sql.toLowerCase().indexOf("select");
		final int selectDistinctIndex = sql.toLowerCase().indexOf("select distinct");
		return selectIndex + (selectDistinctIndex == selectIndex ? 15 : 6);
	}

	/**
	 * Offset counts the rows to skip and limit the rows to return. The result is a complete
	 * statement with both numbers written in as literals rather than bound as parameters.
	 */
	@Override
	public String getLimitString(String querySelect, int offset, int limit) {
		// The table name is the trimmed text after the first "from", matched case-insensitively.
		// For "select users.id from dbo.users" this is "dbo.users". The step below then keeps only
		// what follows the first dot, giving "users".
		String tablename = querySelect.substring(querySelect.toLowerCase().indexOf("from") + 4).trim();
		if (tablename.indexOf(".") > -1) {
			tablename = tablename.substring(tablename.indexOf(".") + 1);
		}
		// The columns are the text between the first "select" and the first "from", with every
		// "users." prefix removed. For "select users.id, users.name from users" this gives "id,
		// name". The outer select reads from the derived table tt rather than from users, so
		// qualified names would not resolve there. A table alias such as "u." is not removed.
		String columns = querySelect.substring(querySelect.toLowerCase().indexOf("select") + 6, querySelect.toLowerCase().indexOf("from")).trim()
				.replace(tablename + ".", "");
		// The innermost select adds tempcolumn ahead of the columns. The middle select numbers the
		// rows as temprownumber. The outer filter keeps numbers greater than offset and at most
		// offset plus limit. For offset 0 and limit 20 that is rows 1 to 20.
		StringBuffer stringBuffer = new StringBuffer();
		// tempcolumn is the constant 0, so row_number gives a gapless numbering in no set order.
		// TOP takes the table's full row count, so no row is cut before numbering. For offset 1000
		// and limit 500 the window covers rows 1001 to 1500.
		stringBuffer.append("select ").append(columns).append(" from (select row_number()over(order by tempcolumn)temprownumber,* from "
				+ "(select top ")
				.append("(SELECT COUNT(1) FROM " + tablename + " )")
				.append("  tempcolumn=0")
				.append(",")
				.append(columns)
				.append(" from ")
				.append(tablename)
				.append(")t)tt  where temprownumber> ")
				.append(offset + " and temprownumber<=" + (offset + limit));
		// The returned string is only this one statement. The original query text is not reused as
		// a whole: only its table and column fragments appear in the result.
		return stringBuffer.toString();

	}

}
