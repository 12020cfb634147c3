<html>
<head>
<tag:head/>
</head>
<body>
<div class="title">修改角色</div>
<s:form action="role!modifySave" method="post" onsubmit="return save(this)">
<%@ include file="RoleForm.jspf"%>
</s:form>
</body>
</html>
