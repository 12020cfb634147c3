/*
 * JPA entity for SYS_DEPT. Departments form a tree through the parent id column. pDeptName is a
 * display-only field that code fills after loading.
 */
package com.cysarel.jpa.frame.po;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * 
 * @Description: 部门持久化类
 */
@Entity
@Table(name="SYS_DEPT")
public class Department {

	@Id
	@Column(name="DEPT_ID")
	private String deptId; // 部门ID

	@Column(name="DEPT_NAME")
	private String deptName; // 部门名称

	/**
	 * The parent is stored as a plain id, not a mapped relation, so loading a department never
	 * loads its parent.
	 */
	@Column(name="P_DEPT_ID")
	private String pDeptId; // 父部门ID，顶级部门为%root%

	@Column(name="IS_USED")
	private String isUsed; // 有效标识

	@Column(name="SORT_NO")
	private String sortNo; // 排序号

	@Transient
	private String pDeptName; // 父部门名称

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public String getpDeptId() {
		return pDeptId;
	}

	public void setpDeptId(String pDeptId) {
		this.pDeptId = pDeptId;
	}

	public String getIsUsed() {
		return isUsed;
	}

	public void setIsUsed(String isUsed) {
		this.isUsed = isUsed;
	}

	public String getSortNo() {
		return sortNo;
	}

	public void setSortNo(String sortNo) {
		this.sortNo = sortNo;
	}

	public String getpDeptName() {
		return pDeptName;
	}

	public void setpDeptName(String pDeptName) {
		this.pDeptName = pDeptName;
	}
}
