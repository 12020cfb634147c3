/*
 * Runs the management actions as admin through run against the in-memory database, checking the
 * result code each action reports, the page it forwards to and the data it exposes. setUp signs in
 * before every test; this succeeds because FrameTestSupport.tearDown marks every log entry offline
 * after each test. Within a test the steps build on each other: rows added early are modified,
 * listed, soft-deleted or cleared later, so the order of the calls matters. Result codes follow
 * one pattern across actions: 0 for success, 1 for a duplicate key, -1 for a failed batch.
 */
package com.cysarel.jpa.frame.manage;

import com.cysarel.ezwork.javax.util.General;
import com.cysarel.jpa.frame.FrameTestSupport;
import com.cysarel.jpa.frame.action.common.SelectDeptAction;
import com.cysarel.jpa.frame.action.manage.CompanyAction;
import com.cysarel.jpa.frame.action.manage.DepartmentAction;
import com.cysarel.jpa.frame.action.manage.RoleAction;
import com.cysarel.jpa.frame.action.manage.SysLogAction;
import com.cysarel.jpa.frame.action.manage.UserAction;
import com.cysarel.jpa.frame.action.manage.vcl.AuthAction;
import com.cysarel.jpa.frame.action.themes.defaul.sc.TopBarAction;
import com.cysarel.jpa.frame.action.themes.defaul.sc.ipanel.FunBarMenuAction;
import com.cysarel.jpa.frame.po.Role;
import com.cysarel.jpa.frame.po.User;

import java.sql.Timestamp;
import java.util.List;

/**
 * Company, departments and the department picker, roles, users, permissions and the system log,
 * each run as admin through its action and busi.
 */
public class TestManage extends FrameTestSupport {

	protected void setUp() throws Exception {
		super.setUp();
		// 0 means the sign-in succeeded.
		assertEquals(0, signIn("admin", "111111"));
	}

	private int code(Object action) throws Exception {
		// Reads getResult by reflection, so any action with that method can be checked without
		// casting to its class.
		return ((com.cysarel.jpa.frame.util.Result) action.getClass().getMethod("getResult").invoke(action)).getCode();
	}

	public void testCompany() throws Exception {
		// The company record is 0001; the reload after the save shows the new name.
		assertEquals("0001", ((CompanyAction) run("/company.action")).getCompany().getCompanyId());
		assertEquals(0, code(run("/company!save.action", "company.companyName", "示例公司", "company.tel", "010-1")));
		assertEquals("/view/frame/manage/company/CompanySave.jsp", page);
		assertEquals("示例公司", ((CompanyAction) run("/company.action")).getCompany().getCompanyName());
	}

	public void testDepartments() throws Exception {
		for (String view : new String[] { "", "!deptTop", "!deptTree", "!deptDefault" }) {
			// Each view only needs to forward to a page that exists, which run asserts.
			run("/dept" + view + ".action");
		}
		// %root% asks for the top level; its first node is 01, 总部, written as tree JSON.
		assertTrue(((DepartmentAction) run("/dept!loadChildDept.action", "pDeptId", "%root%")).getJsonStr().startsWith("[{attributes:{id:\"01\"},data:\"总部\""));
		// Opening the add form under 01 fills in the parent's name.
		assertEquals("总部", ((DepartmentAction) run("/dept!deptAdd.action", "pDeptId", "01")).getDept().getpDeptName());

		// the new id is the parent's id plus the one entered; entering a taken one answers 1
		String[] add = { "operate", "add", "dept.pDeptId", "01", "dept.deptId", "09", "dept.deptName", "研发部" };
		assertEquals(0, code(run("/dept!deptSave.action", add)));
		// The same form sent twice hits the now-taken id 0109.
		assertEquals(1, code(run("/dept!deptSave.action", add)));
		// The saved id 0109 is the parent 01 followed by the 09 entered.
		assertEquals("总部", ((DepartmentAction) run("/dept!deptShow.action", "deptId", "0109")).getDept().getpDeptName());
		assertEquals("modify", ((DepartmentAction) run("/dept!deptModify.action", "deptId", "0109")).getOperate());

		// a top-level department keeps the id entered, and its parent shows as 无
		assertEquals(0, code(run("/dept!deptSave.action", "operate", "add", "dept.pDeptId", "%root%", "dept.deptId", "02", "dept.deptName", "分部")));
		assertEquals("无", ((DepartmentAction) run("/dept!deptShow.action", "deptId", "02")).getDept().getpDeptName());
		// Renames 0109; the parent is sent again with the form.
		assertEquals(0, code(run("/dept!deptSave.action", "operate", "modify", "dept.pDeptId", "01", "dept.deptId", "0109",
				"dept.deptName", "研发中心", "dept.isUsed", "1")));
		assertTrue(((DepartmentAction) run("/dept!loadChildDept.action", "pDeptId", "01")).getJsonStr().contains("研发中心"));
		// 01 now has a child, so its node is offered closed, to be expanded.
		assertTrue(((DepartmentAction) run("/dept!loadChildDept.action", "pDeptId", "%root%")).getJsonStr().contains("state:\"closed\""));

		// a soft-deleted department stays in the management tree and leaves the picker
		assertEquals(0, code(run("/dept!deptDelete.action", "deptId", "0109")));
		// After the soft delete the management tree still lists 0109.
		assertTrue(((DepartmentAction) run("/dept!loadChildDept.action", "pDeptId", "01")).getJsonStr().contains("0109"));
		run("/selectDept.action");
		assertEquals("/view/frame/common/dept/SelectDept.jsp", page);
		// 0109 was 01's only child and is deleted, so the picker answers an empty array.
		assertEquals("[]", ((SelectDeptAction) run("/selectDept!loadChildDept.action", "PDeptId", "01")).getJsonStr());
		assertEquals("/view/frame/common/dept/LoadChildDept.jsp", page);
	}

	public void testRoles() throws Exception {
		// Only one role exists at the start.
		assertEquals(1, ((RoleAction) run("/role.action")).getPageData().size());
		// Users matching testuser except testuser3 leave two to select.
		RoleAction canSelect = (RoleAction) run("/role!queryCanSelect.action", "userKeyword", "testuser", "exclude", "'testuser3'");
		assertEquals(2, canSelect.getCanSelList().size());
		assertEquals("/view/frame/manage/role/RoleQueryList.jsp", page);
		// the exclude list is bound as values, quoted or not; a sort direction other than asc/desc falls back to the id order
		assertEquals(2, ((RoleAction) run("/role!queryCanSelect.action", "userKeyword", "testuser", "exclude", "testuser3")).getCanSelList().size());
		assertEquals(1, ((RoleAction) run("/role!query.action", "sortCol", "a.roleId", "sortType", "descx")).getPageData().size());
		run("/role!add.action");

		// The selected users are one comma-separated value.
		String[] add = { "role.roleId", "r1", "role.roleName", "测试角色", "role.isUsed", "1", "selectedUsers", "testuser1,testuser2" };
		assertEquals(0, code(run("/role!addSave.action", add)));
		assertEquals(1, code(run("/role!addSave.action", add)));
		Role role = (Role) ((RoleAction) run("/role!query.action", "keyword", "r1")).getPageData().get(0);
		// The list shows the users' names, joined by commas, in the order of their ids.
		assertEquals("测试用户1,测试用户2", role.getUserList());

		// The modify form preselects the two users saved with the role.
		assertEquals(2, ((RoleAction) run("/role!modify.action", "role.roleId", "r1")).getSelectedList().size());
		assertEquals(0, code(run("/role!modifySave.action", "role.roleId", "r1", "role.roleName", "角色一", "role.isUsed", "1",
				"selectedUsers", "testuser2")));
		role = (Role) ((RoleAction) run("/role!query.action", "keyword", "r1")).getPageData().get(0);
		// Saving replaces the user list rather than adding to it.
		assertEquals("测试用户2", role.getUserList());

		// soft delete: the role leaves the in-use list and stays among the unused
		assertEquals(0, code(run("/role!delete.action", "roleSelect", "r1")));
		// The default query shows roles in use only; isUsed 0 lists the unused ones.
		assertEquals(0, ((RoleAction) run("/role!query.action", "keyword", "r1")).getPageData().size());
		assertEquals(1, ((RoleAction) run("/role!query.action", "keyword", "r1", "isUsed", "0")).getPageData().size());
	}

	private String password(String userId) {
		// The stored password, for comparing with General.getEncryptString of the plain text.
		return jdbc().queryForObject("select PASSWORD from SYS_USER where USER_ID = ?", String.class, userId);
	}

	public void testUsers() throws Exception {
		UserAction add = (UserAction) run("/manageUser!add.action");
		// The gender list starts with a placeholder entry; the first role is admin.
		assertEquals("请选择...", add.getGenderList().get(0).getGenderDesc());
		assertEquals("admin", add.getRoleList().get(0).getRoleId());

		// form[5] holds the password value, which later steps replace.
		String[] form = { "user.userId", "u1", "user.userName", "用户一", "user.password", "p1", "user.gender.genderId", "2",
				"user.department.deptId", "01", "roles", "admin", "user.isUsed", "1", "user.isLock", "0" };
		assertEquals(0, code(run("/manageUser!addSave.action", form)));
		assertEquals(1, code(run("/manageUser!addSave.action", form)));
		assertEquals(General.getEncryptString("p1"), password("u1"));
		List<User> users = ((UserAction) run("/manageUser!query.action", "keyword", "u1")).getPageData();
		// Gender id 2 is shown as 女.
		assertEquals("女", users.get(0).getGender().getGenderDesc());
		// An unknown sort direction still returns the one match.
		assertEquals(1, ((UserAction) run("/manageUser!query.action", "keyword", "u1", "sortCol", "a.userName", "sortType", "up")).getPageData().size());

		// the form gets the password marker; sent back unchanged it keeps the password
		UserAction modify = (UserAction) run("/manageUser!modify.action", "user.userId", "u1");
		assertEquals("%%password%%", modify.getUser().getPassword());
		assertEquals("admin", modify.getRoles()[0]);
		form[5] = "%%password%%";
		// Sending the marker back keeps the stored p1.
		assertEquals(0, code(run("/manageUser!modifySave.action", form)));
		assertEquals(General.getEncryptString("p1"), password("u1"));
		form[5] = "p2";
		assertEquals(0, code(run("/manageUser!modifySave.action", form)));
		// A real new value is stored encrypted.
		assertEquals(General.getEncryptString("p2"), password("u1"));

		assertEquals(0, code(run("/manageUser!delete.action", "userSelect", "u1")));
		// A deleted user cannot sign in; the code is 1, the same as for an unknown id.
		assertEquals(1, signIn("u1", "p2"));
	}

	public void testPermissions() throws Exception {
		run("/vclUser.action");
		// The permissions screen has its own UserAction class, hence the full name.
		List<User> users = ((com.cysarel.jpa.frame.action.manage.vcl.UserAction) run("/vclUser!query.action", "keyword", "admin")).getPageData();
		// The role list is shown by role name.
		assertEquals("系统管理员", users.get(0).getRoleList());
		run("/vclRole.action");
		run("/vclRole!query.action");

		// the three menu levels, all ticked for the admin role
		AuthAction auth = (AuthAction) run("/auth.action", "memberType", "R", "memberId", "admin");
		String tree = auth.getMenuInputStr();
		// pValue ties each box to its parent across three levels: 01, 0101, 010101.
		assertTrue(tree.contains("<input checked type=\"checkbox\" name='menuId' value=\"01\""));
		assertTrue(tree.contains("name='menuId' pValue='01' value=\"0101\""));
		assertTrue(tree.contains("name='menuId' pValue='0101' value=\"010101\""));
		// for a user, the menus its roles grant are marked inherited and not ticked
		auth = (AuthAction) run("/auth.action", "memberType", "U", "memberId", "admin");
		// For a user, the member name shown is the role name.
		assertEquals("系统管理员", auth.getMemberName());
		assertTrue(auth.getMenuInputStr().contains("<label for=\"menu_010301\" class='inherit'>"));
		assertFalse(auth.getMenuInputStr().contains("checked"));

		// a user granted three menus sees only those
		run("/manageUser!addSave.action", "user.userId", "u2", "user.password", "p", "user.gender.genderId", "1",
				"user.department.deptId", "01", "user.isUsed", "1");
		// The three ids form one branch: module 01, item 0103, page 010301.
		assertEquals(0, code(run("/auth!save.action", "memberType", "U", "memberId", "u2", "menuId", "01", "menuId", "0103",
				"menuId", "010301")));
		// Counts the ticked boxes: three occurrences of checked split the text into four parts.
		assertEquals(3, ((AuthAction) run("/auth.action", "memberType", "U", "memberId", "u2")).getMenuInputStr().split("checked").length - 1);
		// Admin is still online, but signing in as another user succeeds.
		assertEquals(0, signIn("u2", "p"));
		assertEquals(1, ((TopBarAction) run("/topBar.action")).getMenuList().size());
		FunBarMenuAction menu = (FunBarMenuAction) run("/funBarMenu.action");
		assertEquals(1, menu.getMenuItems().size());
		// The one menu item holds the granted page, the system log.
		assertEquals("系统日志", menu.getMenuItems().get(0).getSubMenus().get(0).getMenuName());
	}

	private void addLog(int logId, String status, String login, String logout) {
		// Adds a log entry for testuser1 whose last access equals its sign-in time; a null logout
		// leaves the entry open.
		jdbc().update("insert into SYS_LOG (LOG_ID, USER_ID, LOGIN_TIME, LOGOUT_TIME, LAST_ACCESS_TIME, STATUS) values (?, ?, ?, ?, ?, ?)",
				logId, "testuser1", Timestamp.valueOf(login), logout == null ? null : Timestamp.valueOf(logout), Timestamp.valueOf(login), status);
	}

	private int logCount() {
		// queryForInt returns the row count of the whole table.
		return jdbc().queryForInt("select count(*) from SYS_LOG");
	}

	public void testSysLog() throws Exception {
		SysLogAction main = (SysLogAction) run("/sysLog.action");
		assertNotNull(main.getHourMinuteOption());
		// The log screen pages 11 rows at a time.
		assertEquals(11, main.getPageInfo().getPageRows());
		// The admin entry from setUp is the one online entry.
		assertEquals(1, ((SysLogAction) run("/sysLog!query.action", "keyword", "admin", "status", "1")).getPageData().size());
		assertEquals(1, ((SysLogAction) run("/sysLog!query.action", "keyword", "admin", "status", "1", "sortCol", "a.loginTime", "sortType", "latest")).getPageData().size());

		// the sign-in filter finds the users online at that minute; both filters, those online in the span
		addLog(9001, "0", "2026-01-01 10:00:00", "2026-01-01 12:00:00");
		String[] at = { "loginDay", "2026-01-01", "loginHour", "11", "loginMin", "30" };
		// 11:30 falls inside the entry's span, so it is found.
		assertEquals(1, ((SysLogAction) run("/sysLog!query.action", at)).getPageData().size());
		// at[3] is the hour, so this asks for 13:30, after the sign-out.
		at[3] = "13";
		assertEquals(0, ((SysLogAction) run("/sysLog!query.action", at)).getPageData().size());
		// The span 09:00 to 10:30 overlaps the entry's start at 10:00.
		assertEquals(1, ((SysLogAction) run("/sysLog!query.action", "loginDay", "2026-01-01", "loginHour", "09", "loginMin", "00",
				"logoutDay", "2026-01-01", "logoutHour", "10", "logoutMin", "30")).getPageData().size());

		// forcing offline is all or nothing: an unknown id fails the whole batch
		addLog(9002, "1", "2026-01-02 10:00:00", null);
		assertEquals(-1, code(run("/sysLog!forceOffline.action", "logIds", "9002", "logIds", "x")));
		// The failed batch left 9002 online.
		assertEquals("1", jdbc().queryForObject("select STATUS from SYS_LOG where LOG_ID = ?", String.class, 9002));
		assertEquals(0, code(run("/sysLog!forceOffline.action", "logIds", "9002")));
		assertEquals("0", jdbc().queryForObject("select STATUS from SYS_LOG where LOG_ID = ?", String.class, 9002));

		int before = logCount();
		assertEquals(0, code(run("/sysLog!clearLogs.action", "logIds", "9001")));
		// Only the listed entry is removed.
		assertEquals(before - 1, logCount());
		assertEquals(0, code(run("/sysLog!clearAllLogs.action")));
		assertEquals("/view/frame/manage/syslog/SysLogSave.jsp", page);
		// Clearing all empties the table, the admin's own entry included.
		assertEquals(0, logCount());
	}
}
