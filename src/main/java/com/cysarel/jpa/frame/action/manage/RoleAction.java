/*
 * Handles a role management screen: paged role listing, choosing users, and adding, modifying and
 * deleting roles. Each handler first passes this action to busi with setAction, then either puts
 * the busi page data into pageData, has busi prepare data, or keeps the busi Result, and returns a
 * view under role/. add and modify both start with an empty canSelList, and the three save paths
 * (addSave, modifySave, delete) share the RoleSave view.
 */
package com.cysarel.jpa.frame.action.manage;

import com.cysarel.jpa.frame.busi.manage.RoleBusi;
import com.cysarel.jpa.frame.po.Role;
import com.cysarel.jpa.frame.po.User;
import com.cysarel.jpa.frame.util.Result;

import java.util.ArrayList;
import java.util.List;

public class RoleAction extends ManageAction{
	private RoleBusi busi;
	private Role role;
	private Result result;
	private String keyword;
	private String userKeyword;
	/**
	 * Starts as "1" unless setIsUsed replaces it.
	 */
	private String isUsed="1";
	private String[] roleSelect; 
	private String exclude;
	private String selectedUsers;
	private List<User> canSelList;
	private List<User> selectedList;
	
	/**
	 * execute and query fetch page data the same way and differ only in view: RoleMain here,
	 * RoleList in query.
	 */
	public String execute() throws Exception{
			this.busi.setAction(this);	
			this.setPageData(this.busi.getPageData());
			return this.result("role/RoleMain");
	}
	
	public String query() throws Exception{
		this.busi.setAction(this);	
		this.setPageData(this.busi.getPageData());
		return this.result("role/RoleList");
	}
	
	/**
	 * Page data is not set here; after busi.getCanSelList() runs, the RoleQueryList view is
	 * returned.
	 */
	public String queryCanSelect() throws Exception{
		this.busi.setAction(this);	
		this.busi.getCanSelList();
		return this.result("role/RoleQueryList");
	}
	
	public String add() throws Exception{
		this.busi.setAction(this);
		// A fresh empty list, so canSelList is not null when the RoleAdd view is built.
		canSelList = new ArrayList<User>();
		return this.result("role/RoleAdd");
	}
	
	public String addSave() throws Exception{
		this.busi.setAction(this);
		this.result = this.busi.addRole();
		return this.result("role/RoleSave");
	}
	
	public String modifySave() throws Exception{
		this.busi.setAction(this);
		this.result = this.busi.modifyRole();
		return this.result("role/RoleSave");
	}
	
	public String modify() throws Exception{
		this.busi.setAction(this);
		this.busi.prepareModifyData();
		// This runs after prepareModifyData, so any list busi put into canSelList is replaced by
		// an empty one.
		canSelList = new ArrayList<User>();
		return this.result("role/RoleModify");
	}
	
	public String delete() throws Exception{
		this.busi.setAction(this);
		this.result = this.busi.deleteRole();
		return this.result("role/RoleSave");
	}
	
	public RoleBusi getBusi() {
		return busi;
	}

	public void setBusi(RoleBusi busi) {
		this.busi = busi;
	}

	public Role getRole() {
		return role;
	}

	public void setRole(Role role) {
		this.role = role;
	}

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getExclude() {
		return exclude;
	}

	public void setExclude(String exclude) {
		this.exclude = exclude;
	}

	public String getIsUsed() {
		return isUsed;
	}

	public void setIsUsed(String isUsed) {
		this.isUsed = isUsed;
	}

	public List<User> getCanSelList() {
		return canSelList;
	}

	public void setCanSelList(List<User> canSelList) {
		this.canSelList = canSelList;
	}

	public String getSelectedUsers() {
		return selectedUsers;
	}

	public void setSelectedUsers(String selectedUsers) {
		this.selectedUsers = selectedUsers;
	}

	public String[] getRoleSelect() {
		return roleSelect;
	}

	public void setRoleSelect(String[] roleSelect) {
		this.roleSelect = roleSelect;
	}

	public String getUserKeyword() {
		return userKeyword;
	}

	public void setUserKeyword(String userKeyword) {
		this.userKeyword = userKeyword;
	}

	public List<User> getSelectedList() {
		return selectedList;
	}

	public void setSelectedList(List<User> selectedList) {
		this.selectedList = selectedList;
	}

	
}
