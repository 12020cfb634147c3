/*
 * Abstract base for the paging query classes in this package, adding nothing to AbstractPages.
 */
package com.cysarel.jpa.frame.dao;

import com.cysarel.ezwork.javax.dao.AbstractPages;

public abstract class FramePages extends AbstractPages{
}
