<html>
<head>
<tag:head/>
</head>
<body>
<p id="result"><s:if test="result.code == 0">操作成功！</s:if><s:else>操作失败！</s:else></p>
<p><a href="pbxUser!query.action">返回列表</a></p>
</body>
</html>
