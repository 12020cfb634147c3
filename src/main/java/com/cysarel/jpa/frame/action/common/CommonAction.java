/*
 * Adds a common/ folder to both page paths before handing them to FrameAction, so result("x")
 * becomes /view/frame/common/x and themeResult("x") becomes themes/<theme>/view/frame/common/x.
 */
package com.cysarel.jpa.frame.action.common;

import com.cysarel.jpa.frame.action.FrameAction;

/**
 * 公共模块Action 
 * 
 */

public class CommonAction extends FrameAction {
	/**
	 * 重置result返回的JSP页面
	 * 默认为 WebRoot/view/frame/common/_target.jsp
	 */
	@Override
	protected String result(String _target) {
		return super.result("common/" + _target);
	}
	
	/**
	 * 重置themeResult返回的JSP页面
	 * 默认为 WebRoot/themes/主题/view/frame/common/_target.jsp
	 * 注:主题为主题名称
	 */
	@Override
	protected String themeResult(String _target){
		return super.themeResult("common/" + _target);
	}
}
