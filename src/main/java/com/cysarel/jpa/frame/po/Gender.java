/*
 * JPA entity for the SYS_CODE_GENDER code table. Each row pairs a text gender ID with a
 * description, a valid flag and a sort number.
 */
package com.cysarel.jpa.frame.po;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="SYS_CODE_GENDER")
public class Gender {

	@Id
	@Column(name="GENDER_ID")
	private String genderId; // 性别ID
	
	@Column(name="GENDER_DESC")
	private String genderDesc; // 性别描述
	
	@Column(name="IS_USED")
	private String isUsed; // 有效标识
	
	/**
	 * The sort number is a String, so ordering on this column is text ordering: "10" sorts before
	 * "9" unless the values are padded to the same length.
	 */
	@Column(name="SORT_NO")
	private String sortNo; // 排序号

	public String getGenderId() {
		return genderId;
	}

	public void setGenderId(String genderId) {
		this.genderId = genderId;
	}

	public String getGenderDesc() {
		return genderDesc;
	}

	public void setGenderDesc(String genderDesc) {
		this.genderDesc = genderDesc;
	}

	public String getIsUsed() {
		return isUsed;
	}

	public void setIsUsed(String isUsed) {
		this.isUsed = isUsed;
	}

	public String getSortNo() {
		return sortNo;
	}

	public void setSortNo(String sortNo) {
		this.sortNo = sortNo;
	}
	
	
}
