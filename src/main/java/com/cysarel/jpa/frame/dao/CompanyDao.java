/*
 * Reads a Company by primary key and saves one through merge, using the template inherited from
 * FrameDao.
 */
package com.cysarel.jpa.frame.dao;

import com.cysarel.jpa.frame.po.Company;

public class CompanyDao extends FrameDao {

	public Company getCompanyById(String companyId) {
		return getJpaTemplate().find(Company.class, companyId);
	}
	
	public void saveCompany(Company company){
		getJpaTemplate().merge(company);
	}
}
