<html>
<head>
<tag:head/>
</head>
<body>
<div class="title">修改用户</div>
<p>密码不修改时保持原样。</p>
<s:form action="manageUser!modifySave" method="post" onsubmit="return save(this)">
<%@ include file="UserForm.jspf"%>
</s:form>
</body>
</html>
