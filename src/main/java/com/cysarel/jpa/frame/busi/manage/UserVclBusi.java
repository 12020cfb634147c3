/*
 * Supplies the paged user list for a selection view. Only users with isUsed "1" are searched,
 * filtered by the action's keyword, and each user on the page gets its roles turned into a single
 * string through CommonFunction.getStrRoles. The action must be set before getPageData is called.
 */
package com.cysarel.jpa.frame.busi.manage;

import com.cysarel.jpa.frame.action.manage.vcl.UserAction;
import com.cysarel.jpa.frame.dao.UserPages;
import com.cysarel.jpa.frame.po.Role;
import com.cysarel.jpa.frame.po.User;
import com.cysarel.jpa.frame.util.CommonFunction;

import java.util.List;

public class UserVclBusi extends ManageBusi {

    private UserAction action;

    /**
     * get PageData for user page.
     *
     * @return list.
     */
    public List<User> getPageData() {
        List<User> list = null;
        try {
            UserPages pages = new UserPages();
            pages.setEntityManager(entityManager);
            pages.setKeyword(action.getKeyword());
            pages.setIsUsed("1");//fixed condition

            initPages(action, pages);

            if (action != null) {
                list = pages.getCurPageData();
                action.setPageInfo(pages);
            }//end of if
        } catch (Exception e) {
            e.printStackTrace();
        }//end of catch

        // When paging threw, list is null, no role strings are built, and null is returned.
        if (list != null) {
            String str;
            for (User user : list) {
                List<Role> roles = user.getRoles();
                // The string is stored on the user through setRoleList, so it travels with the
                // page data.
                str = CommonFunction.getStrRoles(roles);
                user.setRoleList(str);
            }//end of for each
            return list;
        }//end of if

        return list;
    }//end of getPageData()

    public UserAction getAction() {
        return action;
    }

    public void setAction(UserAction action) {
        this.action = action;
    }
}
