<html>
<head>
<tag:head/>
</head>
<body>
<form name="listForm" action="role!query.action" method="post">
<s:hidden name="keyword"/><s:hidden name="isUsed"/><s:hidden name="curPageNo"/><s:hidden name="sortCol"/><s:hidden name="sortType"/>
<input type="button" id="addButton" value="新 增" onclick="location.href='role!add.action'">
<input type="button" id="deleteButton" value="删 除" onclick="submitChecked(this.form, 'roleSelect', 'role!delete.action', '确定删除勾选的角色吗？')">
<table class="list">
	<tag:header>
		<th><input type="checkbox" onclick="checkAll('roleSelect', this.checked)"></th>
		<tag:headerCol name="a.roleId">角色ID</tag:headerCol>
		<tag:headerCol name="a.roleName">角色名称</tag:headerCol>
		<th>描述</th>
		<th>成员</th>
		<tag:headerCol name="a.isUsed">状态</tag:headerCol>
		<th>操作</th>
	</tag:header>
	<s:iterator value="pageData">
	<tr>
		<td><input type="checkbox" name="roleSelect" value="<s:property value="roleId"/>"></td>
		<td><s:property value="roleId"/></td>
		<td><s:property value="roleName"/></td>
		<td><s:property value="roleDesc"/></td>
		<td><s:property value="userList"/></td>
		<td><s:if test="isUsed == 1">启用</s:if><s:else>停用</s:else></td>
		<td><a href="role!modify.action?role.roleId=<s:property value="roleId"/>">修改</a></td>
	</tr>
	</s:iterator>
</table>
<tag:pageNavigate/>
</form>
</body>
</html>
