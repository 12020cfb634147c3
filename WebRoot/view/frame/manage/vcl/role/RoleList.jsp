<html>
<head>
<tag:head/>
</head>
<body>
<form name="listForm" action="vclRole!query.action" method="post">
<s:hidden name="keyword"/><s:hidden name="curPageNo"/><s:hidden name="sortCol"/><s:hidden name="sortType"/>
<table class="list">
	<tag:header>
		<tag:headerCol name="a.roleId">角色ID</tag:headerCol>
		<tag:headerCol name="a.roleName">角色名称</tag:headerCol>
		<th>成员</th>
		<th>操作</th>
	</tag:header>
	<s:iterator value="pageData">
	<tr>
		<td><s:property value="roleId"/></td>
		<td><s:property value="roleName"/></td>
		<td><s:property value="userList"/></td>
		<td><a href="auth.action?memberType=R&memberId=<s:property value="roleId"/>">设置权限</a></td>
	</tr>
	</s:iterator>
</table>
<tag:pageNavigate/>
</form>
</body>
</html>
