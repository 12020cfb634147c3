<html>
<head>
<title>用户权限</title>
<tag:head/>
</head>
<body>
<div class="title">用户权限</div>
<form action="vclUser!query.action" method="post" target="list">
	关键字：<input type="text" name="keyword">
	<input type="submit" id="queryButton" value="查 询">
</form>
<iframe name="list" src="vclUser!query.action" width="100%" height="90%" frameborder="0"></iframe>
</body>
</html>
