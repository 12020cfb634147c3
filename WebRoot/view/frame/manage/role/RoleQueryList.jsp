<html>
<head>
<tag:head/>
<script type="text/javascript">
// 把勾选的用户加入角色表单的成员列表
function addUsers() {
	var boxes = document.getElementsByName('userId');
	for (var i = 0; i < boxes.length; i++) {
		if (boxes[i].checked) parent.addMember(boxes[i].value, boxes[i].title);
	}
	parent.queryCanSelect();
}
</script>
</head>
<body>
<s:iterator value="canSelList">
	<label><input type="checkbox" name="userId" value="<s:property value="userId"/>" title="<s:property value="userName"/>"><s:property value="userName"/>（<s:property value="userId"/>）</label><br>
</s:iterator>
<s:if test="canSelList.size > 0"><input type="button" id="addUsersButton" value="加入成员" onclick="addUsers()"></s:if>
<s:else>没有可选的用户</s:else>
</body>
</html>
