/*
 * JPA entity for SYS_MENU. Menus form a tree through the parent id column and carry the URL they
 * open, an in-use flag and a sort number. subMenus is an unmapped list that code fills to build
 * the tree in memory.
 */
package com.cysarel.jpa.frame.po;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * 
 * @Description: 系统菜单持久化类
 */
@Entity
@Table(name="SYS_MENU")
public class SysMenu {

	@Id
	@Column(name="MENU_ID")
	private String menuId; // 菜单ID

	@Column(name="MENU_NAME")
	private String menuName; // 菜单名称

	/**
	 * The parent is a plain id column, not a relation, so children are never found through JPA
	 * mapping.
	 */
	@Column(name="P_MENU_ID")
	private String pMenuId; // 父菜单ID，模块菜单为%root%

	@Column(name="MENU_URL")
	private String menuUrl; // 菜单打开的地址

	@Column(name="IS_USED")
	private String isUsed; // 有效标识

	@Column(name="SORT_NO")
	private String sortNo; // 排序号

	@Transient
	private List<SysMenu> subMenus; // 子菜单

	public String getMenuId() {
		return menuId;
	}

	public void setMenuId(String menuId) {
		this.menuId = menuId;
	}

	public String getMenuName() {
		return menuName;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}

	public String getPMenuId() {
		return pMenuId;
	}

	public void setPMenuId(String pMenuId) {
		this.pMenuId = pMenuId;
	}

	public String getMenuUrl() {
		return menuUrl;
	}

	public void setMenuUrl(String menuUrl) {
		this.menuUrl = menuUrl;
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

	public List<SysMenu> getSubMenus() {
		return subMenus;
	}

	public void setSubMenus(List<SysMenu> subMenus) {
		this.subMenus = subMenus;
	}
}
