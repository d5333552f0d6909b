/*
 * Holds one column's metadata as read from a database, plus a second set of Temp values for name,
 * type, size, digits, constraint, comment and default. Several getters derive their result instead
 * of just returning the field. getTableName upper-cases and stores the name, getNullable follows
 * the constraint code, and getComment and getRelName fall back to the column name. getIcon and
 * getIsPK match this column's name, ignoring case, against the linked Table's primary keys, which
 * that table may build from its columns' constraint codes. So setTable, setName and setConstraint
 * must be called before these getters give useful answers.
 */
package com.lanvivia.gmbuilder.database.entity.metadata;

import com.lanvivia.gmbuilder.util.StringUtil;

import java.util.List;

/**
 * 表的列信息
 *
 */
public class Column {
	private String tableCat;
	private String tableSchem;
	private String tableName;// 表名
	private String name;// 列名
	/**
	 * This and the other Temp fields are only stored and returned through their own getter and
	 * setter; no other method of this class reads them.
	 */
	private String nameTemp;// 列名
	// 真实的名字
	private String relName;
	private int dataType;// 类型
	private String typeName;// 类型名称
	private String typeNameTemp;// 类型名称,temp
	private int columnSize;// 长度
	private int columnSizeTemp;// 长度
	private int decimalDigits;// 精度
	private int decimalDigitsTemp;// 精度 temp
	private int numPrecRadix;
	// 是否可以为空，取值：0（columnNoNulls 不能为空）、1（columnNullable 可以为空）、2（columnNullableUnknown 未知）
	private String nullable;
	// 是否可以为空，取值为YES 或 NO
	private String isNullable;
	private Boolean isPK;
	/**
	 * Constraint code. "pk" in any case marks a primary key for getNullable and
	 * Table.getPrimaryKeysList, and "M" also makes getNullable return "0".
	 */
	private String constraint;
	private String constraintTemp;

	private String comment;// 注释
	private String commentTemp;// 注释 temp
	private String columnDef;// 默认值
	private String columnDefTemp;// 默认值 temp
	private int charOctetLength;
	private int ordinalPosition;
	private String scopeCatlog;
	private String scopeSchema;
	private String scopeTable;
	private String sourceDataType;
	private String isAutoincrement;
	/**
	 * Owning table, used by getIcon and getIsPK; while it is null, both treat the column as an
	 * ordinary, non-key field.
	 */
	private Table table;
	private String fieldName;
	private String icon;

	public void setTableCat(String tableCat) {
		this.tableCat = tableCat;
	}

	public String getTableCat() {
		return this.tableCat;
	}

	public void setTableSchem(String tableSchem) {
		this.tableSchem = tableSchem;
	}

	public String getTableSchem() {
		return this.tableSchem;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	/**
	 * Upper-cases the stored name in place on read, so later calls see the upper-case value; a
	 * null or empty name, as judged by StringUtil.isNotEmpty, passes through unchanged.
	 */
	public String getTableName() {
		if (StringUtil.isNotEmpty(this.tableName)) {
			this.tableName = this.tableName.toUpperCase();
		}
		return this.tableName;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	public int getDataType() {
		return this.dataType;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getTypeName() {
		return this.typeName;
	}

	public void setColumnSize(int columnSize) {
		this.columnSize = columnSize;
	}

	public int getColumnSize() {
		return this.columnSize;
	}

	public void setDecimalDigits(int decimalDigits) {
		this.decimalDigits = decimalDigits;
	}

	public int getDecimalDigits() {
		return this.decimalDigits;
	}

	public void setNumPrecRadix(int numPrecRadix) {
		this.numPrecRadix = numPrecRadix;
	}

	public int getNumPrecRadix() {
		return this.numPrecRadix;
	}

	public void setNullable(String nullable) {
		this.nullable = nullable;
	}

	/**
	 * A non-blank constraint overrides whatever setNullable stored, and the result is written
	 * back. "pk" or "M" in any case gives "0" and any other code gives "1", so "m" gives "0" and
	 * "fk" gives "1". A null or blank constraint returns the stored value.
	 */
	public String getNullable() {
		if (constraint != null && constraint.trim().length() > 0) {
			if (constraint.equalsIgnoreCase("pk")) {
				this.nullable = "0";
			} else if (constraint.equalsIgnoreCase("M")) {
				this.nullable = "0";
			} else {
				this.nullable = "1";
			}
		}
		return this.nullable;
	}

	/**
	 * Falls back to the column name when the comment is null or empty, so callers get a caption
	 * whenever name is set.
	 */
	public String getComment() {
		if (comment != null) {
			if (comment.length() < 1) {
				return this.name;
			}
			return comment;
		}
		return this.name;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setColumnDef(String columnDef) {
		this.columnDef = columnDef;
	}

	public String getColumnDef() {
		return this.columnDef;
	}

	public void setCharOctetLength(int charOctetLength) {
		this.charOctetLength = charOctetLength;
	}

	public int getCharOctetLength() {
		return this.charOctetLength;
	}

	public void setOrdinalPosition(int ordinalPosition) {
		this.ordinalPosition = ordinalPosition;
	}

	public int getOrdinalPosition() {
		return this.ordinalPosition;
	}

	public void setIsNullable(String isNullable) {
		this.isNullable = isNullable;
	}

	public String getIsNullable() {
		return this.isNullable;
	}

	public void setScopeCatlog(String scopeCatlog) {
		this.scopeCatlog = scopeCatlog;
	}

	public String getScopeCatlog() {
		return this.scopeCatlog;
	}

	public void setScopeSchema(String scopeSchema) {
		this.scopeSchema = scopeSchema;
	}

	public String getScopeSchema() {
		return this.scopeSchema;
	}

	public void setScopeTable(String scopeTable) {
		this.scopeTable = scopeTable;
	}

	public String getScopeTable() {
		return this.scopeTable;
	}

	public void setSourceDataType(String sourceDataType) {
		this.sourceDataType = sourceDataType;
	}

	public String getSourceDataType() {
		return this.sourceDataType;
	}

	public void setIsAutoincrement(String isAutoincrement) {
		this.isAutoincrement = isAutoincrement;
	}

	public String getIsAutoincrement() {
		return this.isAutoincrement;
	}

	public Table getTable() {
		return table;
	}

	public void setTable(Table table) {
		this.table = table;
	}

	/**
	 * The primary-key check runs first, so a column that is both a primary and a foreign key gets
	 * the key icon. Both checks match names ignoring case.
	 */
	public String getIcon() {

		// 主键、外键、普通列分别使用不同图标
		if (this.table != null) {
			// On the table's first call, getPrimaryKeysList may build and cache the list from the
			// constraints of the table's columns.
			if (this.table.getPrimaryKeysList() != null && this.table.getPrimaryKeysList().size() > 0) {
				List<Primarykeys> list = this.table.getPrimaryKeysList();
				for (Primarykeys primarykeys : list) {
					if (primarykeys.getColumnName().equalsIgnoreCase(this.name)) {
						return "/GMBuilder/gmstatic/css/LanviVia/GMZtree/img/key.png";
					}
				}
			}
			// Reached only when no primary key matched; here the column is compared against the
			// foreign-key column names.
			if (this.table.getImportedKeyList() != null && this.table.getImportedKeyList().size() > 0) {
				List<ImportedKey> list = this.table.getImportedKeyList();
				for (ImportedKey importedKey : list) {
					if (importedKey.getFkcolumnName().equalsIgnoreCase(this.name)) {
						return "/GMBuilder/gmstatic/css/LanviVia/GMZtree/img/ref1.png";
					}
				}
			}
		}
		return "/GMBuilder/gmstatic/css/LanviVia/GMZtree/img/field.png";

	}

	public String getConstraint() {
		return constraint;
	}

	public void setConstraint(String constraint) {
		this.constraint = constraint;
	}

	/**
	 * The result comes from the table's primary key list, not from the isPK field. It is false
	 * when there is no table, no key list or no matching name.
	 */
	public Boolean getIsPK() {

		if (this.table != null && this.table.getPrimaryKeysList() != null && this.table.getPrimaryKeysList().size() > 0) {
			List<Primarykeys> list = this.table.getPrimaryKeysList();
			for (Primarykeys primarykeys : list) {
				if (primarykeys.getColumnName().equalsIgnoreCase(this.name)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * A null or empty relName falls back to the column name.
	 */
	public String getRelName() {
		if (StringUtil.isEmpty(relName)) {
			return this.name;
		}
		return relName;
	}

	public void setRelName(String relName) {
		this.relName = relName;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	/**
	 * Removes underscores from name and, if the result starts with "is" in any case, upper-cases
	 * the third character. For example, "is_valid" becomes "isvalid" and then "isValid", while
	 * "user_id" becomes "userid". The result overwrites fieldName on every call. name must be
	 * non-null, and substring(0, 2) needs at least two characters.
	 */
	public String getFieldName() {

		StringBuilder sb = new StringBuilder("");
		sb.append(name.replace("_", ""));
		if (sb.substring(0, 1).toString().equalsIgnoreCase("is")) {
			sb.setCharAt(2, sb.charAt(2));
		}
		if (sb.substring(0, 2).toString().equalsIgnoreCase("is")) {// 如果是带is的，将is后的字母大写
			// replace(2, 3, ...) swaps only the character at index 2, so the rest of the name
			// keeps its case.
			sb.replace(2, 3, String.valueOf(sb.charAt(2)).toUpperCase());
		}
		fieldName = sb.toString();
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getNameTemp() {
		return nameTemp;
	}

	public void setNameTemp(String nameTemp) {
		this.nameTemp = nameTemp;
	}

	public String getTypeNameTemp() {
		return typeNameTemp;
	}

	public void setTypeNameTemp(String typeNameTemp) {
		this.typeNameTemp = typeNameTemp;
	}

	public int getColumnSizeTemp() {
		return columnSizeTemp;
	}

	public void setColumnSizeTemp(int columnSizeTemp) {
		this.columnSizeTemp = columnSizeTemp;
	}

	public int getDecimalDigitsTemp() {
		return decimalDigitsTemp;
	}

	public void setDecimalDigitsTemp(int decimalDigitsTemp) {
		this.decimalDigitsTemp = decimalDigitsTemp;
	}

	public String getConstraintTemp() {
		return constraintTemp;
	}

	public void setConstraintTemp(String constraintTemp) {
		this.constraintTemp = constraintTemp;
	}

	public String getCommentTemp() {
		return commentTemp;
	}

	public void setCommentTemp(String commentTemp) {
		this.commentTemp = commentTemp;
	}

	public String getColumnDefTemp() {
		return columnDefTemp;
	}

	public void setColumnDefTemp(String columnDefTemp) {
		this.columnDefTemp = columnDefTemp;
	}
}
