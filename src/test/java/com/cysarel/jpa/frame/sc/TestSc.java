/*
 * Drives sign-in through LoginDwr, then the frame, own-details, sign-out, keep-alive and
 * login-filter code, checking outcomes in the session and in SYS_LOG. The codes asserted are 0
 * signed in, 1 unknown user, 2 locked, 3 wrong password, 4 default password must change and 6
 * already online. logStatus reads an entry's status straight from the table, 1 while online and 0
 * after. Each test can sign admin in again because tearDown marks every entry offline.
 */
package com.cysarel.jpa.frame.sc;

import com.cysarel.jpa.frame.FrameTestSupport;
import com.cysarel.jpa.frame.action.sc.UserAction;
import com.cysarel.jpa.frame.action.themes.defaul.sc.MainFrameAction;
import com.cysarel.jpa.frame.action.themes.defaul.sc.StatusBarAction;
import com.cysarel.jpa.frame.action.themes.defaul.sc.TopBarAction;
import com.cysarel.jpa.frame.action.themes.defaul.sc.ipanel.FunBarMenuAction;
import com.cysarel.jpa.frame.action.themes.defaul.sc.workspace.LoginInfoAction;
import com.cysarel.jpa.frame.dwr.LoginDwr;
import com.cysarel.jpa.frame.dwr.SysLogDwr;
import com.cysarel.jpa.frame.util.security.CheckLoginFilter;
import com.cysarel.jpa.frame.util.security.CheckOnlineUser;

import java.io.File;
import java.sql.Timestamp;

import javax.servlet.http.HttpSession;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockFilterConfig;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;
import org.w3c.dom.Document;

/**
 * Sign-in, the main frame, own details, sign-out, keep-alive and access control.
 */
public class TestSc extends FrameTestSupport {

	private String logStatus(int logId) {
		// The status column of one log entry.
		return jdbc().queryForObject("select STATUS from SYS_LOG where LOG_ID = ?", String.class, logId);
	}

	public void testSignIn() {
		assertEquals(1, signIn("nobody", "111111"));
		assertEquals(3, signIn("admin", "wrong"));
		// Failed sign-ins leave no user in the session.
		assertNull(sessionUser());

		// signing in renews the session: the one used before it is no longer the user's
		HttpSession before = request.getSession();
		assertEquals(0, signIn("admin", "111111"));
		assertNotSame(before, request.getSession());
		assertTrue(sessionUser().isLogin());
		assertEquals("admin", sessionUser().getRoleList());
		// Signing in opens a log entry with status 1.
		assertEquals("1", logStatus(sessionUser().getLogId()));
		// The theme name picks the main frame URL.
		assertEquals("mainFrame.action", ((LoginDwr) bean("frame.dwr.LoginDwr")).getMainFrameUrl("default"));
		// a user already online is refused
		assertEquals(6, signIn("admin", "111111"));
	}

	public void testWrongPasswordLocksAfterSetCount() {
		for (int i = 0; i < 5; i++) {
			// Five wrong passwords each answer 3.
			assertEquals(3, signIn("testuser3", "wrong"));
		}
		// The sixth wrong try locks the account, and then even the right password answers 2.
		assertEquals(2, signIn("testuser3", "wrong"));
		assertEquals(2, signIn("testuser3", "111111"));
	}

	public void testMainFrame() throws Exception {
		signIn("admin", "111111");
		assertEquals("ezframe 综合管理平台", ((MainFrameAction) run("/mainFrame.action")).getTitle());
		assertEquals("/themes/default/view/frame/sc/MainFrame.jsp", page);

		TopBarAction topBar = (TopBarAction) run("/topBar.action");
		// Admin sees three modules in the top bar.
		assertEquals(3, topBar.getMenuList().size());
		assertEquals("admin", topBar.getUser().getUserId());
		assertEquals("127.0.0.1", topBar.getPbxHost());
		// The PBX host is set while admin has no PBX user.
		assertNull(topBar.getPbxUser());

		FunBarMenuAction menu = (FunBarMenuAction) run("/funBarMenu.action");
		// With no moduleId the menu opens module 01.
		assertEquals("01", menu.getModuleId());
		assertEquals("组织机构", menu.getMenuItems().get(0).getMenuName());
		assertEquals("company.action", menu.getMenuItems().get(0).getSubMenus().get(0).getMenuUrl());
		menu = (FunBarMenuAction) run("/funBarMenu.action", "moduleId", "02");
		assertEquals("pbxUser.action", menu.getMenuItems().get(0).getSubMenus().get(0).getMenuUrl());

		StatusBarAction statusBar = (StatusBarAction) run("/statusBar.action");
		assertEquals("版权所有 © 2026 ezframe", statusBar.getCopyRight());
		assertEquals("系统管理员", ((LoginInfoAction) run("/loginInfo.action")).getUser().getRoleNameList());
		for (String frame : new String[] { "iPanel", "callLeftMenu", "workspace", "menuTop", "menuBottom", "workspaceDefault" }) {
			// Each sub-frame only needs to forward to an existing page, which run asserts.
			run("/" + frame + ".action");
		}
	}

	public void testOwnDetails() throws Exception {
		// a user told to change the default password is led to the own-details page before signing in
		assertEquals(4, signIn("testuser2", "111111"));
		// Code 4 puts the user in the session but not signed in, so only the own-details page is
		// reached.
		assertFalse(sessionUser().isLogin());
		assertEquals("testuser2", ((UserAction) run("/userInfo.action", "forceModify", "1", "forceType", "4")).getUser().getUserId());
		assertEquals("/view/frame/sc/User.jsp", page);

		// form[7] is the old password, filled in before each save.
		String[] form = { "user.userId", "testuser2", "user.password", "333333", "user.mobile", "13900000000", "oldPassword", null };
		form[7] = "wrong";
		// A wrong old password answers 1 and changes nothing.
		assertEquals(1, ((UserAction) run("/userInfo!save.action", form)).getResultCode());
		form[7] = "111111";
		assertEquals(0, ((UserAction) run("/userInfo!save.action", form)).getResultCode());
		assertEquals("/view/frame/sc/UserSave.jsp", page);
		// The old password no longer works and the new one does.
		assertEquals(3, signIn("testuser2", "111111"));
		assertEquals(0, signIn("testuser2", "333333"));
		assertEquals("13900000000", ((UserAction) run("/userInfo.action")).getUser().getMobile());
	}

	public void testSignOut() throws Exception {
		signIn("admin", "111111");
		int logId = sessionUser().getLogId();
		run("/logout.action");
		assertEquals("/view/frame/sc/Logout.jsp", page);
		assertNull(sessionUser());
		// Signing out sets the entry offline and records the sign-out time.
		assertEquals("0", logStatus(logId));
		assertNotNull(jdbc().queryForObject("select LOGOUT_TIME from SYS_LOG where LOG_ID = ?", Timestamp.class, logId));
	}

	public void testKeepAliveAndIdleUsersGoOffline() throws Exception {
		signIn("admin", "111111");
		int logId = sessionUser().getLogId();
		String setLastAccess = "update SYS_LOG set LAST_ACCESS_TIME = ? where LOG_ID = ?";
		// Ten minutes ago, past the five-minute limit.
		Timestamp tenMinutesAgo = new Timestamp(System.currentTimeMillis() - 10 * 60 * 1000);
		jdbc().update(setLastAccess, tenMinutesAgo, logId);

		((SysLogDwr) bean("frame.dwr.SysLogDwr")).updateLastAccessTime();
		Timestamp lastAccess = jdbc().queryForObject("select LAST_ACCESS_TIME from SYS_LOG where LOG_ID = ?", Timestamp.class, logId);
		// The keep-alive call moved the last access past the planted time.
		assertTrue(lastAccess.after(tenMinutesAgo));

		// idle past log.accessInterval (5 minutes): the startup servlet's timer marks the user offline
		jdbc().update(setLastAccess, tenMinutesAgo, logId);
		CheckOnlineUser checker = new CheckOnlineUser();
		// init starts the timer; the wait gives it time to run before destroy stops it.
		checker.init(new MockServletConfig(servletContext));
		Thread.sleep(2500);
		checker.destroy();
		// The idle entry is now offline.
		assertEquals("0", logStatus(logId));
	}

	public void testAccessControl() throws Exception {
		Document webXml = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("WebRoot/WEB-INF/web.xml"));
		XPath xpath = XPathFactory.newInstance().newXPath();
		MockFilterConfig config = new MockFilterConfig();
		for (String name : new String[] { "redirectUrl", "excludeUrl" }) {
			// Reads the filter's two init parameters from web.xml; local-name() lets the XPath
			// match whatever namespace the file declares.
			config.addInitParameter(name, xpath.evaluate("//*[local-name()='param-name'][.='" + name + "']/../*[local-name()='param-value']", webXml));
		}
		CheckLoginFilter filter = new CheckLoginFilter();
		filter.init(config);

		// Without a signed-in user the filter forwards to the login page.
		assertEquals("/view/frame/Login.jsp", filterForward(filter, "/role.action"));
		// The DWR sign-in script is let through without signing in.
		assertNull(filterForward(filter, "/dwr/interface/LoginDwr.js"));
		signIn("admin", "111111");
		assertNull(filterForward(filter, "/role.action"));

		// a user forced offline is sent to the login page on the next click, and signed out
		jdbc().update("update SYS_LOG set STATUS = ? where LOG_ID = ?", "0", sessionUser().getLogId());
		run("/role.action");
		assertEquals("/view/frame/Login.jsp", page);
		assertNull(sessionUser());
	}

	/** Where the filter forwards the request for uri, or null when it lets it through. */
	private String filterForward(CheckLoginFilter filter, String uri) throws Exception {
		request.setRequestURI(uri);
		// A fresh response per call, so a forward from an earlier call is not read again.
		MockHttpServletResponse filterResponse = new MockHttpServletResponse();
		MockFilterChain chain = new MockFilterChain();
		filter.doFilter(request, filterResponse, chain);
		// Exactly one happens: either a forward, or the chain receives the request.
		assertEquals(filterResponse.getForwardedUrl() == null, chain.getRequest() != null);
		return filterResponse.getForwardedUrl();
	}
}
