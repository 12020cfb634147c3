<html>
<head>
<tag:head/>
</head>
<body class="statusBar">
<s:property value="welcome"/><s:property value="user.userName"/>，
您的角色：<s:property value="user.roleNameList"/>
</body>
</html>
