/*
 * Builds query strings from an HttpServletRequest's parameters, either with the request URI in
 * front or alone, and leaves out the names in an exclusion list. Both builders check names with
 * isContainStr and URL-encode each name and value through encode. A separate helper runs
 * General.convertISOToGBK over every parameter value.
 */
package com.cysarel.ezwork.javax.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;

public class Common {
	/**
	 * Rebuilds the request URI with its parameters, dropping names listed in eliminateParms. Each
	 * value of a multi-valued parameter becomes its own name=value pair, URL-encoded in UTF-8.
	 */
	public static String getRequestURL(HttpServletRequest request, String[] eliminateParms, boolean delEndTag) {
		// eliminateParms must not be null, since isContainStr reads its length.
		String url = "";
		String uri = request.getRequestURI();
		String paramStr = "",paramName = "";
		Enumeration paramNames = request.getParameterNames();
		while (paramNames.hasMoreElements()) {
			paramName = (String)paramNames.nextElement();
			if (! isContainStr(eliminateParms,paramName) ) {
				String[] paramValues = request.getParameterValues(paramName);
				for (int i = 0; i < paramValues.length; i++) {
					// Every pair ends in "&", so the string always has a trailing separator while
					// it is being built.
					paramStr += encode(paramName) + "=" + encode(paramValues[i]) + "&";
				}
			}
		}
		url = uri + "?" + paramStr;
		// Cutting one character drops the final "&": "/p?a=1&b=2&" becomes "/p?a=1&b=2". With no
		// parameters, "/p?" becomes "/p".
		if (delEndTag) {
			url = url.substring(0,url.length()-1);
		}
		return url;
	}
	public static String getRequestURL(HttpServletRequest request, String[] eliminateParms) {
		return getRequestURL(request, eliminateParms,false);

	}
	/**
	 * This is a linear scan that stops at the first match. A null str throws NullPointerException
	 * once the array has at least one element.
	 */
	public static boolean isContainStr(String[] array, String str,boolean ignoreCase) {
		boolean isContain = false;
		for(int i=0;i<array.length;i++) {
			if (ignoreCase) {
				if (str.equalsIgnoreCase(array[i])) {
					isContain = true;
					break;
				} else {
					isContain = false;
				}
			} else {
				if (!ignoreCase) {
					if (str.equals(array[i])) {
						isContain = true;
						break;
					} else {
						isContain = false;
					}
				}
			}
		}
		return isContain;
	}
	public static boolean isContainStr(String[] array, String str) {
		return isContainStr(array,str,false);
	}

	public static void requestConvertISOTOGBK(HttpServletRequest request) {
		String paramName = "";
		String[] paramValues = null;
		try {
			Enumeration paramNames = request.getParameterNames();
			while (paramNames.hasMoreElements()) {
				paramName = (String)paramNames.nextElement();
				paramValues = request.getParameterValues(paramName);
				// The converted strings are stored back into the array that getParameterValues
				// returned. Because one try block covers the whole loop, the first exception is
				// printed and the remaining parameters are not converted.
				for(int i=0;i<paramValues.length;i++) {
					paramValues[i] = General.convertISOToGBK(paramValues[i]);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	public static String getRequestParamStr(HttpServletRequest request, String[] eliminateParms) {
		String url = "";
		String paramStr = "",paramName = "";
		Enumeration paramNames = request.getParameterNames();
		while (paramNames.hasMoreElements()) {
			paramName = (String)paramNames.nextElement();
			if (! isContainStr(eliminateParms,paramName) ) {
				String[] paramValues = request.getParameterValues(paramName);
				for (int i = 0; i < paramValues.length; i++) {
					paramStr += encode(paramName) + "=" + encode(paramValues[i]) + "&";
				}
			}
		}
		// The trailing "&" is removed only when a pair was written, so a request with no kept
		// parameters gives "".
		if (! paramStr.equals("")) {
			url = paramStr.substring(0,paramStr.length() -1);
		}
		return url;

	}

	/**
	 * URL-encodes a parameter name or value in UTF-8.
	 */
	static String encode(String s) {
		// The Java platform must support UTF-8, so the RuntimeException wrapper runs only if that
		// requirement is not met.
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}
}
