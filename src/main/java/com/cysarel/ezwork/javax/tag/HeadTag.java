/*
 * Bodyless tag that writes the HTML produced by a Head built from the options attribute.
 */
package com.cysarel.ezwork.javax.tag;

import com.cysarel.ezwork.javax.tag.util.Head;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 *
程序标签
*/
public class HeadTag extends TagSupport {
	
	private static final long serialVersionUID = 1459969446433294311L;
	//定义标签对象
	private String options = null;

	/**
	 *标签开始处理方法
	 */
	public int doStartTag() throws JspException {
        // Any body content is ignored.
        return SKIP_BODY;
    }

	/**
	 * 标签结束处理方法
	 */
	public int doEndTag() throws JspException {
		try{
			Head head=new Head(options);
			pageContext.getOut().write(head.getHTML());
		}catch(Exception ex){
			// Any failure, including one while building Head, is rethrown as a JspException that
			// carries only the original message.
			throw new JspException("标签doEndTag出现错误:" + ex.getMessage());
		}
		return TagSupport.EVAL_PAGE;
	}

	public String getOptions() {
		return this.options;
	}
	public void setOptions(String options) {
		this.options = options;
	}
}
