/*
 * A body-less tag that writes the current theme name, taken from CommonFunction.getTheme, into the
 * page when the tag ends.
 */
package com.cysarel.ezwork.javax.tag;

import com.cysarel.jpa.frame.util.CommonFunction;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * 
 * <p>Description: 主题样式的标签类</p>
 * 
 */
public class ThemeTag extends TagSupport {
	private static final long serialVersionUID = 6131812383309873162L;

	public int doStartTag() throws JspException {

		// Any body is ignored, and all output happens in doEndTag.
		return (SKIP_BODY);
	}

	/**
	 * 输出当前样式的theme
	 */
	@Override
	public int doEndTag() throws JspException {
		try {
			String themeName = CommonFunction.getTheme();
            pageContext.getOut().write(themeName);
			return EVAL_PAGE;
		} catch (Exception ex) {
			// Any failure, including writer IO, is rethrown as a JspException that carries only
			// the message.
			throw new JspException("标签doEndTag出现错误:" + ex.getMessage());
		}
	}
}
