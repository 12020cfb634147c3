/*
 * Forwards login checks and main-page lookups to an injected LoginBusi, which must be set through
 * setBusi before either call.
 */
package com.cysarel.jpa.frame.dwr;

import com.cysarel.jpa.frame.busi.sc.LoginBusi;

import javax.servlet.http.HttpServletRequest;

/**
 * 
 * @Description: 登录dwr
 */
public class LoginDwr extends FrameDwr {
	private LoginBusi busi;
	
	/**
	 * 认证用户
	 */
	public int auth(String userId,String password,HttpServletRequest request) {
		// The credentials are stored on the business object first because its auth call reads them
		// from there rather than taking them as arguments.
		busi.setUserId(userId);
		busi.setPassword(password);
		return busi.auth(request);
	}
	/**
	 * 获取主页面地址
	 */
	public String getMainFrameUrl(String themeName) {
		return busi.getMainFrameUrl(themeName);
	}
	
	public LoginBusi getBusi() {
		return busi;
	}
	public void setBusi(LoginBusi busi) {
		this.busi = busi;
	}	
	
}
