/*
 * Writes one cell from the current row of an enclosing RowsTag's Datastore, formatted by colType.
 * "date" uses SimpleDateFormat, "double" may apply DecimalFormat and color by sign against a
 * threshold, and "p&n" replaces the value with one of three images. Any other type, or a null
 * value, is written as escaped text.
 */
package com.cysarel.ezwork.javax.tag;

import com.cysarel.ezwork.javax.jdbc.Datastore;

import java.text.DecimalFormat;
import java.text.Format;
import java.text.SimpleDateFormat;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class ColTag extends TagSupport {
	private Datastore ds;
	private int row ;
	private String colName;
	private String colType;
	private String colFormat;
	private String colorValue;
	/**
	 * Values above this count as positive, below it as negative, and equal to it as zero, for both
	 * colors and images.
	 */
	private int thresholdValue=0; //区分正/负数值的阀值
	private String plusColor="black";
	private String negativeColor="red";
	private String zeroColor="yellow";
	private String plusPic="images\\common\\trafficlight\\green_light.gif";
	private String negativePic="images\\common\\trafficlight\\red_light.gif";
	private String zeroPic="images\\common\\trafficlight\\yellow_light.gif";
	

	public String getColName() {
		return colName;
	}

	public void setColName(String colName) {
		this.colName = colName;
	}
	
	public String getColType() {
		return colType;
	}

	public void setColType(String colType) {
		this.colType=colType;
	}

	public String getColFormat() {
		return colFormat;
	}

	public String getColorValue() {
		return colorValue;
	}

	public String getPlusPic() {
		return plusPic;
	}

	public String getZeroPic() {
		return zeroPic;
	}

	public String getNegativePic() {
		return negativePic;
	}
	
	public int getThresholdValue() {
		return thresholdValue;
	}

	public void setColFormat(String colFormat) {
		this.colFormat = colFormat;
	}

	public void setColorValue(String colorValue) {
		this.colorValue = colorValue;
	}

	public void setPlusPic(String plusPic) {
		this.plusPic=plusPic;
	}

	public void setZeroPic(String zeroPic) {
		this.zeroPic=zeroPic;
	}

	public void setNegativePic(String negativePic) {
		this.negativePic=negativePic;
	}
	
	public void setThresholdValue(int threshold){
		this.thresholdValue=threshold;
	}
	public int doStartTag() throws JspException {
		RowsTag parent = (RowsTag) TagSupport.findAncestorWithClass(this,
				RowsTag.class);
		if (parent == null){
			throw new JspException("col标签必须处于Rows标签之中");
		}
		else {			
			// The Datastore and row are read from the parent at start so that doEndTag uses the
			// parent's current row.
			this.ds = parent.getDatastoreObj();
			this.row = parent.getRow();
		}
		return TagSupport.EVAL_BODY_INCLUDE;
	}

	
	public int doEndTag() throws JspException {
		try{
			Object obj = ds.getObject(row,colName);
			boolean markup = false;
			// Formatting applies only to non-null values with a non-empty type; a null value
			// prints as an empty string.
			if((obj!= null) && (colType!=null) && (!colType.equals(""))){
				if (colType.equalsIgnoreCase("date")){
					// colFormat is a SimpleDateFormat pattern, and the value must be one that
					// format accepts, such as a Date.
					Format ft = new SimpleDateFormat(colFormat);
					obj = escapeHtml(ft.format(obj));
					markup = true;
				}
				else if (colType.equalsIgnoreCase("double")){
					if (colFormat!=null){
						Format ft = new DecimalFormat(colFormat);
						obj = ft.format(obj);	
					}
					obj = escapeHtml(String.valueOf(obj));
					markup = true;
					// Coloring applies only when colorValue parses as true, ignoring case, e.g.
					// "TRUE"; "yes" or null leave the text plain. With threshold 0, -3.5 gets red,
					// 2 black and 0 yellow.
					if((colorValue!=null) && !(new Boolean(colorValue).booleanValue()==false)){
						double dvalue=ds.getItemDouble(row,colName);
						if (dvalue>thresholdValue){
							obj="<div style=\"color:" + plusColor+"\">" + obj + "</div>";
						}
						else if (dvalue<thresholdValue){
							obj="<div style=\"color:" + negativeColor + "\">" + obj + "</div>";
						}
						else{
							obj="<div style=\"color:" + zeroColor + "\">" + obj+ "</div>";
						}
					}
				}
				else if(colType.equalsIgnoreCase("p&n")){
					// The output is an image tag, so it is flagged as markup and left unescaped;
					// the cell value itself is not printed.
					markup = true;
					double dvalue=ds.getItemDouble(row,colName);
					if (dvalue>thresholdValue){
						obj="<img src=\"" + plusPic + "\">";
					}
					else if (dvalue<thresholdValue){
						obj="<img src=\"" + negativePic + "\">";
					}
					else{
						obj="<img src=\"" + zeroPic + "\">";
					}				
				}
			}
			
			obj =(obj == null) ? "" : obj;
			// Plain values that were not already escaped or turned into markup are escaped here,
			// exactly once.
			if (!markup) {
				obj = escapeHtml(String.valueOf(obj));
			}
			pageContext.getOut().write("" + obj);
		}catch(Exception ex){
			throw new JspException("IO Error:" + ex.getMessage());
		}
		return TagSupport.EVAL_PAGE;
	}

	/**
	 * Replaces the five HTML-special characters with entities, e.g. "a<b & 'c'" becomes "a&lt;b
	 * &amp; &#39;c&#39;".
	 */
	private static String escapeHtml(String s) {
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
