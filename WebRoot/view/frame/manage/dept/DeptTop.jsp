<html>
<head>
<tag:head/>
<script type="text/javascript">
// 树中选中的部门，由 DeptTree 写入
var selectedDeptId = '';

function content(url) {
	parent.deptContent.location.href = url;
}
function needSelected() {
	if (selectedDeptId == '') {
		alert('请先在左侧选择部门！');
		return false;
	}
	return true;
}
function addDept() {
	content('dept!deptAdd.action?pDeptId=' + encodeURIComponent(selectedDeptId));
}
function modifyDept() {
	if (needSelected()) content('dept!deptModify.action?deptId=' + encodeURIComponent(selectedDeptId));
}
function deleteDept() {
	if (needSelected() && confirm('确定删除所选部门吗？')) content('dept!deptDelete.action?deptId=' + encodeURIComponent(selectedDeptId));
}
</script>
</head>
<body>
<span class="title">部门管理</span>&nbsp;&nbsp;
<input type="button" id="addButton" value="新增下级部门" onclick="addDept()">
<input type="button" id="modifyButton" value="修改" onclick="modifyDept()">
<input type="button" id="deleteButton" value="删除" onclick="deleteDept()">
</body>
</html>
