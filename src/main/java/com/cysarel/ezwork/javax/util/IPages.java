/*
 * Contract for a paged, sortable result set: totals are read-only, while page size, current page
 * number, sort column and sort direction can be set.
 */
package com.cysarel.ezwork.javax.util;

/**
 * 分页对象接口
 * @version 1.0
 */
public interface IPages {

	public int getTotalRows();

	public int getTotalPages();

	public int getPageRows();

	public void setPageRows(int pageRows);

	public int getCurPageNo();

	public void setCurPageNo(int curPageNo);

	public String getSortCol();

	public void setSortCol(String sortCol);

	public String getSortType();

	public void setSortType(String sortType);

}
