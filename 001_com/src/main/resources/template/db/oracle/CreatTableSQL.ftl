<#-- CREATE TABLE and COMMENT ON for Oracle from a metadata Table (BaseOptionCore.genSQL). dbdiffType2Type and
     dbtypelength are the FreeMarker methods of 001_com's directive package; statements are split on ";". -->
<#assign name><#if table.schemaName?has_content>${table.schemaName}.</#if>${table.tableName}</#assign>
CREATE TABLE ${name} (
<#list table.columnList as column>
<#assign type = dbdiffType2Type("oracle", column.typeName)>
	${column.name} ${type}<#if !dbtypelength("oracle", type)?has_content>(${column.columnSize}<#if column.decimalDigits gt 0>,${column.decimalDigits}</#if>)</#if><#if column.nullable == "0"> NOT NULL</#if><#sep>,</#sep>
</#list>
<#if table.primaryKeysList?has_content>
	, PRIMARY KEY (<#list table.primaryKeysList as key>${key.columnName}<#sep>, </#sep></#list>)
</#if>
);
COMMENT ON TABLE ${name} IS '${table.comment?replace("'", "''")}';
<#list table.columnList as column>
COMMENT ON COLUMN ${name}.${column.name} IS '${column.comment?replace("'", "''")}';
</#list>
