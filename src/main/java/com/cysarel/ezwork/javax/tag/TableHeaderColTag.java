/*
 * Writes one header column around its body. doStartTag requires an enclosing TableHeaderTag,
 * builds a TableHeaderCol from that tag's TableHeader plus this tag's name, width and height, and
 * writes the column's start HTML. doEndTag writes the matching end HTML.
 */
package com.cysarel.ezwork.javax.tag;

import com.cysarel.ezwork.javax.util.TableHeaderCol;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * 
 * <p>
 * Title: 表头列标签
 * </p>
 * <p>
 * Description: <table border="1" width=100% >
 * <tr><td><b>属性</b></td><td><b>说明</b></td></tr>
 * <tr><td>name</td><td>数据集的字段名称</td></tr>
 * <tr><td>width</td><td>列宽度</td></tr>
 * <tr><td>height</td><td>列高度</td></tr>
 * </table>
 * </p>
 * 
 */
public class TableHeaderColTag extends BodyTagSupport {

	private String name;

	private TableHeaderCol headerCol;

	private String width;

	private String height;

	/**
	 * Set in doStartTag. Its header exists by then because the ancestor's doStartTag has already
	 * run.
	 */
	private TableHeaderTag parent = null;

	/**
	 * Cached in doStartTag so that doEndTag writes the closing HTML to the same writer.
	 */
	private JspWriter out;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int doStartTag() throws JspException {
		parent = (TableHeaderTag) TagSupport.findAncestorWithClass(this,
				TableHeaderTag.class);
		if (parent == null)
			throw new JspException("headerCol标签必须处于Header标签之中");
		headerCol = new TableHeaderCol();
		// The column takes its sort settings from the shared header, so both tags must be used as
		// a nested pair.
		headerCol.setHeader(parent.getHeader());
		headerCol.setName(name);
		headerCol.setWidth(width);
		headerCol.setHeight(height);
		try {
			out = pageContext.getOut();
			out.write(headerCol.getStartHTML());
		} catch (Exception e) {
			throw new JspException("IO Error:" + e.getMessage());
		}
		return (EVAL_BODY_INCLUDE);
	}

	public int doEndTag() throws JspException {
		try {
			out.write(headerCol.getEndHTML());
		} catch (Exception e) {
			throw new JspException("IO Error:" + e.getMessage());
		}
		return EVAL_PAGE;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}
}
