package com.cysarel.ezwork.javax.jdbc.exception;

/**
* <p>Title:对象描述:数据存储排序异常</p>
*/
public class SortException extends Exception {

	/**
	 * 构造函数，没有返回信息
	 */
	public SortException() {
		// Checked exception, so callers must catch or declare it.
		super();
	}

	/**
	 * 构造函数，有返回信息
	 * @param s 返回信息
	 */
	public SortException(String s) {
		// The message is kept as the detail text returned by getMessage().
		super(s);
	}

}
