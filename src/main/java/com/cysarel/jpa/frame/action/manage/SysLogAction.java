/*
 * Backs a system log screen: paged listing of log entries, forcing sessions offline, and clearing
 * selected or all logs. Each handler passes this action to busi with setAction; execute and query
 * put busi page data into pageData, while the three write operations keep the busi Result and
 * share the SysLogSave view. The keyword, status, login and logout day, hour and minute fields and
 * logIds are plain properties with getters and setters.
 */
package com.cysarel.jpa.frame.action.manage;

import com.cysarel.ezwork.javax.tag.util.HourMinuteSelect;
import com.cysarel.jpa.frame.busi.manage.SysLogBusi;
import com.cysarel.jpa.frame.util.CommonFunction;
import com.cysarel.jpa.frame.util.Result;

public class SysLogAction extends ManageAction{
	
	private SysLogBusi busi;
	private Result result;
	private String keyword;
	private String status;
	private String loginDay;
	private String loginHour;
	private String loginMin;
	private String logoutDay;
	private String logoutHour;
	private String logoutMin;
	private HourMinuteSelect hourMinuteOption;
	private String[] logIds;
	
	public String[] getLogIds() {
		return logIds;
	}

	public void setLogIds(String[] logIds) {
		this.logIds = logIds;
	}

	public String execute() throws Exception{
		this.busi.setAction(this);
		// The hour and minute selector is built from the current request only in execute, so it is
		// ready for the SysLogMain view; query does not build it.
		this.hourMinuteOption = new HourMinuteSelect(CommonFunction.getRequest());
		this.setPageData(this.busi.getPageData());
		return this.result("syslog/SysLogMain");	
	}
	
	public String query() throws Exception{
		this.busi.setAction(this);
		this.setPageData(this.busi.getPageData());
		return this.result("syslog/SysLogList");
	}
	
	public String forceOffline() throws Exception{
		this.busi.setAction(this);
		// The outcome of forcing offline stays in result for getResult.
		this.result = this.busi.forceOffline();
		return this.result("syslog/SysLogSave");
	}
	
	/**
	 * clearLogs and clearAllLogs differ only in which busi method runs; both keep its Result and
	 * return SysLogSave.
	 */
	public String clearLogs() throws Exception{
		this.busi.setAction(this);
		this.result = this.busi.clearLogs();
		return this.result("syslog/SysLogSave");	
	}
	
	public String clearAllLogs() throws Exception{
		this.busi.setAction(this);
		this.result = this.busi.clearAllLogs();
		return this.result("syslog/SysLogSave");	
	}
	
	public SysLogBusi getBusi() {
		return busi;
	}

	public void setBusi(SysLogBusi busi) {
		this.busi = busi;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public HourMinuteSelect getHourMinuteOption() {
		return hourMinuteOption;
	}

	public void setHourMinuteOption(HourMinuteSelect hourMinuteOption) {
		this.hourMinuteOption = hourMinuteOption;
	}

	public String getLoginDay() {
		return loginDay;
	}

	public void setLoginDay(String loginDay) {
		this.loginDay = loginDay;
	}

	public String getLoginHour() {
		return loginHour;
	}

	public void setLoginHour(String loginHour) {
		this.loginHour = loginHour;
	}

	public String getLoginMin() {
		return loginMin;
	}

	public void setLoginMin(String loginMin) {
		this.loginMin = loginMin;
	}

	public String getLogoutDay() {
		return logoutDay;
	}

	public void setLogoutDay(String logoutDay) {
		this.logoutDay = logoutDay;
	}

	public String getLogoutHour() {
		return logoutHour;
	}

	public void setLogoutHour(String logoutHour) {
		this.logoutHour = logoutHour;
	}

	public String getLogoutMin() {
		return logoutMin;
	}

	public void setLogoutMin(String logoutMin) {
		this.logoutMin = logoutMin;
	}

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}
	
}
