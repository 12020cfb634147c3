/*
 * Embeddable composite key for one SYS_ROLE_MEMBER row: a role id with a user id. Equality and
 * hashing are by value over both fields.
 */
package com.cysarel.jpa.frame.po;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * 
 * @Description: 角色成员主键
 */
@Embeddable
public class RoleMemberPK implements Serializable {

	@Column(name="ROLE_ID")
	private String roleId; // 角色ID

	@Column(name="USER_ID")
	private String userId; // 用户ID

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Key fields are compared by value, as an embedded id needs.
	 */
	public boolean equals(Object obj) {
		if (!(obj instanceof RoleMemberPK))
			return false;
		RoleMemberPK pk = (RoleMemberPK) obj;
		// Objects.equals counts two null fields as equal, and hashCode uses the same two fields,
		// so keys that are equal always hash alike.
		return Objects.equals(roleId, pk.roleId) && Objects.equals(userId, pk.userId);
	}

	public int hashCode() {
		return Objects.hash(roleId, userId);
	}
}
