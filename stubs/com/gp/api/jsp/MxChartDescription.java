/*
 * Stand-in for the chart renderer's image description (com.gp.api.jsp.MxChartDescription), which
 * no registry serves: the fields ChartTag fills in.
 */
package com.gp.api.jsp;

public class MxChartDescription {
	public int width;
	public int height;
	public String type;
	public String style;
	public String model;
}
