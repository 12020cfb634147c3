/*
 * Common base for the management business classes; adds nothing to FrameBusi.
 */
package com.cysarel.jpa.frame.busi.manage;

import com.cysarel.jpa.frame.busi.FrameBusi;

public class ManageBusi extends FrameBusi {

}
