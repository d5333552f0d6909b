package com.lanvivia.gmbuilder.database.dialect;

import com.lanvivia.gmbuilder.util.StringUtil;

import java.sql.Types;
import java.util.Date;

/**
 * sqlite方言支持
 */
public class SQLiteDialect extends Dialect {

	protected void registerVarcharTypes() {
		registerColumnType(Types.VARCHAR, "longtext");
		registerColumnType(Types.VARCHAR, 255L, "varchar($l)");
		registerColumnType(Types.LONGVARCHAR, "longtext");
	}

	@Override
	public String getLimitString(String sql, boolean hasOffset) {
		return sql + (hasOffset ? " LIMIT ?, ?" : " LIMIT ?");
	}

	@Override
	public String getLimitString(String sql, int beginNmuber, int endNumber) {
		return sql + " LIMIT " + beginNmuber + ", " + endNumber;
	}

	@Override
	public Object dataTransformation(int sqlType, Object value) {
		switch (sqlType) {
		case Types.BIT:
			//有些资料，获取的值是0x01的字节类型(oracle)
			if (value != null && ("1".equalsIgnoreCase(value.toString()) || "\u0001".equalsIgnoreCase(value.toString()) || "true".equalsIgnoreCase(value.toString()))) {
				value = 1;
			} else {
				value = 0;
			}
			break;
		case Types.TINYINT:
		case Types.BIGINT:
		case Types.NUMERIC:
		case Types.DECIMAL:
		case Types.INTEGER:
		case Types.SMALLINT:
		case Types.FLOAT:
			if (value == null || StringUtil.isEmpty(value.toString()) || !StringUtil.isNumeric(value.toString())) {
				value = null;
			}
			break;
		case Types.BOOLEAN:
			if (value != null && (Boolean.parseBoolean(value.toString()) || "1".equals(value.toString()))) {
				value = true;
			} else {
				value = false;
			}
			break;
		case Types.DATE:
		case Types.TIME:
		case Types.TIMESTAMP:
			if (value != null && StringUtil.isNotEmpty(value.toString())) {
				try {
					if (value instanceof Date) {
						value = "'" + StringUtil.dateToString((Date) value) + "'";
					} else {
						value = "'" + StringUtil.dateToString(StringUtil.stringToDate(value.toString())) + "'";
					}
				} catch (Exception e) {
					value = null;
				}
			} else {
				value = null;
			}
			break;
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
		return "'" + value.toString().replace("'", "''") + "'";
	}


}
