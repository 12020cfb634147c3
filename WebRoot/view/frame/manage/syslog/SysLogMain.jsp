<html>
<head>
<title>系统日志</title>
<tag:head/>
</head>
<body>
<div class="title">系统日志</div>
<form name="queryForm" action="sysLog!query.action" method="post" target="list">
	关键字：<input type="text" name="keyword" size="10">
	状态：<select name="status"><option value="-1">全部</option><option value="1">在线</option><option value="0">离线</option></select>
	登录日期：<input type="text" name="loginDay" size="10" placeholder="yyyy-MM-dd">
	<tag:hourMinuteSelect hourID="loginHour" minuteID="loginMin"/>
	注销日期：<input type="text" name="logoutDay" size="10" placeholder="yyyy-MM-dd">
	<tag:hourMinuteSelect hourID="logoutHour" minuteID="logoutMin"/>
	<input type="submit" id="queryButton" value="查 询">
</form>
<iframe name="list" src="sysLog!query.action" width="100%" height="85%" frameborder="0"></iframe>
</body>
</html>
