/*
 * Base Struts action for the pbx module. It builds view paths under "view/pbx/" and exposes the
 * paging data and module icon path that views read through its getters and setters.
 */
package com.cysarel.jpa.pbx.action;

import com.cysarel.ezwork.javax.struts2.BSSTAction;
import com.cysarel.ezwork.javax.util.IPages;
import com.cysarel.jpa.frame.util.CommonFunction;

import java.util.List;

public class PbxAction extends BSSTAction {
	private IPages pageInfo;
	private List pageData;
	private String moduleIconPath;
	
	//获取模块画面对应的资源路径
	protected String themeResult(String _target) {
		// With theme "blue" and target "a.jsp", this passes "themes/blue/view/pbx/a.jsp" to the
		// parent result.
		return super.result("themes/"+getTheme()+"/view/pbx/"+_target);
	}
	
	//获取模块画面对应的资源路径
	@Override
	protected String result(String _target) {
		return super.result("view/pbx/"+_target);
	}

	public String getTheme(){
		return CommonFunction.getTheme();
	}

	public IPages getPageInfo() {
		return pageInfo;
	}

	public void setPageInfo(IPages pageInfo) {
		this.pageInfo = pageInfo;
	}

	public List getPageData() {
		return pageData;
	}

	public void setPageData(List pageData) {
		this.pageData = pageData;
	}

	public String getModuleIconPath() {
		return moduleIconPath;
	}

	public void setModuleIconPath(String moduleIconPath) {
		this.moduleIconPath = moduleIconPath;
	}
	
}
