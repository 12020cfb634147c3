/*
 * Pages JPA query results: subclasses supply a count query and a data query, and this class
 * derives the row and page totals, clamps the current page and fetches one page through Spring's
 * JpaTemplate. The totals are worked out lazily by init() on the first getter or setter that needs
 * them and are cached after that, so later data changes are not seen until init() runs again.
 */
package com.cysarel.ezwork.javax.dao;

import com.cysarel.ezwork.javax.util.IPages;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.Query;

import org.springframework.orm.jpa.JpaCallback;

/**
 * JPA分页抽象类
 * @version 1.0
 */
public abstract class AbstractPages extends JpaDaoSupport implements IPages {
	
	//记录总行数
	private int totalRows ;
	//每页显示的行数
	private int pageRows = 13;
	//记录总页数
	private int totalPages ;
	//当前页数
	private int curPageNo = 1;
	//初始化标志
	private boolean initFlag = false;
	
	protected String sortCol ;
	protected String sortType ;
	
	/**
	 * 类初始化处理
	 */
	public void init(){
		// Order matters: calTotalPages divides the row count just stored.
		totalRows = calTotalRows();
		totalPages = calTotalPages();
		initFlag = true;
	}
	
	/**
	 * 获取全部行数
	 * @return int
	 */
	public int getTotalRows() {
		if(!initFlag){
			init();
		}
		return totalRows;
	}
	
	/**
	 * 获取页行数
	 * @return int
	 */
	public int getPageRows() {
		return pageRows;
	}
	
	/**
	 * 设置页行数
	 * @param pageRows 
	 */
	public void setPageRows(int pageRows) {
		// A page size below one becomes 1, which also keeps calTotalPages from dividing by zero.
		if(pageRows<1){
			this.pageRows = 1;
		}else{
			this.pageRows = pageRows;
		}
		if(!initFlag){
			init();
		}else{
			totalPages = calTotalPages();
		}
	}
	
	/**
	 * 获取页数
	 * @return int
	 */
	public int getTotalPages() {
		if(!initFlag){
			init();
		}
		return totalPages;
	}
	
	/**
	 * 获取当前页数
	 * @return int
	 */
	public int getCurPageNo() {
		return curPageNo;
	}
	
	/**
	 * 设置当前页数
	 * @param curPageNo
	 */
	public void setCurPageNo(int curPageNo) {
		if(!initFlag){
			init();
		}
		// The page is clamped to 1..totalPages: with 5 pages, 9 becomes 5 and 0 becomes 1; with no
		// rows totalPages is 0, and the second check lifts the page to 1.
		if(curPageNo>totalPages){
			this.curPageNo = totalPages;
		}else{
			this.curPageNo = curPageNo;
		}
		if(this.curPageNo<1){
			this.curPageNo = 1;
		}
	}
	
	/**
	 * 计算页数
	 * @return int
	 */
	private int calTotalPages(){
		// Ceiling division: 27 rows at 13 per page gives 2 full pages plus a remainder of 1, so 3.
		int allPages = totalRows/pageRows;
		if (totalRows%pageRows>0){
			allPages = allPages+1;
		}
		return allPages;
	}
	
	/**
	 * 获取当前页数据
	 * @return List
	 */
	@SuppressWarnings("unchecked")
	public List getCurPageData() {
		if(!initFlag){
			init();
		}
		//计算起止行号
		final int sRowNo = pageRows*(curPageNo-1);
		final int eRowNo = sRowNo+pageRows-1>totalRows?totalRows:sRowNo+pageRows-1;
		return getData(sRowNo,eRowNo);
	}
	/**
	 * 获取全部行数
	 * @return int
	 */
	public int calTotalRows() {
		 
		Long count =(Long)getJpaTemplate().execute(new JpaCallback(){
	        public Object doInJpa(EntityManager manager) throws PersistenceException {
	        	
	           // The count query must yield a single Long, or the cast to Long fails.
	           return getTotalRowsQuery(manager).setMaxResults(1).getSingleResult();
	        }
	    });

		return count.intValue();
		
	}
	
	/**
	 * 实际页数据获取处理
	 * @param sRowNo
	 * @param eRowNo
	 * @return List
	 */
	@SuppressWarnings("unchecked")
	private List getData(final int sRowNo,final int eRowNo){
		
		List result = getJpaTemplate().executeFind(new JpaCallback(){
	        public Object doInJpa(EntityManager manager) throws PersistenceException {
	        	Query query = getQuery(manager);
	        	query.setFirstResult(sRowNo);
		        // This turns the inclusive bounds into a row count: bounds 26..38 ask for 13 rows.
		        query.setMaxResults(eRowNo - sRowNo +1);
	        	return query.getResultList();
	        }
	    });
		return result;
	    
    }
    /**
	 * 获取排序列名
	 * @return String
	 */
	public String getSortCol() {
		return sortCol;
	}
	
	/**
	 * 设置排序列名
	 * @param sortCol
	 */
	public void setSortCol(String sortCol) {
		this.sortCol = sortCol;
	}
	
	/**
	 * 获取排序类型 asc dsc
	 * @return String
	 */
	public String getSortType() {
		return sortType;
	}
	
	/**
	 * 设置排序类型 asc dsc
	 * @param sortType
	 */
	public void setSortType(String sortType) {
		this.sortType = sortType;
	}
    
	/**
	 * 排序字段和方向直接拼入JPQL，只接受合法的属性路径和asc/desc；
	 * 缺少其一或不合法时用各分页类自己的默认排序
	 * @return boolean
	 */
	protected boolean isSortValid() {
		// The column must be a letter or underscore followed by letters, digits, underscores or
		// dots, and the type must be asc or desc in any case; a null value for either fails.
		return sortCol != null && sortCol.matches("[A-Za-z_][A-Za-z0-9_.]*")
				&& ("asc".equalsIgnoreCase(sortType) || "desc".equalsIgnoreCase(sortType));
	}

	/**
	 * 		全部记录查询获取处理
	 * @return Query
	 */
	protected abstract Query getTotalRowsQuery(EntityManager manager);
	 
	/**
	 * 分页数据查询获取处理
	 * @return Query
	 */
	protected abstract Query getQuery(EntityManager manager);

}
