/*
 * Builds the HTML head fragment from head.xml on the classpath. The constructor parses the file
 * once and splits the requested option ids. getHTML appends the text of the common block, then
 * each requested option block, then the block for the current theme, in that order.
 */
package com.cysarel.ezwork.javax.tag.util;

import com.cysarel.ezwork.javax.util.General;
import com.cysarel.jpa.frame.util.CommonFunction;

import java.io.InputStream;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class Head {
	private Document doc = null;

	private String[] option = null;

	public Head(String options) {
		InputStream in = null;
		String fileName = "head.xml";
		ClassLoader cl = this.getClass().getClassLoader();
		// With no class loader (classes loaded by the bootstrap loader), the system class loader
		// is asked instead.
		if (cl != null)
			in = cl.getResourceAsStream(fileName);
		else
			in = ClassLoader.getSystemResourceAsStream(fileName);
		try {
			SAXReader saxReader = new SAXReader();
			// Turning off external general and parameter entities stops the parser from pulling in
			// outside content referenced by the XML.
			saxReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			saxReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// If reading fails, the exception is printed and doc stays null.
			doc = saxReader.read(in);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (in != null)
					in.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// With null options, only the common and theme blocks are emitted.
		if (options != null)
			option = General.split(options);

	}

	public String getHTML() {
		String html = "";

		// 得到common内容。
		Element element = (Element) doc
				.selectSingleNode("/head/common");
		String str = "";
		if (element != null) {
			str = element.getText();
			if (str != null) {
				html += str;
			}
		}

		// 得到选项内容的Head常用js文件内容。
		if (option != null) {
			for (int i = 0; i < option.length; i++) {
				if (option[i] != null) {
					// Option blocks are appended in the order the ids were given. An id with no
					// matching option element adds nothing.
					element = (Element) doc.selectSingleNode("/head/options/option[@id='"+option[i]+"']");
					if (element != null) {
						str = element.getText();
						if (str != null) {
							html += str;
						}
					}
				}
			}
		}

		// 得到theme内容。
		String themeName = CommonFunction.getTheme();
		// The theme block is appended last, chosen by the same theme name that ThemeTag prints.
		element = (Element) doc.selectSingleNode("/head/themes/theme[@id='" + themeName
				+ "']");
		if (element != null) {
			str = element.getText();
			if (str != null) {
				html += str;
			}
		}
		return html;
	}
}
