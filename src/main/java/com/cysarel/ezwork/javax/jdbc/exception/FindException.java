package com.cysarel.ezwork.javax.jdbc.exception;

/**
* <p>Title:对象描述:数据查找异常</p>
*/
public class FindException extends Exception {

	/**
	 * 构造函数，没有返回信息
	 */
	public FindException() {
		// Checked exception, so callers must catch or declare it.
		super();
	}

	/**
	 * 构造函数，有返回信息
	 * @param s 返回信息
	 */
	public FindException(String s) {
		// The message is kept as the detail text returned by getMessage().
		super(s);
	}

}
