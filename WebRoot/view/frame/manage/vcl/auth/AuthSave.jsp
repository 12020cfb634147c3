<html>
<head>
<title>权限设置</title>
<tag:head/>
<%-- 操作成功后自动返回 --%>
<s:if test="result.code == 0"><meta http-equiv="refresh" content="1;url=auth.action?memberType=<s:property value="memberType"/>&memberId=<s:property value="memberId"/>"></s:if>
</head>
<body>
<p id="result"><s:if test="result.code == 0">保存成功！</s:if><s:else>保存失败！</s:else></p>
<p><a href="auth.action?memberType=<s:property value="memberType"/>&memberId=<s:property value="memberId"/>">查看权限</a></p>
</body>
</html>
