/*
 * Timer task for CheckOnlineUser: each run asks SysLogBusi to refresh login statuses, then sets
 * JpaBusiAspect.licenseValid to false, logging before and after.
 */
package com.cysarel.jpa.frame.util.security;

import com.cysarel.ezwork.javax.aspect.JpaBusiAspect;
import com.cysarel.jpa.frame.busi.sc.SysLogBusi;

import java.util.TimerTask;

import org.apache.log4j.Logger;

class CheckUserStatus extends TimerTask{
	
	private SysLogBusi busi = null;
	private Logger log4j = Logger.getLogger(this.getClass());
	
	public CheckUserStatus(SysLogBusi busi) {
		this.busi = busi;
	}

	public void run() {
		log4j.info("正在刷新登录用户的状态...");
		busi.refreshStatus();
		JpaBusiAspect.licenseValid = false;
		log4j.info("登录用户的状态已经刷新完毕");
	}
	
	
	
}
