/*
 * Serves a company-editing screen: execute has the busi object load the company and shows the
 * input view, and save keeps the busi Result and shows the save view. Each method hands this
 * action to busi with setAction before calling it.
 */
package com.cysarel.jpa.frame.action.manage;

import com.cysarel.jpa.frame.busi.manage.CompanyBusi;
import com.cysarel.jpa.frame.po.Company;
import com.cysarel.jpa.frame.util.Result;

public class CompanyAction extends ManageAction{
	private CompanyBusi busi;
	private Company company;
	private Result result;
	
	public String execute() throws Exception
	{
		busi.setAction(this);
		busi.loadCompany();
		return this.result("company/CompanyInput");
	}
	
	public String save() throws Exception
	{
		busi.setAction(this);
		// The Result is kept in the field that getResult returns.
		this.result = busi.saveCompany();
		return this.result("company/CompanySave");
	}
	
	public CompanyBusi getBusi() {
		return busi;
	}

	public void setBusi(CompanyBusi busi) {
		this.busi = busi;
	}

	public Company getCompany() {
		return company;
	}

	public void setCompany(Company company) {
		this.company = company;
	}

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}
	

}
