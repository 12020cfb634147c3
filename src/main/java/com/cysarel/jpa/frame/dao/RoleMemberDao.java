/*
 * Lists the RoleMember rows whose composite key holds the given user id, returned as a raw List.
 */
package com.cysarel.jpa.frame.dao;

import java.util.List;

public class RoleMemberDao extends FrameDao {
	
	public List getRolesByUserId(String userId){		
		return getJpaTemplate().find("from RoleMember a where a.pk.userId=?1",
				new Object[]{userId});
	}
}
