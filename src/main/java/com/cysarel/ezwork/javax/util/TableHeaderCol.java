/*
 * Renders one table header cell as an opening TH tag and a closing part that may hold a sort
 * arrow. getStartHTML reads the current sort column and type from the shared TableHeader given to
 * setHeader. It stores them, with an arrow-image map, in fields that getEndHTML reads later. So
 * setHeader, getStartHTML and getEndHTML must be called in that order.
 */
package com.cysarel.ezwork.javax.util;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 表格的列ＴＨ
 * 
 */
public class TableHeaderCol implements Serializable {

	private String name; // 列名
	private String width; // 宽度
	private String height; // 高度
	
	private TableHeader header;
	private HashMap map; // 保存排序状态图片
	private String sortCol; // 排序的列名
	private String sortType; // 排序的方式(升序，降序)

	
	public void setHeader(TableHeader header)
	{
		this.header = header;
	}
	
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getWidth() {
		return this.width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public String getHeight() {
		return this.height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	/**
	 * 获得开始标签HTML
	 * 
	 * @return
	 */
	public String getStartHTML() {
		String html = "";
		this.sortCol = this.header.getSortCol();
		this.sortType = this.header.getSortType();
		String firstClickSortType = this.header.getFirstClickSortType();
		this.map = new HashMap();
		this.map.put("asc", this.header.getSortDesc()); // 排序箭头(倒序)
		this.map.put("desc", this.header.getSortAsc()); // 排序箭头（正序）

		html = "<TH";
		if (width != null)
			html += " width=\"" + width + "\"";
		if (height != null)
			html += " height=\"" + height + "\"";
		if (name != null) {
			// The sortType attribute holds the order a click should request: with the header
			// sorted by "age" asc, the "age" column gets "desc", and any other column gets the
			// first-click order.
			if (name.equals(sortCol)) {
				sortType = sortType.equalsIgnoreCase("asc") ? "desc" : "asc";
			} else {
				sortType = firstClickSortType;
			}
			html += " colName=\"" + name + "\"";
			html += " sortType=\"" + sortType + "\"";
		}
		html += " nowrap>";
		return html;
	}

	/**
	 * 获得结束此行的标签Html
	 * 
	 * @return
	 */
	public String getEndHTML() {
		String html = "";
		if (name != null) {
			String imgSrc = "";
			if (name.equals(sortCol)) {
				// The lookup uses the flipped type, so a column now sorted asc (flipped to "desc")
				// shows the header's ascending arrow.
				imgSrc = (String) this.map.get(sortType);
			}
			if (!imgSrc.equals("")) {
				html = "<img src=\"" + imgSrc + "\">";
			}
		}
		html += "</TH>";
		return html;
	}
}
