/*
 * Gathers what the top bar view needs: the menus listed under "%root%", a welcome message, the
 * session user, and the PBX host and user. Each value is fetched once per request in execute and
 * stored in a field that the "sc/TopBar" theme view reads through its getter.
 */
package com.cysarel.jpa.frame.action.themes.defaul.sc;

import com.cysarel.jpa.frame.action.sc.ScAction;
import com.cysarel.jpa.frame.busi.sc.MainFrameBusi;
import com.cysarel.jpa.frame.po.SysMenu;
import com.cysarel.jpa.frame.po.User;
import com.cysarel.jpa.frame.util.CommonFunction;
import com.cysarel.jpa.pbx.po.info.PbxUser;

import java.util.List;

public class TopBarAction extends ScAction 
{
	private MainFrameBusi busi;
	private List<SysMenu> menuList;
	private String welcome;
	private User user;
	private PbxUser pbxUser;
	private String pbxHost;
	
	public String execute() throws Exception 
	{
		// "%root%" is the key passed to MainFrameBusi for this menu list. FunBarMenuAction uses
		// the same key and takes the first entry as its default module.
		this.menuList = busi.getUserMenus("%root%");
		this.welcome = busi.getWelcomeInfo();
		this.user = CommonFunction.getUserFromSession();
		this.pbxHost = busi.getPbxHost();
		this.pbxUser = busi.getPbxUser();
		return themeResult("TopBar");
	}

	public MainFrameBusi getBusi() {
		return busi;
	}

	public void setBusi(MainFrameBusi busi) {
		this.busi = busi;
	}

	public List<SysMenu> getMenuList() {
		return menuList;
	}

	public void setMenuList(List<SysMenu> menuList) {
		this.menuList = menuList;
	}

	public String getWelcome() {
		return welcome;
	}

	public void setWelcome(String welcome) {
		this.welcome = welcome;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public PbxUser getPbxUser() {
		return pbxUser;
	}

	public void setPbxUser(PbxUser pbxUser) {
		this.pbxUser = pbxUser;
	}

	public String getPbxHost() {
		return pbxHost;
	}

	public void setPbxHost(String pbxHost) {
		this.pbxHost = pbxHost;
	}
}
