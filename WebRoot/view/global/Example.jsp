<%@ page import="com.cysarel.ezwork.javax.util.CheckBoxGroup, com.cysarel.ezwork.javax.util.Options, com.cysarel.ezwork.javax.jdbc.Datastore, java.util.*"%>
<%--
	ezwork 标签示例：checkboxgroup、options、chart/chartStyle、table/rows/col。
	页面先把各标签的数据放入 request。
--%>
<%
	request.setAttribute("hobbies", new CheckBoxGroup(new String[] { "1", "2", "3", "4", "5" },
			new String[] { "阅读", "音乐", "运动", "旅行", "摄影" }, "2,4"));
	request.setAttribute("cities", new Options(new String[] { "bj", "sh", "gz" }, new String[] { "北京", "上海", "广州" }, "sh"));
	List<Map<String, Object>> sales = new ArrayList<Map<String, Object>>();
	String[] months = { "1月", "2月", "3月" };
	for (int i = 0; i < months.length; i++) {
		for (String product : new String[] { "产品A", "产品B" }) {
			Map<String, Object> row = new HashMap<String, Object>();
			row.put("month", months[i]);
			row.put("product", product);
			row.put("amount", (i + 1) * (product.endsWith("A") ? 100 : 80));
			sales.add(row);
		}
	}
	request.setAttribute("sales", sales);
	// 没有License文件时，Datastore不带数据
	request.setAttribute("emptyDs", new Datastore());
%>
<html>
<head>
<base href="<%=request.getContextPath()%>/">
<title>ezwork标签示例</title>
<tag:head/>
</head>
<body>
<div class="title">ezwork标签示例</div>

<p>checkboxgroup（默认勾选 音乐、旅行）：</p>
<tag:checkboxgroup name="hobbies" itemName="hobby"/>

<p>options（默认选中 上海）：
<select name="city" id="city"><tag:options value="${cities}"/></select></p>

<p>chart/chartStyle（图表绘制由替代组件给出空白占位图）：</p>
<tag:chart data="#request.sales" title="季度销售" xcol="month" ycol="amount" scol="product" width="400" height="240">
	<tag:chartStyle><style><legend position="bottom"/></style></tag:chartStyle>
</tag:chart>

<p>table/rows/col（空数据集时不输出行）：</p>
<table class="list" id="dsTable">
	<tr class="header"><th>用户ID</th><th>用户名称</th></tr>
	<tag:table datastore="emptyDs">
		<tag:rows>
			<tr><td><tag:col colName="USER_ID"/></td><td><tag:col colName="USER_NAME"/></td></tr>
		</tag:rows>
	</tag:table>
</table>
<p>数据集行数：<%=((Datastore) request.getAttribute("emptyDs")).rowCount()%></p>
</body>
</html>
