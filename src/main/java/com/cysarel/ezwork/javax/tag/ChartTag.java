/*
 * Renders a chart image tag from data on the Struts value stack. Setters fill size, type and
 * column names, and a nested chartStyle tag may set XMLStyle while the body is included. At the
 * end tag the data list and title are resolved, WebChartData turns the rows into an XML model, and
 * the chart component turns the description into HTML written to the page.
 */
package com.cysarel.ezwork.javax.tag;

import com.cysarel.ezwork.javax.tag.util.WebChartData;
import com.gp.api.jsp.MxChartDescription;
import com.gp.api.jsp.MxServerComponent;

import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts2.ServletActionContext;
import org.apache.struts2.views.jsp.TagUtils;

/**
 * 图表输出标签
 * 简单对MxServerComponent类的数据及相关参数的赋值、实例化
 * 由MxServerComponent类实现各各功能
 *
 */
public class ChartTag extends TagSupport {
	
	// 定义默认的表字体设置
	public static final String defaultFont = "宋体-12";
	public static final String titleFont = "宋体-14-bold";
	public static final String axisFont = "宋体-12";
	public static final String legendFont = "宋体-12";
	public static final String popoFont = "宋体-12";	
// 以下为ChartDescription 属性的设置  
	private String title = null; 
	private String type = "png";  //默认为png格式
	private boolean threeD = false;
	private int height = 300;
	private int width = 500;
	private String xname = null;
	private String yname = null;
		
	// 数据在值栈中的表达式及各列名
	private String data; 
	private List dataList; 
	private String xcol = "x";
	private String ycol = "y";
	private String scol = "s";
			
	//以下为自定义属性的值。XMLstyle为XML格式的设置标签文件内容
	private String XMLStyle = null;   

	public int doStartTag() throws JspException {
			// Including the body lets a nested chartStyle tag set XMLStyle before doEndTag reads
			// it.
			return EVAL_BODY_INCLUDE;
	}
	
	public int doEndTag() throws JspException {
		// The data attribute is a value-stack expression, not the data itself; whatever it finds
		// must be a List or the cast throws.
		dataList = (List) findValue(data);			//从栈内取出值,并转化为List类型

		// The title is also evaluated as an expression; when that yields null, the literal
		// attribute text stays as the title.
		String str=(String)findValue(title);  
        if(str != null)
        	this.title = str;
        
		//开始处理及创建对象		 
		 MxServerComponent serverComponent = MxServerComponent.getDefaultInstance( ServletActionContext.getServletContext() );
     
        MxChartDescription chartDescription = serverComponent.newImageSpec();  //创建ChartDescription 对象	 
        chartDescription.width = this.width;
        chartDescription.height = this.height;
        chartDescription.type = this.type;
        chartDescription.style = this.XMLStyle;
        chartDescription.model = getXMLmodel();     //取model
       
        String contextPath = ServletActionContext.getRequest().getContextPath();
        
        // The image source prefix is built from the context path, e.g. context "/app" gives
        // "/app/view/global/Image.jsp?image=".
        String html = serverComponent.getImageTag( chartDescription, contextPath + "/view/global/Image.jsp?image=" );
        
        try {        	
               pageContext.getOut().print( html );
        } catch(Exception ex){
               // Writer failures are wrapped in JspException so the container reports them as tag
               // errors.
               throw new JspException(ex);
        }
       
        return EVAL_PAGE;
	}
	
	/**
	 * Columns default to "x", "y" and "s" unless the attributes override them; if toXml throws,
	 * the stack trace is printed and the model is an empty string.
	 */
	private String getXMLmodel(){
		WebChartData chartData = new WebChartData();
		chartData.setData(dataList);
		//从标签参数中取默认设置
		chartData.setXCol(this.xcol);
		chartData.setYCol(this.ycol);
		chartData.setSCol(this.scol);
		String xml = "";
     	try {
			xml = chartData.toXml();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return xml;
	}
		
	protected  Object findValue(String expression){
		return (TagUtils.getStack( pageContext).findValue(expression));
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	} 
	
	public String getType() {
			return type;
	}

	public void setType(String type) {
		// The type is stored lower-cased, so "PNG" becomes "png".
		this.type = type.toLowerCase();
	}
	
	public boolean isThreeD() {
		return threeD;
	}

	public void setThreeD(boolean threeD) {
		this.threeD = threeD;
	}
	
	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public String getXname() {
		return xname;
	}

	public void setXname(String xname) {
		this.xname = xname;
	}

	public String getYname() {
		return yname;
	}

	public void setYname(String yname) {
		this.yname = yname;
	}

	public String getXcol() {
			return xcol;
	}

	public void setXcol(String xcol) {
			this.xcol = xcol;
	}

	public String getYcol() {
		return ycol;
	}

	public void setYcol(String ycol) {
		this.ycol = ycol;
	}

	public String getScol() {
		return scol;
	}

	public void setScol(String scol) {
		this.scol = scol;
	}

	public String getXMLStyle() {
			return XMLStyle;
	}

	public void setXMLStyle(String XMLStyle) {
			this.XMLStyle = XMLStyle;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
	
}
