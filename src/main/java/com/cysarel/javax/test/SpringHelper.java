/*
 * Eagerly built singleton that loads one Spring context from two XML files and hands out beans
 * from it by name. The files are resolved as file-system paths against the working directory.
 */
package com.cysarel.javax.test;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.FileSystemXmlApplicationContext;

public class SpringHelper {
	private final String[] path = {
			"WebRoot/WEB-INF/applicationContext.xml",
			"WebRoot/WEB-INF/config/spring-frame.xml"
	};
	private ApplicationContext context = null;
	private static final SpringHelper springHelper = new SpringHelper();

	private SpringHelper() {
		context = new FileSystemXmlApplicationContext(this.path);
	}

	public Object getBean(String beanName) {
		return context.getBean(beanName);
	}

	/**
	 * 获得唯一实例对象
	 * 
	 * @return
	 */
	public static SpringHelper getInstance() {
		return springHelper;
	}
}
