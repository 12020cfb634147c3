<html>
<head>
<tag:head/>
</head>
<body class="topBar">
<table width="100%" height="58" cellpadding="4">
	<tr>
		<td class="title" style="color:#fff">
			<s:iterator value="menuList">
				<a href="funBarMenu.action?moduleId=<s:property value="menuId"/>" target="funBarMenu"><s:property value="menuName"/></a>&nbsp;&nbsp;
			</s:iterator>
		</td>
		<td align="right">
			<s:property value="welcome"/><s:property value="user.userName"/>（<s:property value="user.userId"/>）
			&nbsp;PBX主机：<s:property value="pbxHost"/>
			<s:if test="pbxUser != null">&nbsp;分机：<s:property value="pbxUser.extNo"/></s:if>
			&nbsp;<a href="userInfo.action" target="main">个人信息</a>
			&nbsp;<a href="logout.action" target="_top">注销</a>
		</td>
	</tr>
</table>
</body>
</html>
