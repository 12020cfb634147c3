<html>
<head>
<tag:head/>
<s:if test="result.code == 0">
<script type="text/javascript">
// 保存或删除后刷新部门树
parent.deptTop.selectedDeptId = '';
parent.deptTree.location.reload();
</script>
</s:if>
</head>
<body>
<p id="result">
	<s:if test="result.code == 0">操作成功！</s:if>
	<s:elseif test="result.code == 1">部门编号已存在！</s:elseif>
	<s:else>操作失败！</s:else>
</p>
<s:if test="result.code != 0"><p><a href="javascript:history.back()">返回</a></p></s:if>
</body>
</html>
