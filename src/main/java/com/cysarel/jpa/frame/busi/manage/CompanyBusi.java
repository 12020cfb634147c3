/*
 * Loads and saves the single company record, always under the fixed id "0001", by reading from and
 * writing to the action. A save commits and returns code 0, or rolls back and returns -1.
 */
package com.cysarel.jpa.frame.busi.manage;

import com.cysarel.jpa.frame.action.manage.CompanyAction;
import com.cysarel.jpa.frame.dao.CompanyDao;
import com.cysarel.jpa.frame.po.Company;
import com.cysarel.jpa.frame.util.Result;

public class CompanyBusi extends ManageBusi {
	private CompanyAction action;
	
	public void loadCompany() {
		Company company = null;
		// Fixed id; if the lookup throws, the action receives a null company.
		String companyId = "0001";

		try {
			CompanyDao dao = new CompanyDao();
			dao.setEntityManager(entityManager);
			company = dao.getCompanyById(companyId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		action.setCompany(company);
	}
	
	// 保存公司信息
	public Result saveCompany(){
		Result result = new Result();
		// -1 means failure and 0 means success.
		result.setCode(-1);
		try{
			Company company = action.getCompany();
			//设置公司id
			company.setCompanyId("0001");
			// The id is forced just above, so the save always targets the same record whatever id
			// the form sent.
			CompanyDao dao = new CompanyDao();
			dao.setEntityManager(entityManager);
			dao.saveCompany(company);
			commit();
			result.setCode(0);	
		}catch(Exception e){
			rollback();
			e.printStackTrace();
		}
		return result;
	}
	
	
	public CompanyAction getAction() {
		return action;
	}

	public void setAction(CompanyAction action) {
		this.action = action;
	}

}
