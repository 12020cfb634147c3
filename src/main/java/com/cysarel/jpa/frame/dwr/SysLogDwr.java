/*
 * Passes a request to record the current user's last access time on to an injected SysLogBusi.
 */
package com.cysarel.jpa.frame.dwr;

import com.cysarel.jpa.frame.busi.sc.SysLogBusi;

public class SysLogDwr extends FrameDwr {
	private SysLogBusi busi;
	
	/**
	 * 修改最后访问时间
	 */
	public void updateLastAccessTime() {
		busi.updateLastAccess();
	}	
		

	
	public SysLogBusi getBusi() {
		return busi;
	}
	public void setBusi(SysLogBusi busi) {
		this.busi = busi;
	}
	
}
