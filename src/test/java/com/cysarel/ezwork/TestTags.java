/*
 * Renders ezwork JSP tags against the mock page context and checks the markup they write, then
 * calls the HTML and XML builders behind them directly. The helpers written and render slice the
 * shared mock response: the field written holds how far its text has already been returned, so
 * each slice holds only output produced since the previous read. The screen test signs in and runs
 * the role query first, so the navigation bar gets real paging state from the in-memory database.
 */
package com.cysarel.ezwork;

import com.cysarel.ezwork.javax.jdbc.Datastore;
import com.cysarel.ezwork.javax.tag.ChartTag;
import com.cysarel.ezwork.javax.tag.CheckBoxGroupTag;
import com.cysarel.ezwork.javax.tag.HeadTag;
import com.cysarel.ezwork.javax.tag.HourMinuteSelectTag;
import com.cysarel.ezwork.javax.tag.OptionsTag;
import com.cysarel.ezwork.javax.tag.TableHeaderColTag;
import com.cysarel.ezwork.javax.tag.TableHeaderTag;
import com.cysarel.ezwork.javax.tag.TableTag;
import com.cysarel.ezwork.javax.tag.ThemeTag;
import com.cysarel.ezwork.javax.tag.WebPageNavigateTag;
import com.cysarel.ezwork.javax.tag.util.HourMinuteSelect;
import com.cysarel.ezwork.javax.tag.util.WebChartData;
import com.cysarel.ezwork.javax.util.CheckBoxGroup;
import com.cysarel.ezwork.javax.util.Common;
import com.cysarel.ezwork.javax.util.IPages;
import com.cysarel.ezwork.javax.util.Options;
import com.cysarel.ezwork.javax.util.WebPageNavigate;
import com.cysarel.jpa.frame.FrameTestSupport;
import com.cysarel.jpa.frame.action.manage.RoleAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.jsp.tagext.Tag;

/**
 * The ezwork tags the screens use (head, theme, pageNavigate, header/headerCol, hourMinuteSelect)
 * and those only the example page feeds (checkboxgroup, options, chart/chartStyle, table), written
 * to a mock page, then the HTML and XML they rest on.
 */
public class TestTags extends FrameTestSupport {

	/**
	 * Offset into the response text up to which output has already been returned; JUnit 3 makes a
	 * new instance per test method, so it starts at 0 in each test.
	 */
	private int written;

	protected void setUp() throws Exception {
		super.setUp();
		// MockHttpServletResponse decodes getContentAsString with this encoding, so the Chinese
		// text in the assertions, such as 共1项, compares correctly.
		response.setCharacterEncoding("UTF-8");
	}

	/** What the page has had written to it since the last call. */
	private String written() throws Exception {
		// The JspWriter buffers, so it is flushed before the response text is read.
		pageContext.getOut().flush();
		String all = response.getContentAsString();
		// Only the part after the last read is returned, e.g. 120 characters already seen and 150
		// now gives characters 120 to 149.
		String html = all.substring(written);
		written = all.length();
		return html;
	}

	/** Runs a classic tag through start and end, and returns what it wrote. */
	private String render(Tag tag) throws Exception {
		// Discards anything written before, by an action or an earlier tag, so the result holds
		// only this tag's output.
		written();
		tag.setPageContext(pageContext);
		// The return values are ignored and no body is evaluated, so only what start and end write
		// is captured.
		tag.doStartTag();
		tag.doEndTag();
		return written();
	}

	public void testTagsOfTheScreens() throws Exception {
		signIn("admin", "111111");
		// Gives getPageInfo the paging state of the role list, which holds one role.
		RoleAction roles = (RoleAction) run("/role!query.action");

		HeadTag head = new HeadTag();
		head.setOptions("dwr");
		String html = render(head);
		// The includes must come in order: Common.js, then the DWR engine, then the theme
		// stylesheet.
		assertTrue(html.indexOf("js/common/Common.js") < html.indexOf("dwr/engine.js"));
		assertTrue(html.indexOf("dwr/engine.js") < html.indexOf("themes/default/css/style.css"));
		assertEquals("default", render(new ThemeTag()));

		// The navigation tag takes its paging state from this request attribute.
		request.setAttribute(WebPageNavigateTag.DEFAULT_PAGE_KEY, roles.getPageInfo());
		WebPageNavigateTag navigate = new WebPageNavigateTag();
		// A simple tag run through doTag, not a classic Tag, so render cannot be used and the
		// output is read with written.
		navigate.setJspContext(pageContext);
		navigate.doTag();
		html = written();
		assertTrue(html.contains("gotoPage_frame.common.pageCallBackMethod=function(curPageNo,otherParam)"));
		// One role means one item on page 1 of 1.
		assertTrue(html.contains("共1项&nbsp;第1/1页"));

		request.setParameter("loginHour", "09");
		// The parameter is set before HourMinuteSelect is built from the request; the assertions
		// expect hour 09 selected and 00 not.
		request.setAttribute("hourMinuteOption", new HourMinuteSelect(request));
		HourMinuteSelectTag hourMinute = new HourMinuteSelectTag();
		hourMinute.setHourID("loginHour");
		hourMinute.setMinuteID("loginMin");
		html = render(hourMinute);
		assertTrue(html.contains("<select name=\"loginHour\""));
		assertTrue(html.contains("<option value=\"09\" selected>09"));
		assertFalse(html.contains("<option value=\"00\" selected>"));
	}

	public void testSortableHeader() throws Exception {
		// The current sort comes from these request parameters.
		request.setParameter("sortCol", "a.roleId");
		request.setParameter("sortType", "asc");
		TableHeaderTag header = new TableHeaderTag();
		header.setPageContext(pageContext);
		header.doStartTag();
		for (String name : new String[] { "a.roleId", "a.roleName" }) {
			TableHeaderColTag col = new TableHeaderColTag();
			// Each column gets the header as its parent before its own start and end run.
			col.setParent(header);
			col.setName(name);
			col.setPageContext(pageContext);
			col.doStartTag();
			col.doEndTag();
		}
		header.doEndTag();
		String html = written();
		assertTrue(html.startsWith("<script language=\"JavaScript\" src=\"js/common/TableHeader.js\"></script><tr class=\"header\" onclick=\"TableHeader.click(event, sortTable)\">"));
		// the sorted column asks for the other order next, and shows the current one
		assertTrue(html.contains("<TH colName=\"a.roleId\" sortType=\"desc\" nowrap><img src=\"images/common/ascend.gif\"></TH>"));
		// A column that is not sorted offers asc next and shows no arrow image.
		assertTrue(html.contains("<TH colName=\"a.roleName\" sortType=\"asc\" nowrap></TH>"));
		assertTrue(html.endsWith("</tr>"));
	}

	public void testTagsOfTheExamplePage() throws Exception {
		// Values, labels and the value checked by default.
		request.setAttribute("hobbies", new CheckBoxGroup(new String[] { "1", "2" }, new String[] { "阅读", "音乐" }, "2"));
		CheckBoxGroupTag group = new CheckBoxGroupTag();
		group.setPageContext(pageContext);
		group.setName("hobbies");
		group.setItemName("hobby");
		assertTrue(render(group).contains("value=\"2\" checked>音乐"));

		OptionsTag options = new OptionsTag();
		options.setValue(new Options(new String[] { "bj", "sh" }, new String[] { "北京", "上海" }, "sh"));
		// Exact output: each option ends in CRLF, and only the default sh is selected.
		assertEquals("<option value=\"bj\">北京</option>\r\n<option value=\"sh\" selected>上海</option>\r\n", render(options));

		List<Map<String, Object>> sales = new ArrayList<Map<String, Object>>();
		sales.add(row("1月", "A", 100));
		request.setAttribute("sales", sales);
		ChartTag chart = new ChartTag();
		// The data is named by an expression that resolves to the request attribute set above.
		chart.setData("#request.sales");
		chart.setXcol("month");
		chart.setYcol("amount");
		chart.setScol("product");
		chart.setWidth(400);
		chart.setHeight(240);
		// The image name is numeric and varies, so a pattern is matched; the width and height echo
		// the setters.
		assertTrue(render(chart).matches("<img src=\"/view/global/Image.jsp\\?image=\\d+\\.png\" width=\"400\" height=\"240\">"));

		// without a licence file the Datastore holds no rows, so the table writes nothing
		request.setAttribute("emptyDs", new Datastore());
		TableTag table = new TableTag();
		table.setDatastore("emptyDs");
		table.setPageContext(pageContext);
		assertEquals(Tag.SKIP_BODY, table.doStartTag());
	}

	/**
	 * Keys match the x, y and series column names the chart tests pass.
	 */
	private static Map<String, Object> row(String month, String product, Object amount) {
		Map<String, Object> row = new HashMap<String, Object>();
		row.put("month", month);
		row.put("product", product);
		row.put("amount", amount);
		return row;
	}

	public void testCheckBoxGroupAndOptionsHtml() throws Exception {
		// The value with a quote and the label with angle brackets test escaping; b and c are both
		// checked by default.
		CheckBoxGroup group = new CheckBoxGroup(new String[] { "a\"", "b", "c" }, new String[] { "<x>", "y", "z" }, new Object[] { "b", "c" });
		// With two columns the third item opens a second row and leaves an empty cell before the
		// row closes.
		group.setCols(2);
		String html = group.getHTML("n");
		// Both value and label are escaped; an unchecked input has a space where checked would
		// stand.
		assertTrue(html.contains("value=\"a&quot;\" >&lt;x&gt;"));
		assertTrue(html.contains("value=\"b\" checked>y"));
		assertTrue(html.contains("value=\"c\" checked>z\r\n</td><td></td></tr></table>"));
		group.setUseTable(false);
		group.setInputType(CheckBoxGroup.RADIO);
		// Without the table the inputs are written bare, here as radio buttons.
		assertFalse(group.getHTML("n").contains("<td>"));
		assertTrue(group.getHTML("n").startsWith("<input type=\"radio\""));
		// The new default replaces both earlier ones, so only the first value is checked.
		group.setDefaultValue("a\"");
		assertTrue(group.getHTML("n").contains("value=\"a&quot;\" checked>"));
		assertFalse(group.getHTML("n").contains("value=\"b\" checked>"));

		// A null default selects nothing; values and labels are both escaped.
		String options = new Options(new String[] { "1", "<2>" }, new String[] { "a&b", "c" }, null).getHTML();
		assertEquals("<option value=\"1\">a&amp;b</option>\r\n<option value=\"&lt;2&gt;\">c</option>\r\n", options);
	}

	public void testChartXmlWithSeriesAndSizes() throws Exception {
		List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
		data.add(row("1月", "A", 100));
		data.add(row("2月", "A", 120));
		data.add(row("1月", "B", 80));
		for (Map<String, Object> r : data) {
			r.put("size", 5);
		}
		// The arguments are the rows, then the x, y, series and size columns.
		String xml = new WebChartData(data, "month", "amount", "product", "size").toXml();
		// The XML separates lines with the platform separator.
		String br = System.getProperty("line.separator");
		// Months become columns in the order they first appear.
		assertTrue(xml.contains("<COL>1月</COL>" + br + "<COL>2月</COL>"));
		// Series A has a value in each month, followed by a self-closing row of the sizes.
		assertTrue(xml.contains("<ROW col0=\"100\" col1=\"120\">A</ROW>" + br + "<ROW col0=\"5\" col1=\"5\"/>"));
		// a month with no value for a series gets an empty cell
		assertTrue(xml.contains("<ROW col0=\"80\" col1=\"\">B</ROW>"));
		// Without a size column no self-closing row is written.
		assertFalse(new WebChartData(data, "month", "amount", "product", null).toXml().contains("/>"));

		// pairs whose texts run together stay apart, and the data is escaped
		List<Map<String, Object>> pairs = new ArrayList<Map<String, Object>>();
		// 1 with 12 and 11 with 2 both join to 112, so a key built by concatenation would merge
		// them.
		pairs.add(row("1", "12", 1));
		pairs.add(row("11", "2", 2));
		pairs.add(row("R&D", "<B>", 3));
		xml = new WebChartData(pairs, "month", "amount", "product", null).toXml();
		// Series 12 has its value only in column 0, the month 1; months 11 and R&D stay empty.
		assertTrue(xml.contains("<ROW col0=\"1\" col1=\"\" col2=\"\">12</ROW>"));
		assertTrue(xml.contains("<COL>R&amp;D</COL>"));
		assertTrue(xml.contains("<ROW col0=\"\" col1=\"\" col2=\"3\">&lt;B&gt;</ROW>"));
	}

	public void testPageNavigationLinks() {
		// Page 2 of 3, so both first and last links are live.
		WebPageNavigate middle = new WebPageNavigate(new PagesAt(2, 3), request);
		middle.setMethod("query");
		assertTrue(middle.getHTML().contains("<a href=\"javascript:gotoPage_query('1','');\">首页</a>"));
		assertTrue(middle.getHTML().contains("gotoPage_query('3','');\">末页</a>"));
		WebPageNavigate first = new WebPageNavigate(new PagesAt(1, 3), request);
		first.setMethod("query");
		// On page 1 the first and previous entries are grey text without links.
		assertTrue(first.getHTML().contains("<font color=#999999>首页&nbsp;上页</font>"));

		// the links carry the request's other parameters, such as a filter, URL-encoded (and % again
		// in a javascript: link, which the browser decodes once)
		request.addParameter("keyword", "it's");
		// The current page number is not carried; only keyword appears in the links.
		request.addParameter("curPageNo", "2");
		WebPageNavigate filtered = new WebPageNavigate(new PagesAt(2, 3), request);
		filtered.setMethod("query");
		// it's encodes to it%27s and the percent sign again to %25, giving it%2527s.
		assertTrue(filtered.getHTML().contains("gotoPage_query('1','&keyword=it%2527s');\">首页</a>"));
		// The page-number jump keeps the singly encoded form.
		assertTrue(filtered.getHTML().contains("gotoPage_query(pageNo.value,'&keyword=it%27s');"));
	}

	/** Paging state only, for the navigation bar's branches. */
	private static class PagesAt implements IPages {
		private int curPageNo, totalPages;

		PagesAt(int curPageNo, int totalPages) {
			this.curPageNo = curPageNo;
			this.totalPages = totalPages;
		}

		/**
		 * Derived from 13 rows per page, e.g. 3 pages give 39 rows; the setters do nothing, so the
		 * state stays fixed.
		 */
		public int getTotalRows() { return totalPages * 13; }
		public int getTotalPages() { return totalPages; }
		public int getPageRows() { return 13; }
		public void setPageRows(int pageRows) { }
		public int getCurPageNo() { return curPageNo; }
		public void setCurPageNo(int curPageNo) { }
		public String getSortCol() { return null; }
		public void setSortCol(String sortCol) { }
		public String getSortType() { return null; }
		public void setSortType(String sortType) { }
	}

	public void testRequestUrlRebuild() {
		request.setRequestURI("/role.action");
		request.addParameter("keyword", "a");
		request.addParameter("roleSelect", "r1");
		request.addParameter("roleSelect", "r2");
		request.addParameter("curPageNo", "2");
		request.addParameter("name", "R&D 部");
		// curPageNo is listed to be left out of the rebuilt URL.
		String url = Common.getRequestURL(request, new String[] { "curPageNo" }, true);
		assertTrue(url.startsWith("/role.action?"));
		// A parameter sent twice keeps both values, in order.
		assertTrue(url.contains("roleSelect=r1&roleSelect=r2"));
		// The ampersand becomes %26, the space a plus sign, and the Chinese character its UTF-8
		// bytes, percent-encoded.
		assertTrue(url.contains("name=R%26D+%E9%83%A8"));
		// The excluded parameter is dropped and no ampersand trails.
		assertFalse(url.contains("curPageNo") || url.endsWith("&"));
		// Excluding every parameter leaves the URI and a bare question mark.
		assertEquals("/role.action?", Common.getRequestURL(request, new String[] { "keyword", "roleSelect", "curPageNo", "name" }));
	}
}
