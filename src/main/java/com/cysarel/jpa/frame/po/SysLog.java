/*
 * JPA entity for SYS_LOG, one row per login. It records the user, the IP, the login, logout,
 * last-access and test timestamps, and an online/offline status. Its numeric id is drawn from a
 * table-based sequence rather than assigned by the caller.
 */
package com.cysarel.jpa.frame.po;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

/**
 * 
 * @Description: 系统登录日志持久化类
 */
@Entity
@Table(name="SYS_LOG")
public class SysLog {

	/**
	 * Ids come from the SYS_SEQUENCE row whose SEQ_NAME is pk_sys_log, stored in SEQ_VALUE.
	 * allocationSize=1 takes one value per insert instead of reserving a block. TestLibrary
	 * advances this sequence by 10 with CommonFunction and then expects the next sign-in's log id
	 * to equal the new value.
	 */
	@Id
	@TableGenerator(
	        name="sysLogId",
	        table="SYS_SEQUENCE",
	        pkColumnName="SEQ_NAME",
	        pkColumnValue="pk_sys_log",
	        allocationSize=1,
	        valueColumnName="SEQ_VALUE"
	    )
	@Column(name="LOG_ID")
	@GeneratedValue( strategy = GenerationType.TABLE, generator = "sysLogId" )
	private int logId; // 日志ID

	@Column(name="USER_ID")
	private String userId; // 用户ID

	@Column(name="LOGIN_TIME")
	private Timestamp loginTime; // 登录时间

	@Column(name="LOGOUT_TIME")
	private Timestamp logoutTime; // 注销时间

	@Column(name="LAST_ACCESS_TIME")
	private Timestamp lastAccessTime; // 最后访问时间

	@Column(name="TEST_TIME")
	private Timestamp testTime; // 检测时间

	@Column(name="IP")
	private String ip; // 登录IP

	@Column(name="STATUS")
	private String status; // 状态，1-在线，0-离线

	public int getLogId() {
		return logId;
	}

	public void setLogId(int logId) {
		this.logId = logId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public Timestamp getLoginTime() {
		return loginTime;
	}

	public void setLoginTime(Timestamp loginTime) {
		this.loginTime = loginTime;
	}

	public Timestamp getLogoutTime() {
		return logoutTime;
	}

	public void setLogoutTime(Timestamp logoutTime) {
		this.logoutTime = logoutTime;
	}

	public Timestamp getLastAccessTime() {
		return lastAccessTime;
	}

	public void setLastAccessTime(Timestamp lastAccessTime) {
		this.lastAccessTime = lastAccessTime;
	}

	public Timestamp getTestTime() {
		return testTime;
	}

	public void setTestTime(Timestamp testTime) {
		this.testTime = testTime;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
