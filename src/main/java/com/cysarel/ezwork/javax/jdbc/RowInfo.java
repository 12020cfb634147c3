package com.cysarel.ezwork.javax.jdbc;

import java.io.Serializable;
import java.util.LinkedList;

/**
 * Description of the Class
 *
 * For data info of a row, held in a LinkedList of ItemInfo.
 *
 * flag: notModified(default) / dataModified / new / newModified
 *
 **/

public class RowInfo implements Serializable,Cloneable {
	/**
	 * header is package-private. Name lookups return false or null while it is null. Header entry
	 * i is matched to data column i+1, so both lists must keep the same order.
	 */
	LinkedList header = null;
	/**
	 * Stays null after the no-arg constructor. Column methods need setData(LinkedList) or the
	 * (len, state) constructor first.
	 */
	private LinkedList data = null;
	/** notModified(default) / dataModified / new / newModified */
	public int flag = 1;
	// the real data for each row.
	private Object rowData;

	/**
	 * Constructor for the RowData object
	 *
	 */
	public RowInfo() {
	}

	/**
	 * Constructor for the RowData object
	 * @param len int number of items.
	 * @param state int initial state of each item.
	 */
	public RowInfo(int len,int state) {
		this();

		data = new LinkedList();
		// Columns are numbered from 1 outside, but stored from 0 in the list.
		for (int i = 0; i < len; i++) { //if len==0 process pass.
			data.add(i, new ItemInfo(state));
		}
	}

	/**
	 * Inserts a new column holding value.
	 *
	 * @param colNo int (begin 1)
	 * -1 Means append to last Column.
	 * @return int column number of the inserted column.
	 */
	public int insertColumn(int colNo ,Object value) {
		int insertColNo = 0;
		ItemInfo itemInfo = new ItemInfo();
		// -1 appends. The returned 1-based number then equals the new size: for 3 columns, it
		// returns 4.
		if (colNo == -1) {
			data.add(itemInfo);
			insertColNo = data.size();

		} else {
			// colNo 1 inserts at the front. The new item starts with state 1 from ItemInfo().
			data.add(colNo - 1, itemInfo);
			insertColNo = colNo;
		}
		setData(insertColNo, value);
		return insertColNo;
	}

	/**
	 * Removes a column.
	 * colNo begin 1.
	 * @param colNo int
	 */
	public void deleteColumn(int colNo) {
		data.remove(colNo - 1);
	}

	/**
	 * Sets the data attribute of the RowData object
	 *
	 * @param data The new data value
	 */
	public void setData(LinkedList data) {
		this.data = data;
	}

	/**
	 * Sets the data attribute of the RowData object
	 *
	 * @param column The column number, colNo begin 1.
	 * @param value The new data value
	 */
	public void setData(int column, Object value) {
		((ItemInfo) data.get(column-1)).setNewvalue(value);
	}

	/**
	 * Sets the data attribute of the RowData object
	 *
	 * @param column The column name
	 * @param value The new data value
	 */
	public boolean setData(String column, Object value) {
		if (header == null) {
			return false;
		}
		for (int i = 0; i < header.size(); i++) {
			// Names are compared ignoring case, and the first match wins.
			if (((HeaderInfo) header.get(i)).getColname().compareToIgnoreCase(column)==0) {
				setData(i + 1, value);
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the item info of a column.
	 *
	 * @param index column number, begin 1
	 * @return the ItemInfo
	 */
	public ItemInfo getItemInfo(int index) {
		return (ItemInfo) data.get(index-1);
	}

	/**
	 * Returns the current value of the named column.
	 *
	 * @param column the column name
	 * @return the value, or null if not found
	 */
	public Object getData(String column) {
		if (header == null) {
			return null;
		}
		for (int i = 0; i < header.size(); i++) {
			if (((HeaderInfo) header.get(i)).getColname().compareToIgnoreCase(column)==0) {
				// This returns the current value, never the original.
				return getData(i + 1, false);
			}
		}
		return null;
	}

	/**
	 * Gets the data attribute of the RowData object
	 *
	 * @param index column number, begin 1
	 * @return The data value
	 */
	public Object getData(int index, boolean originalvalue) {
		if(originalvalue)
			return ((ItemInfo) data.get(index-1)).getOldvalue();
		else
			return ((ItemInfo) data.get(index-1)).getNewvalue();
	}

	/**
	 * Sets the flag attribute of the RowData object
	 *
	 * @param flag The new flag value
	 */
	public void setFlag(int flag) {
		this.flag = flag;
	}

	/**
	 * Gets the flag attribute of the RowData object
	 *
	 * @return The flag value
	 */
	public int getFlag() {
		return this.flag;
	}

	/**
	 * Sets the header attribute of the RowData object
	 *
	 * @param header The new header value
	 */
	public void setHeader(LinkedList header) {
		this.header = header;
	}

	/*
	 * Return a string representation of the object.
	 *
	 * @return A string representation of the object.
	 */
	public String toString() {
		String s = "";
		Object o = null;
		for (int i = 0; i < this.data.size(); i++) {
			o = this.data.get(i);
			if(o==null)
				s += "null\t";
			else
				s += o.toString() + "\t";
		}
		// The flag comes first, then "||", then each item tab-separated, for example
		// "1||abc[1]\t".
		s = Integer.toString(this.flag) + "||" + s;
		return s;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	public Object clone() {
		try {
			RowInfo rowinfo=(RowInfo)super.clone();
			// New lists are built, so adding or removing columns on the copy leaves the original
			// alone. Item values and rowData are still shared.
			rowinfo.data=new LinkedList();
			if(header!=null)
				rowinfo.header=new LinkedList();
			else
				rowinfo.header=null;
			if(header!=null)
				for(int i=0;i<this.header.size();i++)
					rowinfo.header.add(((HeaderInfo)this.header.get(i)).clone());
			for(int i=0;i<this.data.size();i++)
				rowinfo.data.add(((ItemInfo)this.data.get(i)).clone());
			return rowinfo;
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
			return null;
		}
	}
	public Object getRowData() {
		return rowData;
	}
	public void setRowData(Object rowData) {
		this.rowData = rowData;
	}
}
