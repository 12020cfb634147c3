/*
 * Handles role administration: a paged list showing each role's users as a string, lookup,
 * creation with user assignment, editing, disabling several roles at once, and listing users that
 * can be selected. Selected users arrive from the action as comma-separated ids that are looked up
 * one by one. Writes commit or roll back and report 0, 1 for a duplicate id on add, or -1.
 */
package com.cysarel.jpa.frame.busi.manage;

import com.cysarel.jpa.frame.action.manage.RoleAction;
import com.cysarel.jpa.frame.dao.RoleDao;
import com.cysarel.jpa.frame.dao.RolePages;
import com.cysarel.jpa.frame.dao.UserDao;
import com.cysarel.jpa.frame.po.Role;
import com.cysarel.jpa.frame.po.User;
import com.cysarel.jpa.frame.util.CommonFunction;
import com.cysarel.jpa.frame.util.Result;

import java.util.ArrayList;
import java.util.List;

public class RoleBusi extends ManageBusi {
	
	private RoleAction action;
	
	/**
	 * Applies the keyword and isUsed filters from the request, then initPages sets paging from the
	 * action. Returns null if loading fails.
	 */
	public List getPageData(){
		List<Role> list = null;
		try{
			RolePages pages = new RolePages();
			pages.setEntityManager(entityManager);
			pages.setKeyword(action.getKeyword());
			pages.setIsUsed(action.getIsUsed());
			initPages(action, pages);	
			if(action!=null){
				list = pages.getCurPageData();
				action.setPageInfo(pages);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		if(list!=null){
			// Each role's users are flattened into a display string by CommonFunction.getStrUsers.
			for(Role role : list){
				List<User> users = role.getUsers();
				role.setUserList(CommonFunction.getStrUsers(users));
			}
			return list;
		}else{
			return list;
		}	
	}
	
	/**
	 * Returns null when the lookup throws; the exception is printed.
	 */
	public Role getRoleById(String roleId){
		Role role = null;
		
		try{
			RoleDao dao = new RoleDao();
			dao.setEntityManager(entityManager);
			role = dao.getRoleById(roleId);
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		return role;
	}
	
	public Result addRole(){
		Result result = new Result();
		result.setCode(-1);
		
		try{
			RoleDao dao = new RoleDao();
			dao.setEntityManager(entityManager);
			// An existing id gives code 1 and writes nothing.
			boolean isExist = isRoleExist(dao, action.getRole().getRoleId());
			if(isExist){
				result.setCode(1);
			}else{
				Role role = action.getRole();
				// Roles created here are marked not predefined ("0").
				role.setIsPreDefine("0");
				// String.split never returns null. Each id is looked up and added in the order
				// given; an id that names no user (no users selected gives one empty id) is skipped.
				String[] userIds = action.getSelectedUsers().split(",");
				if(userIds!=null){
					List<User> userList = new ArrayList<User>();
					UserDao userDao = new UserDao();
					userDao.setEntityManager(entityManager);					
					for(String userId: userIds){
						User user = userDao.getUserById(userId);
						if(user!=null)
							userList.add(user);
					}
					role.setUsers(userList);
				}
				dao.createRole(role);
				commit();
				result.setCode(0);
			}			
		}catch(Exception e){
			rollback();
			e.printStackTrace();
		}
		
		return result;
	}
	
	private boolean isRoleExist(RoleDao dao, String roleId)throws Exception{
		boolean isExist = true;
		Role role = dao.getRoleById(roleId);
		if(role == null){
			isExist = false;
		}
		return isExist;
	}
	
	/**
	 * The role's users are copied into a new list for the selection box. If no role is found, the
	 * action's role becomes null and its selected list is left unchanged.
	 */
	public void prepareModifyData(){
		Role role = null;
		if(action.getRole()!=null){
			String roleId = action.getRole().getRoleId();
			if(roleId!=null){
				role = getRoleById(roleId);
			}
		}
		if (role != null) {
			List<User> list = new ArrayList<User>();
			for (User user : role.getUsers()) {
				list.add(user);
			}
			action.setSelectedList(list);
		}
		action.setRole(role);
	}
	
	public Result modifyRole(){
		Result result = new Result();
		result.setCode(-1);
		
		// Read before the try, so the submitted role is fetched even if setup below fails.
		Role iRole = action.getRole();	
		try{
			RoleDao dao = new RoleDao();
			dao.setEntityManager(entityManager);
			// Loads the stored role and copies only name, description and isUsed onto it; the id
			// and the predefined flag keep their stored values.
			Role role = getRoleById(iRole.getRoleId());
			role.setRoleName(iRole.getRoleName());
			role.setRoleDesc(iRole.getRoleDesc());
			role.setIsUsed(iRole.getIsUsed());
			// Replaces the role's users with the submitted list; ids that name no user are skipped.
			String[] userIds = action.getSelectedUsers().split(",");
			if(userIds!=null){
				List<User> userList = new ArrayList<User>();
				UserDao userDao = new UserDao();
				userDao.setEntityManager(entityManager);	
				for(String userId : userIds){
					User user = userDao.getUserById(userId);
					if(user!=null)
						userList.add(user);
				}
				role.setUsers(userList);
			}
			dao.updateRole(role);
			commit();
			result.setCode(0);
		}catch(Exception e){
			rollback();
			e.printStackTrace();
		}
		
		return result;
	}
	
	/**
	 * Every selected role is set to isUsed "0" in one transaction, so a failure on any role rolls
	 * back all of them.
	 */
	public Result deleteRole(){
		Result result = new Result();
		result.setCode(-1);
		
		try{
			RoleDao dao = new RoleDao();
			dao.setEntityManager(entityManager);
			String[] roleIds = action.getRoleSelect();
			for(String roleId : roleIds){
				Role role = dao.getRoleById(roleId);
				role.setIsUsed("0");
				dao.updateRole(role);
			}
			commit();
			result.setCode(0);
		}catch(Exception e){
			rollback();
			e.printStackTrace();
		}
		
		return result;
	}
	
	/**
	 * Lists users matching the keyword, leaving out those named by the action's exclude value.
	 */
	public void getCanSelList(){
		List<User> list = null;
		try{
			RoleDao dao = new RoleDao();
			dao.setEntityManager(entityManager);
			list = dao.getCanSelectUsers(action.getUserKeyword(), action.getExclude());
		}catch(Exception e){
			e.printStackTrace();
		}
		// 查询失败时使用空列表
		if (list == null)
			list = new ArrayList<User>();
		action.setCanSelList(list);
	}
	
	public RoleAction getAction() {
		return action;
	}

	public void setAction(RoleAction action) {
		this.action = action;
	}
}
