/*
 * Checked exception raised when a column's data type does not match the type of the entity
 * property it maps to.
 */
package com.cysarel.ezwork.javax.jdbc.exception;

/**
* <p>Title:对象描述:指定的列的数据类型与实物类的属性类型不符合</p>
*/
public class ColumnTypeNotMatchException extends Exception {

	/**
	 * 构造函数，没有返回信息
	 */
	public ColumnTypeNotMatchException() {
		super();
	}

	/**
	 * 构造函数，有返回信息
	 * @param s 返回信息
	 */
	public ColumnTypeNotMatchException(String s) {
		super(s);
	}

}
