/*
 * JPA entity for SYS_USER_EMAIL; USER_ID is the primary key, so it holds at most one address per
 * user.
 */
package com.cysarel.jpa.frame.po;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 
 * @Description: 用户邮箱持久化类
 */
@Entity
@Table(name="SYS_USER_EMAIL")
public class UserEmail {

	@Id
	@Column(name="USER_ID")
	private String userId; // 用户ID

	@Column(name="EMAIL")
	private String email; // 电子邮件

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
