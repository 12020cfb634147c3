package com.cysarel.jpa.frame;

import com.cysarel.jpa.frame.dwr.LoginDwr;
import com.cysarel.jpa.frame.po.User;
import com.cysarel.jpa.frame.util.CommonFunction;
import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionProxy;

import java.io.File;

import org.apache.struts2.ServletActionContext;
import org.apache.struts2.StrutsSpringTestCase;
import org.apache.struts2.dispatcher.SessionMap;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.XmlWebApplicationContext;

/**
 * Runs actions through struts.xml and the interceptors, on the beans of the program's own Spring
 * XML (with the tests' in-memory database). The mock request keeps its session between calls, as
 * a browser does.
 */
public abstract class FrameTestSupport extends StrutsSpringTestCase {

	/** The page the last action forwarded to, e.g. /view/frame/manage/role/RoleList.jsp */
	protected String page;

	protected String[] getContextLocations() {
		return new String[] { "file:WebRoot/WEB-INF/applicationContext.xml", "file:WebRoot/WEB-INF/config/*.xml" };
	}

	/** The program's beans in a web application context, as ContextLoaderListener makes it. */
	protected void setupBeforeInitDispatcher() throws Exception {
		if (applicationContext == null) {
			XmlWebApplicationContext context = new XmlWebApplicationContext();
			context.setServletContext(servletContext);
			context.setConfigLocations(getContextLocations());
			context.refresh();
			applicationContext = context;
		}
		servletContext.setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, applicationContext);
	}

	protected void initSession(ActionContext actionContext) {
		actionContext.setSession(new SessionMap(request));
	}

	protected void setUp() throws Exception {
		super.setUp();
		ServletActionContext.setRequest(request);
	}

	/** Every test starts with nobody online. */
	protected void tearDown() throws Exception {
		jdbc().update("update SYS_LOG set STATUS = ?", "0");
		super.tearDown();
	}

	protected Object bean(String name) {
		return applicationContext.getBean(name);
	}

	protected JdbcTemplate jdbc() {
		return (JdbcTemplate) bean("jdbcTemplate");
	}

	/** Signs in the way the login page does, through LoginDwr. */
	protected int signIn(String userId, String password) {
		return ((LoginDwr) bean("frame.dwr.LoginDwr")).auth(userId, password, request);
	}

	protected User sessionUser() {
		return CommonFunction.getUserFromSession(request.getSession());
	}

	/**
	 * Runs the action at uri with the given name/value parameter pairs, and returns the action.
	 * The page it shows is kept in page, and must exist under WebRoot.
	 */
	protected Object run(String uri, String... params) throws Exception {
		request.removeAllParameters();
		for (int i = 0; i < params.length; i += 2) {
			request.addParameter(params[i], params[i + 1]);
		}
		ActionProxy proxy = getActionProxy(uri);
		proxy.execute();
		page = response.getForwardedUrl();
		assertTrue(page + " exists", new File("WebRoot" + page).isFile());
		return proxy.getAction();
	}
}
