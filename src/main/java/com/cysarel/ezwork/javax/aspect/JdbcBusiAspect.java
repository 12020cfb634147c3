package com.cysarel.ezwork.javax.aspect;

import com.cysarel.ezwork.javax.jdbc.DataCenter;

import java.sql.Connection;

import org.apache.log4j.Logger;
import org.aspectj.lang.ProceedingJoinPoint;
import org.springframework.jdbc.datasource.DataSourceUtils;

/**
 * 数据库事务切面对象（Joub）
 * @version 1.0
 */
public class JdbcBusiAspect {

	protected Logger log4j = Logger.getLogger(this.getClass());

	/**
	 * JDBC数据库切面处理入口
	 * @param joinPoint
	 * @return Object
	 */
	public Object invoke(ProceedingJoinPoint joinPoint) throws Throwable {

		Object retVal = null;
		// The advised target must implement IJdbcAspect, or this cast throws.
		IJdbcAspect busi = (IJdbcAspect) joinPoint.getTarget();
		DataCenter dc = new DataCenter();
		Connection con = null;

		// 获取数据库连接
		con = DataSourceUtils.getConnection(busi.getDataSource());
		// 建立连接
		dc.setConnection(con);
		// 不自动提交（手动提交）
		dc.setAutoCommit(false);

		// Anything the target has not committed through dc is rolled back in finally, on success
		// as well as on failure.
		try {
			// 转交事务切面对象
			busi.setDc(dc);
			// 程序执行
			retVal = joinPoint.proceed();
		} catch (Exception e) {
			// The exception is logged and passed on to the caller, after the rollback in finally.
			log4j.info("在执行" + joinPoint.getSignature().getName() + "过程中出现错误！");
			e.printStackTrace();
			throw e;
		} finally {
			// 回滚
			dc.rollback();
			// 释放连接
			DataSourceUtils.releaseConnection(con, busi.getDataSource());
			// 设置为空
			con = null;
			dc = null;
			busi.setDc(null);
		}

		return retVal;

	}

}
