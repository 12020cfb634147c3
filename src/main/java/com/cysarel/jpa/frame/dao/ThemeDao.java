/*
 * Lists the themes ordered by name and reads one theme's main frame URL.
 */
package com.cysarel.jpa.frame.dao;

import com.cysarel.jpa.frame.po.Theme;

import java.util.List;

public class ThemeDao extends FrameDao {
	
	public List findAllThemes() {
		return getJpaTemplate().find("from Theme a order by a.themeName");
	}
	
	public String getMainFrameUrl(String themeName){
		
		// The theme must exist, because find returns null for an unknown name.
		Theme theme = getJpaTemplate().find(Theme.class, themeName);
		
		return theme.getMainFrameUrl();
	}
}
