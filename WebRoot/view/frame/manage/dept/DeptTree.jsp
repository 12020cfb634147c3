<html>
<head>
<tag:head options="tree"/>
<script type="text/javascript">
window.onload = function() {
	new DeptTree(document.getElementById('tree'), 'dept!loadChildDept.action?pDeptId=', function(id, name) {
		parent.deptTop.selectedDeptId = id;
		parent.deptContent.location.href = 'dept!deptShow.action?deptId=' + encodeURIComponent(id);
	});
};
</script>
</head>
<body>
<div id="tree" class="tree"></div>
</body>
</html>
