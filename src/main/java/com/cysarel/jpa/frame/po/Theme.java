/*
 * JPA entity for SYS_THEME: each theme name maps to the URL of its main frame.
 */
package com.cysarel.jpa.frame.po;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 
 * @Description: 主题持久化类
 */
@Entity
@Table(name="SYS_THEME")
public class Theme {

	/**
	 * The name itself is the key, so a renamed theme is a different row.
	 */
	@Id
	@Column(name="THEME_NAME")
	private String themeName; // 主题名称

	@Column(name="MAIN_FRAME_URL")
	private String mainFrameUrl; // 主框架地址

	public String getThemeName() {
		return themeName;
	}

	public void setThemeName(String themeName) {
		this.themeName = themeName;
	}

	public String getMainFrameUrl() {
		return mainFrameUrl;
	}

	public void setMainFrameUrl(String mainFrameUrl) {
		this.mainFrameUrl = mainFrameUrl;
	}
}
