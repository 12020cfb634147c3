<html>
<head>
<title>角色管理</title>
<tag:head/>
</head>
<body>
<div class="title">角色管理</div>
<form action="role!query.action" method="post" target="list">
	关键字：<input type="text" name="keyword">
	状态：<select name="isUsed"><option value="1">启用</option><option value="0">停用</option><option value="-1">全部</option></select>
	<input type="submit" id="queryButton" value="查 询">
</form>
<iframe name="list" src="role!query.action" width="100%" height="90%" frameborder="0"></iframe>
</body>
</html>
