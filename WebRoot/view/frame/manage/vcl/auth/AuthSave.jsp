<html>
<head>
<title>权限设置</title>
<tag:head/>
</head>
<body>
<p id="result"><s:if test="result.code == 0">保存成功！</s:if><s:else>保存失败！</s:else></p>
<p><a href="auth.action?memberType=<s:property value="memberType"/>&memberId=<s:property value="memberId"/>">查看权限</a></p>
</body>
</html>
