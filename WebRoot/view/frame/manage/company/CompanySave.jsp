<html>
<head>
<title>公司信息</title>
<tag:head/>
</head>
<body>
<div class="title">公司信息</div>
<p id="result"><s:if test="result.code == 0">保存成功！</s:if><s:else>保存失败！</s:else></p>
<p><a href="company.action">返回</a></p>
</body>
</html>
