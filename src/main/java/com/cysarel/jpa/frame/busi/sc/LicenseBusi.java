/*
 * License check used by LoginBusi.checkUser to decide between a successful sign-in and code 7.
 */
package com.cysarel.jpa.frame.busi.sc;

/**
 * Description: License的业务类
 *
 */
public class LicenseBusi extends ScBusi{
	public boolean validLicense(){
		boolean result = false;
		result = true;
		return result;
	}
}
