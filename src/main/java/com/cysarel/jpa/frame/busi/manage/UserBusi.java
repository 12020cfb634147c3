/*
 * Backs the user management screens. It reads form data and selections from the attached
 * UserAction, pages users through UserPages, and creates, edits and disables users through
 * UserDao, RoleDao, GenderDao and DepartmentDao on the inherited entity manager. The add and
 * modify forms are filled by prepareAddData and prepareModifyData, which put option lists, the
 * user and its role ids back into the action. prepareModifyData replaces the password with the
 * "%%password%%" marker, and modifyUser re-encrypts and stores a password only when the submitted
 * one differs from that marker. Write methods return a Result whose code is -1 on failure, 0 after
 * commit, and 1 from addUser when the id is taken.
 */
package com.cysarel.jpa.frame.busi.manage;

import com.cysarel.ezwork.javax.util.General;
import com.cysarel.jpa.frame.action.manage.UserAction;
import com.cysarel.jpa.frame.dao.DepartmentDao;
import com.cysarel.jpa.frame.dao.GenderDao;
import com.cysarel.jpa.frame.dao.RoleDao;
import com.cysarel.jpa.frame.dao.UserDao;
import com.cysarel.jpa.frame.dao.UserPages;
import com.cysarel.jpa.frame.po.Gender;
import com.cysarel.jpa.frame.po.Role;
import com.cysarel.jpa.frame.po.User;
import com.cysarel.jpa.frame.util.CommonFunction;
import com.cysarel.jpa.frame.util.Result;

import java.util.ArrayList;
import java.util.List;

/******************************
 * Description: This class deals with some user's actions, interact with Dao
 * class.
 *
 **************************/
public class UserBusi extends ManageBusi {

    private UserAction action;

    /**
     * get PageData for user page.
     *
     * @return list.
     */
    public List getPageData() {
        // Filters by the keyword and in-use flag from the action. Returns null if paging throws,
        // after printing the trace.
        List list = null;
        try {
            UserPages pages = new UserPages();
            pages.setEntityManager(entityManager);
            pages.setKeyword(action.getKeyword());
            pages.setIsUsed(action.getIsUsed());

            initPages(action, pages);

            if (action != null) {
                list = pages.getCurPageData();
                action.setPageInfo(pages);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Find the entity of user by UserId.
     *
     * @param userId user id
     * @return the user, or null if not found
     */
    public User getUserById(String userId) {
        // Returns null both when no user has the id and when the lookup throws, so a null result
        // covers both cases.
        User user = null;

        try {
            UserDao userDao = new UserDao();
            userDao.setEntityManager(entityManager);

            user = userDao.getUserById(userId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return user;
    }

    public Result addUser() {
        Result result = new Result();

        // default result code
        result.setCode(-1);

        User user = action.getUser();
        String[] roles = action.getRoles();

        try {//检测用户ID是否存在
            UserDao userDao = new UserDao();
            userDao.setEntityManager(entityManager);

            // The existence check uses the same DAO and entity manager as the insert below. A
            // taken id sets code 1 and skips the insert and commit.
            boolean isExist = isUserExist(userDao, user.getUserId());
            if (isExist) {
                result.setCode(1);
            } else {
                if (roles != null) {//获取角色实体
                    RoleDao roleDao = new RoleDao();
                    roleDao.setEntityManager(entityManager);

                    List<Role> roleList = new ArrayList<Role>();
                    // Each submitted role id is resolved to its Role entity. When roles is null,
                    // setRoles is not called at all.
                    for (String roleId : roles) {
                        roleList.add(roleDao.getRoleById(roleId));
                    }//end of for
                    user.setRoles(roleList);
                }//end of if
                //其余信息
                user.setCreateTime(CommonFunction.getCurTimestamp());
                user.setModiPwdTime(CommonFunction.getCurTimestamp());
                // New accounts get isDefaultPwd "1", isLock "0", isPreDefine "0" and
                // errorLoginTime 0.
                user.setIsDefaultPwd("1");
                user.setIsLock("0");
                user.setIsPreDefine("0");
                user.setErrorLoginTime(new Double(0));

                //加密密码
                String encryptPwd = General.getEncryptString(user.getPassword());
                user.setPassword(encryptPwd);

                // A null or empty value is stored as "0", so both of these settings hold a value
                // after creation.
                String modDefaultPwd = General.convertNullToEmpty(user.getModDefaultPwd());
                if ("".equals(modDefaultPwd)) {
                    user.setModDefaultPwd("0");//不修改缺省密码
                }//end of if
                String mdPwdSomedays = General.convertNullToEmpty(user.getModPwdSomedays());
                if ("".equals(mdPwdSomedays)) {
                    user.setModPwdSomedays("0");//不修改密码
                }//end of if

                // createUser and commit run in the same try block, so a failure in either rolls
                // back and leaves code -1.
                userDao.createUser(user);
                commit();
                result.setCode(0);
            }//end of if
        } catch (Exception e) {
            rollback();
            e.printStackTrace();
        }//end of catch

        return result;

    }//end of addUser

    private boolean isUserExist(UserDao userDao, String userId) throws Exception {
        // Any non-null result from the lookup counts as existing. Exceptions pass to the catch in
        // addUser.
        boolean isExist = true;
        User user = userDao.getUserById(userId);

        if (user == null) {
            isExist = false;
        }
        return isExist;
    }

    public void prepareAddData() {
        // Either list may be null if its lookup failed, and both are passed to the action
        // unchanged.
        List<Gender> genderList = getGenderList();
        List<Role> roleList = getRoleList();

        //put into action
        action.setGenderList(genderList);
        action.setRoleList(roleList);
    }

    //在修改时准备数据，只需返回User和Roles
    public void prepareModifyData() {
        //prepare for the data before modifying
        prepareAddData();

        User user = null;
        String[] roles = null;//id string[]

        if (action.getUser() != null) {
            //getId
            String userId = action.getUser().getUserId();
            user = userId == null ? null : getUserById(userId);
            if (user != null) {
                // The stored hash is replaced by a marker before the user reaches the form.
                // modifyUser compares against the same string to tell an untouched password field
                // from a new password.
                user.setPassword("%%password%%");

                List<Role> userRoles = user.getRoles();
                // Role ids are copied in list order, so roles A then B give the array {A, B}.
                int nums = userRoles.size();
                roles = new String[nums];
                for (int i = 0; i < nums; i++) {
                    roles[i] = userRoles.get(i).getRoleId();
                }//end of for
            }//end of if
        }//end of if

        // When no user id was supplied, or it names no user, both user and roles are set to null.
        action.setUser(user);
        action.setRoles(roles);
    }//end of prepareModifyData

    public Result modifyUser() {
        Result result = new Result();

        // default result code
        result.setCode(-1);

        User iUser = action.getUser();//传入请求数据

        try {
            UserDao userDao = new UserDao();
            userDao.setEntityManager(entityManager);

            // The stored user is loaded and edited field by field instead of being replaced by the
            // submitted object. Fields not copied below, such as createTime, keep their stored
            // values.
            User user = getUserById(iUser.getUserId());//user为原来实体

            //修改密码
            if (!"%%password%%".equals(iUser.getPassword())) {
                // A changed password is encrypted, its change time is reset, and isDefaultPwd is
                // set to "1".
                String md5pwd = General.getEncryptString(iUser.getPassword());
                user.setPassword(md5pwd);
                // set modify password time,defualt password
                user.setModiPwdTime(CommonFunction.getCurTimestamp());
                user.setIsDefaultPwd("1");
            }//end of if

            //modify all others correspondly
            //1、设置简单类型
            user.setUserName(iUser.getUserName());
            //2、设置性别
            GenderDao genderDao = new GenderDao();
            genderDao.setEntityManager(entityManager);
            // Gender and department are looked up by the ids on the submitted objects, so the
            // stored user points at entities loaded through this entity manager rather than at the
            // request's copies.
            user.setGender(genderDao.getGenderById(iUser.getGender().getGenderId()));
            //3、设置部门
            DepartmentDao deptDao = new DepartmentDao();
            deptDao.setEntityManager(entityManager);
            user.setDepartment(deptDao.getDepartmentById(iUser.getDepartment().getDeptId()));

            user.setOfficeTel(iUser.getOfficeTel());
            user.setMobile(iUser.getMobile());
            user.setEmail(iUser.getEmail());
            user.setIsAdmin(iUser.getIsAdmin());
            user.setIsUsed(iUser.getIsUsed());
            user.setRemark(iUser.getRemark());
            user.setIsLock(iUser.getIsLock());
            user.setModPwdSomedays(iUser.getModPwdSomedays());
            user.setModDefaultPwd(iUser.getModDefaultPwd());

            //4、设置角色
            String[] roles = action.getRoles();
            List<Role> roleList = null;
            if (roles != null) {
                roleList = new ArrayList<Role>();
                RoleDao roleDao = new RoleDao();
                roleDao.setEntityManager(entityManager);
                for (String roleId : roles) {
                    roleList.add(roleDao.getRoleById(roleId));
                }//end of for
            }//end of if
            user.setRoles(roleList);

            userDao.updateUser(user);
            commit();
            result.setCode(0);
        } catch (Exception e) {
            rollback();
            e.printStackTrace();
        }//end of catch

        return result;
    }//end of modifyUser

    public Result deleteUser() {
        Result result = new Result();

        // default result code
        result.setCode(-1);

        try {
            UserDao userDao = new UserDao();
            userDao.setEntityManager(entityManager);

            String[] userIds = action.getUserSelect();
            String userId;
            // Users are not removed. Each selected one gets isUsed "0", and all updates commit
            // together, so one failure rolls back every change.
            for (int i = 0; i < userIds.length; i++) {
                userId = userIds[i];
                User user = userDao.getUserById(userId);
                user.setIsUsed("0");
                userDao.updateUser(user);
            }//end of for
            commit();
            result.setCode(0);
        } catch (Exception e) {
            rollback();
            e.printStackTrace();
        }//end of catch

        return result;
    }//end of deleteUser()

    public List<Gender> getGenderList() {
        List<Gender> list = null;

        try {
            GenderDao genderDao = new GenderDao();
            genderDao.setEntityManager(entityManager);

            list = genderDao.findAllGender();
            //加入''--->请选择...
            Gender selGender = new Gender();
            selGender.setGenderId("");
            selGender.setGenderDesc("请选择...");

            list.add(0, selGender);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    public List<Role> getRoleList() {
        List<Role> list = null;

        try {
            RoleDao roleDao = new RoleDao();
            roleDao.setEntityManager(entityManager);
            // Returns null if the lookup throws.
            list = roleDao.findAllRole();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public UserAction getAction() {
        return action;
    }

    public void setAction(UserAction action) {
        this.action = action;
    }

}
