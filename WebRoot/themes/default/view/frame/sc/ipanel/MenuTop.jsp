<html>
<head>
<tag:head/>
</head>
<body class="menu">
<div class="group">功能菜单</div>
</body>
</html>
