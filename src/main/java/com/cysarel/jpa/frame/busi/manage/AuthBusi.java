/*
 * Builds the checkbox tree for assigning menu permissions to a user or role, and saves the checked
 * menus back. getMenusInputStr first fills menuMap with menus the selected user already gets
 * through its roles and vclMap with menus granted directly to the selected member. It then loads
 * every menu and renders three nesting levels by filtering that list on parent id. Both maps and
 * allMenuList are instance state read by the render methods, so they must be loaded before
 * getAllLvlStr runs. saveVcl replaces the member's grants with the submitted menu ids in one
 * transaction.
 */
package com.cysarel.jpa.frame.busi.manage;

import com.cysarel.jpa.frame.action.manage.vcl.AuthAction;
import com.cysarel.jpa.frame.dao.RoleDao;
import com.cysarel.jpa.frame.dao.UserDao;
import com.cysarel.jpa.frame.dao.VclDao;
import com.cysarel.jpa.frame.po.Role;
import com.cysarel.jpa.frame.po.SysMenu;
import com.cysarel.jpa.frame.po.User;
import com.cysarel.jpa.frame.po.Vcl;
import com.cysarel.jpa.frame.po.VclPK;
import com.cysarel.jpa.frame.util.CommonFunction;
import com.cysarel.jpa.frame.util.Result;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AuthBusi extends ManageBusi{
	/**
	 * Supplies the member type ("U" for a user; anything else takes the role path in
	 * getMemberInfo), the member id and the submitted menu ids, and receives the member name and
	 * role names. setAction must be called before any other method.
	 */
	private AuthAction action;
	
	// 用户所属角色已有的功能权限
	private HashMap menuMap;
	
	// 当前需要设置权限的用户或者角色已拥有的权限
	private HashMap vclMap;
	
	// 所有的路径
	private List<SysMenu> allMenuList;
	
	/**
	 * Returns the table rows as one HTML string. An exception is printed and whatever HTML was
	 * built so far is returned: empty if the failure comes before rendering, the full tree if only
	 * getMemberInfo fails.
	 */
	public String getMenusInputStr(){
		String html = "";
		
		try{
			// This dao is used only for getAllMenus; the load methods create their own.
			VclDao dao = new VclDao();
			dao.setEntityManager(entityManager);
			
			// 获得用户所属角色已拥有的功能权限
			loadMenuMap();
		
			// vclMap decides which boxes are checked; menuMap decides which labels get the
			// 'inherit' class.
			loadVclMap();
			 
			// 从数据库中获得所有路径来构造
			allMenuList = dao.getAllMenus();
			
			// 构造所有等级的内容
			html = getAllLvlStr();		
			
			// 获得当前需要设置权限的用户名及其所属的角色名
			getMemberInfo();
		}catch(Exception e){
			e.printStackTrace();
		}
		
	
		return html;
	}
	
	// 获得当前所选用户或者角色已拥有的权限集合
	private void loadVclMap() throws Exception {
		// Rebuilt on each call so an earlier member's grants don't carry over. It is used as a
		// set: key and value are both the menu id, and rendering only tests for presence.
		vclMap = new HashMap();
		VclDao vclDao = new VclDao();
		vclDao.setEntityManager(entityManager);
		String memberType = action.getMemberType();
		String memberId = action.getMemberId();
		List<Vcl> vclList = vclDao.getVcl(memberType, memberId);
		for (Vcl vcl : vclList) {
			vclMap.put(vcl.getPk().getMenuId(), vcl.getPk().getMenuId());
		}	
	}
	
	// 获得当前所选用户所属的角色已拥有的权限集合
	private void loadMenuMap() throws Exception {
		// For a role member the map stays empty, so no label is marked as inherited.
		menuMap = new HashMap();
		String memberType = action.getMemberType();
		String memberId = action.getMemberId();
		
		if("U".equals(memberType)){
			UserDao userDao = new UserDao();
			userDao.setEntityManager(entityManager);
			User user = userDao.getUserById(memberId);
			// Joins role ids with commas, e.g. roles R1 and R2 give "R1,R2" once the trailing
			// comma is trimmed; a user with no roles gives "".
			String strRoles = "";
			List<Role> roles = user.getRoles();
			for(Role role : roles){
				strRoles += role.getRoleId()+",";
			}
			if (strRoles.endsWith(","))
				strRoles = strRoles.substring(0, strRoles.length() - 1);
			// The joined list is set on the user before getUserMenusFromRoles, which receives the
			// user object.
			user.setRoleList(strRoles);			
			
			VclDao vclDao = new VclDao();
			vclDao.setEntityManager(entityManager);
			List<SysMenu> menus = vclDao.getUserMenusFromRoles(user);
			for(SysMenu menu : menus){
				menuMap.put(menu.getMenuId(), menu.getMenuName());
			}						
		}
	}
	
	// 根据路径的父路径来查找其子路径的集合
	private List<SysMenu> findSubMenus(String pMenuId){
		// Linear scan of allMenuList that keeps its order; it runs once per rendered node, so
		// rendering costs about nodes times menus. pMenuId must not be null because equals is
		// called on it. A menu whose parent id matches no rendered node never appears.
		List<SysMenu> list = new ArrayList<SysMenu>();
		for(SysMenu menu : allMenuList){
			if(pMenuId.equals(menu.getPMenuId())){
				list.add(menu);
			}
		}
		return list;
	}
	
	// 获得页面来显示所有路径的等级关系图
	private String getAllLvlStr() {
		// Top-level menus carry parent id "%root%". Each one becomes an outer row that holds a
		// nested level-2 table.
		String html = "";
		// 找到根路径（只有第一次是查找根路径的子节点）
		List<SysMenu> menuList = findSubMenus("%root%");
		for (SysMenu menu : menuList) {
			html += "<tr><td align=\"left\">";
			html += "<table width=100% level='level1'><tr level='level1'><td align=\"left\">";
			String menuId = menu.getMenuId();
			String menuName = menu.getMenuName();
			String checkStr = "";
			if (vclMap.get(menuId) != null) {
				checkStr = "checked";
			}
			// The escaped id fills both the checkbox value and its id "menu_"+id, which the
			// label's for attribute points to.
			String menuIdAttr = escapeHtml(menuId);
			html += "&nbsp;<input " + checkStr + " type=\"checkbox\" name='menuId' value=\"" + menuIdAttr + "\" id=\"menu_" + menuIdAttr + "\">";
			if (menuMap.get(menuId)!= null){
				html += "<label for=\"menu_" + menuIdAttr + "\" class='inherit'>"+escapeHtml(menuName)+"</label>";
			} else {
				html += "<label for=\"menu_" + menuIdAttr + "\">"+escapeHtml(menuName)+"</label>";
			}
			html += "</td></tr>";
			// The children of this top-level menu are rendered inline, one level deeper.
			html += "<tr><td>" + getLvl2Str(menuId) + "</td></tr>";
			html += "</table>";
			html += "<div class=\"bbr5\"></div>";
			html += "</td></tr>";
		}
		return html;
	}
	
	// 获得页面来显示指定路径下所有第二级路径及其所有第三级子路径的等级关系图
	private String getLvl2Str(String pMenuId) {
		String spaceWidth = "4%";
		String pMenuIdAttr = escapeHtml(pMenuId);
		// The table id is "tb" followed by the escaped parent menu id.
		String html = "<table level='level2' width=100% id='tb" + pMenuIdAttr + "'>";
		List<SysMenu> menuList = findSubMenus(pMenuId);
		for(SysMenu menu : menuList){
			html += "<tr level='level2'><td width='" + spaceWidth + "'></td>";
			html += "<td align=\"left\">";
			String menuId = menu.getMenuId();
			String menuName = menu.getMenuName();
			String checkStr = "";
			if (vclMap.get(menuId) != null) {
				checkStr = "checked";
			}
			String menuIdAttr = escapeHtml(menuId);
			// pValue records the parent menu id on each child checkbox. It is single-quoted, which
			// is why escapeHtml also escapes the apostrophe.
			html += "<input " + checkStr + " type=\"checkbox\" name='menuId' pValue='" + pMenuIdAttr + "' value=\"" + menuIdAttr + "\" id=\"menu_" + menuIdAttr + "\">";
			if (menuMap.get(menuId)!= null){
				html += "<label for=\"menu_" + menuIdAttr + "\" class='inherit'>"+escapeHtml(menuName)+"</label>";
			} else {
				html += "<label for=\"menu_" + menuIdAttr + "\">"+escapeHtml(menuName)+"</label>";
			}
			html += "</td></tr>";
			// Each second-level menu is followed by a row with its third-level grid. getLvl3Str
			// does not recurse, so menus below the third level are not rendered.
			html += "<tr level='level3'><td width='" + spaceWidth + "'></td><td>" + getLvl3Str(menuId) + "</td></tr>";				
		}
		html += "</table>";

		return html;
	}
	
	// 获得页面来显示指定路径下所有的第三级子路径的等级关系图
	private String getLvl3Str(String pMenuId){
		// Third-level menus are laid out in a grid of cols columns after a 4% spacer cell.
		// colWidth uses integer division: 96/4 gives "24%".
		int cols = 4;
		String pMenuIdAttr = escapeHtml(pMenuId);
		String html = "<table level='level2' width=100% id='tb" + pMenuIdAttr + "'>";
		List<SysMenu> menuList = findSubMenus(pMenuId);
		int i=0;
		String colWidth = 96/cols+"%";
		String spaceWidth = "4%";
		for(i=0; i<menuList.size(); i++){
			SysMenu menu = menuList.get(i);
			// Opens a new row at indexes 0, 4, 8 and so on.
			if(i%cols==0){
				html += "<tr level='level3'><td width='" + spaceWidth + "'></td>";
			}
			html += "<td align=\"left\" width="+colWidth+">";
			String menuId = menu.getMenuId();
			String menuName = menu.getMenuName();
			String checkStr = "";
			if (vclMap.get(menuId) != null) {
				checkStr = "checked";
			}
			String menuIdAttr = escapeHtml(menuId);
			html += "<input " + checkStr + " type=\"checkbox\" name='menuId' pValue='" + pMenuIdAttr + "' value=\"" + menuIdAttr + "\" id=\"menu_" + menuIdAttr + "\">";
			if (menuMap.get(menuId)!= null){
				html += "<label for=\"menu_" + menuIdAttr + "\" class='inherit'>"+escapeHtml(menuName)+"</label>";
			} else {
				html += "<label for=\"menu_" + menuIdAttr + "\">"+escapeHtml(menuName)+"</label>";
			}
			html += "</td>";
			
			// Closes the row after every fourth cell.
			if((i+1)%cols==0){
				html += "</tr>";
			}
		}
		// After the loop i equals the list size. With 6 menus, 6%4 is 2, so two empty cells pad
		// the last row to four and close it. A size that is a multiple of 4, including 0, adds
		// nothing; no children gives an empty table.
		int hasAddCols = i%cols;
		if(hasAddCols!=0){
			for(int j=hasAddCols;j<cols;j++){
				html += "<td width="+colWidth+"></td>";
			}
			html += "</tr>";
		}
		html += "</table>";

		return html;		
	}
	
	// 获得当前所选的用户或者角色名称,以及所属的角色名组成的字符串
	private void getMemberInfo() throws Exception {
		// roleNameList stays "" for a role member.
		String memberName = "";
		String roleNameList = "";
		if ("U".equals(action.getMemberType())) {
			UserDao dao = new UserDao();
			dao.setEntityManager(entityManager);
			User user = dao.getUserById(action.getMemberId());
			memberName = user.getUserName();
			// The user's role names are formatted by CommonFunction.getStrRoles.
			roleNameList = CommonFunction.getStrRoles(user.getRoles());
		} else {
			RoleDao dao = new RoleDao();
			dao.setEntityManager(entityManager);
			Role role = dao.getRoleById(action.getMemberId());
			memberName = role.getRoleName();
		}
		action.setMemberName(memberName);
		action.setRoleNameList(roleNameList);
	}
	
	// 保存当前所选用户或角色的权限
	public Result saveVcl(){
		// -1 means failure and 0 means success.
		Result result = new Result();
		result.setCode(-1);
		try{
			String memberType = action.getMemberType();
			String memberId = action.getMemberId();
			String[] menuIds = action.getMenuId();
			VclDao dao = new VclDao();
			dao.setEntityManager(entityManager);
			// All existing grants for the member are removed first, then one Vcl is inserted per
			// submitted id, so an unchecked box revokes that menu. When nothing is checked,
			// menuIds is null and the member ends with no grants. The delete and inserts are
			// committed together at the end, and a failure rolls both back.
			dao.removeVcl(memberType, memberId);
			if(menuIds!=null){
				for(String menuId : menuIds){
					Vcl vcl = new Vcl();
					VclPK pk = new VclPK();
					pk.setMemberId(memberId);
					pk.setMemberType(memberType);
					pk.setMenuId(menuId);
					vcl.setPk(pk);
					dao.saveVcl(vcl);
				}
			}
			commit();
			result.setCode(0);
		}catch(Exception e){
			rollback();
			result.setCode(-1);
			e.printStackTrace();
		}
		return result;
	}
	
	// 将文本转换为HTML实体形式输出
	private static String escapeHtml(String s) {
		// A null input returns null, which string concatenation renders as "null". Five characters
		// become entities, e.g. a"b becomes a&quot;b.
		if (s == null)
			return null;
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	public AuthAction getAction() {
		return action;
	}

	public void setAction(AuthAction action) {
		this.action = action;
	}
	
}
