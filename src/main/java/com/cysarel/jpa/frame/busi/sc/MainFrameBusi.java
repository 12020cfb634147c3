/*
 * Data for the main frame after login: the PBX host parameter, the PBX user linked to the user in
 * the session, the permitted menus, and a greeting chosen by the hour. Menus come from VclDao,
 * filtered by the user in the session, one parent id at a time. loadFirst2LvlMenus calls
 * getUserMenus once for the top level and once for each top-level menu.
 */
package com.cysarel.jpa.frame.busi.sc;

import com.cysarel.jpa.frame.dao.SysParamDao;
import com.cysarel.jpa.frame.dao.VclDao;
import com.cysarel.jpa.frame.po.SysMenu;
import com.cysarel.jpa.frame.po.User;
import com.cysarel.jpa.frame.util.CommonFunction;
import com.cysarel.jpa.pbx.dao.info.PbxUserDao;
import com.cysarel.jpa.pbx.po.info.PbxUser;

import java.util.GregorianCalendar;
import java.util.List;

/**
 * Description: 主框架的业务类
 *
 */
public class MainFrameBusi extends ScBusi{
	/**
	 * 获取PBX主机地址
	 * 
	 * @return PBX主机地址
	 */
	public String getPbxHost(){
		SysParamDao dao = new SysParamDao();
		dao.setEntityManager(entityManager);
		// No exception handling here; a missing "pbx.host" parameter is thrown to the caller.
		return dao.getParamById("pbx.host").getParamValue();
	}

	/**
	 * 获取当前登录用户对应的有效PBX用户
	 * 
	 * @return PBX用户
	 */
	public PbxUser getPbxUser(){
		PbxUser pbxUser = null;
		User user = CommonFunction.getUserFromSession();
		PbxUserDao dao = new PbxUserDao();
		dao.setEntityManager(entityManager);
		// Uses the system user id of the session user to look up the matching PBX account.
		pbxUser = dao.findValidUserById(user.getUserId());
		return pbxUser;
	}
	
	/**
	 * 获取系统用户的权限菜单
	 * 
	 * @param pMenuId 父菜单编号
	 * @return 系统用户的权限菜单列表
	 */
	public List<SysMenu> getUserMenus(String pMenuId){
		List<SysMenu> list = null;
		try {
			User user = CommonFunction.getUserFromSession();						
			VclDao dao = new VclDao();
			dao.setEntityManager(entityManager);
			list = dao.getUserMenus(user, pMenuId);			
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returns null when the lookup fails.
		return list;
	}

	/**
	 * 获取系统用户权限重的前两级菜单
	 * 
	 * @param pMenuId 父菜单编号
	 * @return 系统用户的权限前两级菜单列表
	 */
	public List<SysMenu> loadFirst2LvlMenus(String pMenuId){
		List<SysMenu> list = null;
		try {
			list = getUserMenus(pMenuId);			
			// A null top-level list throws here, which the catch turns into a null result. One
			// extra query is made per top-level menu.
			for (SysMenu lvl1Menu : list) {
				lvl1Menu.setSubMenus(getUserMenus(lvl1Menu.getMenuId()));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	/**
	 * 获取登录系统提示语
	 * 
	 * @return 登录系统提示语
	 */
	public String getWelcomeInfo(){
		String welcomeInfo = "";
		GregorianCalendar dayHour = new GregorianCalendar();
		int hour = dayHour.get(GregorianCalendar.HOUR_OF_DAY);
		// Hours 0 to 11 get the morning greeting, 12 to 13 noon, 14 to 17 afternoon and 18 to 23
		// evening, so 13:30 gives the noon greeting.
		if (hour < 12) {
			welcomeInfo = "上午好！";
		} else if (hour >= 12 && hour < 14) {
			welcomeInfo = "中午好！";
		} else if (hour >= 14 && hour < 18) {
			welcomeInfo = "下午好！";
		} else {
			welcomeInfo = "晚上好！";
		}
		return welcomeInfo;
	}
}
