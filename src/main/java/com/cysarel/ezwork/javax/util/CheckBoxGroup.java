/*
 * Renders a group of checkbox or radio inputs as HTML, with each item's value and label taken
 * either from two parallel string arrays or from two named columns of a Datastore. The
 * constructors record which source is used in dsFrom, and getItemNums, getValue and getText branch
 * on it. Preselected values are kept both as the given string and as the array that General.split
 * makes from it, and that array is what decides which inputs are checked. getHTML can lay the
 * inputs out in an HTML table of cols cells per row.
 */
package com.cysarel.ezwork.javax.util;

import com.cysarel.ezwork.javax.jdbc.Datastore;

import java.io.Serializable;

public class CheckBoxGroup implements Serializable {
	private String dsFrom;
	private Datastore ds;
	private String valueColName,  textColName;
	private String value[], text[], defaultValue;
	private String defaultValueArray[] = null;
	/**
	 * Any string may be set through setInputType; it is escaped and written as the type attribute
	 * of every input.
	 */
	private String inputType = CHECKBOX;
	/**
	 * getHTML takes i % cols while useTable is true, so a value of zero throws ArithmeticException
	 * there.
	 */
	private int cols = 4;
	private boolean useTable = true;
	public static final String CHECKBOX = "checkbox", RADIO = "radio";
	public CheckBoxGroup(Datastore ds, String valueColName, String textColName, Object[] defaultValues) {
		initDsGroup(ds,valueColName,textColName,getDefaultValues(defaultValues));
	}
	public CheckBoxGroup(Datastore ds, String valueColName, String textColName, String defaultValues) {
		initDsGroup(ds,valueColName,textColName,defaultValues);
	}
	/**
	 * Joins the elements' toString() values with commas and no trailing comma, e.g. {"a", 1, "b"}
	 * gives "a,1,b". An empty array gives "", and a null element throws NullPointerException.
	 */
	private String getDefaultValues(Object[] defaultValues) {
		String defaultValue = "";
		for(int i=0;i<defaultValues.length;i++) {
			if (i == (defaultValues.length - 1)) {
				defaultValue += defaultValues[i].toString();
			} else {
				defaultValue += defaultValues[i].toString() + ",";
			}
		}
		return defaultValue;
	}
	/**
	 * Every later read of an item goes to the Datastore because dsFrom is "datastore".
	 */
	private void initDsGroup(Datastore ds, String valueColName, String textColName, String defaultValue) {
		dsFrom = "datastore";
		this.ds = ds;
		this.valueColName = valueColName;
		this.textColName = textColName;
		this.defaultValue = defaultValue;
		this.defaultValueArray =General.split(defaultValue);
	}
	public CheckBoxGroup(String [] value,String [] text,Object[] defaultValues) {
		initArrayGroup(value,text,getDefaultValues(defaultValues));
	}
	public CheckBoxGroup(String [] value,String [] text,String defaultValue) {
		initArrayGroup(value,text,defaultValue);
	}

	private void initArrayGroup(String [] value,String [] text,String defaultValue) {
		dsFrom = "array";
		this.value = value;
		this.text=text;
		this.defaultValue = defaultValue;
		defaultValueArray = General.split(defaultValue);
	}
	public int getItemNums() {
		if (dsFrom.equals("array")) {
			return value.length;
		} else {
			// In this mode the item count is the Datastore's row count.
			return ds.rowCount();
		}
	}
	public String getText(int rowNo) throws Exception{
		if (dsFrom.equals("array")) {
			return text[rowNo];
		} else {
			// Item indexes start at 0 but Datastore rows are read from 1, so item 0 is row 1; a
			// null cell becomes the text "null" through string concatenation.
			return ds.getObject(rowNo+1,textColName) + "";
		}
	}
	public String getValue(int rowNo) throws Exception{
		if (dsFrom.equals("array")) {
			return value[rowNo];
		} else {
			return ds.getObject(rowNo+1,valueColName) + "";
		}
	}
	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
		this.defaultValueArray = General.split(defaultValue);
	}
	public String getDefaultValue() {
		return this.defaultValue;
	}
	public void setInputType(String type) {
		this.inputType = type;
	}
	public void setCols(int cols) {
		this.cols = cols;
	}
	/**
	 * Matching is exact and case-sensitive, and the search stops at the first equal entry.
	 */
	public boolean isValueInDefault(String value) {
		boolean inDefault = false;
		for(int i=0;i< defaultValueArray.length;i++) {
			if (defaultValueArray[i].equals(value)) {
				inDefault = true;
				break;
			}
		}
		return inDefault;
	}
	/**
	 * For cols = 4 and 6 items, i = 0 opens a row and i = 3 closes it; i = 4 opens a second row,
	 * and the loop ends with i = 6 and endTR false, so two empty cells are added before the final
	 * tr closes. With no items the result is an empty table.
	 */
	public String getHTML(String itemName) throws Exception{
		String checkBoxGroupStr = "";
		boolean endTR = true;
		int rows = this.getItemNums();
		if (this.useTable) {
			checkBoxGroupStr += "<table width=\"100%\" border=\"0\">";
		}
		int i;
		for(i=0;i<rows;i++) {
			String objValue = this.getValue(i);
			String objText = this.getText(i);
			if (this.useTable) {
				if (i%this.cols == 0) {
					checkBoxGroupStr += "<tr>";
					endTR = false;
				}
				checkBoxGroupStr += "<td>";
			}
			// The id attribute repeats itemName, so every input in the group gets the same id.
			checkBoxGroupStr += "<input type=\"" + escapeHtml(inputType) + "\" name=\"" + escapeHtml(itemName) + "\" id= \"" + escapeHtml(itemName) + "\" value=\"" + escapeHtml(objValue) + "\" ";
			String checked = "";
			if (isValueInDefault(objValue)) {
				checked = "checked";
			}
			checkBoxGroupStr += checked + ">" + escapeHtml(objText) + "\r\n";
			if (this.useTable) {
				checkBoxGroupStr += "</td>";
				// The endTR check keeps a row from being closed twice and tells the code after the
				// loop whether padding is still needed.
				if ((i+1)%this.cols == 0 && !endTR) {
					checkBoxGroupStr += "</tr>";
					endTR = true;
				}
			}
		}
		if (this.useTable) {
			// endTR is still true when the item count is a multiple of cols, so no padding is
			// added in that case.
			if (!endTR) {
				// pad the last, incomplete row with empty cells
				for(int j= (i%this.cols);j<this.cols;j++) {
					checkBoxGroupStr += "<td></td>";
				}
				checkBoxGroupStr += "</tr>";
			}
			checkBoxGroupStr += "</table>";
		}
		return checkBoxGroupStr;
	}
	public void setUseTable(boolean useTable) {
		this.useTable = useTable;
	}
	/**
	 * Escapes the five characters that matter in HTML text and quoted attributes, and so in XML too.
	 * Null becomes "".
	 */
	public static String escapeHtml(String s) {
		if (s == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

}
