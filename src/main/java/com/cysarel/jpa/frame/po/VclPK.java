/*
 * Embeddable three-part key identifying one menu granted to one member, who is a user or a role as
 * marked by the member type. Equality and hashing are by value over all three fields.
 */
package com.cysarel.jpa.frame.po;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * 
 * @Description: 受控术语表单主键
 */
@Embeddable
public class VclPK implements Serializable {

	/**
	 * The type decides what memberId refers to, so the same id under U and under R gives two
	 * distinct keys.
	 */
	@Column(name="MEMBER_TYPE")
	private String memberType; // 成员类型，U-用户，R-角色

	@Column(name="MEMBER_ID")
	private String memberId; // 成员ID

	@Column(name="MENU_ID")
	private String menuId; // 菜单ID

	public String getMemberType() {
		return memberType;
	}

	public void setMemberType(String memberType) {
		this.memberType = memberType;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getMenuId() {
		return menuId;
	}

	public void setMenuId(String menuId) {
		this.menuId = menuId;
	}

	/**
	 * Key fields are compared by value, as an embedded id needs.
	 */
	public boolean equals(Object obj) {
		if (!(obj instanceof VclPK))
			return false;
		VclPK pk = (VclPK) obj;
		// All three fields must match; two nulls count as equal, consistent with Objects.hash
		// below.
		return Objects.equals(memberType, pk.memberType) && Objects.equals(memberId, pk.memberId) && Objects.equals(menuId, pk.menuId);
	}

	public int hashCode() {
		return Objects.hash(memberType, memberId, menuId);
	}
}
