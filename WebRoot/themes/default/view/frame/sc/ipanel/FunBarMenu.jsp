<html>
<head>
<tag:head/>
</head>
<body class="menu">
<s:iterator value="menuItems">
	<div class="group"><s:property value="menuName"/></div>
	<s:iterator value="subMenus">
		<div class="item"><a href="<s:property value="menuUrl"/>" target="main"><s:property value="menuName"/></a></div>
	</s:iterator>
</s:iterator>
</body>
</html>
