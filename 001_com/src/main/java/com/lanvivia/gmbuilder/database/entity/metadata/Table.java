/*
 * Holds one table's metadata together with its columns and its key, index and foreign-key lists,
 * and supplies the key lookups that Column uses for its icon and primary-key checks. When no
 * primary key list was set, getPrimaryKeysList fills one lazily from columns whose constraint is
 * "pk". Name getters normalise case on read: getTableName upper-cases and stores tableName,
 * getRelTableName falls back to the upper-cased table name, and getEntityName lower-cases it
 * without underscores. getComment falls back to the table name when no usable comment exists.
 */
package com.lanvivia.gmbuilder.database.entity.metadata;

import com.lanvivia.gmbuilder.util.Page;
import com.lanvivia.gmbuilder.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 表信息
 * 
 */
public class Table {

    private String tableCat;
    private String schemaName;
    private String tableName;
    private String relTableName;
    private String tableType;
    private String alias;
    private String comment;
    private String typeCat;
    private String typeSchem;
    private String typeName;
    private Page page;
    private int sunxu;
    private String selfReferencingColName;
    private String refGeneration;
    // 自定义信息
    private Boolean isParent = true;
    /**
     * Defaults to true, like isParent above, while isInternal starts false; these flags are only
     * set and returned here.
     */
    private Boolean isTable = true;// 是否表，默认是
    private Boolean isInternal = false;
    private String icon;
    // 其他信息
    private List<ImportedKey> importedKeyList;
    private List<Primarykeys> primaryKeysList;
    private List<ExportedKey> exportedKeysList;
    private List<IndexInfo> indexInfoList;
    // 列
    private List<Column> columnList;
    // 实体名
    private String entityName;

    public String getAlias() {
        return this.alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setTableCat(String tableCat) {
        this.tableCat = tableCat;
    }

    public String getTableCat() {
        return this.tableCat;
    }

    public String getSchemaName() {
        return this.schemaName;
    }

    public void setSchemaName(String schemaName) {
        this.schemaName = schemaName;
    }

    /**
     * Upper-cases tableName in place, so once this has run, getComment and getEntityName also see
     * the upper-case value; for example, "sys_user" becomes "SYS_USER".
     */
    public String getTableName() {
        if (StringUtil.isNotEmpty(this.tableName)) {
            this.tableName = this.tableName.toUpperCase();
        }
        return this.tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setTableType(String tableType) {
        this.tableType = tableType;
    }

    public String getTableType() {
        return this.tableType;
    }

    /**
     * Returns the raw tableName when the comment is null or empty, or when StringUtil.ACC of it is
     * empty. Otherwise it stores the ACC result back into comment and returns it, so each later
     * call applies ACC again to the already processed text.
     */
    public String getComment() {
        if (this.comment != null) {
            if (this.comment.length() < 1) {
                return this.tableName;
            }
            if (StringUtil.ACC(this.comment).length() < 1) {
                return this.tableName;
            }
            this.comment = StringUtil.ACC(this.comment);
            return this.comment;
        }
        return this.tableName;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setTypeCat(String typeCat) {
        this.typeCat = typeCat;
    }

    public String getTypeCat() {
        return this.typeCat;
    }

    public void setTypeSchem(String typeSchem) {
        this.typeSchem = typeSchem;
    }

    public String getTypeSchem() {
        return this.typeSchem;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return this.typeName;
    }

    public void setSelfReferencingColName(String selfReferencingColName) {
        this.selfReferencingColName = selfReferencingColName;
    }

    public String getSelfReferencingColName() {
        return this.selfReferencingColName;
    }

    public void setRefGeneration(String refGeneration) {
        this.refGeneration = refGeneration;
    }

    public String getRefGeneration() {
        return this.refGeneration;
    }

    public Boolean getIsParent() {
        return isParent;
    }

    public void setIsParent(Boolean isParent) {
        this.isParent = isParent;
    }

    public Boolean getIsTable() {
        return isTable;
    }

    public void setIsTable(Boolean isTable) {
        this.isTable = isTable;
    }

    public List<ImportedKey> getImportedKeyList() {
        return importedKeyList;
    }

    public void setImportedKeyList(List<ImportedKey> importedKeyList) {
        this.importedKeyList = importedKeyList;
    }

    /**
     * A list set through setPrimaryKeysList is returned as is. Otherwise one is built from
     * columnList, with one Primarykeys holding the column name for each column whose constraint
     * equals "pk" ignoring case. Once built, the list is cached and not rebuilt when columns
     * change later. With a null columnList this returns null and tries again on the next call. A
     * table without "pk" columns yields an empty list.
     */
    public List<Primarykeys> getPrimaryKeysList() {
        if (primaryKeysList == null) {
            if (columnList != null) {
                if (primaryKeysList == null) {
                    primaryKeysList = new ArrayList<Primarykeys>();
                }
                for (Column column : columnList) {
                    if (column.getConstraint() != null) {
                        if (column.getConstraint().equalsIgnoreCase("pk")) {
                            Primarykeys primarykeys = new Primarykeys();
                            primarykeys.setColumnName(column.getName());
                            primaryKeysList.add(primarykeys);
                        }
                    }
                }
            }
        }
        return primaryKeysList;
    }

    public void setPrimaryKeysList(List<Primarykeys> primaryKeysList) {
        this.primaryKeysList = primaryKeysList;
    }

    public List<ExportedKey> getExportedKeysList() {
        return exportedKeysList;
    }

    public void setExportedKeysList(List<ExportedKey> exportedKeysList) {
        this.exportedKeysList = exportedKeysList;
    }

    public List<IndexInfo> getIndexInfoList() {
        return indexInfoList;
    }

    public void setIndexInfoList(List<IndexInfo> indexInfoList) {
        this.indexInfoList = indexInfoList;
    }

    public String getIcon() {

        // Returns a fixed table icon path; the icon field is not consulted.
        return "/GMBuilder/gmstatic/css/LanviVia/GMZtree/img/table.png";
    }

    public void setIcon(String icon) {

        this.icon = icon;
    }

    public List<Column> getColumnList() {
        return columnList;
    }

    public void setColumnList(List<Column> columnList) {
        this.columnList = columnList;
    }

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public int getSunxu() {
        return sunxu;
    }

    public void setSunxu(int sunxu) {
        this.sunxu = sunxu;
    }

    public Boolean getIsInternal() {
        return isInternal;
    }

    public void setIsInternal(Boolean isInternal) {
        this.isInternal = isInternal;
    }

    /**
     * A null or empty relName falls back to tableName upper-cased, and a null tableName stays
     * null. A set relName is upper-cased on read but not stored back.
     */
    public String getRelTableName() {
        if (StringUtil.isEmpty(this.relTableName)) {
            if (StringUtil.isNotEmpty(this.tableName)) {
                return this.tableName.toUpperCase();
            }
            return this.tableName;
        }
        return this.relTableName.toUpperCase();
    }

    public void setRelTableName(String relTableName) {
        this.relTableName = relTableName;
    }

    /**
     * Recomputed on every call by removing underscores from tableName and lower-casing it, which
     * overwrites any value from setEntityName; for example, "SYS_USER" gives "sysuser". tableName
     * must be non-null.
     */
    public String getEntityName() {
        this.entityName = this.tableName.replace("_", "").toLowerCase();
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }
}
