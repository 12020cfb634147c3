/*
 * Lists users for the vcl section: execute and query both pass this action to busi, put its page
 * data into pageData, and differ only in view, vcl/user/UserMain versus vcl/user/UserList. busi
 * has a setter but no getter.
 */
package com.cysarel.jpa.frame.action.manage.vcl;

import com.cysarel.jpa.frame.action.manage.ManageAction;
import com.cysarel.jpa.frame.busi.manage.UserVclBusi;

public class UserAction extends ManageAction {
	private UserVclBusi busi;
	private String keyword;
	
	public String execute() throws Exception{
		this.busi.setAction(this);
		this.setPageData(this.busi.getPageData());
		return this.result("vcl/user/UserMain");
	}
	
	public String query() throws Exception{
		this.busi.setAction(this);
		this.setPageData(this.busi.getPageData());
		return this.result("vcl/user/UserList");
	}
	
	public void setBusi(UserVclBusi busi) {
		this.busi = busi;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	
}
