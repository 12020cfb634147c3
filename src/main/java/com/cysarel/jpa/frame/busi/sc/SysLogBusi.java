/*
 * Maintains the SysLog rows that track online sessions. updateLastAccess stamps the current user's
 * row with the time of each access. refreshStatus scans every online row and marks as offline
 * those idle longer than the "log.accessInterval" parameter. updateStatus sets a status directly
 * and records a logout time when the status is "0".
 */
package com.cysarel.jpa.frame.busi.sc;

import com.cysarel.ezwork.javax.util.General;
import com.cysarel.jpa.frame.dao.LogDao;
import com.cysarel.jpa.frame.dao.SysParamDao;
import com.cysarel.jpa.frame.po.SysLog;
import com.cysarel.jpa.frame.po.User;
import com.cysarel.jpa.frame.util.CommonFunction;

import java.sql.Timestamp;
import java.util.List;

/**
 * Description: 系统日志的业务类
 *
 */
public class SysLogBusi extends ScBusi{
	/**
	 * 更新当前登录用户的最后访问时间
	 */
	public void updateLastAccess(){
		try {
			int logId = getLogId();
			LogDao dao = new LogDao();
			dao.setEntityManager(entityManager);
			Timestamp curTime = General.convertDateToTimestamp(General.getToday());
			SysLog log = dao.getLogById(logId);
			// Updating the last access time keeps the session from being closed by refreshStatus.
			log.setLastAccessTime(curTime);
			log.setTestTime(curTime);
			dao.updateLog(log);
			commit();
		} catch (Exception e) {
			rollback();
			e.printStackTrace();
		}		
	}
	
	/**
	 * 定时检测用户的状态
	 */
	public void refreshStatus(){
		try {
			LogDao dao = new LogDao();
			dao.setEntityManager(entityManager);
			SysParamDao paramDao = new SysParamDao();
			paramDao.setEntityManager(entityManager);
			List<SysLog> logList = dao.getOnlineLogList();
			long interval = 0;
			Timestamp lastAccessTime = null;
			Timestamp curTime = General.convertDateToTimestamp(General.getToday());
			// The parameter is in minutes and is converted to seconds to match the interval below.
			// For example, 30 gives 1800 s, so a row last touched 31 minutes ago (1860 s) is
			// closed.
			long maxInterval = paramDao.getParamById("log.accessInterval").getIntParamValue()*60;
			for (SysLog log : logList) {
				lastAccessTime = log.getLastAccessTime();
				// Interval in whole seconds between now and the row's last access.
				interval = (curTime.getTime() - lastAccessTime.getTime())/1000;
				if (interval > maxInterval) {
					log.setStatus("0");
					log4j.info(log.getUserId() + "已经下线了");
					// The logout time is set to the last access rather than to now, which is when
					// the user was last seen.
					log.setLogoutTime(lastAccessTime);
				dao.updateLog(log);
				// Commits once per expired row, so rows already closed stay closed if a later row
				// fails and the scan stops.
				commit();	
				}
			}
		} catch (Exception e) {
			rollback();
			e.printStackTrace();
		}		
	}

	/**
	 * 更新用户的状态
	 * 
	 * @param logId 日志编号
	 * @param status 状态
	 */
	public void updateStatus(int logId, String status){
		try {
			LogDao dao = new LogDao();
			dao.setEntityManager(entityManager);
			SysLog log = dao.getLogById(logId);
			log.setStatus(status);			
			// Only status "0" counts as a logout and gets a logout time; other statuses leave it
			// as it is.
			if ("0".equals(status)) {
				Timestamp curTime = General.convertDateToTimestamp(General.getToday());
				log.setLogoutTime(curTime);
			}
			dao.updateLog(log);
			commit();
		} catch (Exception e) {
			rollback();
			e.printStackTrace();
		}
	}
	
	/**
	 * 获取当前登录用户的日志编号
	 * 
	 * @return 日志编号
	 */
	private int getLogId(){
		User user = CommonFunction.getUserFromSession();
		// The log id was stored on the session user by LoginBusi.auth.
		int logId = user.getLogId();
		return logId;
	}
	
	/**
	 * 获取系统日志
	 * 
	 * @param logId 日志编号
	 * @return 系统日志
	 */
	public SysLog getLogById(int logId){
		SysLog sysLog = null;
		try{
			LogDao dao = new LogDao();
			dao.setEntityManager(entityManager);
			sysLog = dao.getLogById(logId);
		} catch (Exception e) {
			e.printStackTrace();
		}		
		// Returns null when the lookup fails.
		return sysLog;
	}
}
