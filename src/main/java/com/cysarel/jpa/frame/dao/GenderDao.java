/*
 * Looks up a Gender by id and lists the genders whose isUsed flag is '1', ordered by genderId.
 */
package com.cysarel.jpa.frame.dao;

import com.cysarel.jpa.frame.po.Gender;

import java.util.List;

public class GenderDao extends FrameDao {

	public Gender getGenderById(String genderId) {
		return getJpaTemplate().find(Gender.class, genderId);
	}

	@SuppressWarnings("unchecked")
	public List<Gender> findAllGender() {
		return getJpaTemplate().find("from Gender a where a.isUsed='1' order by a.genderId");
	}
}
