/*
 * Base business class that gives subclasses a logger and a helper that seeds a paging object from
 * an action's request values.
 */
package com.cysarel.ezwork.javax.struts2;

import com.cysarel.ezwork.javax.util.IPages;

import java.io.Serializable;

import org.apache.log4j.Logger;

/**
* <p>Title:对象描述:自定义的业务类</p>
* <p>Description: 各应用中定义的业务类必须继承此类</p>
*/
public class BSSTBusi implements Serializable {
	protected Logger log4j = Logger.getLogger(this.getClass());
	
	/**
	 * 若该业务类有设置分页时使用到的分页对象，则在设置前需要对新建的分页对象的输入参数进行初始化
	 * @param pageParam  Action类中的分页获取其参数的对象，必须实现IPagesParam接口
	 * @param pages 业务类中需要用到的分页对象
	 */
	protected void initPages(IPagesParam pageParam,IPages pages){
		 // Copies page size, current page, sort column and sort direction unchanged, including
		 // null sort fields.
		 pages.setPageRows(pageParam.getPageRows());//设置每页最大显示记录数
		 pages.setCurPageNo(pageParam.getCurPageNo());//设置当前页数
		 pages.setSortCol(pageParam.getSortCol());//设置排序的列名
		 pages.setSortType(pageParam.getSortType());//设置升降序
	}

}
