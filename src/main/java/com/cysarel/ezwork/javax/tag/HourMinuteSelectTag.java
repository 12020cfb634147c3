/*
 * Writes an hour-and-minute selector from a HourMinuteSelect stored as a request attribute under
 * name, "hourMinuteOption" by default. The object is looked up at the start tag and written at the
 * end tag.
 */
package com.cysarel.ezwork.javax.tag;

import com.cysarel.ezwork.javax.tag.util.HourMinuteSelect;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * <tag:hourMinuteSelect name=""/>
 * 属性：name：对象名称或value时间对象被保存在request中的名称
 */
public class HourMinuteSelectTag extends TagSupport {
	
	private HourMinuteSelect hourMinuteSelect;
	private String name = "hourMinuteOption";	
	private String hourID = null;				// 小时控件的 ID
	private String minuteID = null;				// 分钟控件的 ID
	
	public String getName() {
		return name;
	}
	
	public String getHourID() {
		return hourID;
	}

	public String getMinuteID() {
		return minuteID;
	}

	public void setHourID(String id) {
		this.hourID = id;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public void setMinuteID(String minuteID){
		this.minuteID = minuteID;
	}

	/**
	 * 标签开始处理方法
	 */
	public int doStartTag() throws JspException {
		// The attribute must be present; if it is missing, rendering stops with a JspException.
		hourMinuteSelect = (HourMinuteSelect) pageContext.getRequest().getAttribute(name);// 从Request中获取存储的获取时间对象
		if (hourMinuteSelect == null) {
			throw new JspException("hourMinuteSelect对象为空");
		} else {
			return TagSupport.EVAL_BODY_INCLUDE;
		}	
	}

	/**
	 * 此方法用于设置标签的输出结果
	 */
	public int doEndTag() throws JspException {
		try {
			// IDs are pushed onto the stored object only when given; otherwise the object keeps
			// the IDs it already holds.
			if (hourID != null) {
				hourMinuteSelect.setHourID(hourID);
			}
			if (minuteID != null) {
				hourMinuteSelect.setMinuteID(minuteID);
			}
			pageContext.getOut().write(hourMinuteSelect.getHTML());// 输出
		} catch (Exception ex) { 
			throw new JspException("IO Error:"+ex.getMessage());
		}
		return TagSupport.EVAL_PAGE;
	}
}
