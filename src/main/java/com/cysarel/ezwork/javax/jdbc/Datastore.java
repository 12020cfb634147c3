/*
 * Keeps a table in memory: a header list with one HeaderInfo per column, and a linked list of
 * RowInfo rows. Each row carries a flag that puts it in the primary, filtered or deleted buffer.
 * Rows stay in one list, and a 1-based row number inside a buffer is turned into a list position
 * by counting only rows with that flag. The per-buffer counters are cached; some methods adjust
 * them in place and others recount them with size(). Filtering, searching and multi-key sorting
 * take text expressions, and cell writes are checked against the column type and update the item
 * state.
 */
package com.cysarel.ezwork.javax.jdbc;

import com.cysarel.ezwork.javax.jdbc.exception.ColumnTypeNotMatchException;
import com.cysarel.ezwork.javax.jdbc.exception.FilterException;
import com.cysarel.ezwork.javax.jdbc.exception.FindException;
import com.cysarel.ezwork.javax.jdbc.exception.InvalidRowColException;
import com.cysarel.ezwork.javax.jdbc.exception.SortException;
import com.cysarel.ezwork.javax.util.General;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.ListIterator;

/**
 * Serializable is what clone() relies on, because the copy is made by writing this object to a
 * byte stream and reading it back.
 */
public class Datastore implements DatastoreInterface, Serializable, Cloneable {
    /**
     * The three counters are a cache of how many rows carry each flag. insertRow, deleteRow and
     * rowsMove adjust them in place. filter, rowCount, filteredCount, deletedCount and reset
     * rebuild them through size().
     */
    private int prows; // 数据表当前行数
    private int frows; // 过滤掉的行数
    private int drows; // 逻辑删除的行数
    /**
     * Bounds checks on column numbers use cols, not header.size(). insertColumn, deleteColumn and
     * setHeader each keep the two equal.
     */
    private int cols = 0; // 数据表列数
    /**
     * Holds RowInfo objects from all three buffers mixed together in one list. Which buffer a row
     * is in comes only from its flag, and its number inside that buffer comes from list order.
     */
    private LinkedList datalist = new LinkedList(); // 指向数据列表的指针
    /**
     * The column with 1-based number n is at index n - 1. rowsCopy compares this list entry by
     * entry against the target's list.
     */
    protected LinkedList header; // 指向数据格式描述列表的指针
    /**
     * Set by setFilter and evaluated only when filter() runs, so changing it alone leaves the rows
     * untouched.
     */
    private String filter = null; // 过滤器描述字符串
    /**
     * Written by setSort and parsed by sort() as comma-separated items of the form "column
     * direction".
     */
    private String sort = null; // 排序描述字符串
    /**
     * File name passed to General.validate by the constructor, setHeader and setData.
     */
    private String licenseFile = "license.txt";

    /**
     * 类的构造函数，初始化变量。
     */
    public Datastore() {
        header = new LinkedList();
        // The header list is created first. If General.validate returns false for this class and
        // file, header is set to null.
        if (!General.validate(this.getClass(), licenseFile)) {
            header = null;
        }
    }

    /**
     * 插入一列，数据为空
     *
     * @param colNo   列序号，为-1时追加到最后
     * @param colName 列名称
     * @param colType 列数据类型
     * @param label   列标签
     * @return 该列列号
     */
    public int insertColumn(int colNo, String colName, int colType, String label) {
        // Passing null as the default means every existing row gets null in the new column.
        return insertColumn(colNo, colName, colType, label, null);
    }

    /**
     * 插入一列，用指定数据填充
     *
     * @param colNo        列序号，为-1时追加到最后
     * @param colName      列名称
     * @param colType      列数据类型
     * @param label        列标签
     * @param defaultValue 要插入该列的数据
     * @return 该列列号
     */
    public int insertColumn(int colNo, String colName, int colType, String label, Object defaultValue) {
        int insertColNo = 0;
        HeaderInfo headerInfo = new HeaderInfo();
        // 增加数据表头信息
        headerInfo.setColname(colName);
        headerInfo.setLabel(label);
        headerInfo.setColtype(colType);
        // -1 appends and returns header.size(), which is the new 1-based column number. Any other
        // colNo is the 1-based number the new column takes, and is returned as given. colNo is
        // handed unchanged to every row.
        if (colNo == -1) {
            header.add(headerInfo);
            insertColNo = header.size();
        } else {
            // LinkedList.add throws IndexOutOfBoundsException when colNo - 1 is below 0 or above
            // the header size, and that happens before any row is changed. With 3 columns, colNo 0
            // and colNo 5 both fail, while colNo 4 works like an append.
            header.add(colNo - 1, headerInfo);
            insertColNo = colNo;
        }
        // 增加数据表行信息
        for (int i = 0; i < this.datalist.size(); i++) {
            ((RowInfo) this.datalist.get(i)).insertColumn(colNo, defaultValue);
        }
        // cols is raised only after the header and every row have the new column, so the bounds
        // checks match the data.
        this.cols++;
        return insertColNo;
    }

    /**
     * 删除一列
     *
     * @param colNo 列号
     */
    public void deleteColumn(int colNo) throws Exception {
        // The header entry is removed before the rows are touched. A colNo outside 1..size makes
        // LinkedList.remove throw IndexOutOfBoundsException, so no row loses a column in that
        // case.
        header.remove(colNo - 1);
        for (int i = 0; i < this.datalist.size(); i++) {
            ((RowInfo) this.datalist.get(i)).deleteColumn(colNo);
        }
        this.cols--;
    }

    /**
     * Returns the list this table uses, not a copy. Adding or removing entries through it does not
     * update cols.
     */
    public LinkedList getHeader() {
        return this.header;
    }

    /**
     * Rows in datalist are not reshaped here. The new header's column count becomes cols, so the
     * rows should already have that many columns.
     */
    public void setHeader(LinkedList header) {
        this.header = header;
        cols = header.size();
        if (!General.validate(this.getClass(), licenseFile)) {
            header = null;
        }
    }

    /**
     * Returns the list this table uses. Flags changed through it are reflected in the counters
     * only after the next recount.
     */
    public LinkedList getData() {
        return this.datalist;
    }

    /**
     * prows takes the full list size, which counts every row as primary whatever its flag. frows
     * and drows keep their old values until a method that calls size() runs.
     */
    public void setData(LinkedList data) {
        this.datalist = data;
        prows = datalist.size();
        if (!General.validate(this.getClass(), licenseFile)) {
            datalist = null;
        }
    }

    @Override
    public boolean setFilter(String format) {
        this.filter = format;
        return true;
    }

    @Override
    public int filter() throws FilterException {
        // Returns how many rows passed. For flags P,F,D,P,P where the expression holds for rows 1,
        // 2 and 5, the flags become P,P,D,F,P and 3 is returned.
        int n = 0;

        try {
            // One parser is built for the whole pass. For each row it is given that row's values
            // in place of the column names before being evaluated.
            SyntaxAnalyze syntax = new SyntaxAnalyze(this.filter);
            ListIterator lit = datalist.listIterator();
            RowInfo rowInfo = null;
            while (lit.hasNext()) {
                rowInfo = (RowInfo) lit.next();
                // Deleted rows keep their flag. Rows filtered earlier are tested again, so a
                // looser expression brings them back into the primary buffer.
                if (rowInfo.flag == DELETE) {
                    continue;
                }
                syntax.replaceColNameWithValue(header, rowInfo);
                if (syntax.expressionResult()) {
                    rowInfo.setFlag(PRIMARY);
                    n++;
                } else {
                    rowInfo.setFlag(FILTER);
                }
            }
            // Flags changed above, so the cached counters are rebuilt before returning.
            this.size();
            return (n);
        } catch (Exception e) {
            throw new FilterException("filter表达式错误！");

        }
    }

    /**
     * 返回过滤掉的行数
     *
     * @return 数据表中过滤掉的行数
     */
    @Override
    public int filteredCount() {
        // Recounts the whole list on each call, so the result is current even after flags were
        // changed through getData().
        size();
        return frows;
    }

    /**
     * 返回逻辑删除行数
     *
     * @return 数据表中被逻辑删除行数
     */
    public int deletedCount() {
        // Uses the same full recount as filteredCount and returns the deleted-row part.
        size();
        return drows;
    }

    @Override
    public boolean setSort(String format) {
        // Only stores the text, for example "name a, age desc", and always returns true. Direction
        // words are a, asc, d or desc in any case.
        this.sort = format;
        return true;
    }

    @Override
    public boolean sort() throws SortException {
        // count starts at 1 and goes up once for each comma. "name a, age d" gives 2 items.
        // Sorting is skipped when no description was set.
        int count = 1;
        if (this.sort == null) {
            return false;
        }
        // The description is parsed from a copy, so setSort's value stays for the next call.
        String sort = this.sort;

        int pos = sort.indexOf(",");
        // The loop stops when indexOf returns -1. It also stops at a comma in position 0, because
        // the condition is pos > 0.
        while (pos > 0) {
            count++;
            pos = sort.indexOf(",", pos + 1);
        }


        String item[] = new String[count];
        int i;
        // Column numbers go in the first half and directions in the second. For n items,
        // index[0..n-1] hold columns and index[n..2n-1] hold 1 for ascending or -1 for descending.
        int index[] = new int[count * 2];
        count = 0;
        pos = sort.indexOf(",");
        if (pos != -1) {
            while (pos > 0) {
                // Each item before a comma is trimmed and cut off. The rest of the string is
                // trimmed too, so spaces after commas do not reach the next item.
                item[count] = sort.substring(0, pos).trim();
                sort = sort.substring(pos + 1).trim();
                pos = sort.indexOf(",");
                count++;
            }
        }
        // After the loop, count is the index of the last item, which is one less than the number
        // of items. The last piece is stored without a comma.
        item[count] = sort;
        for (i = 0; i <= count; i++) {
            // The first space separates the column name from the direction. An item without a
            // space, such as "name", makes the whole sort return false before any reordering.
            pos = item[i].indexOf(" ");
            if (pos == -1) {
                return false;
            }
            String temp = item[i].substring(0, pos).trim();

            // Column names are matched ignoring case. An unknown name returns false, and the list
            // is left in its current order.
            index[i] = indexofcol(temp);

            if (index[i] == -1) {
                return false;
            }

            temp = item[i].substring(pos + 1).trim();

            if (temp.compareToIgnoreCase("a") == 0 || temp.compareToIgnoreCase("asc") == 0) {
                // Because count now equals n - 1, i + count + 1 is i + n. For "name a, age d",
                // index becomes {col(name), col(age), 1, -1}.
                index[i + count + 1] = 1;
            } else if (temp.compareToIgnoreCase("d") == 0 || temp.compareToIgnoreCase("desc") == 0) {
                index[i + count + 1] = -1;
            } else {
                return false;
            }
        }
        // Every item is checked before this call, so a bad description never leaves the list
        // partly sorted.
        return this.sort(index);

    }

    /**
     * Sorts once per key, starting with the last key. Collections.sort is stable, so each earlier
     * pass wins and ties keep the order of the later keys. For keys name then age, sorting by age
     * first and then by name gives rows ordered by name, with equal names ordered by age.
     */
    private boolean sort(int[] condition) throws SortException {
        int count = condition.length / 2;
        for (int i = count - 1; i >= 0; i--) {
            try {
                // The whole list is reordered, filtered and deleted rows included. Their flags
                // stay the same, but their numbers inside each buffer can change.
                Collections.sort(this.datalist, new Comp(condition[i], condition[i + count]));
            } catch (ClassCastException e) {
                // A comparator failure returns false. Passes that already finished stay applied to
                // the list.
                return false;
            }
        }
        return true;
    }

    @Override
    public int find(String expression, int start, int end) throws FindException {
        try {
            if (start > end) {
                return 0;
            }
            // indexofrow returns the list size when there are fewer than start primary rows. The
            // iterator then starts at the end and the method returns 0.
            int index = indexofrow(start);
            if (index == -1) {
                return 0;
            }
            SyntaxAnalyze syntax = new SyntaxAnalyze(expression);
            ListIterator lit = datalist.listIterator(index);
            RowInfo rowInfo = null;
            while (lit.hasNext()) {
                rowInfo = (RowInfo) lit.next();
                // Only primary rows are tested and counted, so start always holds the primary row
                // number of the row being tested. For flags P,F,P,P and range 2..3, list position
                // 2 is row 2; if it fails, position 3 is row 3.
                if (rowInfo.flag == PRIMARY) {
                    syntax.replaceColNameWithValue(header, rowInfo);
                    if (syntax.expressionResult()) {
                        return start;
                    } else {
                        if (++start > end) {
                            return 0;
                        }
                    }
                }
            }
            return 0;
        } catch (Exception e) {
            // Any exception raised while parsing or evaluating becomes a FindException.
            throw new FindException("find表达式有错");
        }
    }

    /**
     * 返回数据表当前工作区中有效行数
     *
     * @return 数据表有效行数
     */
    @Override
    public int rowCount() {
        // Recounts before answering, so rows whose flags were changed elsewhere are counted
        // correctly.
        size();
        return prows;
    }

    /**
     * 返回数据表列数
     *
     * @return 数据列数
     */
    @Override
    public int columnCount() {
        // Returns the stored value without looking at header.
        return cols;
    }

    /**
     * 返回指定序号列的列名称
     *
     * @param index 列序号
     * @return 指定列名称
     */
    @Override
    public String getColumnName(int index) throws InvalidRowColException {
        // Column numbers are 1-based and must lie in 1..cols. Anything else throws before header
        // is read.
        if (index < 1 || index > this.cols) {
            throw new InvalidRowColException("无效的列索引");
        }
        return ((HeaderInfo) header.get(index - 1)).getColname();
    }

    /**
     * 返回指定序号列的列标签
     *
     * @param index 列序号
     * @return 指定列标签
     */
    @Override
    public String getLabel(int index) throws InvalidRowColException {
        if (index < 1 || index > this.cols) {
            throw new InvalidRowColException("无效的列索引");
        }
        return ((HeaderInfo) header.get(index - 1)).getLabel();
    }

    /**
     * 返回指定列的列标签
     *
     * @param column 列名
     * @return 指定列表签
     */
    @Override
    public String getLabel(String column) throws InvalidRowColException {
        // indexofcol returns -1 for an unknown name. That fails the range check, so the caller
        // gets InvalidRowColException with the invalid-name message.
        int index = indexofcol(column);
        if (index < 1 || index > cols) {
            throw new InvalidRowColException("无效的列名");
        }
        return ((HeaderInfo) header.get(index - 1)).getLabel();
    }

    /**
     * 指定索引列是否为主键
     *
     * @param index 列索引
     * @return true-是主键；false-非主键
     */
    @Override
    public boolean isPrimaryKey(int index) throws InvalidRowColException {
        // Reads the primary-key setting stored in the column's HeaderInfo. This class never sets
        // it.
        if (index < 1 || index > this.cols) {
            throw new InvalidRowColException("无效的列索引");
        }
        return ((HeaderInfo) header.get(index - 1)).isPrimaryKey();
    }

    /**
     * 指定列是否为主键
     *
     * @param column 列名
     * @return true-是主键；false-非主键
     */
    @Override
    public boolean isPrimaryKey(String column) throws InvalidRowColException {
        int index = indexofcol(column);
        if (index < 1 || index > cols) {
            throw new InvalidRowColException("无效的列名");
        }
        return ((HeaderInfo) header.get(index - 1)).isPrimaryKey();
    }

    /**
     * 返回指定索引列的数据列类型
     *
     * @param index 列索引
     * @return 指定列数据类型
     */
    @Override
    public int getColumnType(int index) throws InvalidRowColException {
        // Every typed getter and setItem call this to check the column. An out-of-range column
        // therefore shows up as InvalidRowColException before any type comparison.
        if (index < 1 || index > this.cols) {
            throw new InvalidRowColException("无效的列索引");
        }
        return ((HeaderInfo) header.get(index - 1)).getColtype();
    }

    /**
     * 返回指定列的列数据类型
     *
     * @param column 列名
     * @return 指定列数据类型
     */
    @Override
    public int getColumnType(String column) throws InvalidRowColException {
        int index = indexofcol(column);
        if (index < 1 || index > cols) {
            throw new InvalidRowColException("无效的列名");
        }
        return ((HeaderInfo) header.get(index - 1)).getColtype();
    }

    /**
     * 设置指定工作区行列数据的状态，buffer不为 1时，可用于内部调用；
     *
     * @param row       行号
     * @param column    列号
     * @param status    数据状态值
     * @param dwbuffer  要设置数据的工作区
     */
    @Override
    public boolean setItemStatus(int row, int column, int dwbuffer, int status) throws InvalidRowColException {
        // row is a number inside dwbuffer, not a list position. column 0 is allowed and means
        // every column of the row.
        if (row < 1) {
            throw new InvalidRowColException("无效的行列");
        }
        if (column > this.cols || column < 0) {
            throw new InvalidRowColException("无效的行列");
        }
        switch (dwbuffer) {
            case PRIMARY:
                if (row > this.prows) {
                    throw new InvalidRowColException("无效的行列");
                }
                break;
            case FILTER:
                if (row > this.frows) {
                    throw new InvalidRowColException("无效的行列");
                }
                break;
            case DELETE:
                if (row > this.drows) {
                    throw new InvalidRowColException("无效的行列");
                }
                break;
        }
        // The row number is turned into a list position by counting rows carrying the dwbuffer
        // flag.
        int crow = indexofrow(row, dwbuffer);
        ListIterator lit = datalist.listIterator(crow);

        RowInfo o = (RowInfo) lit.next();
        if (column == 0) {
            // With column 0, all columns 1..cols of that row get the same status.
            for (int i = 1; i <= cols; i++) {
                o.getItemInfo(i).setState(status);
            }
        } else {
            o.getItemInfo(column).setState(status);
        }

        lit.set(o);
        return true;
    }

    @Override
    public boolean setItemStatus(int row, String column, int dwbuffer, int status) throws InvalidRowColException {
        // An unknown name becomes -1, which the column < 0 check rejects with
        // InvalidRowColException.
        int index = indexofcol(column);
        return setItemStatus(row, index, dwbuffer, status);
    }

    @Override
    public boolean setItemStatus(int row, int column, int status) throws InvalidRowColException {
        // Without a buffer argument, the row is addressed in the primary buffer.
        return setItemStatus(row, column, PRIMARY, status);
    }

    @Override
    public boolean setItemStatus(int row, String column, int status) throws InvalidRowColException {
        return setItemStatus(row, column, PRIMARY, status);
    }

    @Override
    public int getItemStatus(int row, int column, int dwbuffer) throws InvalidRowColException {
        // Starting at NOTMODIFYED means the whole-row result is never below that code.
        int status = NOTMODIFYED;
        int tem = 0;
        if (row < 1) {
            throw new InvalidRowColException("无效的行列");
        }
        if (column > this.cols || column < 0) {
            throw new InvalidRowColException("无效的行列");
        }
        switch (dwbuffer) {
            case PRIMARY:
                if (row > this.prows) {
                    throw new InvalidRowColException("无效的行列");
                }
                break;
            case FILTER:
                if (row > this.frows) {
                    throw new InvalidRowColException("无效的行列");
                }
                break;
            case DELETE:
                if (row > this.drows) {
                    throw new InvalidRowColException("无效的行列");
                }
                break;
        }
        int crow = indexofrow(row, dwbuffer);
        ListIterator lit = datalist.listIterator(crow);
        RowInfo o = (RowInfo) lit.next();
        // For column 0, returns the largest state code found among all columns, compared as ints.
        // One changed column is enough to lift the row's result above NOTMODIFYED.
        if (column == 0) {
            for (int i = 1; i <= cols; i++) {
                tem = o.getItemInfo(i).getState();
                if (tem > status) {
                    status = tem;
                }
            }
            return status;
        }
        status = o.getItemInfo(column).getState();
        return status;
    }

    @Override
    public int getItemStatus(int row, String column, int dwbuffer) throws InvalidRowColException {
        // Column names are resolved ignoring case. An unknown name gives -1 and is rejected by the
        // column check.
        int index = indexofcol(column);
        return getItemStatus(row, index, dwbuffer);
    }

    @Override
    public int getItemStatus(int row, int column) throws InvalidRowColException {
        return getItemStatus(row, column, PRIMARY);
    }

    @Override
    public int getItemStatus(int row, String column) throws InvalidRowColException {
        return getItemStatus(row, column, PRIMARY);
    }

    @Override
    public boolean reset() {

        try {
            // Only the rows are removed; the header is kept. The counters are recounted to 0.
            datalist.clear();
            size();
            return true;
        } catch (UnsupportedOperationException e) {
            // LinkedList.clear does not throw this exception, so the false result only applies
            // when clearing fails.
            return false;
        }
    }

    @Override
    public int insertRow(int row) {

        // The new row is sized to the current column count, and NEW is passed as its status.
        RowInfo rowinfo = new RowInfo(cols, NEW);
        // -1 appends, and any other row below 1 is rejected. row is a primary row number, which
        // indexofrow turns into a position in datalist, where rows of every flag are counted.
        if (row < 1 && row != -1) {
            return -1;
        } else {
            if (row == (-1)) {
                datalist.addLast(rowinfo);
            } else {
                // The new row goes in front of the row that now has this primary number, and that
                // row and those after it move up by one number. If there are fewer primary rows
                // than row, indexofrow returns the list size and the row is appended.
                datalist.add(indexofrow(row), rowinfo);
            }
        }
        // Gives the number the new row actually has. With 3 primary rows, insertRow(-1) and
        // insertRow(7) both return 4, while insertRow(2) returns 2.
        if (row <= 0 || row > prows) {
            row = prows + 1;
        }
        // prows is raised in place with no recount, which matches the new row being counted as
        // primary.
        prows++;
        return row;
    }

    @Override
    public boolean deleteRow(int row) {
        int index = 0;
        if (row < 1 || row > prows) {
            return false;
        }
        index = indexofrow(row);
        if (index == -1) {
            return false;
        }
        // The row stays in datalist with the DELETE flag, so it can later be read or moved back
        // through the deleted buffer.
        ListIterator lt = this.datalist.listIterator(index);
        ((RowInfo) lt.next()).setFlag(DELETE);
        // Only the two affected counters are changed. Primary rows after the deleted one each drop
        // one number.
        prows--;
        drows++;
        return true;
    }

    @Override
    public boolean rowsMove(int startrow, int endrow, int movebuffer, int beforerow, int targetbuffer) {
        // The block size comes from the inclusive range: rows 2..4 are 3 rows.
        int rows = endrow - startrow + 1;
        int[] move = new int[rows];
        int count = 0;
        // Checks the range against the source buffer's counter and subtracts the block from that
        // counter.
        switch (movebuffer) {
            case PRIMARY:
                if (startrow < 1 || startrow > prows || endrow < startrow || endrow > prows) {
                    return false;
                }
                prows -= rows;
                break;
            case FILTER:
                if (startrow < 1 || startrow > this.frows || endrow < startrow || endrow > this.frows) {
                    return false;
                }
                this.frows = frows - rows;
                break;
            case DELETE:
                if (startrow < 1 || startrow > this.drows || endrow < startrow || endrow > this.drows) {
                    return false;
                }
                this.drows -= rows;
                break;
        }
        // All list positions are collected before any flag changes. indexofrow counts by flag, so
        // flagging source row 2 first would make the old row 3 answer to number 2 and shift the
        // rest of the block.
        for (int i = startrow; i <= endrow; i++) {
            move[count] = indexofrow(i, movebuffer);
            count++;
        }
        for (int i = 0; i < count; i++) {
            // A move only rewrites flags, so rows keep their place in datalist.
            ListIterator lt = this.datalist.listIterator(move[i]);
            ((RowInfo) lt.next()).setFlag(targetbuffer);
        }

        // When the source and target buffers are the same, this addition cancels the earlier
        // subtraction.
        switch (targetbuffer) {
            case PRIMARY:
                prows += rows;
                break;
            case FILTER:
                this.frows += rows;
                break;
            case DELETE:
                this.drows += rows;
                break;
        }
        return true;
    }

    public boolean rowsCopy(int startrow, int endrow, Datastore targetdw) {
        // Copies primary rows to the end of the target's primary buffer.
        return rowsCopy(startrow, endrow, PRIMARY, targetdw, -1, PRIMARY);
    }

    public boolean rowsCopy(int startrow, int endrow, int movebuffer, Datastore targetdw, int beforerow, int targetbuffer) {
        int rowno;
        int srow = -1;
        // Reversed ranges are rejected. Row numbers are checked against the source buffer's
        // counter.
        if (startrow > endrow) {
            return false;
        }
        switch (movebuffer) {
            case PRIMARY:
                if (startrow > this.prows || endrow > this.prows) {
                    return false;
                }
                break;
            case FILTER:
                if (startrow > this.frows || endrow > this.frows) {
                    return false;
                }
                break;
            case DELETE:
                if (startrow > this.drows || endrow > this.drows) {
                    return false;
                }
                break;
        }
        // The target must have the same number of columns, with names equal ignoring case and the
        // same type codes in the same order. Otherwise false is returned before any row is
        // inserted.
        if (this.header.size() != targetdw.header.size()) {
            return false;
        }
        int i;
        for (i = 0; i < this.header.size(); i++) {
            if (!((HeaderInfo) this.header.get(i)).getColname().equalsIgnoreCase(((HeaderInfo) targetdw.header.get(i)).getColname())) {
                return false;
            }
            if (((HeaderInfo) this.header.get(i)).getColtype() != ((HeaderInfo) targetdw.header.get(i)).getColtype()) {
                return false;
            }
        }
        try {
            rowno = beforerow;
            while (startrow <= endrow) {
                // insertRow returns the number the new row actually got. Raising rowno by one then
                // places each copy right after the previous one. With 2 target rows and beforerow
                // -1, the copies become rows 3, 4 and so on. With beforerow 1, they become rows 1,
                // 2 and so on, ahead of the old rows.
                rowno = targetdw.insertRow(rowno);
                if (srow == -1) {
                    // The first new row's number is kept so the whole copied block can be moved
                    // afterwards.
                    srow = rowno;
                }
                for (i = 0; i < this.header.size(); i++) {
                    // Current values, not original ones, are read by column name from the source
                    // buffer. They are written with setItem, which checks their types and updates
                    // item states in the target.
                    targetdw.setItem(rowno, ((HeaderInfo) this.header.get(i)).getColname(), getObject(startrow, ((HeaderInfo) this.header.get(i)).getColname(), movebuffer, false));
                }
                startrow++;
                rowno++;
            }
            if (targetbuffer != PRIMARY) {
                // Copies always go into the target's primary buffer first. This moves the whole
                // block into the requested buffer.
                return targetdw.rowsMove(srow, rowno - 1, PRIMARY, beforerow, targetbuffer);
            } else {
                return true;
            }
        } catch (Exception e) {
            // The exception is printed and false is returned. Rows already inserted into the
            // target stay there.
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public Object getObject(int row, int column) throws InvalidRowColException {
        // Defaults to the primary buffer and the current value.
        return getObject(row, column, PRIMARY, false);
    }

    /**
     * 返回指定行列的数据（DW_BUFFER_PRIMARY工作区有效数据）
     *
     * @param row            指定行号
     * @param column         指定列号
     * @param buffer         DwBuffer常量-要获取数据的指定工作区
     * @param originalvalue: true-原始值; false-当前值
     * @return 指定数据
     */
    @Override
    public Object getObject(int row, int column, int buffer, boolean originalvalue) throws InvalidRowColException {
        return getItemObject(row, column, buffer, originalvalue);
    }

    /**
     * 返回指定行列的数据（DW_BUFFER_PRIMARY工作区有效数据）
     *
     * @param row            指定行号
     * @param column         指定列
     * @return 指定数据
     */
    @Override
    public Object getObject(int row, String column) throws InvalidRowColException {
        // An unknown name gives -1, which getItemObject rejects in its column range check.
        int colindex = indexofcol(column);
        return getObject(row, colindex, PRIMARY, false);
    }

    /**
     * 返回指定行列的数据（DW_BUFFER_PRIMARY工作区有效数据）
     *
     * @param row            指定行号
     * @param column         指定列
     * @param buffer         DwBuffer常量-要获取数据的指定工作区
     * @param originalvalue: true-原始值; false-当前值
     * @return 指定数据
     */
    @Override
    public Object getObject(int row, String column, int buffer, boolean originalvalue) throws InvalidRowColException {
        int colindex = indexofcol(column);
        return getObject(row, colindex, buffer, originalvalue);
    }

    /**
     * 返回指定数据列的Date类型数据（DW_BUFFER_PRIMARY工作区有效数据），
     * 当返回值类型与列数据类型不一致时抛出ColumnTypeNotMatchException异常。
     *
     * @param row    指定行号
     * @param column 指定列索引
     * @return -指定Date类型数据
     */
    @Override
    public Date getItemDate(int row, int column) throws InvalidRowColException, ColumnTypeNotMatchException {
        return getItemDate(row, column, PRIMARY, false);
    }

    /**
     * 返回指定数据工作区、列数据的Date类型数据（DW_BUFFER_PRIMARY工作区有效数据），
     * 当返回值类型与列数据类型不一致时抛出ColumnTypeNotMatchException异常。
     *
     * @param row            指定行号
     * @param column         指定列索引
     * @param buffer         要获取数据的指定工作区
     * @param originalvalue: true-原始值; false-当前值
     * @return -指定Date类型数据
     */
    @Override
    public Date getItemDate(int row, int column, int buffer, boolean originalvalue) throws InvalidRowColException, ColumnTypeNotMatchException {
        // DATE marks Date columns, the same code setItem checks. A mismatch is reported
        // before any row lookup.
        if (this.getColumnType(column) != DATE) {
            throw new ColumnTypeNotMatchException("返回值与指定列的数据类型不匹配。");
        }

        return (Date) getItemObject(row, column, buffer, originalvalue);
    }

    /**
     * 返回指定数据列的Date类型数据（DW_BUFFER_PRIMARY工作区有效数据），
     * 当返回值类型与列数据类型不一致时抛出ColumnTypeNotMatchException异常。
     *
     * @param row    指定行号
     * @param column 指定列
     * @return -指定Date类型数据
     */
    @Override
    public Date getItemDate(int row, String column) throws InvalidRowColException, ColumnTypeNotMatchException {
        // An unknown name becomes -1. getColumnType then throws InvalidRowColException before the
        // type comparison.
        int colindex = indexofcol(column);
        return getItemDate(row, colindex, PRIMARY, false);
    }

    /**
     * 返回指定数据工作区、列数据的Date类型数据（DW_BUFFER_PRIMARY工作区有效数据），
     * 当返回值类型与列数据类型不一致时抛出ColumnTypeNotMatchException异常。
     *
     * @param row            指定行号
     * @param column         指定列
     * @param buffer         要获取数据的指定工作区
     * @param originalvalue: true-原始值; false-当前值
     * @return -指定Date类型数据
     */
    @Override
    public Date getItemDate(int row, String column, int buffer, boolean originalvalue) throws InvalidRowColException, ColumnTypeNotMatchException {
        int colindex = indexofcol(column);
        return getItemDate(row, colindex, buffer, originalvalue);
    }

    /**
     * 返回指定数据列的Time类型数据（DW_BUFFER_PRIMARY工作区有效数据），
     * 当返回值类型与列数据类型不一致时抛出ColumnTypeNotMatchException异常。
     *
     * @param row    指定行号
     * @param column 指定列索引
     * @return -指定Time类型数据
     */
    @Override
    public Time getItemTime(int row, int column) throws InvalidRowColException, ColumnTypeNotMatchException {
        return getItemTime(row, column, PRIMARY, false);
    }

    /**
     * 返回指定数据工作区、列数据的Time类型数据（DW_BUFFER_PRIMARY工作区有效数据），
     * 当返回值类型与列数据类型不一致时抛出ColumnTypeNotMatchException异常。
     *
     * @param row            指定行号
     * @param column         指定列索引
     * @param buffer         要获取数据的指定工作区
     * @param originalvalue: true-原始值; false-当前值
     * @return -指定Time类型数据
     */
    @Override
    public Time getItemTime(int row, int column, int buffer, boolean originalvalue) throws InvalidRowColException, ColumnTypeNotMatchException {
        if (this.getColumnType(column) != TIME) {
            throw new ColumnTypeNotMatchException("返回值与指定列的数据类型不匹配。");
        }

        // A null cell passes the cast and comes back as null. setItem lets null into any column.
        return (Time) getItemObject(row, column, buffer, originalvalue);
    }

    /**
     * 返回指定数据列的Time类型数据（DW_BUFFER_PRIMARY工作区有效数据），
     * 当返回值类型与列数据类型不一致时抛出ColumnTypeNotMatchException异常。
     *
     * @param row    指定行号
     * @param column 指定列
     * @return -指定Time类型数据
     */
    @Override
    public Time getItemTime(int row, String column) throws InvalidRowColException, ColumnTypeNotMatchException {
        int colindex = indexofcol(column);
        return getItemTime(row, colindex, PRIMARY, false);
    }

    /**
     * 返回指定数据工作区、列数据的Time类型数据（DW_BUFFER_PRIMARY工作区有效数据），
     * 当返回值类型与列数据类型不一致时抛出ColumnTypeNotMatchException异常。
     *
     * @param row            指定行号
     * @param column         指定列
     * @param buffer         要获取数据的指定工作区
     * @param originalvalue: true-原始值; false-当前值
     * @return -指定Time类型数据
     */
    @Override
    public Time getItemTime(int row, String column, int buffer, boolean originalvalue) throws InvalidRowColException, ColumnTypeNotMatchException {
        int colindex = indexofcol(column);
        return getItemTime(row, colindex, buffer, originalvalue);
    }

    /**
     * 返回指定数据列的Timestamp类型数据（DW_BUFFER_PRIMARY工作区有效数据），
     * 当返回值类型与列数据类型不一致时抛出ColumnTypeNotMatchException异常。
     *
     * @param row    指定行号
     * @param column 指定列索引
     * @return -指定Timestamp类型数据
     */
    @Override
    public Timestamp getItemTimestamp(int row, int column) throws InvalidRowColException, ColumnTypeNotMatchException {
        return getItemTimestamp(row, column, PRIMARY, false);
    }

    /**
     * 返回指定数据工作区、列数据的Timestamp类型数据（DW_BUFFER_PRIMARY工作区有效数据），
     * 当返回值类型与列数据类型不一致时抛出ColumnTypeNotMatchException异常。
     *
     * @param row            指定行号
     * @param column         指定列索引
     * @param buffer         要获取数据的指定工作区
     * @param originalvalue: true-原始值; false-当前值
     * @return -指定Timestamp类型数据
     */
    @Override
    public Timestamp getItemTimestamp(int row, int column, int buffer, boolean originalvalue) throws InvalidRowColException, ColumnTypeNotMatchException {
        if (this.getColumnType(column) != TIMESTAMP) {
            throw new ColumnTypeNotMatchException("返回值与指定列的数据类型不匹配。");
        }
        return (Timestamp) getItemObject(row, column, buffer, originalvalue);
    }

    /**
     * 返回指定数据列的Timestamp类型数据（DW_BUFFER_PRIMARY工作区有效数据），
     * 当返回值类型与列数据类型不一致时抛出ColumnTypeNotMatchException异常。
     *
     * @param row    指定行号
     * @param column 指定列
     * @return -指定Timestamp类型数据
     */
    @Override
    public Timestamp getItemTimestamp(int row, String column) throws InvalidRowColException, ColumnTypeNotMatchException {
        int colindex = indexofcol(column);
        return getItemTimestamp(row, colindex, PRIMARY, false);
    }

    /**
     * 返回指定数据工作区、列数据的Timestamp类型数据（DW_BUFFER_PRIMARY工作区有效数据），
     * 当返回值类型与列数据类型不一致时抛出ColumnTypeNotMatchException异常。
     *
     * @param row            指定行号
     * @param column         指定列
     * @param buffer         要获取数据的指定工作区
     * @param originalvalue: true-原始值; false-当前值
     * @return -指定Timestamp类型数据
     */
    @Override
    public Timestamp getItemTimestamp(int row, String column, int buffer, boolean originalvalue) throws InvalidRowColException, ColumnTypeNotMatchException {
        int colindex = indexofcol(column);
        return getItemTimestamp(row, colindex, buffer, originalvalue);
    }

    /**
     * 返回指定数据列的Integer类型数据（DW_BUFFER_PRIMARY工作区有效数据），
     * 当返回值类型与列数据类型不一致时抛出ColumnTypeNotMatchException异常。
     *
     * @param row    指定行号
     * @param column 指定列索引
     * @return -指定Integer类型数据
     */
    @Override
    public Integer getItemInteger(int row, int column) throws InvalidRowColException, ColumnTypeNotMatchException {
        return getItemInteger(row, column, PRIMARY, false);
    }

    /**
     * 返回指定数据工作区、列数据的Integer类型数据（DW_BUFFER_PRIMARY工作区有效数据），
     * 当返回值类型与列数据类型不一致时抛出ColumnTypeNotMatchException异常。
     *
     * @param row            指定行号
     * @param column         指定列索引
     * @param buffer         要获取数据的指定工作区
     * @param originalvalue: true-原始值; false-当前值
     * @return -指定Integer类型数据
     */
    @Override
    public Integer getItemInteger(int row, int column, int buffer, boolean originalvalue) throws InvalidRowColException, ColumnTypeNotMatchException {
        if (this.getColumnType(column) != INTEGER) {
            throw new ColumnTypeNotMatchException("返回值与指定列的数据类型不匹配。");
        }
        // The cast relies on setItem having accepted only Integer values for INTEGER columns.
        return (Integer) getItemObject(row, column, buffer, originalvalue);
    }

    /**
     * 返回指定数据列的Integer类型数据（DW_BUFFER_PRIMARY工作区有效数据），
     * 当返回值类型与列数据类型不一致时抛出ColumnTypeNotMatchException异常。
     *
     * @param row    指定行号
     * @param column 指定列
     * @return -指定Integer类型数据
     */
    @Override
    public Integer getItemInteger(int row, String column) throws InvalidRowColException, ColumnTypeNotMatchException {
        int colindex = indexofcol(column);
        return getItemInteger(row, colindex, PRIMARY, false);
    }

    /**
     * 返回指定数据工作区、列数据的Integer类型数据（DW_BUFFER_PRIMARY工作区有效数据），
     * 当返回值类型与列数据类型不一致时抛出ColumnTypeNotMatchException异常。
     *
     * @param row            指定行号
     * @param column         指定列
     * @param buffer         要获取数据的指定工作区
     * @param originalvalue: true-原始值; false-当前值
     * @return -指定Integer类型数据
     */
    @Override
    public Integer getItemInteger(int row, String column, int buffer, boolean originalvalue) throws InvalidRowColException, ColumnTypeNotMatchException {
        int colindex = indexofcol(column);
        return getItemInteger(row, colindex, buffer, originalvalue);
    }

    /**
     * 返回指定数据列的Float类型数据（DW_BUFFER_PRIMARY工作区有效数据），
     * 当返回值类型与列数据类型不一致时抛出ColumnTypeNotMatchException异常。
     *
     * @param row    指定行号
     * @param column 指定列索引
     * @return -指定Float类型数据
     */
    @Override
    public Float getItemFloat(int row, int column) throws InvalidRowColException, ColumnTypeNotMatchException {
        return getItemFloat(row, column, PRIMARY, false);
    }

    /**
     * 返回指定数据工作区、列数据的Float类型数据（DW_BUFFER_PRIMARY工作区有效数据），
     * 当返回值类型与列数据类型不一致时抛出ColumnTypeNotMatchException异常。
     *
     * @param row            指定行号
     * @param column         指定列索引
     * @param buffer         要获取数据的指定工作区
     * @param originalvalue: true-原始值; false-当前值
     * @return -指定Float类型数据
     */
    @Override
    public Float getItemFloat(int row, int column, int buffer, boolean originalvalue) throws InvalidRowColException, ColumnTypeNotMatchException {
        if (this.getColumnType(column) != FLOAT) {
            throw new ColumnTypeNotMatchException("返回值与指定列的数据类型不匹配。");
        }
        return (Float) getItemObject(row, column, buffer, originalvalue);
    }

    /**
     * 返回指定数据列的Float类型数据（DW_BUFFER_PRIMARY工作区有效数据），
     * 当返回值类型与列数据类型不一致时抛出ColumnTypeNotMatchException异常。
     *
     * @param row    指定行号
     * @param column 指定列
     * @return -指定Float类型数据
     */
    @Override
    public Float getItemFloat(int row, String column) throws InvalidRowColException, ColumnTypeNotMatchException {
        int colindex = indexofcol(column);
        return getItemFloat(row, colindex, PRIMARY, false);
    }

    /**
     * 返回指定数据工作区、列数据的Float类型数据（DW_BUFFER_PRIMARY工作区有效数据），
     * 当返回值类型与列数据类型不一致时抛出ColumnTypeNotMatchException异常。
     *
     * @param row            指定行号
     * @param column         指定列
     * @param buffer         要获取数据的指定工作区
     * @param originalvalue: true-原始值; false-当前值
     * @return -指定Float类型数据
     */
    @Override
    public Float getItemFloat(int row, String column, int buffer, boolean originalvalue) throws InvalidRowColException, ColumnTypeNotMatchException {
        int colindex = indexofcol(column);
        return getItemFloat(row, colindex, buffer, originalvalue);
    }

    /**
     * 返回指定数据列的Double类型数据（DW_BUFFER_PRIMARY工作区有效数据），
     * 当返回值类型与列数据类型不一致时抛出ColumnTypeNotMatchException异常。
     *
     * @param row    指定行号
     * @param column 指定列索引
     * @return -指定Double类型数据
     */
    @Override
    public Double getItemDouble(int row, int column) throws InvalidRowColException, ColumnTypeNotMatchException {
        return getItemDouble(row, column, PRIMARY, false);
    }

    /**
     * 返回指定数据工作区、列数据的Double类型数据（DW_BUFFER_PRIMARY工作区有效数据），
     * 当返回值类型与列数据类型不一致时抛出ColumnTypeNotMatchException异常。
     *
     * @param row            指定行号
     * @param column         指定列索引
     * @param buffer         要获取数据的指定工作区
     * @param originalvalue: true-原始值; false-当前值
     * @return -指定Double类型数据
     */
    @Override
    public Double getItemDouble(int row, int column, int buffer, boolean originalvalue) throws InvalidRowColException, ColumnTypeNotMatchException {
        if (this.getColumnType(column) != DOUBLE) {
            throw new ColumnTypeNotMatchException("返回值与指定列的数据类型不匹配。");
        }
        return (Double) getItemObject(row, column, buffer, originalvalue);
    }

    /**
     * 返回指定数据列的Double类型数据（DW_BUFFER_PRIMARY工作区有效数据），
     * 当返回值类型与列数据类型不一致时抛出ColumnTypeNotMatchException异常。
     *
     * @param row    指定行号
     * @param column 指定列
     * @return -指定Double类型数据
     */
    @Override
    public Double getItemDouble(int row, String column) throws InvalidRowColException, ColumnTypeNotMatchException {
        int colindex = indexofcol(column);
        return getItemDouble(row, colindex, PRIMARY, false);
    }

    /**
     * 返回指定数据工作区、列数据的Double类型数据（DW_BUFFER_PRIMARY工作区有效数据），
     * 当返回值类型与列数据类型不一致时抛出ColumnTypeNotMatchException异常。
     *
     * @param row            指定行号
     * @param column         指定列
     * @param buffer         要获取数据的指定工作区
     * @param originalvalue: true-原始值; false-当前值
     * @return -指定Double类型数据
     */
    @Override
    public Double getItemDouble(int row, String column, int buffer, boolean originalvalue) throws InvalidRowColException, ColumnTypeNotMatchException {
        int colindex = indexofcol(column);
        return getItemDouble(row, colindex, buffer, originalvalue);
    }

    /**
     * 返回指定数据列的String类型数据（DW_BUFFER_PRIMARY工作区有效数据），
     * 当返回值类型与列数据类型不一致时抛出ColumnTypeNotMatchException异常。
     *
     * @param row    指定行号
     * @param column 指定列索引
     * @return -指定String类型数据
     */
    @Override
    public String getItemString(int row, int column) throws InvalidRowColException, ColumnTypeNotMatchException {
        return getItemString(row, column, PRIMARY, false);
    }

    /**
     * 返回指定数据工作区、列数据的String类型数据（DW_BUFFER_PRIMARY工作区有效数据），
     * 当返回值类型与列数据类型不一致时抛出ColumnTypeNotMatchException异常。
     *
     * @param row            指定行号
     * @param column         指定列索引
     * @param buffer         要获取数据的指定工作区
     * @param originalvalue: true-原始值; false-当前值
     * @return -指定String类型数据
     */
    @Override
    public String getItemString(int row, int column, int buffer, boolean originalvalue) throws InvalidRowColException, ColumnTypeNotMatchException {
        // STRING columns go through the same check-then-cast pattern as the other typed getters.
        if (this.getColumnType(column) != STRING) {
            throw new ColumnTypeNotMatchException("返回值与指定列的数据类型不匹配。");
        }
        return (String) getItemObject(row, column, buffer, originalvalue);
    }

    /**
     * 返回指定数据列的String类型数据（DW_BUFFER_PRIMARY工作区有效数据），
     * 当返回值类型与列数据类型不一致时抛出ColumnTypeNotMatchException异常。
     *
     * @param row    指定行号
     * @param column 指定列
     * @return -指定String类型数据
     */
    @Override
    public String getItemString(int row, String column) throws InvalidRowColException, ColumnTypeNotMatchException {
        int colindex = indexofcol(column);
        return getItemString(row, colindex, PRIMARY, false);
    }

    /**
     * 返回指定数据工作区、列数据的String类型数据（DW_BUFFER_PRIMARY工作区有效数据），
     * 当返回值类型与列数据类型不一致时抛出ColumnTypeNotMatchException异常。
     *
     * @param row            指定行号
     * @param column         指定列
     * @param buffer         要获取数据的指定工作区
     * @param originalvalue: true-原始值; false-当前值
     * @return -指定String类型数据
     */
    @Override
    public String getItemString(int row, String column, int buffer, boolean originalvalue) throws InvalidRowColException, ColumnTypeNotMatchException {
        int colindex = indexofcol(column);
        return getItemString(row, colindex, buffer, originalvalue);
    }

    /**
     * 返回指定行列的数据
     *
     * @param row            指定行号
     * @param column         指定列号
     * @param buffer         DwBuffer常量-要获取数据的指定工作区
     * @param originalvalue: true-原始值; false-当前值
     * @return 指定数据
     */
    private Object getItemObject(int row, int column, int buffer, boolean originalvalue) throws InvalidRowColException {
        int index = 0;

        // The column is checked first, so an invalid column is reported even when the row number
        // is valid. The message includes both row and column.
        if (column < 1 || column > this.cols) {
            throw new InvalidRowColException("无效行列：" + row + "/" + column);
        }
        // Each buffer has its own row range, so row 3 may be valid in the filtered buffer while
        // the primary buffer holds only 2 rows.
        switch (buffer) {
            case PRIMARY:
                if (row < 1 || row > prows) {
                    throw new InvalidRowColException("无效行列：" + row + "/" + column);
                }
                break;
            case FILTER:
                if (row < 1 || row > this.frows) {
                    throw new InvalidRowColException("无效行列：" + row + "/" + column);
                }
                break;
            case DELETE:
                if (row < 1 || row > this.drows) {
                    throw new InvalidRowColException("无效行列：" + row + "/" + column);
                }
                break;
        }

        index = indexofrow(row, buffer);
        if (index == -1) {
            throw new InvalidRowColException("无效行列：" + row + "/" + column);
        }
        ListIterator li = datalist.listIterator(index);
        // originalvalue chooses between the stored original and the current value of the cell.
        return (((RowInfo) li.next()).getData(column, originalvalue));
    }

    /**
     * 设置指定行列的Date类型数据（DW_BUFFER_PRIMARY工作区有效数据）
     *
     * @param row    指定行号
     * @param column 指定列号
     * @param value  DATE类型数据
     * @return 成功返回1，否则返回-1
     */
    @Override
    public int setItem(int row, int column, Date value) throws InvalidRowColException, ColumnTypeNotMatchException {
        // The Object cast sends every typed overload to the one protected setItem that does the
        // checks. Writes always go to the primary buffer.
        return setItem(row, column, (Object) value);
    }

    /**
     * 设置指定行列的Time类型数据（DW_BUFFER_PRIMARY工作区有效数据）
     *
     * @param row    指定行号
     * @param column 指定列号
     * @param value  Time类型数据
     * @return 成功返回1，否则返回-1
     */
    @Override
    public int setItem(int row, int column, Time value) throws InvalidRowColException, ColumnTypeNotMatchException {
        return setItem(row, column, (Object) value);
    }

    /**
     * 设置指定行列的Timestamp类型数据（DW_BUFFER_PRIMARY工作区有效数据）
     *
     * @param row    指定行号
     * @param column 指定列号
     * @param value  Timestamp类型数据
     * @return 成功返回1，否则返回-1
     */
    @Override
    public int setItem(int row, int column, Timestamp value) throws InvalidRowColException, ColumnTypeNotMatchException {
        return setItem(row, column, (Object) value);
    }

    /**
     * 设置指定行列的Double类型数据（DW_BUFFER_PRIMARY工作区有效数据）
     *
     * @param row    指定行号
     * @param column 指定列号
     * @param value  Double类型数据
     * @return 成功返回1，否则返回-1
     */
    @Override
    public int setItem(int row, int column, Double value) throws InvalidRowColException, ColumnTypeNotMatchException {
        return setItem(row, column, (Object) value);
    }

    /**
     * 设置指定行列的Float类型数据（DW_BUFFER_PRIMARY工作区有效数据）
     *
     * @param row    指定行号
     * @param column 指定列号
     * @param value  Float类型数据
     * @return 成功返回1，否则返回-1
     */
    @Override
    public int setItem(int row, int column, Float value) throws InvalidRowColException, ColumnTypeNotMatchException {
        return setItem(row, column, (Object) value);
    }

    /**
     * 设置指定行列的Integer类型数据（DW_BUFFER_PRIMARY工作区有效数据）
     *
     * @param row    指定行号
     * @param column 指定列号
     * @param value  Integer类型数据
     * @return 成功返回1，否则返回-1
     */
    @Override
    public int setItem(int row, int column, Integer value) throws InvalidRowColException, ColumnTypeNotMatchException {
        return setItem(row, column, (Object) value);
    }

    /**
     * 设置指定行列的String类型数据（DW_BUFFER_PRIMARY工作区有效数据）
     *
     * @param row    指定行号
     * @param column 指定列号
     * @param value  String类型数据
     * @return 成功返回1，否则返回-1
     */
    @Override
    public int setItem(int row, int column, String value) throws InvalidRowColException, ColumnTypeNotMatchException {
        return setItem(row, column, (Object) value);
    }

    /**
     * 设置指定行列的Date类型数据（DW_BUFFER_PRIMARY工作区有效数据）
     *
     * @param row    指定行号
     * @param column 指定列
     * @param value  DATE类型数据
     * @return 成功返回1，否则返回-1
     */
    @Override
    public int setItem(int row, String column, Date value) throws InvalidRowColException, ColumnTypeNotMatchException {
        // Name-based typed overloads go through setItem(int, String, Object), which resolves the
        // name and then takes the same checked path.
        return setItem(row, column, (Object) value);
    }

    /**
     * 设置指定行列的Time类型数据（DW_BUFFER_PRIMARY工作区有效数据）
     *
     * @param row    指定行号
     * @param column 指定列
     * @param value  Time类型数据
     * @return 成功返回1，否则返回-1
     */
    @Override
    public int setItem(int row, String column, Time value) throws InvalidRowColException, ColumnTypeNotMatchException {
        return setItem(row, column, (Object) value);
    }

    /**
     * 设置指定行列的Timestamp类型数据（DW_BUFFER_PRIMARY工作区有效数据）
     *
     * @param row    指定行号
     * @param column 指定列
     * @param value  Timestamp类型数据
     * @return 成功返回1，否则返回-1
     */
    @Override
    public int setItem(int row, String column, Timestamp value) throws InvalidRowColException, ColumnTypeNotMatchException {
        return setItem(row, column, (Object) value);
    }

    /**
     * 设置指定行列的Double类型数据（DW_BUFFER_PRIMARY工作区有效数据）
     *
     * @param row    指定行号
     * @param column 指定列
     * @param value  Double类型数据
     * @return 成功返回1，否则返回-1
     */
    @Override
    public int setItem(int row, String column, Double value) throws InvalidRowColException, ColumnTypeNotMatchException {
        return setItem(row, column, (Object) value);
    }

    /**
     * 设置指定行列的Float类型数据（DW_BUFFER_PRIMARY工作区有效数据）
     *
     * @param row    指定行号
     * @param column 指定列
     * @param value  Float类型数据
     * @return 成功返回1，否则返回-1
     */
    @Override
    public int setItem(int row, String column, Float value) throws InvalidRowColException, ColumnTypeNotMatchException {
        return setItem(row, column, (Object) value);
    }

    /**
     * 设置指定行列的Integer类型数据（DW_BUFFER_PRIMARY工作区有效数据）
     *
     * @param row    指定行号
     * @param column 指定列
     * @param value  Integer类型数据
     * @return 成功返回1，否则返回-1
     */
    @Override
    public int setItem(int row, String column, Integer value) throws InvalidRowColException, ColumnTypeNotMatchException {
        return setItem(row, column, (Object) value);
    }

    /**
     * 设置指定行列的String类型数据（DW_BUFFER_PRIMARY工作区有效数据）
     *
     * @param row    指定行号
     * @param column 指定列
     * @param value  String类型数据
     * @return 成功返回1，否则返回-1
     */
    @Override
    public int setItem(int row, String column, String value) throws InvalidRowColException, ColumnTypeNotMatchException {
        return setItem(row, column, (Object) value);
    }

    @Override
    public int setObject(int row, int column, Object value) throws InvalidRowColException, ColumnTypeNotMatchException {
        // The value's type is not known at compile time here, so it is checked against the column
        // type at run time.
        return setItem(row, column, value);
    }

    @Override
    public int setObject(int row, String column, Object value) throws InvalidRowColException, ColumnTypeNotMatchException {
        return setItem(row, column, value);
    }

    protected int setItem(int row, int column, Object value) throws InvalidRowColException, ColumnTypeNotMatchException {
        // A null value skips the type check and can be stored in a column of any type.
        if (value != null) {
            // getColumnType throws InvalidRowColException for a bad column. That happens before
            // the row number is examined.
            switch (this.getColumnType(column)) {
                case INTEGER:
                    if (!(value instanceof Integer)) {
                        throw new ColumnTypeNotMatchException("设置的数据类型与列数据类型不匹配。");
                    }
                    break;
                case FLOAT:
                    if (!(value instanceof Float)) {
                        throw new ColumnTypeNotMatchException("设置的数据类型与列数据类型不匹配。");
                    }
                    break;
                case DOUBLE:
                    if (!(value instanceof Double)) {
                        throw new ColumnTypeNotMatchException("设置的数据类型与列数据类型不匹配。");
                    }
                    break;
                case STRING:
                    if (!(value instanceof String)) {
                        throw new ColumnTypeNotMatchException("设置的数据类型与列数据类型不匹配。");
                    }
                    break;
                case DATE:
                    if (!(value instanceof java.sql.Date)) {
                        throw new ColumnTypeNotMatchException("设置的数据类型与列数据类型不匹配。");
                    }
                    break;
                case TIME:
                    if (!(value instanceof java.sql.Time)) {
                        throw new ColumnTypeNotMatchException("设置的数据类型与列数据类型不匹配。");
                    }
                    break;
                case TIMESTAMP:
                    if (!(value instanceof java.sql.Timestamp)) {
                        throw new ColumnTypeNotMatchException("设置的数据类型与列数据类型不匹配。");
                    }
                    break;
                // OBJECT columns accept any non-null object.
                case OBJECT:
                    break;
                // A column whose type code matches none of the cases rejects every non-null value.
                default:
                    throw new ColumnTypeNotMatchException("设置的数据类型与列数据类型不匹配。");
            }
        }
        // Only primary rows can be written through this method.
        if (row < 1 || row > prows) {
            throw new InvalidRowColException("无效行列：" + row + "/" + column);
        }
        if (column < 1 || column > cols) {
            throw new InvalidRowColException("无效行列：" + row + "/" + column);
        }
        int index = indexofrow(row);
        if (index == -1) {
            throw new InvalidRowColException("无效行列：" + row + "/" + column);
        }
        ListIterator lt = datalist.listIterator(index);
        if (lt.hasNext()) {
            ((RowInfo) lt.next()).setData(column, value);
            // Status changes after the write: NOTMODIFYED becomes DATAMODIFYED and NEW becomes
            // NEWMODIFYED. Any other state, such as one already modified, stays as it is, so
            // repeated writes do not change it again.
            switch (getItemStatus(row, column)) {
                case NOTMODIFYED:
                    this.setItemStatus(row, column, DATAMODIFYED);
                    break;
                case NEW:
                    this.setItemStatus(row, column, NEWMODIFYED);
                    break;
            }
            return (1);
        } else {
            // Reached when indexofrow points past the last element, so nothing was written.
            return (-1);
        }
    }

    protected int setItem(int row, String column, Object value) throws InvalidRowColException, ColumnTypeNotMatchException {
        // An unknown name becomes -1 and is rejected by getColumnType or by the column range
        // check.
        int colindex = indexofcol(column);
        return setItem(row, colindex, value);
    }

    /**
     * Rebuilds all three counters in one pass. Any flag other than PRIMARY or FILTER is counted as
     * deleted. For flags P,F,D,P the counts are 2, 1 and 1.
     */
    private void size() {
        prows = 0;
        frows = 0;
        drows = 0;
        ListIterator lit = datalist.listIterator();
        while (lit.hasNext()) {
            RowInfo o = (RowInfo) lit.next();
            if (o.flag == PRIMARY) {
                prows++;
            } else if (o.flag == FILTER) {
                frows++;
            } else {
                drows++;
            }
        }
    }

    /**
     * Returns the 1-based number of the first column whose name matches ignoring case, or -1 if
     * none matches. Only the first cols header entries are searched.
     */
    public int indexofcol(String colname) {
        for (int i = 1; i <= cols; i++) {
            if (((HeaderInfo) header.get(i - 1)).getColname().compareToIgnoreCase(colname) == 0) {
                return (i);
            }
        }
        return (-1);
    }

    /**
     * Addresses rows in the primary buffer.
     */
    private int indexofrow(int row) {
        return (indexofrow(row, PRIMARY));
    }

    /**
     * Walks the list and counts down each row carrying flag, stopping at the row-th one. For flags
     * P,F,P,D,P and row 2 in PRIMARY, the result is position 2. When fewer rows carry the flag, it
     * returns datalist.size() and never -1.
     */
    private int indexofrow(int row, int flag) {
        int seat = 0;
        ListIterator lit = datalist.listIterator();
        while (lit.hasNext()) {
            RowInfo o = (RowInfo) lit.next();
            if (o.flag == flag) {
                row--;
            }
            if (row == 0) {
                break;
            }
            seat++;
        }
        return (seat);
    }

    /**
     * Compares two RowInfo rows on one 1-based column. order 1 means ascending, and any other
     * value means descending.
     */
    public class Comp implements Comparator {
        private int column, order;

        public Comp(int col, int order) {
            this.column = col;
            this.order = order;
        }

        @Override
        public int compare(Object a, Object b) {
            // Column 0 makes every pair equal, which leaves the order as it is.
            if (column == 0) {
                return 0;
            }
            // b's value decides which comparison is used. A null value in either row is replaced
            // by the string "a". If the two values then have different types, the cast throws
            // ClassCastException.
            Object o = ((RowInfo) b).getData(column, false);
            Object obj = ((RowInfo) a).getData(column, false);

            if (o == null) {
                o = "a";
            }
            if (obj == null) {
                obj = "a";
            }

            if (o instanceof Integer) {
                // Descending order negates the ascending result. Each type below uses its own
                // compareTo.
                if (order == 1) {
                    return ((Integer) obj).compareTo((Integer) o);
                } else {
                    return (-((Integer) obj).compareTo((Integer) o));
                }
            } else if (o instanceof Float) {
                if (order == 1) {
                    return ((Float) obj).compareTo((Float) o);
                } else {
                    return (-((Float) obj).compareTo((Float) o));
                }
            } else if (o instanceof Double) {
                if (order == 1) {
                    return ((Double) obj).compareTo((Double) o);
                } else {
                    return (-((Double) obj).compareTo((Double) o));
                }
            } else if (o instanceof String) {
                if (order == 1) {
                    return ((String) obj).compareTo((String) o);
                } else {
                    return (-((String) obj).compareTo((String) o));
                }
            } else if (o instanceof java.sql.Date) {
                if (order == 1) {
                    return ((java.sql.Date) obj).compareTo((java.sql.Date) o);
                } else {
                    return (-((java.sql.Date) obj).compareTo((java.sql.Date) o));
                }
            } else if (o instanceof java.sql.Time) {
                if (order == 1) {
                    return ((java.sql.Time) obj).compareTo((java.sql.Time) o);
                } else {
                    return (-((java.sql.Time) obj).compareTo((java.sql.Time) o));
                }
            } else if (o instanceof java.sql.Timestamp) {
                if (order == 1) {
                    return ((java.sql.Timestamp) obj).compareTo((java.sql.Timestamp) o);
                } else {
                    return (-((java.sql.Timestamp) obj).compareTo((java.sql.Timestamp) o));
                }
            } else {
                // Values of other types end the sort. sort(int[]) catches this and returns false.
                throw new ClassCastException("未知数据类型！");
            }
        }
    }

    @Override
    public RowInfo getRowInfoRef(int row) throws InvalidRowColException {
        RowInfo rowinfo = null;
        int index = indexofrow(row);
        if (index == -1) {
            throw new InvalidRowColException("无效的行号！");
        }
        ListIterator lt = datalist.listIterator(index);
        // hasNext is false when indexofrow ran past the end, meaning there are too few primary
        // rows, and then null is returned.
        if (lt.hasNext()) {
            rowinfo = (RowInfo) lt.next();
            rowinfo.setHeader(this.header);
            return (rowinfo);

        } else {
            return (null);
        }
    }

    @Override
    public RowInfo getRowInfoRef(int row, int buffer) throws InvalidRowColException {
        RowInfo rowinfo = null;
        int index = indexofrow(row, buffer);
        if (index == -1) {
            throw new InvalidRowColException("无效的行号！");
        }
        ListIterator lt = datalist.listIterator(index);
        if (lt.hasNext()) {
            rowinfo = (RowInfo) lt.next();
            rowinfo.setHeader(this.header);
            return (rowinfo);
        } else {
            return (null);
        }
    }

    /**
     * Reads through the stored row from getRowInfoRef, addressed in the primary buffer.
     */
    public Object getRowData(int rowNo) throws InvalidRowColException {
        RowInfo rowInfo = getRowInfoRef(rowNo);
        return rowInfo.getRowData();
    }

    /**
     * Writes through the stored row, so the table sees the new data at once. This class changes no
     * counter or item state here.
     */
    public void setRowData(int rowNo, Object rowData) throws InvalidRowColException {
        RowInfo rowInfo = getRowInfoRef(rowNo);
        rowInfo.setRowData(rowData);
    }

    @Override
    public RowInfo getRowInfo(int row) throws InvalidRowColException {
        int index = indexofrow(row);
        if (index == -1) {
            throw new InvalidRowColException("无效的行号！");
        }
        return (getrowinfo(index));
    }

    @Override
    public RowInfo getRowInfo(int row, int buffer) throws InvalidRowColException {
        int index = indexofrow(row, buffer);
        if (index == -1) {
            throw new InvalidRowColException("无效的行号！");
        }
        return (getrowinfo(index));
    }

    private RowInfo getrowinfo(int index) throws InvalidRowColException {
        RowInfo rowinfo = null;
        ListIterator lt = datalist.listIterator(index);
        if (lt.hasNext()) {
            // The header is set on the clone that is returned, not on the row kept in datalist.
            rowinfo = (RowInfo) ((RowInfo) lt.next()).clone();
            rowinfo.setHeader(this.header);
            return (rowinfo);
        } else {
            return (null);
        }
    }

    @Override
    public void setVisible(int column, boolean visible) throws InvalidRowColException {
        // Stores visibility in the column's HeaderInfo as 1 for visible and 0 for hidden.
        if (column < 1 || column > this.cols) {
            throw new InvalidRowColException("无效的列名或列号。");
        }
        ((HeaderInfo) this.header.get(column - 1)).setVisible(visible ? 1 : 0);
    }

    @Override
    public void setVisible(String column, boolean visible) throws InvalidRowColException {
        int colindex = indexofcol(column);
        setVisible(colindex, visible);
    }

    @Override
    public boolean isVisible(int column) throws InvalidRowColException {
        if (column < 1 || column > this.cols) {
            throw new InvalidRowColException("无效的列名或列号。");
        }
        // Any stored value other than 1 counts as hidden.
        return (((HeaderInfo) this.header.get(column - 1)).getVisible() == 1);
    }

    @Override
    public boolean isVisible(String column) throws InvalidRowColException {
        int colindex = indexofcol(column);
        return isVisible(colindex);
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            ByteArrayOutputStream boutStream = new ByteArrayOutputStream();
            ObjectOutputStream outStream = new ObjectOutputStream(boutStream);
            outStream.writeObject(this);
            outStream.close();
            ByteArrayInputStream binStream = new ByteArrayInputStream(boutStream.toByteArray());
            ObjectInputStream inStream = new ObjectInputStream(binStream);
            obj = inStream.readObject();
            boutStream.close();
            binStream.close();
            inStream.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

}
