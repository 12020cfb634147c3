/*
 * Stores SysLog records and answers questions about them: create, merge, fetch by int id, remove
 * one or bulk delete all, list the rows whose status is '1', and check whether a user has such a
 * row. The bulk delete and the count run inside a JpaCallback, so they use the EntityManager
 * directly.
 */
package com.cysarel.jpa.frame.dao;

import com.cysarel.jpa.frame.po.SysLog;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.Query;

import org.springframework.orm.jpa.JpaCallback;

public class LogDao extends FrameDao {

	public void updateLog(SysLog sysLog) {
		getJpaTemplate().merge(sysLog);
	}

	public SysLog getLogById(int logId) {
		// The int id is boxed because the entity key is looked up as an Integer.
		return getJpaTemplate().find(SysLog.class, Integer.valueOf(logId));
	}

	public void createLog(SysLog sysLog) {
		getJpaTemplate().persist(sysLog);
	}

	public void removeLog(SysLog sysLog) {
		getJpaTemplate().remove(sysLog);
	}

	public void removeAllLogs() {
		// Bulk JPQL delete: the database removes the rows without loading them as entities.
		getJpaTemplate().execute(new JpaCallback() {
			public Object doInJpa(EntityManager manager)
					throws PersistenceException {
				String jpql = " delete from SysLog a ";
				Query query = manager.createQuery(jpql);
				query.executeUpdate();
				return null;
			}
		});
	}

	public List<SysLog> getOnlineLogList() {

		String jpql = " from SysLog a "
				+ " where a.status = '1'";

		return (List<SysLog>)getJpaTemplate().find(jpql);
	}

	public boolean isUsing(final String userId) {

		boolean isUsing = false;

		Long count = (Long) getJpaTemplate().execute(new JpaCallback() {

			public Object doInJpa(EntityManager manager)
					throws PersistenceException {
				String jpql = " select count(a.logId) "
						+ " from SysLog a "
						+ " where a.status = '1' "
						+ " and a.userId = :userId";

				Query query = manager.createQuery(jpql);
				query.setParameter("userId", userId);
				return query.setMaxResults(1).getSingleResult();
			}
		});

		if (count.intValue() > 0) {
			isUsing = true;
		}

		return isUsing;
	}
}
