/*
 * Builds the header row of a sortable HTML table. It reads the current sort column and direction
 * from request parameters whose names can be configured, and emits a script tag plus an opening tr
 * whose onclick passes the event and the configured JS function to TableHeader.click. The setters
 * must run before getStartHTML, because an unset jsPath, method or trStyleClass is concatenated as
 * the text "null". getEndHTML closes the row.
 */
package com.cysarel.ezwork.javax.util;

import javax.servlet.http.HttpServletRequest;

/**
 * 表头行：读取请求中的排序列及排序方式，输出表头行的开始、结束HTML
 * 
 */
public class TableHeader {
	private HttpServletRequest request;
	/**
	 * The getters read the parameter under whichever name is set at call time, so renaming takes
	 * effect on the next read.
	 */
	private String sortColParamName = "sortCol"; // 排序列的参数名
	private String sortTypeParamName = "sortType"; // 排序类型的参数名
	private String jsPath; // 表格js路径
	private String method; // 排序时调用的js函数名
	private String trStyleClass; // tr的样式类
	private String sortAsc; // 升序图片
	private String sortDesc; // 降序图片
	private String firstClickSortType = "asc"; // 首次点击列时的排序方式

	public TableHeader(HttpServletRequest request) {
		this.request = request;
	}

	/**
	 * 当前排序列，取自请求参数
	 */
	public String getSortCol() {
		// A missing parameter yields "" instead of null, so callers can compare without a null
		// check.
		return General.convertNullToEmpty(request.getParameter(sortColParamName));
	}

	/**
	 * 当前排序方式，取自请求参数
	 */
	public String getSortType() {
		return General.convertNullToEmpty(request.getParameter(sortTypeParamName));
	}

	/**
	 * 载入表头js，开始表头行；点击带colName的列时调用method(colName, sortType)
	 */
	public String getStartHTML() {
		String html = "<script language=\"JavaScript\" src=\"" + jsPath + "\"></script>";
		// method is inserted without quotes, so the page receives it as a JS expression, such as a
		// function name, not as a string.
		html += "<tr class=\"" + trStyleClass + "\" onclick=\"TableHeader.click(event, " + method + ")\">";
		return html;
	}

	public String getEndHTML() {
		return "</tr>";
	}

	public String getFirstClickSortType() {
		return firstClickSortType;
	}

	public void setSortColParamName(String sortColParamName) {
		this.sortColParamName = sortColParamName;
	}

	public void setSortTypeParamName(String sortTypeParamName) {
		this.sortTypeParamName = sortTypeParamName;
	}

	public void setJsPath(String jsPath) {
		this.jsPath = jsPath;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public void setTrStyleClass(String trStyleClass) {
		this.trStyleClass = trStyleClass;
	}

	public String getSortAsc() {
		return sortAsc;
	}

	public void setSortAsc(String sortAsc) {
		this.sortAsc = sortAsc;
	}

	public String getSortDesc() {
		return sortDesc;
	}

	public void setSortDesc(String sortDesc) {
		this.sortDesc = sortDesc;
	}
}
