/*
 * Fetches one SysParam by its id through the inherited JPA template.
 */
package com.cysarel.jpa.frame.dao;

import com.cysarel.jpa.frame.po.SysParam;

public class SysParamDao extends FrameDao {

	public SysParam getParamById(String paramId){
		return getJpaTemplate().find(SysParam.class, paramId);
	}
}
