<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>文件管理</title></head>
<body>
<a href="${GMBase()}/Baseattachfile!tree.action">目录树</a>
<a href="${GMBase()}/Baseattachfile!list.action">文件列表</a>
<a href="${GMBase()}/Baseattachfile!add.action">添加文件</a>
<a href="${GMBase()}/Baseattachfile!addCatalog.action">添加目录</a>
</body></html>
