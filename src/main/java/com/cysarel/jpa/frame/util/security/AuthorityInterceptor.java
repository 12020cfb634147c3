/*
 * Guards each Struts action by checking the logged-in user's session log record before the action
 * runs. The user comes from the session, and the log record is read through the Spring-managed
 * SysLogBusi bean. Only a record whose status is "1" lets the invocation proceed. Any other
 * outcome returns the "forceLogin" result instead, and a record found with another status also
 * triggers logout through the LogoutBusi bean.
 */
package com.cysarel.jpa.frame.util.security;

import com.cysarel.jpa.frame.busi.sc.LogoutBusi;
import com.cysarel.jpa.frame.busi.sc.SysLogBusi;
import com.cysarel.jpa.frame.po.SysLog;
import com.cysarel.jpa.frame.po.User;
import com.cysarel.jpa.frame.util.CommonFunction;
import com.opensymphony.xwork2.ActionInvocation;
import com.opensymphony.xwork2.interceptor.AbstractInterceptor;

import javax.servlet.ServletContext;

import org.apache.struts2.ServletActionContext;

import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * 
 * 权限拦截器
 * 每次操作时检查当前登录用户的日志状态，状态不是在线时执行注销
 * 
 */

public class AuthorityInterceptor extends AbstractInterceptor {

	public String intercept(ActionInvocation invocation) throws Exception {
		//在校验失败后返回的跳转的逻辑名
		String forward = "forceLogin";
		User user = CommonFunction.getUserFromSession();
		if (user!= null && user.isLogin()) {
			ServletContext servletContext = ServletActionContext.getServletContext();
			WebApplicationContext ctx = WebApplicationContextUtils
					.getWebApplicationContext(servletContext);
			SysLogBusi busi = (SysLogBusi) ctx.getBean("frame.busi.sc.SysLogBusi");
			// The log id stored on the user is what links this session to its SysLog row.
			int logId = user.getLogId();
			SysLog sysLog = busi.getLogById(logId);
			if(sysLog != null && "1".equals(sysLog.getStatus()))
				forward = invocation.invoke();
			else if(sysLog != null){
				LogoutBusi logoutBusi = (LogoutBusi)ctx.getBean("frame.busi.sc.LogoutBusi");
				logoutBusi.logout();
			}
		}
		return forward;
	}
}
