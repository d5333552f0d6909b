<#-- GSetting makes tmpfile/tree.html from WEB-INF/templates/tree.ftl; cleanCache empties tmpfile -->
${GSetting("tree.ftl", "/tmpfile/tree.html", "contextPath", GMBase())!}<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>目录树</title></head>
<body><iframe src="${GMBase()}/tmpfile/tree.html"></iframe></body></html>
