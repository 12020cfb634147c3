<html>
<head>
<base href="<%=request.getContextPath()%>/">
<title>系统登录</title>
<tag:head options="dwr"/>
<script type="text/javascript" src="dwr/interface/LoginDwr.js"></script>
<script type="text/javascript">
// 在框架内被要求重新登录时，整个窗口回到登录页
if (top != self) top.location.href = '<%=request.getContextPath()%>/';

// LoginDwr.auth 的认证码
var AUTH_MSG = {
	1: '用户不存在或已停用！',
	2: '该用户已经被冻结，请与管理员联系！',
	3: '密码不正确！',
	4: '请修改默认密码！',
	5: '密码已过期，请修改密码！',
	6: '该用户已经登录！',
	7: 'License不可用！'
};

function login() {
	var form = document.loginForm;
	if (form.userId.value == '') {
		alert('请输入用户名！');
		form.userId.focus();
		return false;
	}
	LoginDwr.auth(form.userId.value, form.password.value, function(code) {
		if (code == 0) {
			LoginDwr.getMainFrameUrl('<tag:theme/>', function(url) {
				location.href = '<%=request.getContextPath()%>/' + url;
			});
			return;
		}
		document.getElementById('msg').innerHTML = AUTH_MSG[code];
		if (code == 4 || code == 5) {
			alert(AUTH_MSG[code]);
			location.href = '<%=request.getContextPath()%>/userInfo.action?forceModify=1&forceType=' + code;
		}
	});
	return false;
}
</script>
</head>
<body onload="document.loginForm.userId.focus()">
<form name="loginForm" onsubmit="return login()">
<table class="form" align="center" style="margin-top:120px">
	<tr><td colspan="2" class="title" align="center">系统登录</td></tr>
	<tr><td class="label">用户名：</td><td><input type="text" name="userId" id="userId"></td></tr>
	<tr><td class="label">密码：</td><td><input type="password" name="password" id="password"></td></tr>
	<tr><td colspan="2" align="center"><span id="msg" class="msg"></span></td></tr>
	<tr><td colspan="2" align="center"><input type="submit" id="loginButton" value="登 录"></td></tr>
</table>
</form>
</body>
</html>
