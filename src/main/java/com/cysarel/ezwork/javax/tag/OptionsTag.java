/*
 * Writes the HTML of an Options object passed directly through the value attribute, and fails when
 * that object is null.
 */
package com.cysarel.ezwork.javax.tag;

import com.cysarel.ezwork.javax.util.Options;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 *
 *Options 数据的标签，<tag:options value=""/>
 *属性：getValue 数据值名称
 *
 */
public class OptionsTag extends TagSupport {

	//标签属性定义区
	private Options options;

	public Options getValue() {
		return options;
	}
	public void setValue(Options value) {
		options = value;
	}

	/**
	 *标签开始处理方法
	 */
	public int doStartTag() throws JspException {
		if (options == null) {
			throw new JspException("options数据集不能为空");
		}
		// With no items the body is skipped, yet doEndTag still writes the options' HTML.
		if (options.getItemNums() > 0) {
			return TagSupport.EVAL_BODY_INCLUDE;
		} else {
			return TagSupport.SKIP_BODY;
		}
	}

	/**
	 * 标签结束处理方法，标签输出
	 */
	public int doEndTag() throws JspException {
		try {
			pageContext.getOut().write(options.getHTML());
		} catch (Exception ex) {
			// Write failures are rethrown as JspException with an "IO Error:" prefix.
			throw new JspException("IO Error:" + ex.getMessage());
		}
		return TagSupport.EVAL_PAGE;
	}
}
