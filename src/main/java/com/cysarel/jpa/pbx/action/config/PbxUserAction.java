/*
 * Struts action for pbx extension users that holds request fields and delegates list, load, save
 * and remove work to PbxUserBusi. Each action method first hands itself to the business object.
 * The business object reads keyword, isUsed, operateType, pbxUser and extNos from it and writes
 * page info or the loaded user back. The method then returns a view path under "config/pbxuser/".
 */
package com.cysarel.jpa.pbx.action.config;

import com.cysarel.jpa.frame.util.Result;
import com.cysarel.jpa.pbx.busi.config.PbxUserBusi;
import com.cysarel.jpa.pbx.po.info.PbxUser;

public class PbxUserAction extends ConfigAction{

	private PbxUserBusi busi;
	
	//查询所需信息
	private String keyword;
	
	//添加、编辑所需信息
	private PbxUser pbxUser;
	
	//删除所需对象
	private String[] extNos;
	
	//保存操作所需信息，以及返回信息
	private Result result;
	
	//添加、编辑、删除所需标志
	private String operateType;
	
	//搜索所需信息
	private String isUsed = "1";
	
	/**
	 * The main page and the query page load the same page data and differ only in the view they
	 * return.
	 */
	public String execute() throws Exception{
		busi.setAction(this);
		setPageData(busi.getPageData());
		return result("pbxuser/PbxUser-main");
	}
	
	public String query() throws Exception{
		busi.setAction(this);
		setPageData(busi.getPageData());
		return result("pbxuser/PbxUser-list");
	}
	
	public String input(){
		busi.setAction(this);
		busi.inputLoad();
		return result("pbxuser/PbxUser-input");
	}
	
	/**
	 * Save and remove store the business Result in a field so the shared PbxUser-save view can
	 * read it.
	 */
	public String save(){
		busi.setAction(this);
		result = busi.inputSave();
		return result("pbxuser/PbxUser-save");
	}
	
	public String remove(){
		busi.setAction(this);
		result = busi.removeSave();
		return result("pbxuser/PbxUser-save");
	}
	
	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public PbxUserBusi getBusi() {
		return busi;
	}

	public void setBusi(PbxUserBusi busi) {
		this.busi = busi;
	}

	public PbxUser getPbxUser() {
		return pbxUser;
	}

	public void setPbxUser(PbxUser pbxUser) {
		this.pbxUser = pbxUser;
	}

	public String[] getExtNos() {
		return extNos;
	}

	public void setExtNos(String[] extNos) {
		this.extNos = extNos;
	}

	public String getOperateType() {
		return operateType;
	}

	public void setOperateType(String operateType) {
		this.operateType = operateType;
	}

	public String getIsUsed() {
		return isUsed;
	}

	public void setIsUsed(String isUsed) {
		this.isUsed = isUsed;
	}
}
