<html>
<head>
<title>公司信息</title>
<tag:head/>
<%-- 操作成功后自动返回 --%>
<s:if test="result.code == 0"><meta http-equiv="refresh" content="1;url=company.action"></s:if>
</head>
<body>
<div class="title">公司信息</div>
<p id="result"><s:if test="result.code == 0">保存成功！</s:if><s:else>保存失败！</s:else></p>
<p><a href="company.action">返回</a></p>
</body>
</html>
