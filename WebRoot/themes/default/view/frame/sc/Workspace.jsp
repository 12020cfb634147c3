<html>
<head>
<tag:head/>
</head>
<frameset rows="26,*" frameborder="0" border="0">
	<frame name="loginInfo" src="loginInfo.action" scrolling="no" noresize>
	<frame name="main" src="workspaceDefault.action">
</frameset>
</html>
