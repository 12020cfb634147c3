/*
 * Reads the frame title through CommonBusi and exposes it to the "sc/MainFrame" theme view.
 */
package com.cysarel.jpa.frame.action.themes.defaul.sc;

import com.cysarel.jpa.frame.action.sc.ScAction;
import com.cysarel.jpa.frame.busi.common.CommonBusi;

public class MainFrameAction extends ScAction{
	private static final long serialVersionUID = -7035538676153044948L;

	private CommonBusi commonBusi;
	private String title;
	
	public String execute() throws Exception 
	{
		// The title comes from the "frame.title" parameter and must be set before the result is
		// returned so that the view can render it.
		title = commonBusi.getFrameTitle();
		return themeResult("MainFrame");
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public CommonBusi getCommonBusi() {
		return commonBusi;
	}

	public void setCommonBusi(CommonBusi commonBusi) {
		this.commonBusi = commonBusi;
	}
}
