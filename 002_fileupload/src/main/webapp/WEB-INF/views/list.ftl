<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>文件列表</title></head>
<body>
<p>${Session.operateMsg!}</p>
<#include "table.ftl">
</body></html>
