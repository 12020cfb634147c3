/*
 * JPA entity for SYS_ROLE_MEMBER whose only state is the composite key in RoleMemberPK; a row
 * exists only to link its key parts.
 */
package com.cysarel.jpa.frame.po;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 
 * @Description: 角色成员持久化类
 */

@Entity
@Table(name="SYS_ROLE_MEMBER")
public class RoleMember {

	@EmbeddedId
	private RoleMemberPK pk;


	public RoleMemberPK getPk() {
		return pk;
	}

	public void setPk(RoleMemberPK pk) {
		this.pk = pk;
	}
	
	
}
