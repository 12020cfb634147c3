<html>
<head>
<tag:head/>
<%-- 操作成功后自动返回 --%>
<s:if test="result.code == 0"><meta http-equiv="refresh" content="1;url=sysLog!query.action"></s:if>
</head>
<body>
<p id="result"><s:if test="result.code == 0">操作成功！</s:if><s:else>操作失败！</s:else></p>
<p><a href="sysLog!query.action">返回列表</a></p>
</body>
</html>
