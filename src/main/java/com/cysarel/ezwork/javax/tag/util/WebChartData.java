/*
 * Turns a list of rows, each a Map or a bean, into chart XML. Distinct x values become COL
 * entries, distinct s values become ROW elements, and each cell holds the y of that (x, s) pair.
 * An optional size column adds a second row of sizes per series. toXml calls initMap to collect
 * the values in first-seen order, optionally sorts them, and then writes the XML.
 */
package com.cysarel.ezwork.javax.tag.util;

import com.cysarel.ezwork.javax.util.CheckBoxGroup;
import com.cysarel.ezwork.javax.util.General;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;

public class WebChartData {

	/**
	 * Each element is either a Map keyed by column name or a bean whose properties carry those
	 * names.
	 */
	private List data;

	private String xcol;

	private String ycol;

	private String scol;
	

	private String sizecol;

	/**
	 * xmap and smap act as sets of the text values already seen, while xlist and slist keep those
	 * values in first-seen order.
	 */
	private HashMap xmap;

	private HashMap ymap;

	private HashMap smap;
	
	private HashMap sizemap;

	private LinkedList xlist;

	private LinkedList slist;
	
	private static final String BREAK = System.getProperty("line.separator");

	/**
	 * When true, the x and s lists are sorted as strings before output.
	 */
	private boolean sort = false;

	public WebChartData() {
	
	}
	
	public WebChartData(List list) {
		this.data = list;		
	}
	
	/**
	 * Null column names are stored as empty strings.
	 */
	public WebChartData (List ds,String xcol,String ycol,String scol,String sizecol){
		this.data=ds;	
		this.xcol=General.convertNullToEmpty(xcol);
		this.ycol=General.convertNullToEmpty(ycol);
		this.scol=General.convertNullToEmpty(scol);
		this.sizecol=General.convertNullToEmpty(sizecol);		
	}
	
	public void setData(List list){
		this.data=list;
	}
	
	public List getData(){
		return this.data;
	}
	
	public void setXCol(String xcol) {
		this.xcol = General.convertNullToEmpty(xcol);
	}

	public String getXCol() {
		return this.xcol;
	}

	public void setYCol(String ycol) {
		this.ycol = General.convertNullToEmpty(ycol);
	}

	public String getYCol() {
		return this.ycol;
	}

	public void setSCol(String scol) {
		this.scol = General.convertNullToEmpty(scol);
	}

	public String getSCol() {
		return this.scol;
	}


	public void setSizeCol(String sizecol) {
		this.sizecol = General.convertNullToEmpty(sizecol);
	}

	public String getSizeCol() {
		return this.sizecol;
	}
	
	/**
	 * The collections are created only when absent and persist on the object. Calling this again
	 * adds no duplicate x or s text, but values from earlier data stay in them.
	 */
	public void initMap() throws Exception{

		if (xlist == null) {
			xlist = new LinkedList();
			xmap = new HashMap();
		}
		if (ymap == null) {
			ymap = new HashMap();
		}
		if (slist == null) {
			slist = new LinkedList();
			smap = new HashMap();
		}  
		if (sizemap == null) {
			sizemap = new HashMap();
		}

		if (data == null)
			throw new Exception("webchart的数据集对象为空");
		
		if (data.size()>0){		
		for (int i = 0; i < data.size(); i++) {
			Object rowObj = data.get(i);
			Object x = null;
			Object y = null;
			Object s = null;
			Object size = null;
			
			if (rowObj instanceof Map) {
				x = ((Map) data.get(i)).get(xcol);				
				y = ((Map) data.get(i)).get(ycol);							
				s = ((Map) data.get(i)).get(scol);				
				// A size is read only when a non-empty size column is configured.
				if (sizecol!=null && !sizecol.equals("")){
					size = ((Map) data.get(i)).get(sizecol);		
				}
				
			} else {
				// Bean rows are read through PropertyUtils. A missing property throws, and the
				// exception leaves initMap and toXml.
				x = PropertyUtils.getProperty(rowObj, xcol);
				y = PropertyUtils.getProperty(rowObj, ycol);				
				s = PropertyUtils.getProperty(rowObj, scol);				
				if (sizecol!=null && !sizecol.equals("")){
					size = PropertyUtils.getProperty(rowObj, sizecol);		
				}
			}

			// Values are compared as text, so the Integer 1 and the string "1" share a column. A
			// null x groups under the empty string.
			if (x == null)
				x = "";
			if (xmap.get("" + x) == null) {
				xlist.add("" + x);
				xmap.put("" + x, "" + x);
			}
			
			
			if (s == null)
				s = "";
			if (smap.get("" + s) == null) {
				slist.add("" + s);
				smap.put("" + s, "" + s);				
			}

			if (y == null)
				y = "";
			// The key is the pair of the x text and the s text, for example ["Jan", "A"]. A later
			// row with the same pair replaces the earlier y.
			ymap.put(Arrays.asList("" + x, "" + s), y);
			
			// sizemap is filled only when a size column is set. toXml uses its emptiness to decide
			// whether to write size rows.
			if (sizecol!=null && !sizecol.equals("")){
				if (size == null)
					size = "";
				
				sizemap.put(Arrays.asList("" + x, "" + s), size);
			}		

		}		
	  }		
	}
	
	public String toXml()throws Exception{
		initMap();
		
		if (sort) {
			// This is string order, so "10" sorts before "9".
			Collections.sort(xlist);
			Collections.sort(slist);
		}	
		
		StringBuffer xml =new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"+WebChartData.BREAK+"<XML type=\"default\">");
		for (int i = 0; i < xlist.size(); i++) {
			Object x = xlist.get(i);			
			xml.append(WebChartData.BREAK);   
			// Values are escaped, so & < > and quotes in the data keep the XML well-formed.
			xml.append("<COL>").append(CheckBoxGroup.escapeHtml("" + x)).append("</COL>");
		}
		
		xml.append(WebChartData.BREAK);
		// With no data, no ROW elements are written, and the document holds only the XML wrapper.
		if ((slist.size() > 0) && (xlist.size() > 0)) {
			for (int i = 0; i < slist.size(); i++) {
				Object s = slist.get(i);				
				
				xml.append(WebChartData.BREAK);
				xml.append("<ROW");

				for (int j = 0; j < xlist.size(); j++) {
					Object x = xlist.get(j);					
					// A pair that no row supplied gives an empty attribute value.
					Object y = ymap.get(Arrays.asList("" + x, "" + s));
					if (y == null)
						y = "";					
					// The attribute index follows the position in the COL list. Example: rows
					// (Jan, A, 5) and (Feb, A, 7) give COL Jan and COL Feb, then ROW col0="5"
					// col1="7" with text A.
					xml.append(" col").append(j).append("=\"").append(CheckBoxGroup.escapeHtml("" + y)).append("\"");					
				}
				
				xml.append(">").append(CheckBoxGroup.escapeHtml("" + s)).append("</ROW>");
				// The size row directly follows its series row and is self-closing, with no series
				// label.
				if (sizemap.size()>0){
				
				xml.append(WebChartData.BREAK);
				xml.append("<ROW");
				
				for (int j = 0; j < xlist.size(); j++) {
					Object x = xlist.get(j);
					Object size = sizemap.get(Arrays.asList("" + x, "" + s));
					if (size == null)
						size = "";
					xml.append(" col").append(j).append("=\"").append(CheckBoxGroup.escapeHtml("" + size)).append("\"");
				}
				
				xml.append("/>");
			}
			}
		}
		xml.append(WebChartData.BREAK).append("</XML>");
				
		return xml.toString();	
	}

	public void setSort(boolean sort){
		this.sort=sort;
	}

	public boolean isSort(){
		return sort;
	}

}
