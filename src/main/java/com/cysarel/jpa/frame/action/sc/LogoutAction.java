/*
 * Handles logout by delegating to the injected LogoutBusi, then returns the "Logout" result, which
 * ScAction prefixes with "sc/".
 */
package com.cysarel.jpa.frame.action.sc;

import com.cysarel.jpa.frame.busi.sc.LogoutBusi;

public class LogoutAction extends ScAction 
{
	private LogoutBusi busi;
	
	public String execute() throws Exception 
	{
		busi.logout();
		return result("Logout");
	}

	public LogoutBusi getBusi() {
		return busi;
	}

	public void setBusi(LogoutBusi busi) {
		this.busi = busi;
	}

}
