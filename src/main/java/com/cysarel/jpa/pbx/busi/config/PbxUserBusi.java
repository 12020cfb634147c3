/*
 * Business logic for pbx extension users, driven by a PbxUserAction that must be set before any
 * call because every method reads its input from it. getPageData fills a PbxUserPages query from
 * the action's keyword and isUsed filters. inputLoad and inputSave branch on operateType "0" for
 * add and "1" for edit, and removeSave deletes by extension number. The save and remove methods
 * create a PbxUserDao on the shared entityManager, commit on success and roll back on any
 * exception, reporting code 0 or -1.
 */
package com.cysarel.jpa.pbx.busi.config;

import com.cysarel.jpa.frame.util.Result;
import com.cysarel.jpa.pbx.action.config.PbxUserAction;
import com.cysarel.jpa.pbx.dao.info.PbxUserDao;
import com.cysarel.jpa.pbx.dao.info.PbxUserPages;
import com.cysarel.jpa.pbx.po.info.PbxUser;

import java.util.List;

public class PbxUserBusi extends ConfigBusi{

	private PbxUserAction action;
	
	//根据用户选择的条件进行分页查询
	public List getPageData(){	
		List list = null;
		try {
			PbxUserPages pages = new PbxUserPages();
			pages.setEntityManager(entityManager);
			pages.setKeyword(action.getKeyword());
			pages.setIsUsed(action.getIsUsed());
			
			initPages(action, pages);
			
			if(action != null){
				//获取分页显示数据
				list = pages.getCurPageData();
				//将所有有关分页的信息放到pageInfo中
				action.setPageInfo(pages);
			}
		} catch (Exception e) {
			// Any failure is only printed, so callers get null page data.
			e.printStackTrace();
		}
		return list;
	}
	
	//添加、编辑时，加载所需对象
	public void inputLoad(){
		PbxUserDao dao = new PbxUserDao();
		dao.setEntityManager(entityManager);
		
		PbxUser pbxUser = null;
		String operateType = action.getOperateType();
		String extNo = (action.getPbxUser() != null)? action.getPbxUser().getExtNo():null;
		
		// Any operateType other than "0" or "1" leaves the action with a null user.
		if("0".equals(operateType)){			//添加
			pbxUser = new PbxUser();
			pbxUser.setIsUsed("1");
			pbxUser.setPortNo("5060");
		}else if("1".equals(operateType)){		//修改
			pbxUser = dao.findByExtNo(extNo);
		}
		
		action.setPbxUser(pbxUser);
	}
	
	//添加、编辑时，所有信息的保存
	public Result inputSave(){
		Result result = new Result();
		// The code stays -1 unless every step through the commit succeeds.
		result.setCode(-1);
		
		try {
			PbxUserDao dao = new PbxUserDao();
			dao.setEntityManager(entityManager);
			
			PbxUser pPbxUser = null;
			PbxUser iPbxUser = action.getPbxUser();
			String operateType = action.getOperateType();
			if("0".equals(operateType)){		//添加
				pPbxUser = new PbxUser();
				pPbxUser.setContext("bsst_agent");
				pPbxUser.setIpType("dynamic");
				pPbxUser.setNatMap("yes");
				pPbxUser.setSipType("friend");
			}else if("1".equals(operateType)){	//修改
				pPbxUser = dao.findByExtNo(iPbxUser.getExtNo());
			}

			// Only the form fields are copied; for an edit, the stored context, IP, NAT and SIP
			// settings are kept.
			pPbxUser.setExtNo(iPbxUser.getExtNo());
			pPbxUser.setExtName(iPbxUser.getExtName());
			pPbxUser.setExtPwd(iPbxUser.getExtPwd());
			pPbxUser.setIsUsed(iPbxUser.getIsUsed());
			pPbxUser.setPortNo(iPbxUser.getPortNo());
			
			pPbxUser.setUserId(iPbxUser.getUserId());
			
			if("0".equals(operateType)){		//添加
				dao.createPbxUser(pPbxUser);
			}else if("1".equals(operateType)){	//修改
				dao.updatePbxUser(pPbxUser);
			}
			
			commit();	//提交
			
			result.setCode(0);
		} catch (Exception e) {
			rollback();	//回滚
			
			result.setCode(-1);
			e.printStackTrace();
		}
		
		return result;
	}
	
	//对选中的对象进行删除
	public Result removeSave(){
		Result result = new Result();
		result.setCode(-1);
		
		try {
			PbxUserDao dao = new PbxUserDao();
			dao.setEntityManager(entityManager);

			String[] extNos= action.getExtNos();
			// All numbers are deleted before a single commit, and a failure on any of them skips
			// the commit and reaches rollback.
			for (String extNo : extNos) {
				dao.deletePbxUser(extNo);
			}
			
			commit();	//提交
	
			result.setCode(0);
			
			return result;
		} catch (Exception e) {
			rollback(); //回滚
			
			e.printStackTrace();
		}
		
		return result;
	}
	
	public PbxUserAction getAction() {
		return action;
	}

	public void setAction(PbxUserAction action) {
		this.action = action;
	}
}
