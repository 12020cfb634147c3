/*
 * Holds a main JPA entity manager and a named map of extra ones, each built from its configured
 * factory, with lifecycle operations over them. A caller such as an aspect creates the managers,
 * begins transactions, runs its work, then commits or rolls back and closes. The no-argument and
 * Ex methods return quietly when their manager or map is absent, while the single-manager
 * overloads need a non-null argument. Closing clears the fields, so the create methods must run
 * again before reuse.
 */
package com.cysarel.ezwork.javax.dwr;

import com.cysarel.ezwork.javax.aspect.IJpaAspect;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

/**
 * 
 * JPA的数据操作的抽象类
 * 
 * @version 1.0
 */
public class DwrJpaBase extends DwrBase implements IJpaAspect {

	/**
	 * JPA EntityManagerFactory(JPA实体管理器工厂)
	 */
	private EntityManagerFactory entityManagerFactory;
	/**
	 * JPA EntityManager(JPA实体管理器)
	 */
	protected EntityManager entityManager;

	/**
	 * The keys name each extra factory and are reused as keys for the managers built from them.
	 */
	private HashMap<String, EntityManagerFactory> emFactoryEx;

	/**
	 * Filled by createEntityManagerEx with one manager per factory key; it is null before that and
	 * after closeEntityManagerEx.
	 */
	protected HashMap<String, EntityManager> entityManagerEx;

	/**
	 * 获取 JPA实体管理器工厂对象
	 * @return EntityManagerFactory
	 */
	public EntityManagerFactory getEntityManagerFactory() {
		return entityManagerFactory;
	}

	/**
	 * 设置 JPA实体管理器工厂对象
	 * @param entityManagerFactory
	 */
	public void setEntityManagerFactory(EntityManagerFactory entityManagerFactory) {
		this.entityManagerFactory = entityManagerFactory;
	}

	/**
	 * 获取 JPA实体管理器对象
	 * @return EntityManager
	 */
	public EntityManager getEntityManager() {
		return entityManager;
	}

	/**
	 * 设置 JPA实体管理器对象
	 * @param EntityManager
	 */
	public void setEntityManager(EntityManager entityManager) {
		this.entityManager = entityManager;
	}

	/**
	 * 创建实体管理器
	 */
	public void createEntityManager() {
		// With no factory set, the field keeps its previous value, which may be null.
		if (entityManagerFactory == null) {
			return;
		}

		entityManager = entityManagerFactory.createEntityManager();
	}

	/**
	 * 获取扩展实体管理器工厂HashMap集合对象
	 * @return HashMap<String, EntityManagerFactory>
	 */
	public HashMap<String, EntityManagerFactory> getEmFactoryEx() {
		return emFactoryEx;
	}

	/**
	 * 设置扩展实体管理器工厂HashMap集合对象
	 * @param emFactoryEx
	 */
	public void setEmFactoryEx(HashMap<String, EntityManagerFactory> emFactoryEx) {
		this.emFactoryEx = emFactoryEx;
	}

	/**
	 * 获取扩展实体管理器对象HashMap集合对象
	 * @return HashMap<String, EntityManager>
	 */
	public HashMap<String, EntityManager> getEntityManagerEx() {
		return entityManagerEx;
	}

	/**
	 * 获取扩展实体管理器对象HashMap集合对象
	 * @param emName
	 * @return EntityManager
	 */
	public EntityManager getEntityManagerEx(String emName) {
		// Returns null both when the map has not been built and when the name is not a key.
		if (entityManagerEx == null) {
			return null;
		}

		return entityManagerEx.get(emName);
	}

	/**
	 * 创建扩展实体管理器对象HashMap集合对象
	 */
	public void createEntityManagerEx() {
		if (emFactoryEx == null) {
			return;
		}

		// A new map replaces any earlier one, so each call builds new managers for every key.
		entityManagerEx = new HashMap<String, EntityManager>();
		Set<Map.Entry<String, EntityManagerFactory>> entrySet = emFactoryEx.entrySet();
		Iterator<Map.Entry<String, EntityManagerFactory>> emfIterator = entrySet.iterator();

		while (emfIterator.hasNext()) {
			Map.Entry<String, EntityManagerFactory> entry = emfIterator.next();
			String keyName = entry.getKey();
			EntityManagerFactory emFactory = entry.getValue();
			entityManagerEx.put(keyName, emFactory.createEntityManager());
		}
	}

	/**
	 * 开启事务
	 */
	public void beginTransaction() {
		if (entityManager == null) {
			return;
		}

		beginTransaction(entityManager);
	}

	/**
	 * 开启事务
	 * @param EntityManager em
	 */
	public void beginTransaction(EntityManager em) {
		// JPA throws IllegalStateException when begin is called on an active transaction, so this
		// check makes a repeated call harmless.
		if (!em.getTransaction().isActive()) {
			em.getTransaction().begin();
		}
	}

	/**
	 * 事务提交
	 */
	public void commit() {
		if (entityManager == null) {
			return;
		}

		commit(entityManager);
	}

	/**
	 * 事务提交
	 * @param EntityManager em
	 */
	public void commit(EntityManager em) {
		// Commit and rollback act only on an active transaction, so a call after the other one, or
		// with none begun, does nothing.
		if (em.getTransaction().isActive()) {
			em.getTransaction().commit();
		}
	}

	/**
	 * 事务回滚
	 */
	public void rollback() {
		if (entityManager == null) {
			return;
		}

		rollback(entityManager);
	}

	/**
	 * 事务回滚
	 * @param EntityManager em
	 */
	public void rollback(EntityManager em) {
		if (em.getTransaction().isActive()) {
			em.getTransaction().rollback();
		}
	}

	/**
	 * 开启事务(扩展实体管理器集合对象)
	 */
	public void beginTransactionEx() {
		if (entityManagerEx == null) {
			return;
		}

		// HashMap fixes no iteration order, so the extra transactions are begun, committed or
		// rolled back in no set order.
		Collection<EntityManager> emList = entityManagerEx.values();
		for (EntityManager em : emList) {
			beginTransaction(em);
		}
	}

	/**
	 * 事务提交(扩展实体管理器集合对象)
	 */
	public void commitEx() {
		if (entityManagerEx == null) {
			return;
		}

		Collection<EntityManager> emList = entityManagerEx.values();
		for (EntityManager em : emList) {
			commit(em);
		}
	}

	/**
	 * 事务回滚(扩展实体管理器集合对象)
	 */
	public void rollbackEx() {
		if (entityManagerEx == null) {
			return;
		}

		Collection<EntityManager> emList = entityManagerEx.values();
		for (EntityManager em : emList) {
			rollback(em);
		}
	}

	/**
	 * 关闭实体管理器对象
	 */
	public void closeEntityManager() {
		if (entityManager == null) {
			return;
		}

		closeEntityManager(entityManager);
		// Clearing the field lets a later createEntityManager start afresh and makes a repeated
		// close return early.
		entityManager = null;
	}

	/**
	 * 关闭实体管理器对象
	 * @param EntityManager
	 */
	public void closeEntityManager(EntityManager em) {
		// Managers that are already closed are skipped, since JPA throws IllegalStateException on
		// closing a closed manager.
		if (em.isOpen()) {
			em.close();
		}

		// This clears only the parameter; closeEntityManager() clears the entityManager field.
		em = null;
	}

	/**
	 * 关闭实体管理器对象(扩展实体管理器集合对象)
	 */
	public void closeEntityManagerEx() {
		if (entityManagerEx == null) {
			return;
		}

		Collection<EntityManager> emList = entityManagerEx.values();
		for (EntityManager em : emList) {
			closeEntityManager(em);
		}

		// With the map gone, later Ex calls stop at their null checks until createEntityManagerEx
		// runs again.
		entityManagerEx = null;
	}

}
