/*
 * JPA entity for SYS_PARAM, a keyed name/value pair. getIntParamValue reads the stored text as an
 * int.
 */
package com.cysarel.jpa.frame.po;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 
 * @Description: 系统参数持久化类
 */
@Entity
@Table(name="SYS_PARAM")
public class SysParam {

	@Id
	@Column(name="PARAM_ID")
	private String paramId; // 参数ID

	@Column(name="PARAM_NAME")
	private String paramName; // 参数名称

	@Column(name="PARAM_VALUE")
	private String paramValue; // 参数值

	public String getParamId() {
		return paramId;
	}

	public void setParamId(String paramId) {
		this.paramId = paramId;
	}

	public String getParamName() {
		return paramName;
	}

	public void setParamName(String paramName) {
		this.paramName = paramName;
	}

	public String getParamValue() {
		return paramValue;
	}

	public void setParamValue(String paramValue) {
		this.paramValue = paramValue;
	}

	/**
	 * 整数形式的参数值
	 */
	public int getIntParamValue() {
		// Trimming first lets " 30 " parse to 30; a null value throws NullPointerException and
		// non-numeric text throws NumberFormatException.
		return Integer.parseInt(paramValue.trim());
	}
}
