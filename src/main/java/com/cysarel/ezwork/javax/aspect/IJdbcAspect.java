package com.cysarel.ezwork.javax.aspect;

import com.cysarel.ezwork.javax.jdbc.DataCenter;

import javax.sql.DataSource;

/**
 * 数据库事务切面对象接口
 * @version 1.0
 */
public interface IJdbcAspect {

	/**
	 * 获取数据中心对象
	 * @return DataCenter
	 */
	public DataCenter getDc();

	/**
	 * 赋予数据中心对象
	 * @param DataCenter
	 */
	public void setDc(DataCenter dc);

	/**
	 * 获取数据源
	 * @return DataSource
	 */
	public DataSource getDataSource();

	/**
	 * 赋予数据源
	 * @param DataSource
	 */
	public void setDataSource(DataSource dataSource);

}
