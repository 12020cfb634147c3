/*
 * Shows and saves settings for a member identified by memberType and memberId: execute asks busi
 * for a menu input string and shows vcl/auth/AuthMain, and save keeps the Result of busi.saveVcl
 * and shows vcl/auth/AuthSave. Both pass this action to busi with setAction first. The member
 * fields, the menuId array and returnUrl are plain properties with getters and setters.
 */
package com.cysarel.jpa.frame.action.manage.vcl;

import com.cysarel.jpa.frame.action.manage.ManageAction;
import com.cysarel.jpa.frame.busi.manage.AuthBusi;
import com.cysarel.jpa.frame.util.Result;

public class AuthAction extends ManageAction {
	private AuthBusi busi;
	private String memberType;
	private String memberId;
	private String memberName;
	private String roleNameList;
	private String menuInputStr;
	/**
	 * An array, so several menu ids can be held at once.
	 */
	private String[] menuId;
	private Result result;
	private String returnUrl;
	
	public String getReturnUrl() {
		return returnUrl;
	}

	public void setReturnUrl(String returnUrl) {
		this.returnUrl = returnUrl;
	}

	public String execute() throws Exception{
		this.busi.setAction(this);
		// The string goes into menuInputStr rather than pageData and is read back through
		// getMenuInputStr.
		this.menuInputStr = this.busi.getMenusInputStr();
		return this.result("vcl/auth/AuthMain");
	}
	
	public String save() throws Exception{
		this.busi.setAction(this);
		// The outcome stays in result for getResult; returnUrl is not set anywhere in this class.
		this.result = this.busi.saveVcl();
		return this.result("vcl/auth/AuthSave");
	}
	
	public String getMemberType() {
		return memberType;
	}

	
	public void setMemberType(String memberType) {
		this.memberType = memberType;
	}

	
	public String getMemberId() {
		return memberId;
	}

	
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	
	public String getMenuInputStr() {
		return menuInputStr;
	}

	
	public void setMenuInputStr(String menuInputStr) {
		this.menuInputStr = menuInputStr;
	}

	
	public AuthBusi getBusi() {
		return busi;
	}

	
	public void setBusi(AuthBusi busi) {
		this.busi = busi;
	}

	
	public String getMemberName() {
		return memberName;
	}

	
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	
	public String getRoleNameList() {
		return roleNameList;
	}

	
	public void setRoleNameList(String roleNameList) {
		this.roleNameList = roleNameList;
	}

	
	public String[] getMenuId() {
		return menuId;
	}

	
	public void setMenuId(String[] menuId) {
		this.menuId = menuId;
	}

	
	public Result getResult() {
		return result;
	}

	
	public void setResult(Result result) {
		this.result = result;
	}

}
