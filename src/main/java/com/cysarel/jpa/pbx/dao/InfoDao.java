/*
 * Shared JPA DAO base that gives each subclass a logger named after its runtime class.
 */
package com.cysarel.jpa.pbx.dao;

import com.cysarel.ezwork.javax.dao.JpaDaoSupport;

import org.apache.log4j.Logger;

public class InfoDao extends JpaDaoSupport {
	
	protected Logger log4j=Logger.getLogger(this.getClass());

}
