/*
 * Reads system parameters and the theme list through a new DAO on each call, and each DAO gets the
 * inherited entityManager before use. Parameter lookups go by id and return the stored value as a
 * string or an int.
 */
package com.cysarel.jpa.frame.busi.common;

import com.cysarel.jpa.frame.busi.FrameBusi;
import com.cysarel.jpa.frame.dao.SysParamDao;
import com.cysarel.jpa.frame.dao.ThemeDao;
import com.cysarel.jpa.frame.po.SysParam;

import java.util.List;

public class CommonBusi extends FrameBusi{

	public String getFrameTitle(){
		SysParamDao dao = new SysParamDao();
		// Each call builds a new DAO, so the entity manager is set on it here, before any query
		// runs.
		dao.setEntityManager(entityManager);
		SysParam param = dao.getParamById("frame.title");
		return param.getParamValue();
	}

	public String getCopyRight(){
		SysParamDao dao = new SysParamDao();
		dao.setEntityManager(entityManager);
		SysParam param = dao.getParamById("frame.copyright");
		return param.getParamValue();
	}
	
	public List getThemes(){
		ThemeDao dao = new ThemeDao();
		dao.setEntityManager(entityManager);
		// On any exception the stack trace is printed and null is returned, so callers must handle
		// a null list.
		List list = null;
		try {
			 list = dao.findAllThemes();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	
	public int getParamInt(String paramId){
		SysParamDao sysParamDao = new SysParamDao();
		sysParamDao.setEntityManager(entityManager);
		SysParam sysParam = sysParamDao.getParamById(paramId);
		return sysParam.getIntParamValue();
	}
	
	public String getParamString(String paramId){
		SysParamDao sysParamDao = new SysParamDao();
		sysParamDao.setEntityManager(entityManager);
		SysParam sysParam = sysParamDao.getParamById(paramId);
		return sysParam.getParamValue();
	}
}
