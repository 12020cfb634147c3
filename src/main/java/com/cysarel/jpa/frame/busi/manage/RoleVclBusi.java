/*
 * Pages through enabled roles for the permission screen, filtered by keyword, with each role's
 * users flattened into a display string. It matches RoleBusi.getPageData except that isUsed is
 * fixed to "1" instead of taken from the request.
 */
package com.cysarel.jpa.frame.busi.manage;

import com.cysarel.jpa.frame.action.manage.vcl.RoleAction;
import com.cysarel.jpa.frame.dao.RolePages;
import com.cysarel.jpa.frame.po.Role;
import com.cysarel.jpa.frame.po.User;
import com.cysarel.jpa.frame.util.CommonFunction;

import java.util.List;

public class RoleVclBusi extends ManageBusi {
	
	private RoleAction action;
	
	public List getPageData(){
		List<Role> list = null;
		try{
			RolePages pages = new RolePages();
			pages.setEntityManager(entityManager);
			pages.setKeyword(action.getKeyword());
			// Only enabled roles are offered for permission assignment.
			pages.setIsUsed("1");
			initPages(action, pages);	
			if(action!=null){
				// Paging state goes back to the action; on failure the method returns null.
				list = pages.getCurPageData();
				action.setPageInfo(pages);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		if(list!=null){
			for(Role role : list){
				List<User> users = role.getUsers();
				role.setUserList(CommonFunction.getStrUsers(users));
			}
			return list;
		}else{
			return list;
		}	
	}
	
	public RoleAction getAction() {
		return action;
	}

	public void setAction(RoleAction action) {
		this.action = action;
	}
}
