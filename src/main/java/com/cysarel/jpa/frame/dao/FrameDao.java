/*
 * Base DAO that adds a log4j Logger named after the runtime subclass.
 */
package com.cysarel.jpa.frame.dao;

import com.cysarel.ezwork.javax.dao.JpaDaoSupport;

import org.apache.log4j.Logger;

public class FrameDao extends JpaDaoSupport {
	protected Logger log4j = Logger.getLogger(getClass());
}
