/*
 * Supplies the "sc/workspace/LoginInfo" theme view with a welcome message from MainFrameBusi and
 * the user held in the session. Both fields are filled on each execute call, and the view reads
 * them through the getters.
 */
package com.cysarel.jpa.frame.action.themes.defaul.sc.workspace;

import com.cysarel.jpa.frame.action.sc.ScAction;
import com.cysarel.jpa.frame.busi.sc.MainFrameBusi;
import com.cysarel.jpa.frame.po.User;
import com.cysarel.jpa.frame.util.CommonFunction;

public class LoginInfoAction extends ScAction{
	private MainFrameBusi busi;
	private String welcome;
	private User user;
	
	
	public String execute() throws Exception 
	{
		this.welcome = busi.getWelcomeInfo();
		// The user comes straight from the session, not from the business object.
		this.user = CommonFunction.getUserFromSession();
		return themeResult("workspace/LoginInfo");
	}


	public MainFrameBusi getBusi() {
		return busi;
	}


	public void setBusi(MainFrameBusi busi) {
		this.busi = busi;
	}


	public String getWelcome() {
		return welcome;
	}


	public void setWelcome(String welcome) {
		this.welcome = welcome;
	}


	public User getUser() {
		return user;
	}


	public void setUser(User user) {
		this.user = user;
	}
	
}
