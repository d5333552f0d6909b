/*
 * Maps JDBC type codes to Sybase column type text in the constructor, using the registration
 * methods of the shared Dialect base; the constructor is the class's only member, so all other
 * behavior comes from Dialect.
 */
package com.lanvivia.gmbuilder.database.dialect;

import java.sql.Types;

public class SybaseDialect extends Dialect {

	/**
	 * VARBINARY gets a single varbinary($l) entry with no length bound, and BIT maps to tinyint.
	 */
	public SybaseDialect() {
		super();
		registerColumnType(Types.BINARY, "binary($l)");
		registerColumnType(Types.BIT, "tinyint");
		registerColumnType(Types.BIGINT, "numeric(19,0)");
		registerColumnType(Types.SMALLINT, "smallint");
		registerColumnType(Types.TINYINT, "smallint");
		registerColumnType(Types.INTEGER, "int");
		registerColumnType(Types.CHAR, "char(1)");
		registerColumnType(Types.VARCHAR, "varchar($l)");
		registerColumnType(Types.FLOAT, "float");
		registerColumnType(Types.DOUBLE, "double precision");
		registerColumnType(Types.DATE, "datetime");
		registerColumnType(Types.TIME, "datetime");
		registerColumnType(Types.TIMESTAMP, "datetime");
		registerColumnType(Types.VARBINARY, "varbinary($l)");
		registerColumnType(Types.NUMERIC, "numeric($p,$s)");
		registerColumnType(Types.BLOB, "image");
		registerColumnType(Types.CLOB, "text");
	}

}
