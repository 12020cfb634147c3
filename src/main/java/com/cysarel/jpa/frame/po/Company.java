/*
 * JPA entity for a row of SYS_COMPANY, with the company name, address, telephone, fax and remark.
 * companyId is the primary key; no generator is declared, so the caller assigns it. The rest is
 * plain getters and setters.
 */
package com.cysarel.jpa.frame.po;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 
 * @Description: 公司信息持久化类
 */
@Entity
@Table(name="SYS_COMPANY")
public class Company {

	@Id
	@Column(name="COMPANY_ID")
	private String companyId; // 公司ID

	@Column(name="COMPANY_NAME")
	private String companyName; // 公司名称

	@Column(name="ADDRESS")
	private String address; // 地址

	@Column(name="TEL")
	private String tel; // 电话

	@Column(name="FAX")
	private String fax; // 传真

	@Column(name="REMARK")
	private String remark; // 备注

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
