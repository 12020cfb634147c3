<html>
<head>
<title>个人信息</title>
<tag:head/>
</head>
<body>
<div class="title">个人信息</div>
<s:if test="resultCode == 0">
	<p id="result">保存成功！</p>
	<s:if test="forceModify == 1">
		<p>请使用新密码<a href="<%=request.getContextPath()%>/" target="_top">重新登录</a>。</p>
	</s:if>
</s:if>
<s:elseif test="resultCode == 1">
	<p id="result" class="msg">原密码不正确！</p>
	<p><a href="javascript:history.back()">返回</a></p>
</s:elseif>
<s:else>
	<p id="result" class="msg">保存失败！</p>
	<p><a href="javascript:history.back()">返回</a></p>
</s:else>
</body>
</html>
