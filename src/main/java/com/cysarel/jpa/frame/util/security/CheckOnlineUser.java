/*
 * Servlet that, on initialization, looks up the SysLogBusi bean in the Spring web context and
 * starts a Timer that runs CheckUserStatus with it repeatedly until the servlet is destroyed.
 */
package com.cysarel.jpa.frame.util.security;

import com.cysarel.jpa.frame.busi.sc.SysLogBusi;

import java.util.Timer;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

import org.apache.log4j.Logger;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * 
 * <p>在线用户检查。</p>
 * <p>每隔一段时间对系统中登录用户的状态进行刷新。</p>
 *
 */
public class CheckOnlineUser extends HttpServlet{

	private Logger log4j = Logger.getLogger(this.getClass());

	private CheckUserStatus task = null;
	private Timer timer = null;

	public final void init(ServletConfig config) throws ServletException {
		ServletContext application = config.getServletContext();
		WebApplicationContext ctx = WebApplicationContextUtils.getWebApplicationContext(application);
		SysLogBusi busi = (SysLogBusi) ctx.getBean("frame.busi.sc.SysLogBusi");
		task = new CheckUserStatus(busi);
		timer = new Timer();
		// The first run comes after 1000 ms, and later runs follow every 60000 ms, one minute
		// apart.
		timer.schedule(task, 1000, 60000);
	}


	public void destroy() {
		if(timer != null){
			// Cancelling stops later runs, so the timer thread does not outlive the servlet.
			timer.cancel();
			timer = null;
		}
		if(task != null)
			task = null;
	}
}
