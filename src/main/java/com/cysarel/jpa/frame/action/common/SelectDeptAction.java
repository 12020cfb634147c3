/*
 * Serves department selection. execute returns the dept/SelectDept page. loadChildDept asks
 * DepartmentBusi for the children of pDeptId as JSON, keeps it in jsonStr for the
 * dept/LoadChildDept page to read, and returns that page. Both page names resolve through
 * CommonAction under /view/frame/common/.
 */
package com.cysarel.jpa.frame.action.common;

import com.cysarel.jpa.frame.busi.manage.DepartmentBusi;

/**
 * 部门选择的Action
 * 
 *
 */

public class SelectDeptAction extends CommonAction {

	// ///////////////////////////////////////////
	// ResultAction
	// ///////////////////////////////////////////

	public String execute() throws Exception {
		return this.result("dept/SelectDept");
	}

	/**
	 * 加载子部门
	 */
	public String loadChildDept() throws Exception {
		// busi must be set through setBusi before this runs.
		this.jsonStr = this.busi.getChildDeptJson(this.pDeptId);
		return this.result("dept/LoadChildDept");
	}

	// ///////////////////////////////////////////
	// 属性
	// ///////////////////////////////////////////

	private DepartmentBusi busi;

	public DepartmentBusi getBusi() {
		return busi;
	}

	public void setBusi(DepartmentBusi busi) {
		this.busi = busi;
	}

	private String pDeptId;

	public String getPDeptId() {
		return pDeptId;
	}

	public void setPDeptId(String pDeptId) {
		this.pDeptId = pDeptId;
	}

	// ///////////////////////////////////////////

	private String jsonStr;

	public String getJsonStr() {
		return jsonStr;
	}

	public void setJsonStr(String jsonStr) {
		this.jsonStr = jsonStr;
	}
}
