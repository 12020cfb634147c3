/*
 * Integration tests built on FrameTestSupport's beans, database, sign-in and session helpers. The
 * first test checks that without license.txt beside Datastore, Datastore and DataCenter return no
 * header or data and a paged query counts 0 rows, while an update on a passed-in connection still
 * commits. It also wires JdbcBusiAspect by hand around an inner busi to check that the DataCenter
 * is handed in and cleared afterwards, and that a failure is rethrown with its write rolled back.
 * The remaining tests cover a JPA busi failure reaching the caller, sequence values and log ids,
 * and EKeyHelper on a token.
 */
package com.cysarel.ezwork;

import com.cysarel.ezwork.javax.aspect.IJdbcAspect;
import com.cysarel.ezwork.javax.aspect.JdbcBusiAspect;
import com.cysarel.ezwork.javax.dao.JDBCPages;
import com.cysarel.ezwork.javax.jdbc.DataCenter;
import com.cysarel.ezwork.javax.jdbc.Datastore;
import com.cysarel.ezwork.javax.struts2.BSSTJpaBusi;
import com.cysarel.ezwork.javax.util.General;
import com.cysarel.jpa.frame.FrameTestSupport;
import com.cysarel.jpa.frame.busi.common.CommonBusi;
import com.cysarel.jpa.frame.util.CommonFunction;
import com.cysarel.jpa.frame.util.EKeyHelper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;

import org.aspectj.lang.ProceedingJoinPoint;
import org.springframework.aop.aspectj.AspectJAroundAdvice;
import org.springframework.aop.aspectj.AspectJExpressionPointcut;
import org.springframework.aop.aspectj.SingletonAspectInstanceFactory;
import org.springframework.aop.framework.ProxyFactory;
import org.springframework.aop.interceptor.ExposeInvocationInterceptor;
import org.springframework.aop.support.DefaultPointcutAdvisor;

/**
 * The licence-checked Datastore with DataCenter, JDBCPages and JdbcBusiAspect, the sequences on
 * SYS_SEQUENCE, and EKeyHelper on the token.
 */
public class TestLibrary extends FrameTestSupport {

	/** A JDBC busi as the library's callers write one: JdbcBusiAspect hands it its DataCenter. */
	public static class UserJdbcBusi implements IJdbcAspect {
		/**
		 * Set by the aspect only for the length of an advised call; the test asserts it is null
		 * afterwards.
		 */
		private DataCenter dc;
		private DataSource dataSource;
		/**
		 * -1 marks that listUsers never ran; the unlicensed run is expected to leave 0.
		 */
		public int totalRows = -1;

		public Datastore listUsers() {
			// The anonymous subclass supplies only the SQL, and the query runs on the dc set just
			// below.
			JDBCPages pages = new JDBCPages() {
				protected String getSql() {
					return "select USER_ID, USER_NAME from SYS_USER order by USER_ID";
				}
			};
			pages.setDc(dc);
			// The count is taken before the page data, and both use the same dc.
			totalRows = pages.getTotalRows();
			return pages.getCurPageData();
		}

		/** Fails after a write, as a busi method does when a later step goes wrong. */
		public Datastore lockUsers() throws SQLException {
			// The write is done first and the exception thrown right after, so the test can see
			// whether the aspect rolls it back.
			dc.update("update SYS_USER set IS_LOCK = '1'", false);
			throw new SQLException("later step failed");
		}

		public DataCenter getDc() { return dc; }
		public void setDc(DataCenter dc) { this.dc = dc; }
		public DataSource getDataSource() { return dataSource; }
		public void setDataSource(DataSource dataSource) { this.dataSource = dataSource; }
	}

	public void testDatastoreIsRefusedWithoutLicenceFile() throws Exception {
		// Resolved against Datastore's package; the test needs the file absent or empty there.
		assertFalse(General.validate(Datastore.class, "license.txt"));
		assertNull(new Datastore().getHeader());

		DataSource dataSource = (DataSource) bean("dataSource");
		Connection con = dataSource.getConnection();
		DataCenter dc = new DataCenter();
		dc.setConnection(con);
		// Even unlicensed, retrieve returns a Datastore object, but its data is null.
		Datastore users = dc.retrieve("select USER_ID from SYS_USER");
		con.close();
		assertNull(users.getData());

		// an update on a connection handed in is committed on that connection
		Connection other = dataSource.getConnection();
		// With auto-commit off, the value read back after close can only be there if update
		// committed it; the first element of the returned array is "true".
		other.setAutoCommit(false);
		assertEquals("true", dc.update(other, "update SYS_USER set MOBILE = '13800000000' where USER_ID = 'testuser1'", true)[0]);
		other.close();
		assertEquals("13800000000", jdbc().queryForObject("select MOBILE from SYS_USER where USER_ID = ?", String.class, "testuser1"));

		UserJdbcBusi target = new UserJdbcBusi();
		target.setDataSource(dataSource);
		AspectJExpressionPointcut pointcut = new AspectJExpressionPointcut();
		// Matches every method whose name ends in "Users", so both listUsers and lockUsers are
		// advised, but the getters and setters are not.
		pointcut.setExpression("execution(* *Users(..))");
		AspectJAroundAdvice advice = new AspectJAroundAdvice(JdbcBusiAspect.class.getMethod("invoke", ProceedingJoinPoint.class),
				pointcut, new SingletonAspectInstanceFactory(new JdbcBusiAspect()));
		ProxyFactory factory = new ProxyFactory(target);
		// A class-based proxy is needed because the result is cast to UserJdbcBusi; an interface
		// proxy would implement only IJdbcAspect.
		factory.setProxyTargetClass(true);
		// Spring's AspectJ advice finds the current invocation through this interceptor, so it is
		// added before the around advisor.
		factory.addAdvisor(ExposeInvocationInterceptor.ADVISOR);
		factory.addAdvisor(new DefaultPointcutAdvisor(pointcut, advice));
		Datastore page = ((UserJdbcBusi) factory.getProxy()).listUsers();
		// Fields are read on target, not on the proxy, because the proxy forwards calls to target
		// and the field writes land there.
		assertEquals(0, target.totalRows);
		assertNull(page.getData());
		assertNull(target.getDc());

		// a failure reaches the caller, and the write before it is rolled back
		try {
			((UserJdbcBusi) factory.getProxy()).lockUsers();
			fail("the failure is passed on");
		} catch (SQLException e) {
			// A single row the update would have touched is checked; a count of 0 shows the aspect
			// undid it.
			assertEquals(0, jdbc().queryForInt("select count(*) from SYS_USER where IS_LOCK = '1' and USER_ID = 'admin'"));
		}
	}

	/**
	 * An unknown parameter name is expected to raise NullPointerException out of the Spring bean,
	 * not be swallowed by the busi.
	 */
	public void testJpaBusiFailureReachesTheCaller() {
		try {
			((CommonBusi) bean("frame.busi.common.CommonBusi")).getParamString("no.such.param");
			fail("the failure is passed on");
		} catch (NullPointerException e) {
		}
	}

	public void testSequenceAdvancesAndIdsFollowIt() {
		BSSTJpaBusi busi = (BSSTJpaBusi) bean("frame.busi.common.CommonBusi");
		// The entity manager is opened explicitly before the CommonFunction calls and closed after
		// them.
		busi.createEntityManager();
		int current = CommonFunction.getCurSequenceValue(busi, "pk_sys_log");
		// Advancing by 10 returns the new value, so current + 10 == next; an unknown sequence name
		// returns -1.
		int next = CommonFunction.getNextSequenceValue(busi, "pk_sys_log", 10);
		assertEquals(current + 10, next);
		assertEquals(next, CommonFunction.getCurSequenceValue(busi, "pk_sys_log"));
		assertEquals(-1, CommonFunction.getNextSequenceValue(busi, "no_such_sequence", 1));
		busi.closeEntityManager();

		// 0 means the sign-in succeeded.
		assertEquals(0, signIn("admin", "111111"));
		// Shows the new SysLog id came from the advanced sequence.
		assertEquals(next, sessionUser().getLogId());
	}

	public void testEKeyOnTheToken() {
		EKeyHelper helper = new EKeyHelper();
		// Exactly one token must be attached for the rest of the test.
		assertEquals(1, helper.findEkeyCount());
		assertTrue(helper.init());
		helper.write("hello ET299");
		// read(5) returns the first 5 characters of what was just written.
		assertEquals("hello", helper.read(5));
		assertEquals("123456789ABCDEF0", helper.getSN());
		// Released before main runs, since main opens the token itself.
		helper.destroy();

		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// System.out is swapped to capture what main prints, and the finally block restores it
		// even if main throws.
		System.setOut(new PrintStream(printed));
		try {
			EKeyHelper.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().startsWith("hello ET299"));
	}
}
