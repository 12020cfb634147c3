/*
 * Writes a checkbox group's HTML from a CheckBoxGroup stored as a request attribute under the
 * given name.
 */
package com.cysarel.ezwork.javax.tag;

import com.cysarel.ezwork.javax.util.CheckBoxGroup;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 *
 * CheckBoxGroup 数据的标签，<tag:checkboxgroup name=""/>
 * 属性：name：对象名称或value
 *
 */
public class CheckBoxGroupTag extends TagSupport {
	private CheckBoxGroup checkBoxGroup;
	private String name="";
	private String itemName="";//列表项目名称
	
	
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
		// The lookup runs when the attribute is set, which works because the container supplies
		// pageContext before attribute setters; later changes to the attribute are not seen.
		checkBoxGroup=(CheckBoxGroup) pageContext.getRequest().getAttribute(name);
	}

	/**
	 *标签开始处理方法
	 */
	public int doStartTag() throws JspException {
		if(checkBoxGroup==null){
			throw new JspException("CheckBoxGroup数据集不能为空");
		}
		// An empty group skips the body, but doEndTag still writes the group's HTML.
		if(checkBoxGroup.getItemNums()>0){
			return TagSupport.EVAL_BODY_INCLUDE;
		}else{
			return TagSupport.SKIP_BODY;
		}
	}
	
	/**
	 * 标签结束处理方法，标签输出
	 */
	public int doEndTag() throws JspException {
		try {
			// itemName, empty by default, is passed to getHTML.
			pageContext.getOut().write(checkBoxGroup.getHTML(itemName));
		} catch (Exception ex) {
			throw new JspException("IO Error:"+ex.getMessage());		}
		return TagSupport.EVAL_PAGE;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
}
