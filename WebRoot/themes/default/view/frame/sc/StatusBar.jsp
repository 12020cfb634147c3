<html>
<head>
<tag:head options="dwr"/>
<script type="text/javascript" src="dwr/interface/SysLogDwr.js"></script>
<script type="text/javascript">
// 每两分钟更新一次本次登录的最后访问时间
setInterval(function() { SysLogDwr.updateLastAccessTime(); }, 2 * 60 * 1000);
</script>
</head>
<body class="statusBar">
<span style="float:right"><s:property value="copyRight"/></span>
<s:property value="title"/>
</body>
</html>
