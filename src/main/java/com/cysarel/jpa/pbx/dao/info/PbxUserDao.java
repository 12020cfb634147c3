/*
 * Reads and writes PbxUser rows through the inherited JPA template. It looks rows up by extension
 * number, which is the primary key, or by linked user ID, either for any row or only rows whose
 * isUsed is '1'. It also persists, merges and removes rows.
 */
package com.cysarel.jpa.pbx.dao.info;

import com.cysarel.jpa.pbx.dao.InfoDao;
import com.cysarel.jpa.pbx.po.info.PbxUser;

import java.util.List;

/**
 * 分机用户Dao
 */
public class PbxUserDao extends InfoDao {

	 public PbxUser findByExtNo(String id){
		return getJpaTemplate().find(PbxUser.class,id);
	 }
	 
	 public PbxUser findByUserId(String userId){
		 List<PbxUser> list = getJpaTemplate().find("from PbxUser a where a.userId=?",new Object[]{userId});
		 // If several extensions share a user ID, only the first row the query returns is given
		 // back; no match gives null.
		 if(list.size()>0)
			 return  list.get(0);
		 else
			 return null;
	 }
	 
	 public PbxUser findValidUserById(String userId){
		 List<PbxUser> list = getJpaTemplate().find("from PbxUser a where a.isUsed='1' and a.userId=?",new Object[]{userId});
		 if(list.size()>0)
			 return  list.get(0);
		 else
			 return null;
	 }
	 
	 public void createPbxUser(PbxUser c){
		 getJpaTemplate().persist(c);
	 }
	 
    public void deletePbxUser(String extNo){
    	// Loads the entity by extension number first, since remove takes an entity rather than a
    	// key.
    	getJpaTemplate().remove(findByExtNo(extNo));
    }

    public void updatePbxUser(PbxUser c){
    	getJpaTemplate().merge(c);
    }
	
}
