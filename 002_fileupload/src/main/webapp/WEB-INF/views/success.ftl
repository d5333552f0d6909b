<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>${msg!}</title></head>
<body><p>${msg!}</p><a href="${GMBase()}/${redirectUrl}">返回</a></body></html>
