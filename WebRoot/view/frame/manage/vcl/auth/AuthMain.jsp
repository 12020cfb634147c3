<html>
<head>
<title>权限设置</title>
<tag:head/>
<script type="text/javascript">
// 勾选或取消一个菜单时，其下级菜单随之勾选或取消
function tickChildren(box) {
	var boxes = document.getElementsByName('menuId');
	for (var i = 0; i < boxes.length; i++) {
		if (boxes[i].getAttribute('pValue') == box.value) {
			boxes[i].checked = box.checked;
			tickChildren(boxes[i]);
		}
	}
}
window.onload = function() {
	var boxes = document.getElementsByName('menuId');
	for (var i = 0; i < boxes.length; i++) {
		boxes[i].onclick = function() { tickChildren(this); };
	}
};
</script>
</head>
<body>
<div class="title">权限设置：<s:if test='memberType == "U"'>用户</s:if><s:else>角色</s:else> <s:property value="memberName"/></div>
<s:if test='memberType == "U"'><p>所属角色：<s:property value="roleNameList"/>（<span class="inherit">绿色</span>的菜单已由所属角色授予）</p></s:if>
<form action="auth!save.action" method="post">
<s:hidden name="memberType"/><s:hidden name="memberId"/>
<table width="100%">
<s:property value="menuInputStr" escapeHtml="false"/>
</table>
<input type="submit" id="saveButton" value="保 存">
<input type="button" value="返 回" onclick="history.back()">
</form>
</body>
</html>
