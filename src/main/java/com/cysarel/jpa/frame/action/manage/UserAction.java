/*
 * Serves the user-management pages: each handler first passes this action to busi with setAction,
 * then makes one busi call, then returns result(...) with a view path. The list and form handlers
 * fill page data or form data through busi. The three save handlers keep the Result that busi
 * returns. The remaining fields are exposed through getters and setters, so their values can be
 * set and read from outside.
 */
package com.cysarel.jpa.frame.action.manage;

import com.cysarel.jpa.frame.busi.manage.UserBusi;
import com.cysarel.jpa.frame.po.Gender;
import com.cysarel.jpa.frame.po.Role;
import com.cysarel.jpa.frame.po.User;
import com.cysarel.jpa.frame.util.Result;

import java.util.List;

/**
 * User management. This class shares its simple name with sc.UserAction and vcl.UserAction, so
 * code that uses them together needs the full name.
 */
public class UserAction extends ManageAction{
	/**
	 * busi is set through setBusi; every handler calls it, so each handler fails if busi was never
	 * set.
	 */
	private UserBusi busi;
	private User user;
	private Result result;
	private String keyword;
	/**
	 * isUsed stays "1" unless setIsUsed changes it.
	 */
	private String isUsed="1";
	/**
	 * Holds the ids of the roles chosen in the add and modify forms.
	 */
	private String[] roles;
	/**
	 * Holds the ids of the users ticked in the list view.
	 */
	private String[] userSelect;
	private List<Gender> genderList;
	private List<Role> roleList;
	
	public String execute() throws Exception{
		// setAction comes first in every handler, so busi already has this action when getPageData
		// runs.
		this.busi.setAction(this);
		this.setPageData(this.busi.getPageData());
		return this.result("user/UserMain");
	}
	
	public String query() throws Exception{
		this.busi.setAction(this);
		this.setPageData(this.busi.getPageData());
		return this.result("user/UserList");
	}
	
	public String add() throws Exception{
		this.busi.setAction(this);
		this.busi.prepareAddData();
		return this.result("user/UserAdd");
	}
	
	public String addSave() throws Exception{
		this.busi.setAction(this);
		// According to Result's description, its code is 0 on success, 1 when the number already
		// exists, and -1 on failure; the UserSave view receives it through getResult.
		this.result = this.busi.addUser();
		return this.result("user/UserSave");
	}
	
	public String modify() throws Exception{
		this.busi.setAction(this);
		// Unlike add, this prepares existing data for the form, so the user to edit must already
		// be known to busi.
		this.busi.prepareModifyData();
		return this.result("user/UserModify");
	}
	
	public String modifySave() throws Exception{
		this.busi.setAction(this);
		this.result = this.busi.modifyUser();
		return this.result("user/UserSave");
	}
	
	/**
	 * Add, modify and delete all report through the UserSave view.
	 */
	public String delete() throws Exception{
		this.busi.setAction(this);
		this.result = this.busi.deleteUser();
		return this.result("user/UserSave");
	}

	public UserBusi getBusi() {
		return busi;
	}

	public void setBusi(UserBusi busi) {
		this.busi = busi;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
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

	public String getIsUsed() {
		return isUsed;
	}

	public void setIsUsed(String isUsed) {
		this.isUsed = isUsed;
	}

	public String[] getRoles() {
		return roles;
	}

	public void setRoles(String[] roles) {
		this.roles = roles;
	}

	public String[] getUserSelect() {
		return userSelect;
	}

	public void setUserSelect(String[] userSelect) {
		this.userSelect = userSelect;
	}

	public List<Gender> getGenderList() {
		return genderList;
	}

	public void setGenderList(List<Gender> genderList) {
		this.genderList = genderList;
	}

	public List<Role> getRoleList() {
		return roleList;
	}

	public void setRoleList(List<Role> roleList) {
		this.roleList = roleList;
	}
}
