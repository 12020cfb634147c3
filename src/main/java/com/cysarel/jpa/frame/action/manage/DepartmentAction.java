/*
 * Drives a department screen made of several views (main, top, tree, default, show, input, save)
 * plus a child-department load. The display-only methods just resolve a view under dept/; most
 * others first pass this action to busi with setAction, then either let busi fill data or keep its
 * Result. deptAdd and deptModify share the DeptInput view and are told apart by the operate field,
 * set before busi prepares the data.
 */
package com.cysarel.jpa.frame.action.manage;

import com.cysarel.jpa.frame.busi.manage.DepartmentBusi;
import com.cysarel.jpa.frame.po.Department;
import com.cysarel.jpa.frame.util.Result;

public class DepartmentAction extends ManageAction{
	
	private DepartmentBusi busi;
	private Result result;
	private String pDeptId ;
	private String jsonStr;
	private String deptId;
	private Department dept;
	/**
	 * Set to "add" by deptAdd and "modify" by deptModify, so the shared DeptInput view can tell
	 * which one it serves.
	 */
	private String operate;
	
	public String execute() throws Exception{
		return this.result("dept/DeptMain");	
	}
	
	public String deptTop() throws Exception{
		return this.result("dept/DeptTop");
	}
	
	public String deptTree() throws Exception{
		return this.result("dept/DeptTree");
	}
	
	public String deptShow() throws Exception{
		busi.setAction(this);
		busi.loadDeptInfo();
		return this.result("dept/DeptShow");
	}
	
	public String deptDefault() throws Exception{
		return this.result("dept/DeptDefault");
	}
	
	public String deptAdd() throws Exception{
		operate = "add";
		busi.setAction(this);
		busi.prepareAddData();
		return this.result("dept/DeptInput");
	}
	
	public String deptModify() throws Exception{
		operate = "modify";
		busi.setAction(this);
		busi.prepareModifyData();
		return this.result("dept/DeptInput");
	}
	
	public String deptSave() throws Exception{
		busi.setAction(this);
		this.result = busi.deptSave();
		return this.result("dept/DeptSave");
	}
	
	/**
	 * Deletion reuses the DeptSave view, with the busi Result kept in the result field just as
	 * deptSave does.
	 */
	public String deptDelete() throws Exception{
		busi.setAction(this);
		this.result = busi.deptDelete();
		return this.result("dept/DeptSave");	
	}

	public String loadChildDept() throws Exception{
		// Unlike the other busi calls, no setAction is made here; the parent id pDeptId and the
		// literal "-1" are passed directly, and the returned string is kept in jsonStr.
		jsonStr = busi.getChildDeptJson(pDeptId, "-1");
		return this.result("dept/LoadChildDept");
	}
	
	public DepartmentBusi getBusi() {
		return busi;
	}

	public void setBusi(DepartmentBusi busi) {
		this.busi = busi;
	}
	
	public String getpDeptId() {
		return pDeptId;
	}

	public void setpDeptId(String pDeptId) {
		this.pDeptId = pDeptId;
	}

	public String getJsonStr() {
		return jsonStr;
	}

	public void setJsonStr(String jsonStr) {
		this.jsonStr = jsonStr;
	}

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public Department getDept() {
		return dept;
	}

	public void setDept(Department dept) {
		this.dept = dept;
	}

	public String getOperate() {
		return operate;
	}

	public void setOperate(String operate) {
		this.operate = operate;
	}

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

}
