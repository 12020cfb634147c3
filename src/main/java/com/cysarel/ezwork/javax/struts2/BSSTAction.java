/*
 * Base Struts2 action that holds paging, sorting, message and target-view state. Because it
 * implements IPagesParam, a business class can copy its paging values through BSSTBusi.initPages.
 * Views are chosen indirectly: result stores the wanted view name in target and returns the fixed
 * "view" result.
 */
package com.cysarel.ezwork.javax.struts2;

import com.opensymphony.xwork2.ActionSupport;

import java.io.Serializable;

import org.apache.log4j.Logger;

/**
* <p>Title:对象描述:自定义的Action类</p>
* <p>Description: 各应用中定义的Action类必须继承此类</p>
*/
public class BSSTAction extends ActionSupport implements IPagesParam,Serializable{

	protected Logger log4j = Logger.getLogger(this.getClass());
	
	/**
	 * Paging starts on page 1 with 13 rows per page unless the request sets these properties.
	 */
	private int curPageNo = 1;//当前页数
	private int pageRows = 13;//每页显示条数,默认每页显示13条记录
	private String sortCol;//排序的列名
	private String sortType;//排序类型
	protected String msgType;
	protected String msgStr;
	protected final String VIEW = "view";//返回到指定的struts配置文件中的视图
	private String target;//目标视图
	
	public String getTarget() {
		return target;
	}

	public void setTarget(String _target){
		target=_target;
	}

	/**
	 * Stores the view name so it can be read back through getTarget, and always returns the
	 * constant "view"; the mapping for that result must find the actual view through target.
	 */
	protected String result(String _target)
	{
		setTarget(_target);
		return VIEW;
	}
	
	public void setCurPageNo(int curPage) {
		this.curPageNo=curPage;
	}

	public void setPageRows(int pageRows) {
		this.pageRows=pageRows;
	}


	public int getCurPageNo() {
		return curPageNo;
	}

	public int getPageRows() {
		return pageRows;
	}

	
	public String getSortCol() {
		return sortCol;
	}

	public void setSortCol(String sortCol) {
		this.sortCol=sortCol;
	}

	public String getSortType() {
		return sortType;
	}

	public void setSortType(String sortType) {
		this.sortType=sortType;
	}



	public String getMsgType() {
		return msgType;
	}

	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	public String getMsgStr() {
		return msgStr;
	}

	public void setMsgStr(String msgStr) {
		this.msgStr = msgStr;
	}
	

}
