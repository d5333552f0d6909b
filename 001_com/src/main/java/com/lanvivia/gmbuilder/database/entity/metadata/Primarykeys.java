/*
 * Records one primary-key column of a table as a plain bean. Table.getPrimaryKeysList builds these
 * from column constraints when no list is set, and Column.getIsPK and getIcon match against
 * columnName.
 */
package com.lanvivia.gmbuilder.database.entity.metadata;

import com.lanvivia.gmbuilder.util.StringUtil;

/**
 * 
 * 
 * 表主键信息
 * 
 */
public class Primarykeys {
    private String tableCat;
    private String tableSchem;
    private String tableName;
    private String columnName;
    private short keySeq;
    private String pkName;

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
     * Uppercases a non-empty name and writes it back. Entries built by Table carry only
     * columnName, so this returns null for them.
     */
    public String getTableName() {
        if (StringUtil.isNotEmpty(this.tableName)) {
            this.tableName = this.tableName.toUpperCase();
        }
        return this.tableName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getColumnName() {
        return this.columnName;
    }

    public void setKeySeq(short keySeq) {
        this.keySeq = keySeq;
    }

    public short getKeySeq() {
        return this.keySeq;
    }

    public void setPkName(String pkName) {
        this.pkName = pkName;
    }

    public String getPkName() {
        return this.pkName;
    }
}
