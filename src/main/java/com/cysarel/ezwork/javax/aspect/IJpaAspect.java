package com.cysarel.ezwork.javax.aspect;

import java.util.HashMap;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

/**
 * JPA事务切面对象接口
 * @version 1.0
 */
public interface IJpaAspect {

	/**
	 * 获取EntityManagerFactory对象
	 * @return EntityManagerFactory
	 */
	public EntityManagerFactory getEntityManagerFactory();

	/**
	 * 赋予 EntityManagerFactory对象
	 * @param entityManagerFactory
	 */
	public void setEntityManagerFactory(
			EntityManagerFactory entityManagerFactory);

	/**
	 * 获取EntityManager对象
	 * @return EntityManager
	 */
	public EntityManager getEntityManager();

	/**
	 * 赋予 EntityManager对象
	 * @param entityManager
	 */
	public void setEntityManager(EntityManager entityManager);

	/**
	 * 根据EntityManagerFactory对象,创建EntityManager对象
	 */
	public void createEntityManager();

	/**
	 * 获取扩展EntityManagerFactory对象集合
	 * @return HashMap<String, EntityManagerFactory>
	 */
	public HashMap<String, EntityManagerFactory> getEmFactoryEx();

	/**
	 * 赋予 扩展EntityManagerFactory对象集合 
	 * @param emFactoryEx
	 */
	public void setEmFactoryEx(
			HashMap<String, EntityManagerFactory> emFactoryEx);

	/**
	 * 根据扩展EntityManagerFactory对象集合,创建EntityManager对象集合
	 */
	public void createEntityManagerEx();

	/**
	 * 开启事务
	 */
	public void beginTransaction();

	/**
	 * 开启事务
	 * @param em
	 */
	public void beginTransaction(EntityManager em);

	/**
	 * 事务提交
	 */
	public void commit();

	/**
	 * 事务提交
	 * @param em
	 */
	public void commit(EntityManager em);

	/**
	 * 事务回滚
	 */
	public void rollback();

	/**
	 * 事务回滚
	 * @param em
	 */
	public void rollback(EntityManager em);

	/**
	 * 扩展开启事务
	 */
	public void beginTransactionEx();

	/**
	 * 扩展事务提交
	 */
	public void commitEx();

	/**
	 * 扩展事务回滚
	 */
	public void rollbackEx();

	/**
	 * 关闭EntityManager
	 */
	public void closeEntityManager();

	/**
	 * 关闭EntityManager
	 * @param em
	 */
	public void closeEntityManager(EntityManager em);

	/**
	 * 关闭EntityManager集合
	 */
	public void closeEntityManagerEx();

}
