/*
 * Renders two HTML select elements, one for hours 00 to 23 and one for minutes 00 to 59. Each
 * select preselects the option whose text equals the request parameter of the same name. getHTML
 * returns the hour select followed by the minute select.
 */
package com.cysarel.ezwork.javax.tag.util;

import com.cysarel.ezwork.javax.util.General;

import java.text.DecimalFormat;

import javax.servlet.http.HttpServletRequest;

public class HourMinuteSelect {
	private HttpServletRequest request = null;

	/**
	 * These default names serve as the select name, the element id and the request parameter read
	 * back for preselection.
	 */
	private String hourID = "hour_id";

	private String minuteID = "minute_id";

	public HourMinuteSelect(HttpServletRequest request) {
		this.request = request;

	}

	public void setHourID(String hourID) {
		this.hourID = hourID;
	}

	public void setMinuteID(String minuteID) {
		this.minuteID = minuteID;
	}

	private String getHourHTML() {
		String html = "<select name=\"" + hourID + "\"  id=\"" + hourID
				+ "\">\r\n";
		DecimalFormat ft = new DecimalFormat("00");
		// A missing parameter becomes the empty string, which matches no option, so nothing is
		// preselected.
		String selValue = General.convertNullToEmpty(request
				.getParameter(hourID));
		String hourValue = "";
		for (int i = 0; i < 24; i++) {
			// Example: i = 7 gives "07". Since the match compares text, a submitted value of "7"
			// selects nothing.
			hourValue = ft.format(i);
			html += "<option value=\"" + hourValue + "\"";
			if (selValue.equals(hourValue)) {
				html += " selected>" + hourValue + "</options>\r\n";
			} else {
				html += ">" + hourValue + "</options>\r\n";
			}
		}
		html += "</select>&nbsp;时\r\n";

		return html;
	}

	private String getMinuteHTML() {
		String html = "<select name=\"" + minuteID + "\"  id=\"" + minuteID
				+ "\">\r\n";
		DecimalFormat ft = new DecimalFormat("00");
		String selValue = General.convertNullToEmpty(request
				.getParameter(minuteID));
		String minuteValue = "";
		// Minutes follow the same two-digit rule: 0 gives "00" and 59 gives "59".
		for (int i = 0; i < 60; i++) {
			minuteValue = ft.format(i);
			html += "<option value=\"" + minuteValue + "\"";
			if (selValue.equals(minuteValue)) {
				html += " selected>" + minuteValue + "</options>\r\n";
			} else {
				html += ">" + minuteValue + "</options>\r\n";
			}
		}
		html += "</select>&nbsp;分\r\n";

		return html;
	}

	public String getHTML() {
		String html = getHourHTML();
		html += getMinuteHTML();
		return html;
	}

}
