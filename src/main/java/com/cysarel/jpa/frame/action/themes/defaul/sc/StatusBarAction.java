package com.cysarel.jpa.frame.action.themes.defaul.sc;

import com.cysarel.jpa.frame.action.sc.ScAction;
import com.cysarel.jpa.frame.busi.common.CommonBusi;

public class StatusBarAction extends ScAction{
	private CommonBusi busi;
	private String title;
	private String copyRight;
	
	/**
	 * Both values are read before rendering, so the StatusBar page sees them together. Each one is
	 * a separate parameter lookup.
	 */
	public String execute() throws Exception 
	{
		title = busi.getFrameTitle();
		copyRight = busi.getCopyRight();
		return themeResult("StatusBar");
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public CommonBusi getBusi() {
		return busi;
	}

	public void setBusi(CommonBusi busi) {
		this.busi = busi;
	}

	public String getCopyRight() {
		return copyRight;
	}

	public void setCopyRight(String copyRight) {
		this.copyRight = copyRight;
	}
}
