/*
 * Holds one index entry of a table, with fields named like the JDBC index-info result columns. It
 * is a plain bean: only getTableName transforms its value, uppercasing it and storing it back,
 * while every other getter returns exactly what was set. Table keeps a list of these through
 * getIndexInfoList and setIndexInfoList.
 */
package com.lanvivia.gmbuilder.database.entity.metadata;

import com.lanvivia.gmbuilder.util.StringUtil;

/**
 * 
 * 索引
 * 
 */
public class IndexInfo {
    private String tableCat;
    private String tableSchem;
    private String tableName;
    /**
     * Primitive boolean, so it reads false until set; its getter uses the get prefix rather than
     * is.
     */
    private boolean nonUnique;
    private String indexQualifier;
    private String indexName;
    private String type;
    /**
     * Stored as a short to match the setter's parameter, so a caller holding an int must cast it.
     */
    private short ordinalPosition;
    private String columnName;
    private String ascOrDesc;
    /**
     * The primitive ints default to 0, so an unset cardinality or page count cannot be told apart
     * from a real zero.
     */
    private int cardinality;
    private int pages;
    private String filterCondition;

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
     * Uppercases a non-empty name and stores it back, so the field keeps the uppercase form after
     * the first read.
     */
    public String getTableName() {
        if (StringUtil.isNotEmpty(this.tableName)) {
            this.tableName = this.tableName.toUpperCase();
        }
        return this.tableName;
    }

    public void setNonUnique(boolean nonUnique) {
        this.nonUnique = nonUnique;
    }

    public boolean getNonUnique() {
        return this.nonUnique;
    }

    public void setIndexQualifier(String indexQualifier) {
        this.indexQualifier = indexQualifier;
    }

    public String getIndexQualifier() {
        return this.indexQualifier;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    public String getIndexName() {
        return this.indexName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return this.type;
    }

    public void setOrdinalPosition(short ordinalPosition) {
        this.ordinalPosition = ordinalPosition;
    }

    public short getOrdinalPosition() {
        return this.ordinalPosition;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getColumnName() {
        return this.columnName;
    }

    public void setAscOrDesc(String ascOrDesc) {
        this.ascOrDesc = ascOrDesc;
    }

    public String getAscOrDesc() {
        return this.ascOrDesc;
    }

    public void setCardinality(int cardinality) {
        this.cardinality = cardinality;
    }

    public int getCardinality() {
        return this.cardinality;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getPages() {
        return this.pages;
    }

    public void setFilterCondition(String filterCondition) {
        this.filterCondition = filterCondition;
    }

    public String getFilterCondition() {
        return this.filterCondition;
    }
}
