<html>
<head>
<title>部门管理</title>
<tag:head/>
</head>
<frameset rows="32,*" frameborder="0" border="0">
	<frame name="deptTop" src="dept!deptTop.action" scrolling="no" noresize>
	<frameset cols="240,*" frameborder="1" border="1">
		<frame name="deptTree" src="dept!deptTree.action">
		<frame name="deptContent" src="dept!deptDefault.action">
	</frameset>
</frameset>
</html>
