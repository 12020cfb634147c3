/*
 * Exercises PBX extension management end to end as the signed-in admin. It drives the pbxUser
 * action's input, save, query and remove steps by URL, then checks the stored rows in
 * PBX_INFO_USERS through JDBC. The steps share the rows they create, so they must run in this
 * order.
 */
package com.cysarel.jpa.pbx;

import com.cysarel.jpa.frame.FrameTestSupport;
import com.cysarel.jpa.frame.action.themes.defaul.sc.TopBarAction;
import com.cysarel.jpa.pbx.action.config.PbxUserAction;
import com.cysarel.jpa.pbx.po.info.PbxUser;

import java.util.Map;

/**
 * PBX extensions through PbxUserAction and PbxUserBusi.
 */
public class TestPbx extends FrameTestSupport {

	/**
	 * Posts a full extension form with a fixed password and isUsed of 1; the asserts below show
	 * operateType 0 adds and 1 edits.
	 */
	private PbxUserAction save(String operateType, String extNo, String extName, String portNo, String userId) throws Exception {
		return (PbxUserAction) run("/pbxUser!save.action", "operateType", operateType, "pbxUser.extNo", extNo,
				"pbxUser.extName", extName, "pbxUser.extPwd", "pw", "pbxUser.portNo", portNo, "pbxUser.isUsed", "1", "pbxUser.userId", userId);
	}

	/**
	 * Reads the stored row itself, so checks see the columns as saved rather than the action's
	 * view.
	 */
	private Map<String, Object> row(String extNo) {
		return jdbc().queryForMap("select * from PBX_INFO_USERS where EXT_NO = ?", extNo);
	}

	public void testExtensions() throws Exception {
		assertEquals(0, signIn("admin", "111111"));
		run("/pbxUser.action");
		assertEquals("/view/pbx/config/pbxuser/PbxUser-main.jsp", page);
		PbxUser added = ((PbxUserAction) run("/pbxUser!input.action", "operateType", "0")).getPbxUser();
		assertEquals("5060", added.getPortNo());
		assertEquals("1", added.getIsUsed());

		assertEquals(0, save("0", "8001", "管理员分机", "5060", "admin").getResult().getCode());
		assertEquals(0, save("0", "8002", "测试分机", "5060", "testuser1").getResult().getCode());
		assertEquals(-1, save("0", "8002", "重复", "5060", "testuser1").getResult().getCode());
		// CONTEXT is never posted, so the server sets it on add.
		assertEquals("bsst_agent", row("8001").get("CONTEXT"));
		assertEquals(2, ((PbxUserAction) run("/pbxUser!query.action")).getPageData().size());
		// The keyword matches the linked system user's name, not the extension name.
		PbxUser found = (PbxUser) ((PbxUserAction) run("/pbxUser!query.action", "keyword", "测试用户")).getPageData().get(0);
		assertEquals("8002", found.getExtNo());
		assertEquals("测试用户1", found.getSysUser().getUserName());

		// an edit keeps the fields fixed at creation
		jdbc().update("update PBX_INFO_USERS set CONTEXT = ? where EXT_NO = ?", "office", "8002");
		// CONTEXT was changed directly in the table first, so the checks after the edit can show
		// that the save keeps it while PORT_NO moves from 5060 to 5070.
		assertEquals("测试分机", ((PbxUserAction) run("/pbxUser!input.action", "operateType", "1", "pbxUser.extNo", "8002")).getPbxUser().getExtName());
		assertEquals(0, save("1", "8002", "新名称", "5070", "testuser1").getResult().getCode());
		assertEquals("office", row("8002").get("CONTEXT"));
		assertEquals("5070", row("8002").get("PORT_NO"));
		assertEquals(-1, save("7", "8003", "x", "5060", "admin").getResult().getCode());

		// removing an unknown extension fails the whole batch
		assertEquals(-1, ((PbxUserAction) run("/pbxUser!remove.action", "extNos", "8002", "extNos", "9999")).getResult().getCode());
		// The name from the edit is still there, so the failed batch removed nothing.
		assertEquals("新名称", row("8002").get("EXT_NAME"));
		assertEquals(0, ((PbxUserAction) run("/pbxUser!remove.action", "extNos", "8002")).getResult().getCode());
		assertEquals("/view/pbx/config/pbxuser/PbxUser-save.jsp", page);
		assertEquals(0, jdbc().queryForInt("select count(*) from PBX_INFO_USERS where EXT_NO = ?", "8002"));

		// The top bar shows the extension whose userId is the signed-in admin.
		assertEquals("8001", ((TopBarAction) run("/topBar.action")).getPbxUser().getExtNo());
	}
}
