/*
 * Prefixes every plain and theme result name with "sc/" before handing it to FrameAction. Example:
 * "Logout" becomes "sc/Logout".
 */
package com.cysarel.jpa.frame.action.sc;

import com.cysarel.jpa.frame.action.FrameAction;

public class ScAction extends FrameAction 
{
	private static final long serialVersionUID = -7572390511251711547L;

	@Override
	protected String result(String target) {
		return super.result("sc/" + target);
	}

	@Override
	protected String themeResult(String target) {
		return super.themeResult("sc/" + target);
	}
}
