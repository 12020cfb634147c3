/*
 * Integration test that gets LoginBusi from the Spring context and runs checkUser against four
 * prepared accounts. admin must succeed, testuser1 must be locked, testuser2 must be asked to
 * change its default password and testuser3 its expired password. The same instance is reused,
 * with new credentials set before each call.
 */
package com.cysarel.jpa.frame.busi.sc;

import com.cysarel.javax.test.EzTestCase;
import com.cysarel.javax.test.SpringHelper;

/**
 * <p>Description:登录测试用例类 </p>
 */

public class TestLoginBusi extends EzTestCase {
	private SpringHelper springHelper;

	protected void setUp() throws Exception {
		super.setUp();
		springHelper = SpringHelper.getInstance();
	}

	protected void tearDown() throws Exception {
		springHelper = null;
		super.tearDown();
	}

	public void testAuth() {
		LoginBusi loginBusi = (LoginBusi) springHelper.getBean("frame.busi.sc.LoginBusi");
		loginBusi.setUserId("admin");
		loginBusi.setPassword("111111");
		assertEquals(loginBusi.checkUser(), 0);

		loginBusi.setUserId("testuser1");
		loginBusi.setPassword("111111");
		assertEquals(loginBusi.checkUser(), 2);
		
		loginBusi.setUserId("testuser2");
		loginBusi.setPassword("111111");
		assertEquals(loginBusi.checkUser(), 4);
		
		loginBusi.setUserId("testuser3");
		loginBusi.setPassword("111111");
		assertEquals(loginBusi.checkUser(), 5);
	}
}
