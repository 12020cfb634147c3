/*
 * Contract for actions that carry paging and sorting request values, which BSSTBusi.initPages
 * reads to set up a paging object.
 */
package com.cysarel.ezwork.javax.struts2;

/**
* <p>Title:对象描述:Action类分页参数接口定义</p>
* <p>Description: 自定义的动作类凡使用分页对象，则须继承此接口</p>
*/
public interface IPagesParam {
	
	public void setCurPageNo(int curPage);
	public void setPageRows(int pageRows);
	public int getCurPageNo();
	public int getPageRows();
	public String getSortCol();
	public void setSortCol(String SortCol);
	public String getSortType();
	public void setSortType(String SortType);


}
