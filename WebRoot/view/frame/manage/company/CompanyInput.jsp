<html>
<head>
<title>公司信息</title>
<tag:head/>
</head>
<body>
<div class="title">公司信息</div>
<s:form action="company!save" method="post">
<table class="form">
	<tr><td class="label">公司编号：</td><td><s:property value="company.companyId"/></td></tr>
	<tr><td class="label">公司名称：</td><td><s:textfield name="company.companyName" size="40"/></td></tr>
	<tr><td class="label">地址：</td><td><s:textfield name="company.address" size="40"/></td></tr>
	<tr><td class="label">电话：</td><td><s:textfield name="company.tel"/></td></tr>
	<tr><td class="label">传真：</td><td><s:textfield name="company.fax"/></td></tr>
	<tr><td class="label">备注：</td><td><s:textarea name="company.remark" cols="40" rows="3"/></td></tr>
	<tr><td colspan="2" align="center"><s:submit value="保 存"/></td></tr>
</table>
</s:form>
</body>
</html>
