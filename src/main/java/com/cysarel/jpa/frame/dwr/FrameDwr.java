/*
 * Base class that gives each subclass a log4j Logger named after its own runtime class.
 */
package com.cysarel.jpa.frame.dwr;

import org.apache.log4j.Logger;

/**
 * 
 * @Description: dwr 基类
 */
public class FrameDwr {
	protected Logger log4j = Logger.getLogger(this.getClass());
}
