<html>
<head>
<tag:head/>
</head>
<body>
<div class="title">新增用户</div>
<s:form action="manageUser!addSave" method="post" onsubmit="return save(this)">
<%@ include file="UserForm.jspf"%>
</s:form>
</body>
</html>
