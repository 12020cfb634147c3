<html>
<head>
<title>分机用户</title>
<tag:head/>
</head>
<body>
<div class="title">分机用户</div>
<form action="pbxUser!query.action" method="post" target="list">
	关键字（分机号、分机名称、用户）：<input type="text" name="keyword">
	是否使用：<select name="isUsed"><option value="1">使用</option><option value="0">停用</option><option value="">全部</option></select>
	<input type="submit" id="queryButton" value="查 询">
</form>
<iframe name="list" src="pbxUser!query.action" width="100%" height="90%" frameborder="0"></iframe>
</body>
</html>
