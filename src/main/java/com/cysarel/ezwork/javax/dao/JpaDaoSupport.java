package com.cysarel.ezwork.javax.dao;

import org.apache.log4j.Logger;

/**
 * Jpa数据操作抽象类
 * @version 1.0
 */
public class JpaDaoSupport extends org.springframework.orm.jpa.support.JpaDaoSupport {

	/**
	 * log对象
	 */
	protected Logger log4j = Logger.getLogger(this.getClass());

}
