/*
 * Basic User persistence: fetch by id, persist a new user, merge changes, and remove an entity.
 */
package com.cysarel.jpa.frame.dao;

import com.cysarel.jpa.frame.po.User;

public class UserDao extends FrameDao {

	public void updateUser(User user) {
		getJpaTemplate().merge(user);
	}

	public User getUserById(String userId) {
		return getJpaTemplate().find(User.class, userId);
	}

	public void createUser(User user) {
		getJpaTemplate().persist(user);
	}

	public void removeUser(User user) {
		getJpaTemplate().remove(user);
	}
}
