package com.cysarel.jpa.frame.action;

import com.cysarel.ezwork.javax.struts2.BSSTAction;
import com.cysarel.jpa.frame.util.CommonFunction;

/**
 * 框架模块Action
 * 
 *
 */

public class FrameAction extends BSSTAction {
	/**
	 * 重置result返回的JSP页面
	 * 默认为 WebRoot/view/frame/_target.jsp
	 */
	@Override
	protected String result(String _target) {
		// Prefixes the frame view folder, e.g. "Login" gives "/view/frame/Login".
		return super.result("/view/frame/" + _target);
	}

	
	/**
	 * 以模版的形式取得返回的JSP页面
	 * 模版 themes/主题/view/frame/_target.jsp
	 * @param _target 页面对应的Action名
	 * @return 返回页面的地址
	 */
	protected String themeResult(String _target){
		// E.g. target "Main" gives "themes/<theme>/view/frame/Main", with no leading slash.
		return super.result("themes/" + this.getTheme() + "/view/frame/" + _target);
	}
	
	/**
	 * 取得主题
	 * @return
	 */
	public String getTheme(){
		return CommonFunction.getTheme();
	}
}
