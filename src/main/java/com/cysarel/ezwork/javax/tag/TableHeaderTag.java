/*
 * Renders a sortable table header row around its body. doStartTag builds a TableHeader from the
 * current request and this tag's attributes, or their defaults, and writes its start HTML. The
 * nested TableHeaderColTag elements read that header through getHeader while the body is included.
 * doEndTag writes the end HTML with the writer cached at start.
 */
package com.cysarel.ezwork.javax.tag;

import com.cysarel.ezwork.javax.util.TableHeader;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * 
 * <p>
 * Title: 表头标签
 * </p>
 * <p>
 * Description:
 * <table border="1" width=100%>
 * <tr><td><b>属性</b></td><td><b>说明</b></td></tr>
 * <tr><td>jsPath</td><td>表格js路径</td></tr>
 * <tr><td>trStyleClass</td><td>tr的样式类</td></tr>
 * <tr><td>sortColParamName</td><td>排序列的参数名</td></tr>
 * <tr><td>sortTypeParamName</td><td>排序类型的参数名</td></tr>
 * <tr><td>sortAsc</td><td>升序图片</td></tr>
 * <tr><td>sortDesc</td><td>降序图片</td></tr>
 * <tr><td>method</td><td>排序时调用的js函数名</td></tr>
 * </table>
 * </p>
 * 
 */
public class TableHeaderTag extends TagSupport {
	/**
	 * The default image paths for the descending and ascending markers apply unless the page sets
	 * sortDesc or sortAsc. Both are handed to the header in doStartTag.
	 */
	private String sortDesc = "images/common/descend.gif";

	private String sortAsc = "images/common/ascend.gif";

	private TableHeader header;

	/**
	 * 默认的表格js路径
	 */
	private String jsPath = "js/common/TableHeader.js";

	/**
	 * 默认的tr类型
	 */
	private String trStyleClass = "header";

	/**
	 * These are the request parameter names for the sort column and the sort direction, passed to
	 * the TableHeader together with the request.
	 */
	private String sortColParamName = "sortCol";

	private String sortTypeParamName = "sortType";

	/**
	 * This is the JavaScript function name used for sorting. It can be set from the page, but the
	 * class has no getter for it.
	 */
	private String method = "sortTable";

	/**
	 * Kept from doStartTag so that doEndTag writes to the same writer.
	 */
	private JspWriter out;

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

	public void setMethod(String method) {
		this.method = method;
	}

	public int doStartTag() throws JspException {
		HttpServletRequest request = (HttpServletRequest) pageContext
				.getRequest();
		// A fresh TableHeader is built on every start tag, so a pooled tag instance does not carry
		// header state from an earlier use.
		header = new TableHeader(request);
		header.setSortColParamName(sortColParamName);
		header.setSortTypeParamName(sortTypeParamName);
		header.setJsPath(jsPath);
		header.setMethod(method);
		header.setTrStyleClass(trStyleClass);
		header.setSortAsc(sortAsc);
		header.setSortDesc(sortDesc);
		try {
			out = pageContext.getOut();
			out.write(header.getStartHTML());
		} catch (Exception e) {
			throw new JspException("IO Error:" + e.getMessage());
		}
		return (EVAL_BODY_INCLUDE);
	}

	public int doEndTag() throws JspException {
		try {
			out.write(header.getEndHTML());
		} catch (Exception e) {
			throw new JspException("IO Error:" + e.getMessage());
		}
		return EVAL_PAGE;
	}

	/**
	 * Returns null until doStartTag has run. Column tags call it only from inside this tag's body.
	 */
	public TableHeader getHeader() {
		return header;
	}

	public String getJsPath() {
		return jsPath;
	}

	public void setJsPath(String jsPath) {
		this.jsPath = jsPath;
	}

	public String getTrStyleClass() {
		return trStyleClass;
	}

	public void setTrStyleClass(String trStyleClass) {
		this.trStyleClass = trStyleClass;
	}

	public String getSortColParamName() {
		return sortColParamName;
	}

	public void setSortColParamName(String sortColParamName) {
		this.sortColParamName = sortColParamName;
	}

	public String getSortTypeParamName() {
		return sortTypeParamName;
	}

	public void setSortTypeParamName(String sortTypeParamName) {
		this.sortTypeParamName = sortTypeParamName;
	}
}
