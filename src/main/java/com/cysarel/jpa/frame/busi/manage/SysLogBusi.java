/*
 * Serves the system-log management screen. It reads filter values and selected log ids from the
 * attached SysLogAction, pages log records through SysLogPages, and changes or deletes records
 * through LogDao on the inherited entity manager. The action must be set before any other method
 * is called, since every method reads from it. Each write method starts its Result at -1, sets 0
 * only after commit succeeds, and rolls back on any exception.
 */
package com.cysarel.jpa.frame.busi.manage;

import com.cysarel.jpa.frame.action.manage.SysLogAction;
import com.cysarel.jpa.frame.dao.LogDao;
import com.cysarel.jpa.frame.dao.SysLogPages;
import com.cysarel.jpa.frame.po.SysLog;
import com.cysarel.jpa.frame.util.CommonFunction;
import com.cysarel.jpa.frame.util.Result;

import java.sql.Timestamp;
import java.util.List;

/******************************
 * Description: This class deals with some systemlog actions, interacts with Dao
 * class.
 * 
 **************************/
public class SysLogBusi extends ManageBusi {

	private SysLogAction action;

	public List getPageData() {
		List list = null;
		try {

			SysLogPages pages = new SysLogPages();
			pages.setEntityManager(entityManager);
			pages.setKeyword(action.getKeyword());
			pages.setStatus(action.getStatus());

			String loginTime = null;
			String logoutTime = null;

			// A login bound is built only when a day is given. It is the day, a space, the hour, a
			// colon and the minute, so hour 9 and minute 5 end the text with " 9:5" and get no
			// zero padding; the logout bound below is built the same way.
			if (action.getLoginDay() != null
					&& !"".equals(action.getLoginDay())) {
				loginTime = new StringBuilder(action.getLoginDay()).append(" ")
						.append(action.getLoginHour()).append(":").append(
								action.getLoginMin()).toString();
			}

			if (action.getLogoutDay() != null
					&& !"".equals(action.getLogoutDay())) {
				logoutTime = new StringBuilder(action.getLogoutDay()).append(
						" ").append(action.getLogoutHour()).append(":").append(
						action.getLogoutMin()).toString();
			}

			pages.setLoginTime(loginTime);
			pages.setLogoutTime(logoutTime);
            // Page size is fixed at 11 rows here, replacing whatever the action held, and it is
            // set before the action is handed to initPages.
            action.setPageRows(11);
			initPages(action, pages);

			if (action != null) {
				list = pages.getCurPageData();
				action.setPageInfo(pages);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return list;
	}

	public Result forceOffline() {
		Result result = new Result();
		// initial code
		result.setCode(-1);

		try {
			LogDao dao = new LogDao();
			dao.setEntityManager(entityManager);
			// One timestamp is taken before the loop, so every selected session gets the same
			// logout time.
			Timestamp logoutTime = CommonFunction.getCurTimestamp();
			String[] logIds = action.getLogIds();
			for (String logId : logIds) {
				SysLog log = dao.getLogById(new Integer(logId));
				log.setLogoutTime(logoutTime);
				// Status "0" is written for each selected log. All updates share one commit, so a
				// failure on any id rolls back the whole batch.
				log.setStatus("0");
				dao.updateLog(log);
			}// end of for

			commit();
			result.setCode(0);

		} catch (Exception ex) {
			rollback();
			ex.printStackTrace();
		}

		return result;
	}

	public Result clearLogs() {
		Result result = new Result();
		// initial code
		result.setCode(-1);

		try {
			LogDao dao = new LogDao();
			dao.setEntityManager(entityManager);

			String[] logIds = action.getLogIds();
			for (String logId : logIds) {
				// Records are removed outright, unlike forceOffline, which only changes their
				// logout time and status.
				SysLog log = dao.getLogById(new Integer(logId));
				dao.removeLog(log);
			}// end of for

			commit();
			result.setCode(0);

		} catch (Exception ex) {
			rollback();
			ex.printStackTrace();
		}

		return result;
	}
	
	public Result clearAllLogs() {
		Result result = new Result();
		// initial code
		result.setCode(-1);

		try {
			LogDao dao = new LogDao();
			dao.setEntityManager(entityManager);
			
			dao.removeAllLogs();

			commit();
			result.setCode(0);

		} catch (Exception ex) {
			rollback();
			ex.printStackTrace();
		}
		
		return result;
	}

	public SysLogAction getAction() {
		return action;
	}

	public void setAction(SysLogAction action) {
		this.action = action;
	}

}
