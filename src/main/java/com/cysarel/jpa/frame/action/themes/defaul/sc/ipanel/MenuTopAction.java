/*
 * Renders the theme result "sc/ipanel/MenuTop" without loading any data first.
 */
package com.cysarel.jpa.frame.action.themes.defaul.sc.ipanel;

import com.cysarel.jpa.frame.action.sc.ScAction;

public class MenuTopAction extends ScAction{
	public String execute() throws Exception 
	{
		return themeResult("ipanel/MenuTop");
	}
}
