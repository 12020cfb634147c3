/*
 * Stand-in for the chart image renderer (com.gp.api.jsp.MxServerComponent), which no registry
 * serves. It draws no chart: it keeps each description under an image key, answers an <img> of the
 * described size at the given address plus that key, and hands the description back to the page
 * that serves the image (/view/global/Image.jsp, which draws a blank placeholder).
 */
package com.gp.api.jsp;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.servlet.ServletContext;

public class MxServerComponent {

	private static final String KEY = MxServerComponent.class.getName();

	private final Map<String, MxChartDescription> images = new ConcurrentHashMap<String, MxChartDescription>();
	private final AtomicLong nextKey = new AtomicLong(1);

	/**
	 * One instance per web application, kept in the servlet context.
	 */
	public static synchronized MxServerComponent getDefaultInstance(ServletContext context) {
		MxServerComponent instance = (MxServerComponent) context.getAttribute(KEY);
		if (instance == null) {
			instance = new MxServerComponent();
			context.setAttribute(KEY, instance);
		}
		return instance;
	}

	public MxChartDescription newImageSpec() {
		return new MxChartDescription();
	}

	public String getImageTag(MxChartDescription description, String url) {
		String key = nextKey.getAndIncrement() + "." + description.type;
		images.put(key, description);
		return "<img src=\"" + url + key + "\" width=\"" + description.width + "\" height=\"" + description.height + "\">";
	}

	/**
	 * The description kept under an image key, or null for an unknown key.
	 */
	public MxChartDescription getImageSpec(String key) {
		return images.get(key);
	}
}
