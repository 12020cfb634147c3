/*
 * Builds the paged PbxUser list queries. getJpql assembles a join of PbxUser and User with
 * optional keyword and isUsed filters; getQuery adds ordering and getTotalRowsQuery adds a count.
 * setQueryParam binds exactly the parameters getJpql added, so both must test the same conditions.
 */
package com.cysarel.jpa.pbx.dao.info;

import com.cysarel.ezwork.javax.util.General;

import javax.persistence.EntityManager;
import javax.persistence.Query;

public class PbxUserPages extends PbxPages {
	
	//放查询参数
	private  String keyword;    //模糊查询:分机号、分机名称、用户ID、用户名
	/**
	 * Optional exact filter on PbxUser.isUsed; null or empty skips it.
	 */
	private  String isUsed;

	
	protected Query getQuery(EntityManager em) {
		String jpql = "select a "+this.getJpql();
		sortCol=General.convertNullToEmpty(sortCol);
		sortType=General.convertNullToEmpty(sortType);
		// 排序字段和方向直接拼入JPQL，只接受合法的属性路径和asc/desc
		if(isSortValid()){
			jpql=jpql+" order by "+sortCol+" " + sortType;
		}else{
			// When isSortValid rejects the sort, rows are ordered by extension number.
			jpql=jpql+" order by a.extNo";
		}
		Query q = em.createQuery(jpql);
		this.setQueryParam(q);
		return q;
		
	}

	protected Query getTotalRowsQuery(EntityManager em) {
		// Counts over the same joined filter without ordering, so the total matches the rows
		// getQuery pages.
		String jpql ="select count(a.extNo)  "+this.getJpql();
		
		Query q = em.createQuery(jpql);
		this.setQueryParam(q);
		return q;
	}
	
	private String getJpql(){
		String jpql =" from PbxUser a, User b  where a.userId = b.userId";
		
		//-----------组合查询-------------		
		if (keyword!=null&&!"".equals(keyword)) {
			jpql = jpql + " and (a.extNo like :keyword "
					         +" or a.extName like :keyword "
					         +" or b.userId like :keyword "
					         +" or b.userName like :keyword)";
		}	
		
		if (isUsed!=null&&!"".equals(isUsed)) {
			jpql = jpql + " and a.isUsed = :isUsed";
		}
		
		return jpql;
	}
	private void setQueryParam(Query q){
		if (keyword!=null&&!"".equals(keyword)) {
			// Wraps the keyword for a substring match: keyword 101 binds %101%, which matches
			// extNo 8101.
			q.setParameter("keyword", "%" + keyword + "%");
		}
		
		if(isUsed!=null&&!"".equals(isUsed)){
			q.setParameter("isUsed", isUsed);
		}
		
	}


	//--------- Getters & Setters---------
	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getIsUsed() {
		return isUsed;
	}

	public void setIsUsed(String isUsed) {
		this.isUsed = isUsed;
	}
	
	

}
