/*
 * JPA entity for SYS_VCL whose whole identity and content is the composite key held in VclPK.
 */
package com.cysarel.jpa.frame.po;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 
 * @Description: 受控术语表单
 */
@Entity
@Table(name="SYS_VCL")
public class Vcl {

	@EmbeddedId
	private VclPK pk;

	public VclPK getPk() {
		return pk;
	}

	public void setPk(VclPK pk) {
		this.pk = pk;
	}
	
	
	
}
