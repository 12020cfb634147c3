/*
 * Resolves JSP tag attribute values. Text wrapped as ${...} or #{...} is evaluated as an
 * expression by the JSTL evaluator. Any other text is taken as an attribute name and looked up
 * across the JSP scopes.
 */
package com.cysarel.ezwork.javax.util;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;

public class TagCommon {
	private static boolean isEL(String attStr) {
		boolean isEL = false;
		if(attStr == null) return isEL;
		if ((attStr.startsWith("${") && attStr.endsWith("}"))
				|| (attStr.startsWith("#{") && attStr.endsWith("}"))) {
			isEL = true;
		}
		return isEL;
	}
	/**
	 * 获得标签属性的真实值
	 * @param tagObj 当前标签对象（替换成this即可）
	 * @param pageContext 页面上下文（替换成pageContext即可）
	 * @param attName 属性名
	 * @param attStr 属性值
	 * @return 属性的真实值
	 * @throws JspException
	 */
	public static Object getTagObject(TagSupport tagObj,PageContext pageContext,String attName,String attStr) throws JspException {
		Object obj = null;
		if(attStr.startsWith("#{") && attStr.endsWith("}")){
			// #{x} becomes ${x}, so both forms reach the evaluator in the same ${} form.
			attStr = "$"+attStr.substring(1);
		}
		if(TagCommon.isEL(attStr))
		{
			obj = ExpressionEvaluatorManager.evaluate(attName,attStr, Object.class, tagObj, pageContext);
		}else{
			obj = getTagObject(pageContext,attStr);
		}
		return obj;
	}
	/**
	 * 查找具体范围内的名称为attStr的对象
	 * 
	 * @param pageContext
	 * @param attStr
	 *            名称
	 * @return 属性的真实值
	 * @throws JspException
	 */
	public static Object getTagObject(PageContext pageContext,String attStr) throws JspException {
		Object obj = null;
		// Searches page, request, session, then application scope. The first non-null value wins,
		// so a page attribute hides a request one of the same name, and null comes back if no
		// scope has it.
		obj = pageContext.getAttribute(attStr);
		if (obj == null) {
			obj = pageContext.getRequest().getAttribute(attStr);
		}
		if (obj == null) {
			obj = pageContext.getSession().getAttribute(attStr);
		}
		if (obj == null) {
			obj = pageContext.getServletContext().getAttribute(attStr);
		}
		return obj;
	}
}
