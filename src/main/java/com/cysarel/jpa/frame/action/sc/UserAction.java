/*
 * Shows the current user and saves edits to that user, delegating both steps to the injected
 * UserBusi. Request values reach user and oldPassword through the setters before save runs, while
 * execute replaces user with the record that UserBusi returns.
 */
package com.cysarel.jpa.frame.action.sc;

import com.cysarel.jpa.frame.busi.sc.UserBusi;
import com.cysarel.jpa.frame.po.User;

public class UserAction extends ScAction
{
	private UserBusi busi;
	private User user;
	private String oldPassword;
	
	/**
	 * No method in this class reads these two values; they pass only through their getters and
	 * setters.
	 */
	private String forceModify;
	private String forceType;
	
	/**
	 * Holds the code taken from the save outcome so that the "sc/UserSave" view can read it
	 * through getResultCode.
	 */
	private int resultCode;
	
	public String execute() throws Exception 
	{
		this.user = busi.getUser();
		return result("User");
	}
	
	public String save() throws Exception
	{
		resultCode = busi.saveUser(user,oldPassword).getCode();
		return result("UserSave");
	}

	public UserBusi getBusi() {
		return busi;
	}

	public void setBusi(UserBusi busi) {
		this.busi = busi;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public String getOldPassword() {
		return oldPassword;
	}

	public void setOldPassword(String oldPassword) {
		this.oldPassword = oldPassword;
	}

	public String getForceModify() {
		return forceModify;
	}

	public void setForceModify(String forceModify) {
		this.forceModify = forceModify;
	}

	public String getForceType() {
		return forceType;
	}

	public void setForceType(String forceType) {
		this.forceType = forceType;
	}

	public int getResultCode() {
		return resultCode;
	}

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}
}
