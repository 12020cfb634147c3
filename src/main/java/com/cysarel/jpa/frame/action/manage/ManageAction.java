/*
 * Base for the manage actions: it prefixes every view target with "manage/" before handing it to
 * FrameAction, and holds paging state (pageInfo, pageData) and a module icon path that subclasses
 * set and expose through getters.
 */
package com.cysarel.jpa.frame.action.manage;

import com.cysarel.ezwork.javax.util.IPages;
import com.cysarel.jpa.frame.action.FrameAction;

import java.util.List;

public class ManageAction extends FrameAction {
	
	private IPages pageInfo;
	
	private List pageData;
	
	private String moduleIconPath;
	
	/**
	 * For example, "dept/DeptShow" becomes "manage/dept/DeptShow".
	 */
	protected String result(String _target){
		 return super.result("manage/"+_target);
	}
	
	protected String themeResult(String _target){
		 return super.themeResult("manage/"+_target);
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
