<html>
<head>
<tag:head/>
</head>
<body>
<p>请在左侧选择部门；不选部门时“新增下级部门”新增顶级部门。</p>
</body>
</html>
