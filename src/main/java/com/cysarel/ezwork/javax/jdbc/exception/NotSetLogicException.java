package com.cysarel.ezwork.javax.jdbc.exception;

/**
* <p>Title:对象描述:未设置逻辑类</p>
*/
public class NotSetLogicException extends Exception {

	/**
	 * 构造函数，没有返回信息
	 */
	public NotSetLogicException() {
		// Checked exception, so callers must catch or declare it.
		super();
	}

	/**
	 * 构造函数，有返回信息
	 * @param s 返回信息
	 */
	public NotSetLogicException(String s) {
		// The message is kept as the detail text returned by getMessage().
		super(s);
	}

}
