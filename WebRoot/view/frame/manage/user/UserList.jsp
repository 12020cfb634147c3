<html>
<head>
<tag:head/>
</head>
<body>
<form name="listForm" action="manageUser!query.action" method="post">
<s:hidden name="keyword"/><s:hidden name="isUsed"/><s:hidden name="curPageNo"/><s:hidden name="sortCol"/><s:hidden name="sortType"/>
<input type="button" id="addButton" value="新 增" onclick="location.href='manageUser!add.action'">
<input type="button" id="deleteButton" value="删 除" onclick="submitChecked(this.form, 'userSelect', 'manageUser!delete.action', '确定删除勾选的用户吗？')">
<table class="list">
	<tag:header>
		<th><input type="checkbox" onclick="checkAll('userSelect', this.checked)"></th>
		<tag:headerCol name="a.userId">用户ID</tag:headerCol>
		<tag:headerCol name="a.userName">用户名称</tag:headerCol>
		<tag:headerCol name="b.genderDesc">性别</tag:headerCol>
		<tag:headerCol name="c.deptName">部门</tag:headerCol>
		<th>办公电话</th>
		<th>手机</th>
		<tag:headerCol name="a.isUsed">状态</tag:headerCol>
		<th>操作</th>
	</tag:header>
	<s:iterator value="pageData">
	<tr>
		<td><input type="checkbox" name="userSelect" value="<s:property value="userId"/>"></td>
		<td><s:property value="userId"/></td>
		<td><s:property value="userName"/></td>
		<td><s:property value="gender.genderDesc"/></td>
		<td><s:property value="department.deptName"/></td>
		<td><s:property value="officeTel"/></td>
		<td><s:property value="mobile"/></td>
		<td><s:if test="isUsed == 1">启用</s:if><s:else>停用</s:else><s:if test="isLock == 1">（冻结）</s:if></td>
		<td><a href="manageUser!modify.action?user.userId=<s:property value="userId"/>">修改</a></td>
	</tr>
	</s:iterator>
</table>
<tag:pageNavigate/>
</form>
</body>
</html>
