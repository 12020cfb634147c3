/*
 * Fetches a Sequence by its name as primary key and merges changes to one back.
 */
package com.cysarel.jpa.frame.dao;

import com.cysarel.jpa.frame.po.Sequence;

public class SequenceDao extends FrameDao {

	public Sequence getSequenceByName(String seqName) {
		return getJpaTemplate().find(Sequence.class, seqName);
	}

	public void updateSequence(Sequence sequence) {
		getJpaTemplate().merge(sequence);
	}
}
