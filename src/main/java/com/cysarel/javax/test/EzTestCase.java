/*
 * Base test case that gives every subclass a log4j logger named after its runtime class.
 */
package com.cysarel.javax.test;

import junit.framework.TestCase;

import org.apache.log4j.Logger;

public class EzTestCase extends TestCase {

	protected Logger log4j = Logger.getLogger(getClass());
	
}
