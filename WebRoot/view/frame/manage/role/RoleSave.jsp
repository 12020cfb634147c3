<html>
<head>
<tag:head/>
<%-- 操作成功后自动返回 --%>
<s:if test="result.code == 0"><meta http-equiv="refresh" content="1;url=role!query.action"></s:if>
</head>
<body>
<p id="result">
	<s:if test="result.code == 0">操作成功！</s:if>
	<s:elseif test="result.code == 1">角色ID已存在！</s:elseif>
	<s:else>操作失败！</s:else>
</p>
<p><s:if test="result.code == 0"><a href="role!query.action">返回列表</a></s:if><s:else><a href="javascript:history.back()">返回</a></s:else></p>
</body>
</html>
