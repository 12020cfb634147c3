<html>
<head>
<tag:head/>
</head>
<body>
<div class="title">部门信息</div>
<table class="form">
	<tr><td class="label">部门编号：</td><td id="deptId"><s:property value="dept.deptId"/></td></tr>
	<tr><td class="label">部门名称：</td><td id="deptName"><s:property value="dept.deptName"/></td></tr>
	<tr><td class="label">上级部门：</td><td><s:property value="dept.pDeptName"/></td></tr>
	<tr><td class="label">是否启用：</td><td><s:if test="dept.isUsed == 1">是</s:if><s:else>否（已删除）</s:else></td></tr>
</table>
</body>
</html>
