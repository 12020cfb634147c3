package com.cysarel.ezwork.javax.dao;

import com.cysarel.ezwork.javax.jdbc.DataCenter;

import org.apache.log4j.Logger;

/**
 * JDBC数据操作的抽象类
 * @version 1.0
 */
public class JdbcDaoSupport {
	
	/**
	 * 数据中心类
	 */
	protected DataCenter dc;

	/**
	 * Log对象
	 */
	protected Logger log4j = Logger.getLogger(this.getClass());
	
	/**
	 * 获取数据中心类
	 * @return DataCenter
	 */
	public DataCenter getDc() {
		return dc;
	}

	/**
	 * 设置数据中心类
	 * @param  DataCenter
	 */
	public void setDc(DataCenter dc) {
		// dc stays null until this is called, and every query made through it needs it set first.
		this.dc = dc;
	}
}
