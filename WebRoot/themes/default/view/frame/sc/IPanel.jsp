<html>
<head>
<tag:head/>
</head>
<frameset rows="26,*,26" frameborder="0" border="0">
	<frame name="menuTop" src="menuTop.action" scrolling="no" noresize>
	<frame name="funBarMenu" src="funBarMenu.action">
	<frame name="menuBottom" src="menuBottom.action" scrolling="no" noresize>
</frameset>
</html>
