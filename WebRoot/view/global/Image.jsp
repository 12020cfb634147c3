<%@ page import="com.gp.api.jsp.MxServerComponent, com.gp.api.jsp.MxChartDescription, java.awt.*, java.awt.image.BufferedImage, javax.imageio.ImageIO"%>
<%--
	chart 标签的图片地址：按图片编号取得图表描述，输出同样大小的空白占位图（PNG）。
--%>
<%
	MxChartDescription chart = MxServerComponent.getDefaultInstance(application).getImageSpec(request.getParameter("image"));
	if (chart == null) {
		response.sendError(HttpServletResponse.SC_NOT_FOUND);
		return;
	}
	BufferedImage image = new BufferedImage(chart.width, chart.height, BufferedImage.TYPE_INT_RGB);
	Graphics2D g = image.createGraphics();
	g.setColor(Color.WHITE);
	g.fillRect(0, 0, chart.width, chart.height);
	g.setColor(Color.LIGHT_GRAY);
	g.drawRect(0, 0, chart.width - 1, chart.height - 1);
	g.dispose();
	out.clear();
	out = pageContext.pushBody();
	response.setContentType("image/png");
	ImageIO.write(image, "png", response.getOutputStream());
%>
