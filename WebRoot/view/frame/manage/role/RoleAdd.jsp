<html>
<head>
<tag:head/>
</head>
<body>
<div class="title">新增角色</div>
<s:form action="role!addSave" method="post" onsubmit="return save(this)">
<%@ include file="RoleForm.jspf"%>
</s:form>
</body>
</html>
