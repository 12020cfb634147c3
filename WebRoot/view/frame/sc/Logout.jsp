<html>
<head>
<title>注销</title>
<tag:head/>
<script type="text/javascript">
top.location.href = '<%=request.getContextPath()%>/';
</script>
</head>
<body>
<p>您已退出系统，<a href="<%=request.getContextPath()%>/" target="_top">重新登录</a>。</p>
</body>
</html>
