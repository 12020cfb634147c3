<html>
<head>
<tag:head/>
</head>
<body>
<p class="title">欢迎使用本系统</p>
<p>请从左侧的功能菜单中选择要使用的功能；顶部可切换模块。</p>
</body>
</html>
