<#-- Test/BuildHtmlAction: hsmap maps each class name to its methods (ProjectUtil.getAllMethods' ClassesBean list) -->
<html>
<head><meta charset="UTF-8"><title>敏捷基础action调用接口</title></head>
<body>
<#list hsmap?keys as className>
<h2>${className}</h2>
<table border="1">
<tr><th>包名</th><th>方法</th></tr>
<#list hsmap[className] as m>
<tr><td>${m.packageName}</td><td>${m.method}</td></tr>
</#list>
</table>
</#list>
</body>
</html>
