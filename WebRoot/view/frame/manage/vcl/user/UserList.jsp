<html>
<head>
<tag:head/>
</head>
<body>
<form name="listForm" action="vclUser!query.action" method="post">
<s:hidden name="keyword"/><s:hidden name="curPageNo"/><s:hidden name="sortCol"/><s:hidden name="sortType"/>
<table class="list">
	<tag:header>
		<tag:headerCol name="a.userId">用户ID</tag:headerCol>
		<tag:headerCol name="a.userName">用户名称</tag:headerCol>
		<th>所属角色</th>
		<th>操作</th>
	</tag:header>
	<s:iterator value="pageData">
	<tr>
		<td><s:property value="userId"/></td>
		<td><s:property value="userName"/></td>
		<td><s:property value="roleList"/></td>
		<td><a href="auth.action?memberType=U&memberId=<s:property value="userId"/>">设置权限</a></td>
	</tr>
	</s:iterator>
</table>
<tag:pageNavigate/>
</form>
</body>
</html>
