<table>
<tr><th>文件名称</th><th>文件类别</th><th>目录</th><th>操作时间</th><th>快速查询</th></tr>
<#list (page.result)![] as f>
<tr><td><a href="${GMBase()}/Baseattachfile!info.action?id=${f.id}">${f.filename!}</a></td><td>${f.filecata!}</td><td>${(f.isParent!false)?c}</td><td>${(f.operteontime?string("yyyy-MM-dd"))!}</td><td>${f.quickquery!}</td></tr>
</#list>
</table>
<p>第 ${page.pageNumber} / ${page.pageCount} 页，共 ${page.totalCount} 条</p>
