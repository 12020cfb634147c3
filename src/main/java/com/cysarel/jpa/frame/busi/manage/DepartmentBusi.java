/*
 * Manages the department tree. It loads a department with its parent's name, returns one level's
 * children as JSON for a tree view, creates, updates and disables departments, and prepares the
 * add and modify forms. Top-level departments store "%root%" as their parent id and show "无" as
 * the parent name. Writes return 0 on success, 1 for a duplicate id on add, and -1 after a
 * rollback.
 */
package com.cysarel.jpa.frame.busi.manage;

import com.cysarel.ezwork.javax.util.General;
import com.cysarel.jpa.frame.action.manage.DepartmentAction;
import com.cysarel.jpa.frame.dao.DepartmentDao;
import com.cysarel.jpa.frame.po.Department;
import com.cysarel.jpa.frame.util.Result;

import java.util.List;

public class DepartmentBusi extends ManageBusi {
	private DepartmentAction action;

	public void loadDeptInfo() {
		Department dept = null;
		try {
			String deptId = action.getDeptId();
			DepartmentDao dao = new DepartmentDao();
			dao.setEntityManager(entityManager);
			dept = dao.getDepartmentById(deptId);
			// A root parent shows "无"; any other parent name takes a second lookup by parent id.
			if("%root%".equals(dept.getpDeptId())){
				dept.setpDeptName("无");
			}else{
				dept.setpDeptName(dao.getDepartmentById(dept.getpDeptId()).getDeptName());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If an exception occurred, dept may be null or lack a parent name; it is still handed to
		// the action.
		action.setDept(dept);
	}
	
	// 获取子节点部门的Json串
	public String getChildDeptJson(String pDeptId, String isUsed){
		// Each child becomes an object with unquoted keys, e.g.
		// {attributes:{id:"01"},state:"closed",data:"Sales"  }. Ids and names are escaped first.
		String jsonStr = "";
		try{
			DepartmentDao dao = new DepartmentDao();
			dao.setEntityManager(entityManager);
			List<Department> list = dao.findChildDept(pDeptId, isUsed);
			String nodeStatus = "";
			for(Department dept : list){
				nodeStatus = "";
				// One extra query per child; state "closed" marks a node that has children.
				if(dao.hasChildDept(dept.getDeptId())){
					nodeStatus = "state:\"closed\","; 
				}
				jsonStr += "{attributes:{id:\""+escapeJson(dept.getDeptId())+"\"}," + nodeStatus + "data:\""+escapeJson(dept.getDeptName())+"\" " + " " +
				"  },";
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		// The trailing comma is trimmed. No children, or a failure before any output, gives "[]".
		if (jsonStr.endsWith(","))
			jsonStr = jsonStr.substring(0, jsonStr.length() - 1);
		jsonStr = "[" + jsonStr + "]";
		return jsonStr;
	}
	
	public String getChildDeptJson(String pDeptId){
		// Defaults the isUsed filter to "1".
		return getChildDeptJson(pDeptId, "1");
	}
	
	// 转义字符串以便放入Json的字符串值中
	private static String escapeJson(String s) {
		if (s == null)
			return null;
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '"' || c == '\\') {
				sb.append('\\').append(c);
			} else if (c < 0x20 || c == '<' || c == '>' || c == '&' || c == '\'' || c == '\u2028' || c == '\u2029') {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}
	
	// 验证部门编号的唯一性
	private boolean isDeptExist(DepartmentDao dao, String deptId)throws Exception{
		// True whenever getDepartmentById returns a non-null department.
		boolean isExist = true;
		Department dept = dao.getDepartmentById(deptId);
		if(dept == null){
			isExist = false;
		}
		return isExist;
	}
	
	// 保存部门信息
	public Result deptSave(){	
		Result result = new Result();
		result.setCode(-1);
		try{
			DepartmentDao dao = new DepartmentDao();
			dao.setEntityManager(entityManager);
			Department iDept = action.getDept();
			// A new id is the parent id followed by the entered id, e.g. "01" + "02" gives "0102".
			// A top-level department (no parent, or "%root%") keeps the entered id as it is.
			String deptId = ("%root%".equals(iDept.getpDeptId()) ? "" : General.convertNullToEmpty(iDept.getpDeptId()))+iDept.getDeptId();
			// The duplicate check uses the composed id, and it blocks only an add.
			boolean isExist = isDeptExist(dao, deptId);
			if(isExist&&"add".equals(action.getOperate())){
				result.setCode(1);
			}else{
				// 新建部门
				if("add".equals(action.getOperate())){
					// The composed id replaces the entered one; an empty or null parent is stored
					// as "%root%".
					iDept.setDeptId(deptId);
					//设置父节点的Id
					if(iDept.getpDeptId()==null||"".equals(iDept.getpDeptId())){
						iDept.setpDeptId("%root%");
					}
					dao.createDept(iDept);			
				}else{
					// 更新部门
					Department dept = dao.getDepartmentById(iDept.getDeptId());
					dept.setDeptName(iDept.getDeptName());
					dept.setpDeptId(iDept.getpDeptId());
					dept.setIsUsed(iDept.getIsUsed());
					dao.updateDept(dept);
				}
				commit();
				result.setCode(0);
			}	
		}catch(Exception e){
			rollback();
			e.printStackTrace();
		}
		return result;
	}
	
	// 删除部门信息
	public Result deptDelete(){
		Result result = new Result();
		result.setCode(-1);
		try{
			DepartmentDao dao = new DepartmentDao();
			dao.setEntityManager(entityManager);
			String deptId = action.getDeptId();
			Department dept = dao.getDepartmentById(deptId);
			// Disabling replaces deletion: the record stays with isUsed "0".
			dept.setIsUsed("0");
			commit();
			result.setCode(0);
		}catch(Exception e){
			rollback();
			e.printStackTrace();
		}
		return result;
	}
	
	// 准备好新建部门界面输入框中所需要显示的数据
	public void prepareAddData(){
		// A new Department is always handed to the action, even when a step below fails.
		Department dept = new Department();
		try{
			String pDeptId = action.getpDeptId();
			DepartmentDao dao = new DepartmentDao();
			dao.setEntityManager(entityManager);
			Department pDept = null;
			// With no parent id, a blank Department stands in, and its name is not used.
			if(pDeptId==null||"".equals(pDeptId)){
				pDept = new Department();
			}else{
				pDept = dao.getDepartmentById(pDeptId);
			}			
			// 设置父部门编号及其名称
			dept.setpDeptId(pDeptId);
			// An empty, null or "%root%" parent shows "无".
			if(pDeptId==null||"".equals(pDeptId)||"%root%".equals(pDeptId)){
				dept.setpDeptName("无");
			}else{
				dept.setpDeptName(pDept.getDeptName());
			}		
			// 设置是否启用
			dept.setIsUsed("1");
		}catch(Exception e){
			e.printStackTrace();
		}
		action.setDept(dept);
	}
	
	// 准备好修改部门界面输入框中所需要显示的数据
	public void prepareModifyData(){
		Department dept = null;
		try{
			DepartmentDao dao = new DepartmentDao();
			dao.setEntityManager(entityManager);
			dept = dao.getDepartmentById(action.getDeptId());
			// Same parent-name rule as loadDeptInfo.
			if("%root%".equals(dept.getpDeptId())){
				dept.setpDeptName("无");
			}else{
				dept.setpDeptName((dao.getDepartmentById(dept.getpDeptId())).getDeptName());
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		action.setDept(dept);
	}
	
	public DepartmentAction getAction() {
		return action;
	}

	public void setAction(DepartmentAction action) {
		this.action = action;
	}

}
