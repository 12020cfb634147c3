/*
 * Loads the first two menu levels for one module and passes them to the "sc/ipanel/FunBarMenu"
 * theme view. When no moduleId comes with the request, the id of the first menu listed under
 * "%root%" is used instead.
 */
package com.cysarel.jpa.frame.action.themes.defaul.sc.ipanel;

import com.cysarel.jpa.frame.action.sc.ScAction;
import com.cysarel.jpa.frame.busi.sc.MainFrameBusi;
import com.cysarel.jpa.frame.po.SysMenu;

import java.util.List;

public class FunBarMenuAction extends ScAction{
	private MainFrameBusi busi;
	private String moduleId;
	private List<SysMenu> menuItems;
	
	
	public String execute() throws Exception 
	{
		// If the user has no menus under "%root%", moduleId stays null and is still passed to
		// loadFirst2LvlMenus.
		if(moduleId==null) getDefaultModuleId();
		menuItems = busi.loadFirst2LvlMenus(moduleId);
		return themeResult("ipanel/FunBarMenu");
	}
	
	private void getDefaultModuleId(){
		List<SysMenu> list = busi.getUserMenus("%root%");
		if(list.size()>0){
			moduleId = list.get(0).getMenuId();
		}
	}

	public MainFrameBusi getBusi() {
		return busi;
	}

	public void setBusi(MainFrameBusi busi) {
		this.busi = busi;
	}

	public String getModuleId() {
		return moduleId;
	}

	public void setModuleId(String moduleId) {
		this.moduleId = moduleId;
	}
	
	public List<SysMenu> getMenuItems() {
		return menuItems;
	}

	public void setMenuItems(List<SysMenu> menuItems) {
		this.menuItems = menuItems;
	}	
}
