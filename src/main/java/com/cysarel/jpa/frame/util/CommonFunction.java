/*
 * Static helpers shared by the rest of the code. They find the current HTTP request through
 * Struts2 or else Spring, and read or write the logged-in User and the theme in that request's
 * session under the keys in Const. They read SYS_SEQUENCE rows through a SequenceDao bound to a
 * caller's BSSTJpaBusi entity manager, and they join role or user names into comma-separated
 * strings. The session helpers without a session argument depend on a request being bound to the
 * current thread.
 */
package com.cysarel.jpa.frame.util;

import com.cysarel.ezwork.javax.struts2.BSSTJpaBusi;
import com.cysarel.ezwork.javax.util.General;
import com.cysarel.jpa.frame.dao.SequenceDao;
import com.cysarel.jpa.frame.po.Role;
import com.cysarel.jpa.frame.po.Sequence;
import com.cysarel.jpa.frame.po.User;

import java.sql.Timestamp;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.struts2.ServletActionContext;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 
 * @Description: 通用处理类，处理一些公共动作的类
 */
public class CommonFunction {
	
	/**
	 * getNextSequenceValue synchronizes on this one shared static constant. That makes the
	 * read-add-write of a sequence row happen one thread at a time within this JVM.
	 */
	public static final String seqSynFlag = "";

	/**
	 * 从session中获取用户对象
	 *
	 * @return
	 */
	public static User getUserFromSession() {
		HttpSession session = getSession();
		return getUserFromSession(session);
	}

	/**
	 * 从session中获取用户对象
	 * 
	 * @param session
	 *            HttpSession
	 * @return User
	 */
	public static User getUserFromSession(HttpSession session) {
		// This returns null when no user has been saved under USER_KEY, for example before login
		// or after removeUserFromSession.
		User user = (User) session.getAttribute(Const.USER_KEY);
		return user;
	}

	/**
	 * 保存用户对象到session
	 * 
	 * @param session
	 *            HttpSession
	 * @param user
	 *            User
	 */
	public static void saveUserToSession(HttpSession session, User user) {
		session.setAttribute(Const.USER_KEY, user);
	}

	/**
	 * 将session中的用户对象移除
	 */
	public static void removeUserFromSession() {
		HttpSession session = getSession();
		removeUserFromSession(session);
	}

	/**
	 * 将session中的USER对象移除
	 * 
	 * @param session
	 *            HttpSession
	 */
	public static void removeUserFromSession(HttpSession session) {
		session.removeAttribute(Const.USER_KEY);
	}


	/**
	 * 获取HttpSession
	 * 
	 * @return HttpSession
	 */
	public static HttpSession getSession() {
		HttpServletRequest request = getRequest();
		// Passing true makes the container create a session if the request has none, so the
		// helpers that rely on this one always get a session back.
		return request.getSession(true);
	}

	/**
	 * 获取HttpServletRequest
	 * 
	 * @return HttpServletRequest
	 */
	public static HttpServletRequest getRequest() {
		// The Struts2 action context is tried first, and Spring's thread-bound request attributes
		// are the fallback for calls made outside a Struts action, such as DWR calls. If neither
		// has a request, this returns null.
		HttpServletRequest request = ServletActionContext.getRequest();
		if (request == null) {
			RequestAttributes ra = RequestContextHolder.getRequestAttributes();
			if (ra != null
					&& ra instanceof ServletRequestAttributes) {
				request = ((ServletRequestAttributes) ra)
						.getRequest();
			}
		}
		return request;
	}

	/**
	 * 从Session获取皮肤样式
	 * @return
	 */
	public static String getTheme() {
		HttpSession session = getSession();
		String theme = (String) session.getAttribute(Const.THEME_KEY);
		// When no theme has been stored in the session, the method falls back to "default".
		if (theme == null) {
			theme = "default";
		}
		return theme;
	}
	
	/**
	 * 获取序列当前最大值
	 * @param busi
	 * @param seqName
	 * @return
	 */
	public static int getCurSequenceValue(BSSTJpaBusi busi,String seqName) {
		// The result is -1 if any step throws, including a failed lookup or a missing row, so
		// callers must treat -1 as "no value" rather than as a sequence value.
		int curValue = -1;
		try {
			SequenceDao dao = new SequenceDao();
			dao.setEntityManager(busi.getEntityManager());
			Sequence sequence = dao.getSequenceByName(seqName);
			curValue = sequence.getSeqValue();			
		} catch (Exception e) {
			curValue = -1;
			e.printStackTrace();
		}
		return curValue;
	}
	
	/**
	 * 获取序列下一个可用值
	 * @param busi
	 * @param seqName
	 * @param allocationSize 一次分配数量
	 * @return 分配之后的后一个值
	 */
	public static int getNextSequenceValue(BSSTJpaBusi busi,String seqName,int allocationSize) {
		int nextValue = -1;
		// The transaction is opened on the caller's busi, so the commit or rollback below also
		// ends any other work the caller did in that same transaction.
		busi.beginTransaction();
		synchronized(seqSynFlag) {
			try {
				SequenceDao dao = new SequenceDao();
				dao.setEntityManager(busi.getEntityManager());
				Sequence sequence = dao.getSequenceByName(seqName);
				// The row is advanced by the whole block at once. For example, a stored value of
				// 10 with allocationSize 5 writes 15 back, and 15 is returned.
				nextValue = sequence.getSeqValue()+allocationSize;
				sequence.setSeqValue(nextValue);
				dao.updateSequence(sequence);
				busi.commit();
			} catch (Exception e) {
				// On failure the update is rolled back and -1 is returned, so the stored counter
				// stays as it was.
				nextValue = -1;
				busi.rollback();
				e.printStackTrace();
			}
		}		
		return nextValue;
	}
	
	/**
	 * 获取序列下一个可用值
	 * @param busi
	 * @param seqName
	 * @return
	 */
	public int getNextSequenceValue(BSSTJpaBusi busi,String seqName) {
		// This is an instance method, unlike the other helpers, and it reserves a single value.
		// For example, a stored value of 7 becomes 8 and 8 is returned.
		return getNextSequenceValue(busi,seqName,1);
	}
	
	
	/**
	 * 获取当前时间
	 * @return
	 */
	public static Timestamp getCurTimestamp() {
		Timestamp ts = General.convertDateToTimestamp(General.getToday());
		return ts;
	}
	
	/**
	 * 获取角色名称字符串（以,分割）
	 * @param roles
	 * @return
	 */
	public static String getStrRoles(List<Role> roles) {
		String strRoles = "";
		for(Role role:roles) {
			// A comma is appended after every name and the last one is trimmed off afterwards, so
			// roles A and B give "A,B". An empty list gives "", and the check below leaves that
			// unchanged.
			strRoles += role.getRoleName()+",";
		}
		if(strRoles.endsWith(",")) {
			strRoles = strRoles.substring(0, strRoles.length()-1);
		}
		return strRoles;
	}

	
	/**
	 * 获取用户名称字符串（以,分割）
	 * @param users
	 * @return
	 */
	public static String getStrUsers(List<User> users) {
		String strUsers = "";
		for(User user:users) {
			strUsers += user.getUserName()+",";
		}
		// The trim works as in getStrRoles: users X and Y give "X,Y", and an empty list returns
		// "".
		if(strUsers.endsWith(",")) {
			strUsers = strUsers.substring(0, strUsers.length()-1);
		}
		return strUsers;
	}
	
}
