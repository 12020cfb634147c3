/*
 * Looks up a Datastore by the name in the datastore attribute through TagCommon and keeps it for
 * nested RowsTag elements. A missing datastore is an error, and an empty one skips the body.
 */
package com.cysarel.ezwork.javax.tag;

import com.cysarel.ezwork.javax.jdbc.Datastore;
import com.cysarel.ezwork.javax.util.TagCommon;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/* 表格标签实现类
 */

public class TableTag extends TagSupport {
    private Datastore ds = null;

    private String dsName;

    public String getDatastore() {
        return dsName;
    }

    public void setDatastore(String dsName) {
        this.dsName = dsName;
    }

    public Datastore getDatastoreObj() {
        return ds;
    }

    public int doStartTag() throws JspException {
        ds = (Datastore) TagCommon.getTagObject(this, pageContext, "datastore", dsName);
        if (ds == null)
            throw new JspException("数据集不能为空");
        // The body is included only when at least one row exists, so RowsTag can always start at
        // row 1.
        if (ds.rowCount() > 0)
            return (EVAL_BODY_INCLUDE);
        return (SKIP_BODY);
    }
}
