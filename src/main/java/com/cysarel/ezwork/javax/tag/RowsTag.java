/*
 * Walks the rows of the datastore held by the enclosing TableTag and exposes each row's values as
 * page attributes for the tag body. doStartTag finds the ancestor table, loads row 1 and includes
 * the body. doAfterBody then moves to the next row and runs the body again until the row count is
 * reached. doEndTag writes out any buffered body content.
 */
package com.cysarel.ezwork.javax.tag;

import com.cysarel.ezwork.javax.jdbc.Datastore;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * 
 * <p>
 * Description:表格行标签
 * <table border="1" width=100%>
 * <code>
 * <tt>
 * <dts>
 * <dt>name="col_" + 小写列名</dt>
 * <dd>每一列的变量名为 col_ 加上小写的列名, 列值为dataset里面对应行和列的对象
 * <dd>rowNo 行号
 * eg:
 * code=${col_schno}
 * </dts>
 * 这样就定义了一个变量code 值为学工号
 * </tt>
 * </code>
 * </table>
 * 
 * 
 * </p>
 * 
 */
public class RowsTag extends BodyTagSupport {
	private Datastore ds;
	private int row;

	public int getRow() {
		return row;
	}

	public Datastore getDatastoreObj() {
		return ds;
	}

	public int doStartTag() throws JspException {
		TableTag tableTag = (TableTag) TagSupport.findAncestorWithClass(this,
				TableTag.class);
		if (tableTag == null)
			throw new JspException("rows标签必须处于Table标签之中");
		// Rows are counted from 1. The enclosing TableTag skips its body when the row count is 0,
		// so row 1 exists by the time this runs.
		row = 1;
		ds = tableTag.getDatastoreObj();
		setVariables();
		return (EVAL_BODY_INCLUDE);
	}

	private void setVariables() {
		pageContext.setAttribute("rowNo", new Integer(row));
		try {
			int cols = ds.columnCount();
			for (int colNo = 1; colNo <= cols; colNo++) {
				// Example: a column named SCHNO becomes the page attribute col_schno, and each row
				// overwrites the same names.
				String colName = "col_"
						+ ds.getColumnName(colNo).toLowerCase();
				Object colValue = ds.getObject(row, colNo);
				pageContext.setAttribute(colName, colValue);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public int doAfterBody() throws JspException {
		// Example: with 3 rows the body runs for rows 1, 2 and 3. After the third pass row equals
		// rowCount, and SKIP_BODY ends the loop.
		if (row < ds.rowCount()) {
			row++;
			setVariables();
			return (EVAL_BODY_AGAIN);
		}
		return (SKIP_BODY);
	}

	public int doEndTag() throws JspException {
		try {
			BodyContent body = getBodyContent();
			if (body != null)
				body.writeOut(body.getEnclosingWriter());
			return EVAL_PAGE;
		} catch (Exception e) {
			throw new JspException("IO Error:" + e.getMessage());
		}
	}
}
