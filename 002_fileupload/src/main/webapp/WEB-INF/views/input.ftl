<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>文件</title></head>
<body>
<form method="post" action="${GMBase()}/Baseattachfile!<#if isAddAction>save<#else>update</#if>.action">
<#if !isAddAction><input type="hidden" name="id" value="${(baseattachfile.id)!}"></#if>
<input type="hidden" name="baseattachfile.isParent" value="${isCatalog?c}">
文件名称 <input name="baseattachfile.filename" value="${(baseattachfile.filename)!}">
文件类别 <input name="baseattachfile.filecata" value="${(baseattachfile.filecata)!}">
父节点 <input name="baseattachfile.parentid" value="${(baseattachfile.parentid)!'0'}">
描述 <input name="baseattachfile.descrip" value="${(baseattachfile.descrip)!}">
<button>保存</button>
</form>
</body></html>
