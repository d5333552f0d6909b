<#-- CREATE TABLE for MySQL from a metadata Table (BaseOptionCore.genSQL). dbdiffType2Type and dbtypelength are the
     FreeMarker methods of 001_com's directive package; statements are split on ";". -->
CREATE TABLE <#if table.schemaName?has_content>${table.schemaName}.</#if>${table.tableName} (
<#list table.columnList as column>
<#assign type = dbdiffType2Type("mysql", column.typeName)>
	${column.name} ${type}<#if !dbtypelength("mysql", type)?has_content>(${column.columnSize}<#if column.decimalDigits gt 0>,${column.decimalDigits}</#if>)</#if><#if column.nullable == "0"> NOT NULL</#if> COMMENT '${column.comment?replace("'", "''")}'<#sep>,</#sep>
</#list>
<#if table.primaryKeysList?has_content>
	, PRIMARY KEY (<#list table.primaryKeysList as key>${key.columnName}<#sep>, </#sep></#list>)
</#if>
) COMMENT '${table.comment?replace("'", "''")}'
