/*
 * Builds a paging bar for one page of results. The constructor gathers the request's non-paging
 * parameters. getHTML writes a script defining gotoPage_<method>, a row and page count,
 * first/previous/next/last links and a page-number box with a go button, all of which call that
 * function with a page number and the gathered parameters. The method name from setMethod must be
 * set before getHTML, and with the no-argument constructor, setPages and setOtherParams must
 * supply the rest.
 */
package com.cysarel.ezwork.javax.util;

import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;

/**
 * 前台页面分页导航栏
 * 
 */
public class WebPageNavigate {
	private IPages pages; // 分页结果集
	HttpServletRequest request;
	private String otherParams; // 其它参数(用来传递其它参数)
	private String method; // 点击翻页或者go时候执行的方法名称

	public WebPageNavigate() {
		
	}
	public WebPageNavigate(IPages pages, HttpServletRequest _request) {
		this.pages = pages;
		this.request = _request;
		
		
		// Builds a query fragment from all request parameters except the paging ones, e.g.
		// "&deptId=5&name=a", URL-encoded so it also stays whole inside the links' script.
		Enumeration<String> paramNames = request.getParameterNames();
		otherParams = "";
		while (paramNames.hasMoreElements()) {
			String name = paramNames.nextElement();
			if ("curPageNo".equals(name) || "pageRows".equals(name) || "backUrl".equals(name)) // 跳过分页自身的参数
				;
			else
				otherParams += ("&" + Common.encode(name) + "=" + Common.encode(request.getParameter(name)));
		}
	}

	/**
	 * 获取导航html
	 * 
	 * @return
	 */
	public String getHTML() {
		String gotoPageMethodName = "gotoPage_" + method;
		String jsCode = "<script language=\"JavaScript\" src=\"js\\common\\PageNavigate.js\"></script>";
		jsCode += "<script language='javascript'>";
		jsCode += gotoPageMethodName + "=function(curPageNo,otherParam)";
		jsCode += "{ ";
		// Only an optional minus followed by digits passes, such as "12" or "-3"; anything else
		// shows an alert, selects the pageNo box and stops.
		jsCode += "if(!(/^([-]){0,1}([0-9]){1,}$/.test(curPageNo))){"
				+"\talert('请输入合法的页码！');"
				+"\tdocument.all.pageNo.focus();"
				+"\tdocument.all.pageNo.select();"
				+"\treturn false;"
				+"}";
		// The page's own function is first called with both arguments; if that throws, it is
		// called again with the page number alone.
		jsCode += " try {";
		jsCode += "  " + method + "(curPageNo,otherParam);";
		jsCode += "}catch(e){";
		jsCode += "   " + method + "(curPageNo);";
		jsCode += "}}";
		jsCode += "</script>";

		String html = jsCode;
		// A javascript: link is URL-decoded once before it runs, so its % signs are written as %25.
		String hrefParams = otherParams.replace("%", "%25");
		html += "<div>";
		html += "共" + pages.getTotalRows() + "项&nbsp;";
		html += "第" + pages.getCurPageNo() + "/" + pages.getTotalPages() + "页&nbsp;";

		// For example, on page 1 of 3 the first/previous pair is grey text, and the next/last
		// links go to pages 2 and 3.
		if (pages.getCurPageNo() > 1) { // 有首页/上页
			html += ("<a href=\"javascript:" + gotoPageMethodName + "('1','" + hrefParams + "');\">首页</a>&nbsp;");
			html += ("<a href=\"javascript:" + gotoPageMethodName + "('" + (pages.getCurPageNo() - 1) + "','"
					+ hrefParams + "');\">上页</a>");
		} else { // 没有首页/上页
			html += ("<font color=#999999>首页&nbsp;上页</font>");
		}

		html += ("&nbsp;"); // 中间分隔

		if (pages.getCurPageNo() < pages.getTotalPages()) { // 有下页/末页
			html += ("<a href=\"javascript:" + gotoPageMethodName + "('" + (pages.getCurPageNo() + 1) + "','"
					+ hrefParams + "');\">下页</a>&nbsp;");
			html += ("<a href=\"javascript:" + gotoPageMethodName + "('" + pages.getTotalPages() + "','" + hrefParams
					+ "');\">末页</a>");
		} else { // 没有下页/末页
			html += ("<font color=#999999>下页&nbsp;末页</font>");
		}

		html += ("&nbsp;");
		html += ("<input style=\"width:25px;\" type=\"text\" id=\"pageNo\" size=2>&nbsp");
		// The onclick handler is script, not a URL, so it takes the parameters without the %25
		// escaping used in the links.
		html += ("<input style=\"width:25px;\" type=\"button\" onclick=\"" + gotoPageMethodName + "(pageNo.value,'"
				+ otherParams + "');\" value=\"go\"/>");

		html += ("</div>");

		return html;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public String getOtherParams() {
		return otherParams;
	}

	public void setOtherParams(String otherParams) {
		this.otherParams = otherParams;
	}

	public IPages getPages() {
		return pages;
	}

	public void setPages(IPages pages) {
		this.pages = pages;
	}

}
