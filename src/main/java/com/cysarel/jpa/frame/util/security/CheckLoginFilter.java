/*
 * Servlet filter that forwards requests from users who are not logged in to a configured page,
 * unless the request URI matches one of the excluded patterns. init reads both settings from
 * filter init parameters, doFilter tests the URI against the patterns and then checks the session
 * user, and destroy clears the stored settings.
 */
package com.cysarel.jpa.frame.util.security;

import com.cysarel.jpa.frame.po.User;
import com.cysarel.jpa.frame.util.CommonFunction;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CheckLoginFilter implements Filter {

	FilterConfig filterConfig;
	private String redirectUrl = null;
	private String[] excludeUrls = null;

	public void doFilter(ServletRequest servletRequest,
			ServletResponse servletResponse, FilterChain chain)
			throws IOException, ServletException {
		//判断用户是否登录
		HttpServletRequest request = (HttpServletRequest) servletRequest;
		HttpServletResponse response = (HttpServletResponse) servletResponse;

		boolean verifyLogin = true;
		if(excludeUrls != null){//判断一下是否是排除拦截器
			String requestURI = request.getRequestURI();
			// Patterns are applied with find, so a match anywhere in the URI counts; for example,
			// the pattern "login" excludes "/app/login.action". The first match ends the loop.
			for (String s : excludeUrls) {
				Pattern p = Pattern.compile(s);
				Matcher m = p.matcher(requestURI);
				verifyLogin = !(m.find());
				if(!verifyLogin){
					break;
				}
			}
		}
		
		User user = CommonFunction.getUserFromSession();
		
		if(verifyLogin){
			if(user != null && user.isLogin()){
				chain.doFilter(request, response);
				
			}else {
				//转向到默认的登录页面
				request.getRequestDispatcher(redirectUrl).forward(servletRequest, servletResponse);			
			}
		}else {
			chain.doFilter(request, response);
		}

	}

	public void init(FilterConfig filterConfig) throws ServletException {
		this.filterConfig = filterConfig;
		
		redirectUrl = filterConfig.getInitParameter("redirectUrl");
		// A missing or empty redirectUrl only prints a stack trace, and initialization still
		// completes.
		if(redirectUrl == null || "".equals(redirectUrl))
			try {
				throw new Exception("CheckLoginFilter errror ! redirectUrl must set value!");
			} catch (Exception e) {
				e.printStackTrace();
			}
		
		String excludeUrl = filterConfig.getInitParameter("excludeUrl");
		// Patterns are split on commas without trimming, so spaces around them stay part of each
		// regex.
		if(excludeUrl != null)
			excludeUrls = excludeUrl.split(",");
	}

	public void destroy() {
		this.filterConfig = null;
		redirectUrl = null;
		excludeUrls = null;
	}
}
