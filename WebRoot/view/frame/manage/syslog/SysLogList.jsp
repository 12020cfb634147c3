<html>
<head>
<tag:head/>
</head>
<body>
<form name="listForm" action="sysLog!query.action" method="post">
<s:hidden name="keyword"/><s:hidden name="status"/><s:hidden name="curPageNo"/><s:hidden name="sortCol"/><s:hidden name="sortType"/>
<s:hidden name="loginDay"/><s:hidden name="loginHour"/><s:hidden name="loginMin"/>
<s:hidden name="logoutDay"/><s:hidden name="logoutHour"/><s:hidden name="logoutMin"/>
<input type="button" id="offlineButton" value="强制下线" onclick="submitChecked(this.form, 'logIds', 'sysLog!forceOffline.action', '确定让勾选的用户下线吗？')">
<input type="button" id="clearButton" value="清除日志" onclick="submitChecked(this.form, 'logIds', 'sysLog!clearLogs.action', '确定清除勾选的日志吗？')">
<input type="button" id="clearAllButton" value="清除全部" onclick="if (confirm('确定清除全部日志吗？')) { this.form.action = 'sysLog!clearAllLogs.action'; this.form.submit(); }">
<table class="list">
	<tag:header>
		<th><input type="checkbox" onclick="checkAll('logIds', this.checked)"></th>
		<tag:headerCol name="a.userId">用户ID</tag:headerCol>
		<tag:headerCol name="b.userName">用户名称</tag:headerCol>
		<tag:headerCol name="a.loginTime">登录时间</tag:headerCol>
		<tag:headerCol name="a.logoutTime">注销时间</tag:headerCol>
		<tag:headerCol name="a.lastAccessTime">最后访问时间</tag:headerCol>
		<th>IP</th>
		<tag:headerCol name="a.status">状态</tag:headerCol>
	</tag:header>
	<%-- 每行是 [日志, 用户名称] --%>
	<s:iterator value="pageData">
	<tr>
		<td><input type="checkbox" name="logIds" value="<s:property value="top[0].logId"/>"></td>
		<td><s:property value="top[0].userId"/></td>
		<td><s:property value="top[1]"/></td>
		<td><s:date name="top[0].loginTime" format="yyyy-MM-dd HH:mm:ss"/></td>
		<td><s:date name="top[0].logoutTime" format="yyyy-MM-dd HH:mm:ss"/></td>
		<td><s:date name="top[0].lastAccessTime" format="yyyy-MM-dd HH:mm:ss"/></td>
		<td><s:property value="top[0].ip"/></td>
		<td><s:if test="top[0].status == 1">在线</s:if><s:else>离线</s:else></td>
	</tr>
	</s:iterator>
</table>
<tag:pageNavigate/>
</form>
</body>
</html>
