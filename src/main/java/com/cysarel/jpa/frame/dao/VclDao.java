/*
 * Resolves which menus a user may see from Vcl rows, each keyed by member type, member id and menu
 * id, and maintains those rows. Type 'U' rows match the user's id, type 'R' rows match any role in
 * the user's comma-separated role list, and only menus with isUsed '1' are returned. Unlike the
 * FrameDao classes, it extends JpaDaoSupport directly.
 */
package com.cysarel.jpa.frame.dao;

import com.cysarel.ezwork.javax.dao.JpaDaoSupport;
import com.cysarel.ezwork.javax.util.General;
import com.cysarel.jpa.frame.po.SysMenu;
import com.cysarel.jpa.frame.po.User;
import com.cysarel.jpa.frame.po.Vcl;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.Query;

import org.springframework.orm.jpa.JpaCallback;

public class VclDao extends JpaDaoSupport {

	@SuppressWarnings("unchecked")
	public List<SysMenu> getUserMenus(User user) {
		// A null parent id means no parent filter, so all visible menus are returned.
		return getUserMenus(user, null);
	}

	@SuppressWarnings("unchecked")
	public List<SysMenu> getUserMenus(User user, String pMenuId) {
		String userId = user.getUserId();
		String roleList = user.getRoleList();
		// Quotes each role for the in list, so "r1,r2" becomes "'r1','r2'"; the result is written
		// into the JPQL text rather than bound as a parameter.
		roleList = "'" + General.replaceString(roleList, ",", "','") + "'";

		List<SysMenu> list = null;

		// The distinct keyword stops a menu granted both to the user and to a role from appearing
		// twice.
		String jpql = " select distinct a "
				+ " from SysMenu a, Vcl b "
				+ " where a.menuId = b.pk.menuId and "
				+ "	a.isUsed='1' and "
				+ "   ((b.pk.memberType = 'U' and " 
				+ "    b.pk.memberId = ?1) or "
				+ "   (b.pk.memberType = 'R' and "
				+ "    b.pk.memberId in (" 
				+ roleList + "))) ";

		Object[] params = new Object[] { userId };

		// A non-empty parent id narrows the result to that menu's children, passed as ?2.
		if (pMenuId != null && !"".equals(pMenuId)) {
			jpql += " and a.pMenuId = ?2";
			params = new Object[] { userId, pMenuId };
		}

		jpql += " order by a.sortNo";

		list = (List<SysMenu>) getJpaTemplate().find(jpql, params);

		return list;
	}
	
	@SuppressWarnings("unchecked")
	public List<SysMenu> getUserMenusFromRoles(User user) {
		String roleList = user.getRoleList();
		roleList = "'" + General.replaceString(roleList, ",", "','") + "'";

		List<SysMenu> list = null;

		// Same menu lookup as getUserMenus, but with role grants only, no parent filter and no
		// ordering.
		String jpql = " select distinct a "
				+ " from SysMenu a, Vcl b "
				+ " where a.menuId = b.pk.menuId and "
				+ "	a.isUsed='1' and "
				+ " (b.pk.memberType = 'R' and "
				+ " b.pk.memberId in ("
				+ roleList + ")) ";
		list = (List<SysMenu>) getJpaTemplate().find(jpql);
		return list;
	}	

	@SuppressWarnings("unchecked")
	public List<SysMenu> getAllMenus() {

		String jpql = " from SysMenu a "
				+ " where a.isUsed='1' "
				+ " order by a.sortNo asc";

		return (List<SysMenu>) getJpaTemplate().find(jpql);
	}

	public void saveVcl(Vcl vcl) {
		getJpaTemplate().merge(vcl);
	}

	/**
	 * Bulk delete of every grant held by one member, done without loading the rows.
	 */
	public void removeVcl(final String memberType, final String memberId) {

		getJpaTemplate().execute(new JpaCallback() {
			public Object doInJpa(EntityManager manager)
					throws PersistenceException {

				String jpql = " delete from Vcl a "
						+ " where a.pk.memberType = :memberType "
						+ "   and a.pk.memberId = :memberId";

				Query query = manager.createQuery(jpql);
				query.setParameter("memberType", memberType);
				query.setParameter("memberId", memberId);
				query.executeUpdate();

				return null;
			}
		});
	}

	@SuppressWarnings("unchecked")
	public List<Vcl> getVcl(final String memberType, final String memberId) {

		Object obj = getJpaTemplate().execute(new JpaCallback() {
			public Object doInJpa(EntityManager manager)
					throws PersistenceException {

				String jpql = " from Vcl a "
						+ " where a.pk.memberType = :memberType "
						+ "   and a.pk.memberId = :memberId";

				Query query = manager.createQuery(jpql);
				query.setParameter("memberType", memberType);
				query.setParameter("memberId", memberId);

				return query.getResultList();
			}
		});
		
		List<Vcl> list = (List<Vcl>) obj;

		return list;
	}

}
