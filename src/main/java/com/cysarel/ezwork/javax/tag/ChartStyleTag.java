/*
 * Child of the chart tag that passes its trimmed body text to the enclosing ChartTag as the chart
 * style, read when ChartTag renders at its end tag.
 */
package com.cysarel.ezwork.javax.tag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 * 图表格式设置标签类
 *
 */
public class ChartStyleTag extends BodyTagSupport {
    
	/*
	 * 前需设置父标签类<chart>类
	 * 获取各参数
	 * @see javax.servlet.jsp.tagext.BodyTag#doAfterBody
	 */
    public int doAfterBody() throws JspException {
		// Searches every enclosing level, not just the direct parent; without a ChartTag the tag
		// fails.
		Tag parentTag = findAncestorWithClass(this, ChartTag.class);//寻找有无父标签类
		if(parentTag == null)
			throw new JspException( "<chartStyle>必须是<chart>的子标签");
			
            
        BodyContent bodyContent = this.getBodyContent();//获得标签体内容，即XML Map
       
        //将标签体内容保存到父类全局变量变量中
        ((ChartTag) parentTag).setXMLStyle(bodyContent.getString().trim());
        return SKIP_BODY;
    }

	@Override
	public int doEndTag() throws JspException {
		return EVAL_PAGE;
	}    
}
