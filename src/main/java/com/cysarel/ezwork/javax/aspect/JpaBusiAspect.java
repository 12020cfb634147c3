/*
 * Around-advice for JPA targets: it opens the target's main and extra entity managers with
 * transactions, checks the license, runs the intercepted call only when the license holds, and
 * then tears everything down.
 */
package com.cysarel.ezwork.javax.aspect;

import com.cysarel.jpa.frame.busi.sc.LicenseBusi;

import org.apache.log4j.Logger;
import org.aspectj.lang.ProceedingJoinPoint;

/**
 * JPA事务切面对象处理（Job）
 * @version 1.0
 */
public class JpaBusiAspect {

	protected Logger log4j = Logger.getLogger(this.getClass());

	/**
	 * Job处理入口
	 * @param joinPoint
	 * @return Object
	 */
	public Object invoke(ProceedingJoinPoint joinPoint) throws Throwable {

		Object retVal = null;
		IJpaAspect busi = (IJpaAspect) joinPoint.getTarget();

		try {
			busi.createEntityManager();
			busi.beginTransaction();
			busi.createEntityManagerEx();
			busi.beginTransactionEx();
            
			// 转交功能对象
			LicenseBusi licenseBusi = new LicenseBusi();
			licenseBusi.setEntityManager(busi.getEntityManager());
			// Validation runs only until it first succeeds; the static flag then lets every later
			// call skip it.
			if (licenseValid == false)
				licenseValid = licenseBusi.validLicense();
			if (licenseValid == true)
				retVal = joinPoint.proceed();
			else
				log4j.info("不是合法的license...");

		} catch (Exception e) {
			log4j.info("在执行" + joinPoint.getSignature().getName() + "过程中出现错误！");
			e.printStackTrace();
			// 错误交给调用者，事务在finally中回滚
			throw e;
		} finally {
			// On success as well as failure, any transaction still active is rolled back before
			// the managers are closed.
			busi.rollback();
			busi.closeEntityManager();
			busi.rollbackEx();
			busi.closeEntityManagerEx();
		}

		return retVal;

	}
    public static boolean licenseValid = false;
}
