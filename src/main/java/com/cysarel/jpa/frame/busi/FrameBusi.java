/*
 * Adds no members to BSSTJpaBusi; CommonBusi extends it to reach the inherited entityManager.
 */
package com.cysarel.jpa.frame.busi;

import com.cysarel.ezwork.javax.struts2.BSSTJpaBusi;

public class FrameBusi extends BSSTJpaBusi {
}
