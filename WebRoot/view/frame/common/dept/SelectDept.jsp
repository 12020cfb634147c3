<html>
<head>
<title>选择部门</title>
<tag:head options="tree"/>
<script type="text/javascript">
// 选中的部门交给打开本窗口的页面的 setDept(id, name)
window.onload = function() {
	new DeptTree(document.getElementById('tree'), 'selectDept!loadChildDept.action?PDeptId=', function(id, name) {
		opener.setDept(id, name);
		window.close();
	});
};
</script>
</head>
<body>
<div class="title">选择部门</div>
<div id="tree" class="tree"></div>
</body>
</html>
