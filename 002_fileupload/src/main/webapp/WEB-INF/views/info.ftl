<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>文件详情</title></head>
<body>
<#if baseattachfile??><#assign f = baseattachfile>
<dl>
<dt>编号</dt><dd>${f.id}</dd>
<dt>文件名称</dt><dd>${f.filename!}</dd>
<dt>文件类别</dt><dd>${f.filecata!}</dd>
<dt>父节点</dt><dd>${f.parentid!}</dd>
<dt>目录</dt><dd>${(f.isParent!false)?c}</dd>
<dt>描述</dt><dd>${f.descrip!}</dd>
<dt>快速查询</dt><dd>${f.quickquery!}</dd>
</dl>
<#else><p>没有找到</p></#if>
</body></html>
