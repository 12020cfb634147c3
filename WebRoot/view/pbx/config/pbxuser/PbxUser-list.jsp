<html>
<head>
<tag:head/>
</head>
<body>
<form name="listForm" action="pbxUser!query.action" method="post">
<s:hidden name="keyword"/><s:hidden name="isUsed"/><s:hidden name="curPageNo"/><s:hidden name="sortCol"/><s:hidden name="sortType"/>
<input type="button" id="addButton" value="新 增" onclick="location.href='pbxUser!input.action?operateType=0'">
<input type="button" id="removeButton" value="删 除" onclick="submitChecked(this.form, 'extNos', 'pbxUser!remove.action', '确定删除勾选的分机吗？')">
<table class="list">
	<tag:header>
		<th><input type="checkbox" onclick="checkAll('extNos', this.checked)"></th>
		<tag:headerCol name="a.extNo">分机号</tag:headerCol>
		<tag:headerCol name="a.extName">分机名称</tag:headerCol>
		<tag:headerCol name="b.userId">用户ID</tag:headerCol>
		<tag:headerCol name="b.userName">用户名称</tag:headerCol>
		<th>端口</th>
		<tag:headerCol name="a.isUsed">是否使用</tag:headerCol>
		<th>操作</th>
	</tag:header>
	<s:iterator value="pageData">
	<tr>
		<td><input type="checkbox" name="extNos" value="<s:property value="extNo"/>"></td>
		<td><s:property value="extNo"/></td>
		<td><s:property value="extName"/></td>
		<td><s:property value="userId"/></td>
		<td><s:property value="sysUser.userName"/></td>
		<td><s:property value="portNo"/></td>
		<td><s:if test="isUsed == 1">使用</s:if><s:else>停用</s:else></td>
		<td><a href="pbxUser!input.action?operateType=1&pbxUser.extNo=<s:property value="extNo"/>">编辑</a></td>
	</tr>
	</s:iterator>
</table>
<tag:pageNavigate/>
</form>
</body>
</html>
