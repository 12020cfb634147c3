/*
 * JPA entity for SYS_SEQUENCE, with one row per named counter. DbBakLog's table generator and
 * CommonFunction's getCurSequenceValue and getNextSequenceValue all read and advance these same
 * rows.
 */
package com.cysarel.jpa.frame.po;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="SYS_SEQUENCE")
public class Sequence {
	@Id
	@Column(name="SEQ_NAME")
	private String seqName; // 序列名称
	
	@Column(name="SEQ_VALUE")
	private int seqValue; // 序列值

	public String getSeqName() {
		return seqName;
	}

	public void setSeqName(String seqName) {
		this.seqName = seqName;
	}

	public int getSeqValue() {
		return seqValue;
	}

	public void setSeqValue(int seqValue) {
		this.seqValue = seqValue;
	}

	
}
