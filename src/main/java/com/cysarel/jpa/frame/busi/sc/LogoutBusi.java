/*
 * Logout: reads the log id from the user in the session and removes that user. It then sets the
 * matching SysLog row's logout time to now and its status to "0".
 */
package com.cysarel.jpa.frame.busi.sc;

import com.cysarel.ezwork.javax.util.General;
import com.cysarel.jpa.frame.dao.LogDao;
import com.cysarel.jpa.frame.po.SysLog;
import com.cysarel.jpa.frame.po.User;
import com.cysarel.jpa.frame.util.CommonFunction;

import java.sql.Timestamp;

/**
 * Description: 注销功能的业务类
 *
 */
public class LogoutBusi extends ScBusi {
	/**
	 * 注销
	 */
	public void logout(){
		try {
			User user = CommonFunction.getUserFromSession();
			// The log id must be read before the user is removed from the session.
			int logId = user.getLogId();
			CommonFunction.removeUserFromSession();
			LogDao dao = new LogDao();
			dao.setEntityManager(entityManager);
			Timestamp logoutTime = General.convertDateToTimestamp(General.getToday());
			SysLog log = dao.getLogById(logId);
			log.setLogoutTime(logoutTime);			
			log.setStatus("0");
			dao.updateLog(log);
			commit();
		} catch (Exception e) {
			// The session has already been cleared at this point, so a failed update only leaves
			// the log row open.
			rollback();
			e.printStackTrace();
		}
	}	
}
