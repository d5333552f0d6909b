package com.lanvivia.gmbuilder.database.entity.metadata;

/**
 * 
 * 被引用的外键：其他表指向本表的外键，与 ImportedKey 的属性相同（DatabaseMetaData.getExportedKeys 的各列）
 * 
 */
public class ExportedKey extends ImportedKey {
}
