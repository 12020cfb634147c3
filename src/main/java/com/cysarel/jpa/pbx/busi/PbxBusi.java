/*
 * Module base for pbx business classes, adding nothing to BSSTJpaBusi.
 */
package com.cysarel.jpa.pbx.busi;

import com.cysarel.ezwork.javax.struts2.BSSTJpaBusi;

public class PbxBusi extends BSSTJpaBusi {

}
