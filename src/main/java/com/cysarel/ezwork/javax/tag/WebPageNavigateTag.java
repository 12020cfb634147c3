/*
 * Renders page-navigation HTML for a paged result. doTag uses the page attribute if one was given
 * and otherwise the request attribute named by DEFAULT_PAGE_KEY. It hands that object, the request
 * and the callback function name to WebPageNavigate and prints the result.
 */
package com.cysarel.ezwork.javax.tag;

import com.cysarel.ezwork.javax.util.IPages;
import com.cysarel.ezwork.javax.util.WebPageNavigate;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.SimpleTagSupport;

public class WebPageNavigateTag extends SimpleTagSupport {
    /**
     * page 对象在request里面存放的id
     */
    public static String DEFAULT_PAGE_KEY = "pageInfo";

    /**
     * 当点击分页的时候调用的javascript回调函数名
     */
    public static String DEFAULT_JS_CALLBACK_METHOD = "frame.common.pageCallBackMethod";

    private String method = DEFAULT_JS_CALLBACK_METHOD;

    /**
     * This is declared as Object and cast to IPages in doTag, so any other type fails with
     * ClassCastException.
     */
    private Object page;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public Object getPage() {
        return page;
    }

    public void setPage(Object page) {
        this.page = page;
    }

    public void doTag() throws JspException, IOException {
        // The JspContext of a simple tag inside a JSP is a PageContext, which gives access to the
        // request.
        PageContext pageContext = (PageContext) getJspContext();
        JspWriter out = getJspContext().getOut();

        HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();

        IPages pageObj = (IPages) page;
        // Falls back to the object stored under pageInfo in the request when no page attribute was
        // set.
        if (pageObj == null)
            pageObj = (IPages) request.getAttribute(DEFAULT_PAGE_KEY);

        WebPageNavigate pn = new WebPageNavigate(pageObj, request);
        pn.setMethod(method);
        out.println(pn.getHTML());
    }

}
