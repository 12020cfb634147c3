/*
 * Lists roles for the vcl section: execute and query both pass this action to busi, put its page
 * data into pageData, and differ only in view, vcl/role/RoleMain versus vcl/role/RoleList. busi
 * has a setter but no getter.
 */
package com.cysarel.jpa.frame.action.manage.vcl;

import com.cysarel.jpa.frame.action.manage.ManageAction;
import com.cysarel.jpa.frame.busi.manage.RoleVclBusi;

public class RoleAction extends ManageAction{
	private RoleVclBusi busi;
	private String keyword;
	
	public String execute() throws Exception{
		this.busi.setAction(this);
		this.setPageData(this.busi.getPageData());
		return this.result("vcl/role/RoleMain");
	}

	public String query() throws Exception{
		this.busi.setAction(this);
		this.setPageData(this.busi.getPageData());
		return this.result("vcl/role/RoleList");
	}
	
	public void setBusi(RoleVclBusi busi) {
		this.busi = busi;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

}
