/*
 * Renders the theme result "sc/IPanel" without loading any data first.
 */
package com.cysarel.jpa.frame.action.themes.defaul.sc;

import com.cysarel.jpa.frame.action.sc.ScAction;

public class IPanelAction  extends ScAction
{
	public String execute() throws Exception 
	{
		return themeResult("IPanel");
	}
}
