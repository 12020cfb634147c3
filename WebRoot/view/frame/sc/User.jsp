<html>
<head>
<title>个人信息</title>
<tag:head/>
<script type="text/javascript">
function save() {
	var form = document.userForm;
	if (form['user.password'].value == '') {
		alert('请输入新密码！');
		return false;
	}
	if (form['user.password'].value != form.confirmPassword.value) {
		alert('两次输入的新密码不一致！');
		return false;
	}
	return true;
}
</script>
</head>
<body>
<div class="title">个人信息</div>
<s:if test="forceModify == 1">
	<p class="msg"><s:if test="forceType == 4">您使用的是默认密码，请修改密码后重新登录。</s:if><s:else>您的密码已过期，请修改密码后重新登录。</s:else></p>
</s:if>
<form name="userForm" action="userInfo!save.action" method="post" onsubmit="return save()">
<input type="hidden" name="user.userId" value="<s:property value="user.userId"/>">
<input type="hidden" name="forceModify" value="<s:property value="forceModify"/>">
<table class="form">
	<tr><td class="label">用户ID：</td><td><s:property value="user.userId"/></td></tr>
	<tr><td class="label">用户名称：</td><td><s:property value="user.userName"/></td></tr>
	<tr><td class="label">原密码：</td><td><input type="password" name="oldPassword"></td></tr>
	<tr><td class="label">新密码：</td><td><input type="password" name="user.password"></td></tr>
	<tr><td class="label">确认新密码：</td><td><input type="password" name="confirmPassword"></td></tr>
	<tr><td class="label">办公电话：</td><td><input type="text" name="user.officeTel" value="<s:property value="user.officeTel"/>"></td></tr>
	<tr><td class="label">手机：</td><td><input type="text" name="user.mobile" value="<s:property value="user.mobile"/>"></td></tr>
	<tr><td class="label">电子邮件：</td><td><input type="text" name="user.email" value="<s:property value="user.email"/>"></td></tr>
	<tr><td colspan="2" align="center"><input type="submit" value="保 存"></td></tr>
</table>
</form>
</body>
</html>
