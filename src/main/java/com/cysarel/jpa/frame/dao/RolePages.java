/*
 * Paged role query: the count query and the row query share one WHERE clause from getJpql and one
 * parameter binder, so both see the same keyword and isUsed filters. The row query adds ordering,
 * using the inherited sortCol and sortType only when isSortValid passes and roleId otherwise.
 */
package com.cysarel.jpa.frame.dao;

import com.cysarel.ezwork.javax.util.General;

import javax.persistence.EntityManager;
import javax.persistence.Query;

public class RolePages extends FramePages {

	private String keyword;
	private String isUsed;
	
	@Override
	protected Query getTotalRowsQuery(EntityManager manager) {
		
		String jpql = "select count(a.roleId) " + getJpql();

		Query query = manager.createQuery(jpql);
		setQueryParam(query);
		return query;
	}

	@Override
	protected Query getQuery(EntityManager manager) {
				
		String jpql = "select a " + getJpql();

		// Null sort values become empty strings before isSortValid checks them.
		sortCol = General.convertNullToEmpty(sortCol);
		sortType = General.convertNullToEmpty(sortType);

		if (!isSortValid()) {
			jpql += " order by a.roleId";
		} else {
			jpql += " order by " + sortCol + " " + sortType;
		}
		
		Query query = manager.createQuery(jpql);
		setQueryParam(query);
		return query;
	}
	
	private String getJpql() {

		String jpql = " from Role a "
				+ " where 1 = 1 ";

		if (keyword != null && !"".equals(keyword)) {

			jpql += " and (a.roleId like :keyword or "
					+ " a.roleName like :keyword) ";
		}

		// An isUsed of null, empty or "-1" means all roles; the same test guards the binding in
		// setQueryParam.
		if (isUsed != null && !"".equals(isUsed)
				&& !"-1".equals(isUsed)) {
			
			jpql += " and a.isUsed = :isUsed ";
		}

		return jpql;
	}
	
	private void setQueryParam(Query query){
		// Wraps the keyword in % for a contains match, so adm becomes %adm%.
		if (keyword != null && !"".equals(keyword)) {
			query.setParameter("keyword", "%" + keyword + "%");
		}

		if (isUsed != null && !"".equals(isUsed)
				&& !"-1".equals(isUsed)) {
			
			query.setParameter("isUsed", isUsed);
		}
	}

	/**
	 * @return the keyword
	 */
	public String getKeyword() {
		return keyword;
	}

	/**
	 * @param keyword
	 *            the keyword to set
	 */
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	/**
	 * @return the isUsed
	 */
	public String getIsUsed() {
		return isUsed;
	}

	/**
	 * @param isUsed
	 *            the isUsed to set
	 */
	public void setIsUsed(String isUsed) {
		this.isUsed = isUsed;
	}
}
