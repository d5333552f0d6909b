<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>目录树</title></head>
<body>
<a href="${contextPath}/Baseattachfile!getParentTree.action">目录</a>
<a href="${contextPath}/Baseattachfile!getTree.action">目录和文件</a>
<a href="${contextPath}/Baseattachfile!getAllList.action">全部</a>
</body></html>
