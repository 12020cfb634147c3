package com.cysarel.ezwork.javax.dao;

import com.cysarel.ezwork.javax.jdbc.Datastore;
import com.cysarel.ezwork.javax.util.IPages;

/**
 * JDBC分页抽象类
 * @version 1.0
 */
public abstract class JDBCPages extends JdbcDaoSupport implements IPages {
	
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
	 * 获取全部记录SQL命令
	 */
	private String totalRowsSQL ;
	
	private String[] colsType = null;
	private Object[] obj = null;
	
	/**
	 * 类初始化处理
	 */
	public void init(){
		// dc must be set before any paging call, since init counts rows through it.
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
		int allPages = totalRows/pageRows;
		if (totalRows%pageRows>0){
			allPages = allPages+1;
		}
		return allPages;
	}
	
	/**
	 * 获取当前页数据
	 * @return Datastore
	 */
	public Datastore getCurPageData() {
		if(!initFlag){
			init();
		}
		//计算起止行号
		int sRowNo = pageRows*(curPageNo-1)+1;
		int eRowNo = sRowNo+pageRows-1;
		if (eRowNo > totalRows){
			eRowNo = totalRows;
		}
		return getData(sRowNo,eRowNo);
	}
	
	/**
	 * 获取全部行数
	 * @return int
	 */
	public int calTotalRows() {
		int rows = 0;
		// Any failure while counting is printed and treated as 0 rows, which gives 0 pages.
		try {
			Datastore ds = dc.retrieve(getTotalRowsSql());
			rows = ds.getItemDouble(1,1).intValue();
		}catch (Exception e) {
			e.printStackTrace();
		}
		return rows;
	}
	
	/**
	 * 实际页数据获取处理
	 * @param sRowNo
	 * @param eRowNo
	 * @return Datastore
	 */
	private Datastore getData(int sRowNo,int eRowNo){
		String sql = getSql();
		// ROWNUM is assigned in the inner query and filtered in the outer one, because filtering
		// ROWNUM directly could not skip leading rows.
		String pageSql = " select a.*  from    (select aa.*, rownum row_no from ("+sql+") aa) a"
				+ " where row_no>="+sRowNo+" and row_no<="+eRowNo;
		Datastore ds;
		// Without colsType the SQL runs as is, and otherwise colsType and obj are passed as its
		// parameters.
		if (colsType == null )
			ds = dc.retrieve(pageSql);
		else
			ds = dc.retrieveByParams(pageSql, colsType, obj);
		return ds;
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
	 * 		全部记录SQL获取处理
	 * @return String
	 */
	protected String getTotalRowsSql(){
		// getSql() must be a complete select usable as a subquery, since it is wrapped here and
		// again in getData.
		totalRowsSQL = "select count(*) from ("+getSql()+") a";
		return totalRowsSQL;
	}
	
	/**
	 * 分页数据SQL获取处理
	 * @return String
	 */
	protected abstract String getSql();

}
