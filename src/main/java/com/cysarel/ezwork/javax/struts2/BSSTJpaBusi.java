/*
 * Base for JPA business classes that manages one primary EntityManager plus named extra ones, each
 * created from its own factory. The expected order is create, begin, commit or roll back, then
 * close. Single-manager steps do nothing while the primary manager is null, and each "Ex" step
 * applies the single-manager helper to every extra manager, doing nothing while the map is null.
 */
package com.cysarel.ezwork.javax.struts2;

import com.cysarel.ezwork.javax.aspect.IJpaAspect;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

/**
* <p>Title:对象描述:自定义的BSSTJpaBusi类</p>
* <p>Description: 凡使用JPA技术的各子业务类应继承此类</p>
*/
public class BSSTJpaBusi extends BSSTBusi implements IJpaAspect {
	
	private EntityManagerFactory entityManagerFactory;
	protected EntityManager entityManager;
	private HashMap<String,EntityManagerFactory> emFactoryEx;//数据库访问连接池扩展
	protected HashMap<String,EntityManager> entityManagerEx;//实体类扩展

	public EntityManagerFactory getEntityManagerFactory() {
		return entityManagerFactory;
	}

	public void setEntityManagerFactory(
			EntityManagerFactory entityManagerFactory) {
		this.entityManagerFactory = entityManagerFactory;
	}

	public EntityManager getEntityManager() {
		return entityManager;
	}

	public void setEntityManager(EntityManager entityManager) {
		this.entityManager = entityManager;
	}
	
	/**
	 * Does nothing without a factory, leaving entityManager as it was.
	 */
	public void createEntityManager(){
		if(entityManagerFactory == null)
			return;
		entityManager = entityManagerFactory.createEntityManager();
	}

	public HashMap<String, EntityManagerFactory> getEmFactoryEx() {
		return emFactoryEx;
	}

	public void setEmFactoryEx(HashMap<String, EntityManagerFactory> emFactoryEx) {
		this.emFactoryEx = emFactoryEx;
	}

	public HashMap<String, EntityManager> getEntityManagerEx() {
		return entityManagerEx;
	}
	/**
	 * Returns null both when the extras were never created and when the name is not a key.
	 */
	public EntityManager getEntityManagerEx(String emName) {
		if(entityManagerEx == null)
			return null;
		return entityManagerEx.get(emName);
	}

	public void createEntityManagerEx(){
		if(emFactoryEx == null)
			return;
		// Each call replaces the map with a new one; with factories keyed "a" and "b", it then
		// holds two new managers under "a" and "b".
		entityManagerEx = new HashMap<String,EntityManager>();
		
		Set<Map.Entry<String, EntityManagerFactory>> entrySet =  emFactoryEx.entrySet();
		Iterator<Map.Entry<String, EntityManagerFactory>> emfIterator = entrySet.iterator();
		while(emfIterator.hasNext()){
			Map.Entry<String, EntityManagerFactory> entry = emfIterator.next();
			String keyName = entry.getKey();
			EntityManagerFactory emFactory = entry.getValue();
			entityManagerEx.put(keyName,emFactory.createEntityManager());//为各自定义的EntityManagerFactory创建EntityManager
		}				
	}
	
	public void beginTransaction(){
		if(entityManager == null)
			return;
		beginTransaction(entityManager);
	}
	
	public void beginTransaction(EntityManager em){
		// JPA's EntityTransaction.begin fails on an already active transaction, so this check
		// makes repeated begins harmless.
		if(!em.getTransaction().isActive())
			em.getTransaction().begin();
	}
	
	public void commit(){
		if(entityManager == null)
			return;
		commit(entityManager);
	}
	
	public void commit(EntityManager em){
		// Commit and rollback act only on an active transaction, so calling either after the
		// other, or without a begin, does nothing.
		if(em.getTransaction().isActive())
			em.getTransaction().commit();
	}

	public void rollback(){
		if(entityManager == null)
			return;
		rollback(entityManager);
	}
	
	public void rollback(EntityManager em){
		if(em.getTransaction().isActive())
			em.getTransaction().rollback();
	}
	
	public void beginTransactionEx(){
		if(entityManagerEx == null)
			return;
		Collection<EntityManager> emList = entityManagerEx.values();
		for(EntityManager em:emList)
			beginTransaction(em);
	}
	
	public void commitEx(){
		if(entityManagerEx == null)
			return;
		Collection<EntityManager> emList = entityManagerEx.values();
		for(EntityManager em:emList)
			commit(em);
	}
	
	
	public void rollbackEx(){
		if(entityManagerEx == null)
			return;
		Collection<EntityManager> emList = entityManagerEx.values();
		for(EntityManager em:emList)
			rollback(em);
	}

	public void closeEntityManager(){
		if(entityManager == null)
			return;
		closeEntityManager(entityManager);
		// Clearing the field turns later commit, rollback and close calls on the primary manager
		// into no-ops until a new one is created.
		entityManager = null;
	}
	
	public void closeEntityManager(EntityManager em){
		if(em.isOpen())
			em.close();
		em = null;
	}

	
	public void closeEntityManagerEx(){
		if(entityManagerEx == null)
			return;
		Collection<EntityManager> emList = entityManagerEx.values();
		for(EntityManager em:emList)
			closeEntityManager(em);
		// Dropping the map makes getEntityManagerEx return null and the Ex methods do nothing
		// until createEntityManagerEx runs again.
		entityManagerEx = null;
	}

}
