package com.cysarel.ezwork.javax.util;

import java.io.Serializable;

/**
 * Renders the option list of a select from parallel value/text arrays, as CheckBoxGroup does.
 * The item whose value equals the default value is selected.
 */
public class Options implements Serializable {
	private String value[], text[];
	private String defaultValue;

	public Options(String[] value, String[] text, String defaultValue) {
		this.value = value;
		this.text = text;
		this.defaultValue = defaultValue;
	}

	public int getItemNums() {
		return value.length;
	}

	public String getHTML() {
		String html = "";
		for (int i = 0; i < value.length; i++) {
			html += "<option value=\"" + CheckBoxGroup.escapeHtml(value[i]) + "\"";
			if (value[i] != null && value[i].equals(defaultValue)) {
				html += " selected";
			}
			html += ">" + CheckBoxGroup.escapeHtml(text[i]) + "</option>\r\n";
		}
		return html;
	}
}
