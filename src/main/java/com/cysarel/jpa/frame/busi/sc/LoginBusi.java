/*
 * Login business logic: checkUser turns the userId and password set beforehand into a numeric
 * code, and auth acts on that code for an HTTP request. checkUser reads the user and two system
 * parameters, updates the wrong-password counter or lock flag, checks password age, asks LogDao
 * whether the user is already online and asks LicenseBusi whether to let them in. auth then loads
 * the roles, swaps in a fresh session holding the user and writes a SysLog row whose id goes back
 * onto the user. setUserId and setPassword must be called before either method.
 */
package com.cysarel.jpa.frame.busi.sc;

import com.cysarel.ezwork.javax.util.General;
import com.cysarel.jpa.frame.dao.LogDao;
import com.cysarel.jpa.frame.dao.RoleDao;
import com.cysarel.jpa.frame.dao.RoleMemberDao;
import com.cysarel.jpa.frame.dao.SysParamDao;
import com.cysarel.jpa.frame.dao.ThemeDao;
import com.cysarel.jpa.frame.dao.UserDao;
import com.cysarel.jpa.frame.po.RoleMember;
import com.cysarel.jpa.frame.po.SysLog;
import com.cysarel.jpa.frame.po.SysParam;
import com.cysarel.jpa.frame.po.User;
import com.cysarel.jpa.frame.util.CommonFunction;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Description: 登陆模块的业务类
 *
 */
public class LoginBusi extends ScBusi {
	/**
	 * Account id used by checkUser, auth and getUserRoles; set through setUserId before
	 * authenticating.
	 */
	private String userId;
	/**
	 * Plain password as typed; checkUser encrypts it before comparing it with the stored value.
	 */
	private String password;

	/**
	 * 根据账户密码检测该账号是否可用
	 * 
	 * @return 认证结构
	 * 0：认证成功
	 * 1：错误
	 * 2：已经被冻结
	 * 3：密码不正确
	 * 4：提示修改默认密码
	 * 5：提示修改密码
	 * 6：已经登录
	 * 7：License不可用
	 */
	public int checkUser() {
		// Starts at 3, so any exception caught below also reports "wrong password". Every other
		// code is assigned only after its commit has succeeded.
		int result = 3;
		// The stored password is kept encrypted, so the typed one is passed through the same
		// General routine and the two are compared as strings.
		String md5Password = General.getEncryptString(password);
		UserDao userDao = new UserDao();
		userDao.setEntityManager(entityManager);
		SysParamDao paramDao = new SysParamDao();
		paramDao.setEntityManager(entityManager);
		// Both parameters are read outside the try, so a failure here is thrown to the caller
		// rather than turned into a code.
		SysParam pErrorLoginTimes = paramDao.getParamById("error.login.times");
		SysParam pPwdPeriodOfValidity = paramDao.getParamById("password.periodofvalidity");
		try {
			User user = userDao.getUserById(userId);
			Calendar cal = Calendar.getInstance();
			if (user == null || !"1".equals(user.getIsUsed())) {
				// 用户不存在或者非法
				result = 1;
				return result;
			}
			// Expiry date is the last password change plus the validity in days, e.g. changed on
			// the 1st with a validity of 30 gives the 31st.
			cal.setTime(user.getModiPwdTime());
			cal.add(Calendar.DATE, pPwdPeriodOfValidity.getIntParamValue());
			if("1".equals(user.getIsLock())){
				result = 2;
				return result;
			}
			// With a limit of 5, attempts that find the stored counter at 0 to 4 raise it by one
			// and return 3. The attempt that finds it at 5 sets the lock flag and returns 2, and
			// later attempts stop at the lock check above.
			if (!user.getPassword().equals(md5Password)) {
				int errorLoginTime = 0;
				if(user.getErrorLoginTime() != null){
					errorLoginTime = user.getErrorLoginTime().intValue();
				}
				if(errorLoginTime < pErrorLoginTimes.getIntParamValue()){
					user.setErrorLoginTime(new Double(errorLoginTime+1));
					userDao.updateUser(user);
					commit();
					result = 3;
				}else{
					user.setIsLock("1");
					userDao.updateUser(user);
					commit();
					result = 2;
				}
				return result;
			}
			// The default-password prompt fires only when the account requires the change and its
			// password is still the default.
			if("1".equals(user.getModDefaultPwd()) && "1".equals(user.getIsDefaultPwd())){
				result = 4;
				return result;
			}
			if("1".equals(user.getModPwdSomedays())){
				// Fires once the expiry date computed above is earlier than now.
				if(cal.before(Calendar.getInstance())){
					result = 5;
					return result;
				}
			}

			LogDao logDao = new LogDao();
			logDao.setEntityManager(entityManager);
			LicenseBusi licenseBusi = new LicenseBusi();
			licenseBusi.setEntityManager(entityManager);
			boolean licenseValid  = licenseBusi.validLicense();
			boolean using = logDao.isUsing(userId);
			// An open session is reported before the license is consulted, so code 6 wins over
			// code 7.
			if(using){
				return 6;					
			}
			if(licenseValid){
				//进行签入,更新状态
				user.setErrorLoginTime(new Double(0));
				Timestamp today = General.convertDateToTimestamp(General.getToday());
				user.setRecentAccess(today);
				userDao.updateUser(user);
				commit();				
				result = 0;
			}else{
				result = 7;
			}
		} catch (Exception e) {
			e.printStackTrace();
			rollback();
		}
		return result;
	}

	/**
	 * 根据账户密码检测该账户的认证结构，并对结构作出相应的处理。
	 * 
	 * @param request HttpServletRequest请求
	 * @return 认证代码
	 */
	public int auth(HttpServletRequest request) {
		int checkResult = 3;
		HttpSession session = request.getSession(true);
		UserDao userDao = new UserDao();
		userDao.setEntityManager(entityManager);
		// checkUser commits its own updates before anything below runs.
		checkResult = checkUser();
		log4j.info("系统对用户的认证码为：" + checkResult);
		// For code 1 this can be null, but the user is dereferenced only for codes 0, 4 and 5,
		// where it was found.
		User user = userDao.getUserById(userId);
		if (checkResult == 0) {
			String[] roleList = getUserRoles();
			user.setLogin(true);
			user.setRoleList(roleList[0]); //设置角色
			user.setRoleNameList(roleList[1]); //设置角色名称
			// 用户密码不是默认密码，并且也不是过期密码
			log4j.info("登录成功，正在将用户登录信息写入到session...");
			// 换用新的session，登录前的session编号不再有效
			session.invalidate();
			session = request.getSession(true);
			CommonFunction.saveUserToSession(session, user);	
			log4j.info("正在记录登录日志...");
			try {
				// The login record is written in its own transaction; if that fails it is rolled
				// back, but the user stays in the session and auth still returns 0.
				beginTransaction();
				LogDao logDao = new LogDao();
				logDao.setEntityManager(entityManager);
				Timestamp curTime = General.convertDateToTimestamp(General.getToday());
				SysLog log = new SysLog();
				log.setUserId(userId);
				log.setLoginTime(curTime);
				log.setLastAccessTime(curTime);
				log.setTestTime(curTime);
				String ip = request.getRemoteAddr();							
				log.setIp(ip);
				// Status "1" marks the record as online; LogoutBusi and SysLogBusi set it to "0"
				// when the user leaves or times out.
				log.setStatus("1");		
				logDao.createLog(log);
				commit();
				log4j.info("本次登录的日志编号是：" + log.getLogId());
				user.setLogId(log.getLogId());
			} catch (Exception e) {
				rollback();
				e.printStackTrace();
			}
		} else if (checkResult == 4 || checkResult == 5) {
			// 用户密码等于默认密码
			// 用户密码过期
			user.setLogin(false);
			session.invalidate();
			session = request.getSession(true);
			CommonFunction.saveUserToSession(session, user);
		}
		return checkResult;
	}

	/**
	 * 获得当前用户的角色ID列表和角色名称列表
	 * 
	 * @return 第1个元素是ID列表,用逗号隔开;第2个元素是名称列表，也用逗号隔开
	 */
	private String[] getUserRoles(){
		// Both lists start empty, so a user with no roles gets two empty strings.
		String[] roleList = {"", ""};
		RoleMemberDao dao = new RoleMemberDao();
		dao.setEntityManager(entityManager);
		RoleDao roleDao = new RoleDao();
		roleDao.setEntityManager(entityManager);
		try{
			List<RoleMember> roleMemberList = dao.getRolesByUserId(userId);
			String roleId, roleName;
			for (RoleMember role : roleMemberList) {
				roleId = role.getPk().getRoleId();
				// Each id and name gets a trailing comma. With roles R1 "Admin" and R2 "Ops" the
				// loop builds "R1,R2," and "Admin,Ops,", which the step below trims.
				roleList[0] = roleList[0] + roleId + ",";
				roleName = roleDao.getRoleById(roleId).getRoleName();
				roleList[1] = roleList[1] + roleName + ",";
			}			
		} catch (Exception e) {
			// If a lookup fails partway, the entries gathered so far are kept.
			e.printStackTrace();
		}
		// Only the id list is tested, because both lists grow together one entry per role.
		if(!"".equals(roleList[0])){
			roleList[0] = roleList[0].substring(0, roleList[0].length()-1);
			roleList[1] = roleList[1].substring(0, roleList[1].length()-1);
		}
		return roleList;
	}

	/**
	 * 获得登录成功后首页的跳转地址
	 * 
	 * @param themeName 主题名称
	 * @return 登录成功后首页的跳转地址
	 */
	public String getMainFrameUrl(String themeName){
		String url = "";
		try{
			ThemeDao dao = new ThemeDao();
			dao.setEntityManager(entityManager);
			url = dao.getMainFrameUrl(themeName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returns an empty string when the theme lookup fails.
		return url;
	}

	/**
	 * 获取系统用户ID
	 * 
	 * @return 系统用户ID
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * 设置系统用户ID
	 * 
	 * @param userId 系统用户ID
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * 获取系统用户的密码
	 * 
	 * @return 系统用户的密码
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * 设置系统用户的密码
	 * 
	 * @param password 系统用户的密码
	 */
	public void setPassword(String password) {
		this.password = password;
	}
	
}
