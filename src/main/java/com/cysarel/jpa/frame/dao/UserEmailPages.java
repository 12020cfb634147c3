/*
 * Paged user query for the email screens, filtering on one keyword. getQuery and getTotalRowsQuery
 * append the same WHERE text from getJpql and bind it through setQueryParam. Rows default to
 * userId order.
 */
package com.cysarel.jpa.frame.dao;

import com.cysarel.ezwork.javax.util.General;

import javax.persistence.EntityManager;
import javax.persistence.Query;

public class UserEmailPages extends FramePages {

	private String keyword;
	
	@Override
	protected Query getQuery(EntityManager manager) {
		
		String jpql = "select a from User a " + getJpql();

		// Null sort values become empty strings before the isSortValid check.
		sortCol = General.convertNullToEmpty(sortCol);
		sortType = General.convertNullToEmpty(sortType);

		if (!isSortValid()) {
			jpql += " order by a.userId";
		} else {
			jpql += " order by " + sortCol + " " + sortType;
		}
		
		Query query = manager.createQuery(jpql);
		setQueryParam(query);
		return query;
	}
	
	@Override
	protected Query getTotalRowsQuery(EntityManager manager) {
		
		String jpql = "select count(a.userId) from User a "+getJpql();

		Query query = manager.createQuery(jpql);
		setQueryParam(query);
		return query;
	}

	private String getJpql(){
		
		// Starts with 1=1 so that any clause can be appended with and.
		String jpql = "where 1=1 ";

		if (keyword != null && !"".equals(keyword)) {
			// Uses two named parameters, and setQueryParam fills both from the keyword.
			jpql += " and a.userId like :userId  or a.userName like :userName  ";
		}
		
		return jpql;
	}
	
	private void setQueryParam(Query query){
		
		if (keyword != null && !"".equals(keyword)) {
			// The keyword ann gives %ann% for both parameters.
			query.setParameter("userId", "%" + keyword + "%");
			query.setParameter("userName", "%" + keyword + "%");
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
}
