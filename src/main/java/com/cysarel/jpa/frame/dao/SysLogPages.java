/*
 * Paged log query that joins SysLog to User on userId and filters by keyword, status and a time
 * window taken from two strings. getJpql writes the clauses and setQueryParam binds their values
 * under the same conditions, and both the count query and the row query use them. Row results pair
 * each log with the user's name, and the default order is newest logId first.
 */
package com.cysarel.jpa.frame.dao;

import com.cysarel.ezwork.javax.util.General;

import java.sql.Timestamp;

import javax.persistence.EntityManager;
import javax.persistence.Query;

public class SysLogPages extends FramePages {

	private String keyword;
	private String status;
	/**
	 * Both times are strings in yyyy-MM-dd HH:mm form, parsed only when the parameters are bound.
	 */
	private String loginTime; 
	private String logoutTime; 
	
	@Override
	protected Query getTotalRowsQuery(EntityManager manager) {
		
		String jpql = "select count(a.logId) " + getJpql();

		Query query = manager.createQuery(jpql);
		setQueryParam(query);
		return query;
	}

	@Override
	protected Query getQuery(EntityManager manager) {
				
		// Each row comes back as an array holding the SysLog and the user name.
		String jpql = "select a, b.userName " + getJpql();

		sortCol = General.convertNullToEmpty(sortCol);
		sortType = General.convertNullToEmpty(sortType);

		if (!isSortValid()) {
			jpql += " order by a.logId desc";
		} else {
			jpql += " order by " + sortCol + " " + sortType;
		}
		
		Query query = manager.createQuery(jpql);
		setQueryParam(query);
		return query;
	}
	
	private String getJpql(){
		String jpql = " from SysLog a , User b " 
			 + " where a.userId = b.userId ";
		
		if (keyword != null && !"".equals(keyword)) {

			jpql += " and (a.userId like :keyword "
					+ "or  b.userName like :keyword) ";
		}
		
		if (status != null && !"".equals(status)
				&& !"-1".equals(status)) {

			jpql += " and a.status = :status ";
		}

		// With both bounds, a session matches if it overlaps the range: a 09:00–11:00 session
		// matches 10:30–12:00 because 09:00 <= 12:00 and 11:00 >= 10:30.
		if (loginTime != null && logoutTime != null) {

			jpql += " and (a.loginTime <= :eTime "
					+ "and a.logoutTime >= :sTime) ";

		} else if (loginTime != null || logoutTime != null) {

			// With one bound, whichever is set is used as a single instant that the session must
			// span, with login at or before it and logout at or after it.
			jpql += " and (a.loginTime <= :sTime "
					+ "and a.logoutTime >= :sTime) ";
		}
		
		return jpql;
	}
	
	private void setQueryParam(Query query){
		
		try{
			if (keyword != null && !"".equals(keyword)) {
				query.setParameter("keyword", "%" + keyword + "%");
			}
			
			if (status != null && !"".equals(status)
					&& !"-1".equals(status)) {
	
				query.setParameter("status", status);
			}

			if (loginTime != null && logoutTime != null) {
	
				Timestamp tsStartTime = General.convertStrToTimestamp(loginTime,
						"yyyy-MM-dd HH:mm");
				Timestamp tsEndTime = General.convertStrToTimestamp(logoutTime,
						"yyyy-MM-dd HH:mm");
	
				query.setParameter("sTime", tsStartTime);
				query.setParameter("eTime", tsEndTime);
	
			} else if (loginTime != null || logoutTime != null) {
	
				// Picks whichever of the two strings is set, checking loginTime first.
				String sTime = null;
	
				if (loginTime != null) {
					sTime = loginTime;
				} else {
					sTime = logoutTime;
				}
	
				Timestamp tsStartTime = General.convertStrToTimestamp(sTime,
						"yyyy-MM-dd HH:mm");
	
				query.setParameter("sTime", tsStartTime);
			}
		}catch(Exception e){
			e.printStackTrace();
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
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * @param status
	 *            the status to set
	 */
	public void setStatus(String status) {
		this.status = status;
	}
	
	/**
	 * @return the loginTime
	 */
	public String getLoginTime() {
		return loginTime;
	}

	/**
	 * @param loginTime
	 *            the loginTime to set
	 */
	public void setLoginTime(String loginTime) {
		this.loginTime = loginTime;
	}	
	
	/**
	 * @return the logoutTime
	 */
	public String getLogoutTime() {
		return logoutTime;
	}

	/**
	 * @param logoutTime
	 *            the logoutTime to set
	 */
	public void setLogoutTime(String logoutTime) {
		this.logoutTime = logoutTime;
	}
}
