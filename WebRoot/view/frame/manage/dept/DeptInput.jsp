<html>
<head>
<tag:head/>
</head>
<body>
<div class="title"><s:if test="operate == 'add'">新增部门</s:if><s:else>修改部门</s:else></div>
<s:form action="dept!deptSave" method="post">
<s:hidden name="operate"/>
<s:hidden name="dept.pDeptId"/>
<table class="form">
	<tr><td class="label">上级部门：</td><td><s:property value="dept.pDeptName"/></td></tr>
	<s:if test="operate == 'add'">
	<tr><td class="label">部门编号：</td><td><s:property value="dept.pDeptId"/><s:textfield name="dept.deptId" size="6"/>（上级部门编号加输入的编号）</td></tr>
	</s:if>
	<s:else>
	<tr><td class="label">部门编号：</td><td><s:property value="dept.deptId"/><s:hidden name="dept.deptId"/></td></tr>
	</s:else>
	<tr><td class="label">部门名称：</td><td><s:textfield name="dept.deptName"/></td></tr>
	<tr><td class="label">是否启用：</td><td><s:select name="dept.isUsed" list="#{'1':'是','0':'否'}"/></td></tr>
	<tr><td colspan="2" align="center"><s:submit value="保 存"/></td></tr>
</table>
</s:form>
</body>
</html>
