<html>
<head>
<title><s:property value="title"/></title>
<tag:head/>
</head>
<frameset rows="60,*,24" frameborder="0" border="0">
	<frame name="topBar" src="topBar.action" scrolling="no" noresize>
	<frameset id="middle" cols="190,8,*" frameborder="0" border="0">
		<frame name="iPanel" src="iPanel.action" scrolling="no">
		<frame name="callLeftMenu" src="callLeftMenu.action" scrolling="no" noresize>
		<frame name="workspace" src="workspace.action">
	</frameset>
	<frame name="statusBar" src="statusBar.action" scrolling="no" noresize>
</frameset>
</html>
