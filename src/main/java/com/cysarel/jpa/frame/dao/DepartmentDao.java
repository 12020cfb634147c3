/*
 * Department lookups and writes: fetch by id, list or count the children of a parent department,
 * and persist or merge a department. Listing builds positional JPQL, while the count runs in a
 * JpaCallback with a named parameter.
 */
package com.cysarel.jpa.frame.dao;

import com.cysarel.jpa.frame.po.Department;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.Query;

import org.springframework.orm.jpa.JpaCallback;

public class DepartmentDao extends FrameDao {

	public Department getDepartmentById(String deptId) {
		return getJpaTemplate().find(Department.class, deptId);
	}

	public List<Department> findChildDept(String pDeptId, String isUsed) {

		String jpql = "from Department a where a.pDeptId=?1";

		Object[] params = new Object[] { pDeptId };

		// The value "-1" turns off the isUsed filter; any other value, null included, adds it as
		// ?2, and the params array is rebuilt to match.
		if (!"-1".equals(isUsed)) {
			jpql += " and a.isUsed=?2";
			params = new Object[] { pDeptId, isUsed };
		}

		jpql += " order by a.sortNo";

		return getJpaTemplate().find(jpql, params);
	}

	public boolean hasChildDept(final String pDeptId) {

		boolean hasChild = false;

		// Counts the rows under the parent; any count above zero means at least one child exists.
		Long count = (Long) getJpaTemplate().execute(new JpaCallback() {
			public Object doInJpa(EntityManager manager) throws PersistenceException {
				String jpql = " select count(a.deptId) "
						+ " from Department a where a.pDeptId=:pDeptId";
				Query query = manager.createQuery(jpql);
				query.setParameter("pDeptId", pDeptId);
				return query.setMaxResults(1).getSingleResult();
			}
		});

		if (count.intValue() > 0) {
			hasChild = true;
		}

		return hasChild;
	}

	public void createDept(Department dept) {
		getJpaTemplate().persist(dept);
	}

	public void updateDept(Department dept) {
		getJpaTemplate().merge(dept);
	}
}
