package com.cysarel.jpa.frame.util;

/**
 * 
 * @Description: 业务处理结果，code：0 成功，1 编号已存在或原密码错误，-1 失败
 */
public class Result {
	private int code;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}
}
