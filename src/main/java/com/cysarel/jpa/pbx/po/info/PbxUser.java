/*
 * JPA entity mapped to PBX_INFO_USERS and keyed by extension number. It holds an extension's SIP
 * settings, password, enable flag and owning user. The owning user is mapped twice on the USER_ID
 * column: userId is the writable string, and sysUser is a read-only one-to-one link to User, so
 * only userId decides what is stored. Accessors are plain field reads and writes with no checks.
 */
package com.cysarel.jpa.pbx.po.info;

import com.cysarel.jpa.frame.po.User;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

/**
 * 分机用户对象
 */
@Entity
@Table(name = "PBX_INFO_USERS")
public class PbxUser {

	// 分机号
	@Id
	@Column(name = "EXT_NO")
	private String extNo;

	// 关联用户ID
	@Column(name = "USER_ID")
	private String userId;

	// 关联用户对象
	@OneToOne
	@JoinColumn(name = "USER_ID", insertable = false, updatable = false)
	private User sysUser;

	// 分机名称
	@Column(name = "EXT_NAME")
	private String extName;

	// 密码
	@Column(name = "EXT_PWD")
	private String extPwd;

	// 分机应用区域
	@Column(name = "CONTEXT")
	private String context;

	// IP类型
	@Column(name = "IP_TYPE")
	private String ipType;

	// IP地址
	@Column(name = "IP_ADDRESS")
	private String ipAddress;

	// 内网映射地址
	@Column(name = "NAT_MAP")
	private String natMap;

	// SIP端口号类型
	@Column(name = "SIP_TYPE")
	private String sipType;

	// UA端口号
	@Column(name = "PORT_NO")
	private String portNo;

	// 是否使用，1-是
	@Column(name = "IS_USED")
	private String isUsed;

	public String getExtNo() {
		return extNo;
	}

	/**
	 * Primary key; PbxUserDao.findByExtNo looks rows up by it, and merge matches on it.
	 */
	public void setExtNo(String extNo) {
		this.extNo = extNo;
	}

	public String getExtName() {
		return extName;
	}

	public void setExtName(String extName) {
		this.extName = extName;
	}

	public String getExtPwd() {
		return extPwd;
	}

	public void setExtPwd(String extPwd) {
		this.extPwd = extPwd;
	}

	public String getContext() {
		return context;
	}

	public void setContext(String context) {
		this.context = context;
	}

	public String getIpType() {
		return ipType;
	}

	public void setIpType(String ipType) {
		this.ipType = ipType;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public String getNatMap() {
		return natMap;
	}

	public void setNatMap(String natMap) {
		this.natMap = natMap;
	}

	public String getSipType() {
		return sipType;
	}

	public void setSipType(String sipType) {
		this.sipType = sipType;
	}

	public String getPortNo() {
		return portNo;
	}

	public void setPortNo(String portNo) {
		this.portNo = portNo;
	}

	public String getIsUsed() {
		return isUsed;
	}

	/**
	 * The DAO lookup findValidUserById treats the value '1' as in use.
	 */
	public void setIsUsed(String isUsed) {
		this.isUsed = isUsed;
	}

	public String getUserId() {
		return userId;
	}

	/**
	 * Only this field writes USER_ID. This setter does not refresh sysUser, so sysUser can
	 * disagree with userId until the entity is loaded again.
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	public User getSysUser() {
		return sysUser;
	}

	/**
	 * Has no effect on the stored row because the join column is neither insertable nor updatable;
	 * set userId instead.
	 */
	public void setSysUser(User sysUser) {
		this.sysUser = sysUser;
	}

}
