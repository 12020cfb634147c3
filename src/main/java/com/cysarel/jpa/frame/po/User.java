/*
 * JPA entity for SYS_USER. It holds the login id, name, password, contact data, yes/no flags
 * stored as strings, password-change and access timestamps, and a count of wrong passwords. Gender
 * and department are many-to-one references. Roles come through SYS_ROLE_MEMBER, which Role.users
 * maps from the other side. Four transient fields carry per-login state that is never written to
 * the table: the login flag, this login's SysLog id, and the comma-separated role id and role name
 * lists.
 */
package com.cysarel.jpa.frame.po;

import java.sql.Timestamp;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * 
 * @Description: 系统用户持久化类
 */
@Entity
@Table(name="SYS_USER")
public class User {

	/**
	 * No generator is declared, so the id is set by the caller; TestLibrary signs in with ids such
	 * as "admin" and "testuser1".
	 */
	@Id
	@Column(name="USER_ID")
	private String userId; // 用户ID

	@Column(name="USER_NAME")
	private String userName; // 用户名称

	/**
	 * An MD5 in hex is 32 characters, the form General.getEncryptString returns.
	 */
	@Column(name="PASSWORD")
	private String password; // 密码（MD5）

	@ManyToOne
	@JoinColumn(name="GENDER_ID")
	private Gender gender; // 性别

	/**
	 * Same eager default applies, so each loaded user also loads its Department.
	 */
	@ManyToOne
	@JoinColumn(name="DEPT_ID")
	private Department department; // 部门

	@Column(name="OFFICE_TEL")
	private String officeTel; // 办公电话

	@Column(name="MOBILE")
	private String mobile; // 手机

	@Column(name="EMAIL")
	private String email; // 电子邮件

	/**
	 * The flags are kept as Strings, so code compares them against the stored text rather than as
	 * booleans.
	 */
	@Column(name="IS_ADMIN")
	private String isAdmin; // 是否管理员

	@Column(name="IS_USED")
	private String isUsed; // 有效标识

	@Column(name="IS_LOCK")
	private String isLock; // 是否冻结

	@Column(name="IS_PRE_DEFINE")
	private String isPreDefine; // 是否预定义

	@Column(name="IS_DEFAULT_PWD")
	private String isDefaultPwd; // 是否默认密码

	@Column(name="MOD_DEFAULT_PWD")
	private String modDefaultPwd; // 是否须修改默认密码

	@Column(name="MOD_PWD_SOMEDAYS")
	private String modPwdSomedays; // 是否定期修改密码

	@Column(name="MODI_PWD_TIME")
	private Timestamp modiPwdTime; // 密码修改时间

	/**
	 * A boxed Double that is null when the column is null, so arithmetic on it throws
	 * NullPointerException when unboxed.
	 */
	@Column(name="ERROR_LOGIN_TIME")
	private Double errorLoginTime; // 密码错误次数

	@Column(name="RECENT_ACCESS")
	private Timestamp recentAccess; // 最近访问时间

	@Column(name="CREATE_TIME")
	private Timestamp createTime; // 创建时间

	@Column(name="REMARK")
	private String remark; // 备注

	@ManyToMany
	@JoinTable(name="SYS_ROLE_MEMBER", joinColumns=@JoinColumn(name="USER_ID"), inverseJoinColumns=@JoinColumn(name="ROLE_ID"))
	private List<Role> roles; // 所属角色

	/**
	 * This and the next three fields exist only on the in-memory object, such as the signed-in
	 * session user, and are lost on reload.
	 */
	@Transient
	private boolean login; // 是否已登录

	/**
	 * The SysLog id of the current login; TestLibrary expects sessionUser().getLogId() to equal
	 * the sequence value reached just before sign-in, and 0 means unset.
	 */
	@Transient
	private int logId; // 本次登录的日志编号

	/**
	 * General.split turns this back into an array; null or "" gives an empty array.
	 */
	@Transient
	private String roleList; // 角色ID列表，逗号分隔

	@Transient
	private String roleNameList; // 角色名称列表，逗号分隔

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Gender getGender() {
		return gender;
	}

	public void setGender(Gender gender) {
		this.gender = gender;
	}

	public Department getDepartment() {
		return department;
	}

	public void setDepartment(Department department) {
		this.department = department;
	}

	public String getOfficeTel() {
		return officeTel;
	}

	public void setOfficeTel(String officeTel) {
		this.officeTel = officeTel;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getIsAdmin() {
		return isAdmin;
	}

	public void setIsAdmin(String isAdmin) {
		this.isAdmin = isAdmin;
	}

	public String getIsUsed() {
		return isUsed;
	}

	public void setIsUsed(String isUsed) {
		this.isUsed = isUsed;
	}

	public String getIsLock() {
		return isLock;
	}

	public void setIsLock(String isLock) {
		this.isLock = isLock;
	}

	public String getIsPreDefine() {
		return isPreDefine;
	}

	public void setIsPreDefine(String isPreDefine) {
		this.isPreDefine = isPreDefine;
	}

	public String getIsDefaultPwd() {
		return isDefaultPwd;
	}

	public void setIsDefaultPwd(String isDefaultPwd) {
		this.isDefaultPwd = isDefaultPwd;
	}

	public String getModDefaultPwd() {
		return modDefaultPwd;
	}

	public void setModDefaultPwd(String modDefaultPwd) {
		this.modDefaultPwd = modDefaultPwd;
	}

	public String getModPwdSomedays() {
		return modPwdSomedays;
	}

	public void setModPwdSomedays(String modPwdSomedays) {
		this.modPwdSomedays = modPwdSomedays;
	}

	public Timestamp getModiPwdTime() {
		return modiPwdTime;
	}

	public void setModiPwdTime(Timestamp modiPwdTime) {
		this.modiPwdTime = modiPwdTime;
	}

	public Double getErrorLoginTime() {
		return errorLoginTime;
	}

	public void setErrorLoginTime(Double errorLoginTime) {
		this.errorLoginTime = errorLoginTime;
	}

	public Timestamp getRecentAccess() {
		return recentAccess;
	}

	public void setRecentAccess(Timestamp recentAccess) {
		this.recentAccess = recentAccess;
	}

	public Timestamp getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public List<Role> getRoles() {
		return roles;
	}

	public void setRoles(List<Role> roles) {
		this.roles = roles;
	}

	/**
	 * A boolean getter named isLogin, so bean tools see a property called "login".
	 */
	public boolean isLogin() {
		return login;
	}

	public void setLogin(boolean login) {
		this.login = login;
	}

	public int getLogId() {
		return logId;
	}

	public void setLogId(int logId) {
		this.logId = logId;
	}

	public String getRoleList() {
		return roleList;
	}

	public void setRoleList(String roleList) {
		this.roleList = roleList;
	}

	public String getRoleNameList() {
		return roleNameList;
	}

	public void setRoleNameList(String roleNameList) {
		this.roleNameList = roleNameList;
	}
}
