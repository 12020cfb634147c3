/*
 * User self-service: getUser reloads the signed-in user from the database by the id held in the
 * session. saveUser changes that user's password and contact details after checking the old
 * password. Saving resets the password timestamp and clears the default-password flag, which
 * removes the prompts behind LoginBusi codes 4 and 5.
 */
package com.cysarel.jpa.frame.busi.sc;

import com.cysarel.ezwork.javax.util.General;
import com.cysarel.jpa.frame.dao.UserDao;
import com.cysarel.jpa.frame.po.User;
import com.cysarel.jpa.frame.util.CommonFunction;
import com.cysarel.jpa.frame.util.Result;

import java.sql.Timestamp;

/**
 * Description: 用户功能的业务类
 *
 */
public class UserBusi extends ScBusi{
	/**
	 * 获取用户信息
	 * 
	 * @return 获取用户信息
	 */
	public User getUser(){
		User user = null;
		try {
			String userId = CommonFunction.getUserFromSession().getUserId();
			UserDao dao = new UserDao();
			dao.setEntityManager(entityManager);
			user = dao.getUserById(userId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return user;
	}

	/**
	 * 保存用户信息
	 * 
	 * @param user 用户信息
	 * @param oldPassword 原密码
	 * @return 0：保存成功；1：原密码错误；-1：其它错误
	 */
	public Result saveUser(User user, String oldPassword){
		// Starts at -1, so any exception, including a user id that is not found, reports a general
		// error.
		Result result = new Result();
		result.setCode(-1);
		try {
			UserDao dao = new UserDao();
			dao.setEntityManager(entityManager);
			User pUser = dao.getUserById(user.getUserId());
			String md5OldPwd = General.getEncryptString(oldPassword);
			// The old password is encrypted the same way as at login and compared with the stored
			// value.
			if(pUser.getPassword().equals(md5OldPwd)){
				String md5NewPwd = General.getEncryptString(user.getPassword());
				pUser.setPassword(md5NewPwd);
				// Only the password, office phone, mobile and email are copied from the incoming
				// object; the other stored fields are kept.
				pUser.setOfficeTel(user.getOfficeTel());
				pUser.setMobile(user.getMobile());
				pUser.setEmail(user.getEmail());
				Timestamp curTime = General.convertDateToTimestamp(General.getToday());
				pUser.setModiPwdTime(curTime);
				pUser.setIsDefaultPwd("0");
				dao.updateUser(pUser);
				result.setCode(0);
				commit();
			}else{
				result.setCode(1);
			}
		} catch (Exception e) {
			rollback();
			e.printStackTrace();
		}
		return result;
	}
}
