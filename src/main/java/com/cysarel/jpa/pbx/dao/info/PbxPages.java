/*
 * Abstract paging base for PBX queries; it adds nothing to AbstractPages.
 */
package com.cysarel.jpa.pbx.dao.info;

import com.cysarel.ezwork.javax.dao.AbstractPages;

public abstract class PbxPages extends AbstractPages{

}
