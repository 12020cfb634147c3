package com.cysarel.jpa.frame.util;

/**
 * 
 * @Description: Const
 */
public class Const {
	/**
	 * 用户登录对象存储密钥
	 */
	public static String USER_KEY = "ezframe.user";
	/**
	 * 用户样式密钥
	 */
	public static String THEME_KEY = "ezframe.theme";
	
}
