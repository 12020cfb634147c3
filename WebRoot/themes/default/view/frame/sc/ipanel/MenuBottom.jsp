<html>
<head>
<tag:head/>
</head>
<body class="menu">
<div class="item"><a href="workspaceDefault.action" target="main">返回首页</a></div>
</body>
</html>
