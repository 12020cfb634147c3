/*
 * JPA entity for SYS_ROLE. It holds the role's name, description, in-use and predefined flags, and
 * its member users. Members come through SYS_ROLE_MEMBER, the same join table that User.roles maps
 * with the two columns swapped. userList is an unsaved, comma-separated display string.
 */
package com.cysarel.jpa.frame.po;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * 
 * @Description: 角色持久化类
 */
@Entity
@Table(name="SYS_ROLE")
public class Role {

	@Id
	@Column(name="ROLE_ID")
	private String roleId; // 角色ID

	@Column(name="ROLE_NAME")
	private String roleName; // 角色名称

	@Column(name="ROLE_DESC")
	private String roleDesc; // 角色描述

	@Column(name="IS_USED")
	private String isUsed; // 有效标识

	@Column(name="IS_PRE_DEFINE")
	private String isPreDefine; // 是否预定义

	/**
	 * ROLE_ID in the join table points at this role and USER_ID at each member; RoleMemberPK
	 * models the same two columns as an embeddable key.
	 */
	@ManyToMany
	@JoinTable(name="SYS_ROLE_MEMBER", joinColumns=@JoinColumn(name="ROLE_ID"), inverseJoinColumns=@JoinColumn(name="USER_ID"))
	private List<User> users; // 角色成员

	/**
	 * Not persisted; it is null after a load until code builds the list.
	 */
	@Transient
	private String userList; // 成员名称列表，逗号分隔

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleDesc() {
		return roleDesc;
	}

	public void setRoleDesc(String roleDesc) {
		this.roleDesc = roleDesc;
	}

	public String getIsUsed() {
		return isUsed;
	}

	public void setIsUsed(String isUsed) {
		this.isUsed = isUsed;
	}

	public String getIsPreDefine() {
		return isPreDefine;
	}

	public void setIsPreDefine(String isPreDefine) {
		this.isPreDefine = isPreDefine;
	}

	public List<User> getUsers() {
		return users;
	}

	public void setUsers(List<User> users) {
		this.users = users;
	}

	public String getUserList() {
		return userList;
	}

	public void setUserList(String userList) {
		this.userList = userList;
	}
}
