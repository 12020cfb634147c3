/*
 * Role lookups and writes, plus a search for selectable users filtered by keyword and by an
 * exclusion list. The search builds its JPQL and binds parameters in two passes that test the same
 * conditions, so a clause and its parameter always appear together.
 */
package com.cysarel.jpa.frame.dao;

import com.cysarel.jpa.frame.po.Role;
import com.cysarel.jpa.frame.po.User;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.Query;

import org.springframework.orm.jpa.JpaCallback;

public class RoleDao extends FrameDao {

	public Role getRoleById(String roleId) {
		return getJpaTemplate().find(Role.class, roleId);
	}

	public List<Role> findAllRole() {
		return getJpaTemplate().find("from Role a order by a.roleId");
	}

	public void createRole(Role role) {
		getJpaTemplate().persist(role);
	}

	public void updateRole(Role role) {
		getJpaTemplate().merge(role);
	}

	public List<User> getCanSelectUsers(final String keyword, final String exclude) {

		Object obj = getJpaTemplate().execute(new JpaCallback() {
			public Object doInJpa(EntityManager manager) throws PersistenceException {
				
				String jpql = " from User a where 1 = 1";
				
				// A null or empty keyword adds no filter; otherwise it is matched as a substring
				// of the id or the name.
				if (keyword != null && !"".equals(keyword)) {

					jpql += " and (a.userId like :keyword or "
								+ " a.userName like :keyword) ";
				}				
				
				if (exclude != null && !"".equals(exclude)) {
					
					jpql += " and a.userId not in (:exclude) ";
				}
				
				Query query = manager.createQuery(jpql);
				
				if (keyword != null && !"".equals(keyword)) {
					query.setParameter("keyword", "%" + keyword + "%");
				}

				if (exclude != null && !"".equals(exclude)) {
					// exclude为逗号分隔的用户ID，可带单引号（'a','b'）
					List<String> ids = new ArrayList<String>();
					for (String id : exclude.split(",")) {
						// Each item is trimmed, one leading and one trailing quote are removed,
						// and doubled quotes are collapsed: 'o''b' becomes o'b.
						ids.add(id.trim().replaceAll("^'|'$", "").replace("''", "'"));
					}
					query.setParameter("exclude", ids);
				}

				return query.getResultList();
			}
		});
		
		List<User> list = (List<User>) obj;

		return list;
	}
}
