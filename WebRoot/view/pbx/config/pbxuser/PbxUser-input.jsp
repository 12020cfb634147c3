<html>
<head>
<tag:head/>
</head>
<body>
<div class="title"><s:if test="operateType == 0">新增分机</s:if><s:else>编辑分机</s:else></div>
<s:form action="pbxUser!save" method="post">
<s:hidden name="operateType"/>
<table class="form">
	<tr><td class="label">分机号：</td><td><s:if test="operateType == 0"><s:textfield name="pbxUser.extNo"/></s:if><s:else><s:property value="pbxUser.extNo"/><s:hidden name="pbxUser.extNo"/></s:else></td></tr>
	<tr><td class="label">分机名称：</td><td><s:textfield name="pbxUser.extName"/></td></tr>
	<tr><td class="label">密码：</td><td><s:textfield name="pbxUser.extPwd"/></td></tr>
	<tr><td class="label">端口：</td><td><s:textfield name="pbxUser.portNo"/></td></tr>
	<tr><td class="label">是否使用：</td><td><s:select name="pbxUser.isUsed" list="#{'1':'使用','0':'停用'}"/></td></tr>
	<tr><td class="label">所属用户ID：</td><td><s:textfield name="pbxUser.userId"/> <s:property value="pbxUser.sysUser.userName"/></td></tr>
	<tr><td colspan="2" align="center"><s:submit value="保 存"/> <input type="button" value="返 回" onclick="location.href='pbxUser!query.action'"></td></tr>
</table>
</s:form>
</body>
</html>
