/*
 * Keeps the UserEmail record keyed by user id: fetch, persist, merge and remove.
 */
package com.cysarel.jpa.frame.dao;

import com.cysarel.jpa.frame.po.UserEmail;

public class UserEmailDao extends FrameDao {
	
	public UserEmail getUserEmailById(String userId){		
		return getJpaTemplate().find(UserEmail.class, userId);
	}
	
	public void updateUserEmail(UserEmail userEmail){		
		getJpaTemplate().merge(userEmail);
	}
	
	public void createUserEmail(UserEmail userEmail){
		getJpaTemplate().persist(userEmail);
	}
	
	public void removeUserEmail(String userId){
		// Removal loads the entity first and does nothing when none exists for the id.
		UserEmail userEmail = getUserEmailById(userId);
		
		if(userEmail != null){
			getJpaTemplate().remove(userEmail);
		}
	}
}
