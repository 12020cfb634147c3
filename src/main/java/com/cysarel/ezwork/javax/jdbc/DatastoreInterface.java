package com.cysarel.ezwork.javax.jdbc;

import com.cysarel.ezwork.javax.jdbc.exception.ColumnTypeNotMatchException;
import com.cysarel.ezwork.javax.jdbc.exception.FilterException;
import com.cysarel.ezwork.javax.jdbc.exception.FindException;
import com.cysarel.ezwork.javax.jdbc.exception.InvalidRowColException;
import com.cysarel.ezwork.javax.jdbc.exception.SortException;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Row and column access to a datastore, with filter, sort, find and
 * per-item modification state.
 *
 */
public interface DatastoreInterface {
	
	//using in getPK(PK return type)
	public static final int PRIMARY = 1;		//	primary key mode
	/**
	 * The int passed as PK to getRowInfo(row, PK) and getRowInfoRef(row, PK) should be one of
	 * PRIMARY, FILTER or DELETE. It decides how the row number is read. The values 1 to 3 are also
	 * used by the modification constants and the type codes, and every parameter is a plain int.
	 * So the compiler cannot catch a constant taken from the wrong group.
	 */
	public static final int FILTER = 2;			//	filtered row index mode
	public static final int DELETE = 3;			//	deleted primary key form list mode

	//using in Mdmode(Modified type)
	public static final int NOTMODIFYED = 1;	//	return notModified rows count
	/**
	 * NOTMODIFYED, DATAMODIFYED and NEW also describe the state of a single item or a row flag.
	 * NOTMODIFYED is 1, the same value ItemInfo's no-arg constructor gives its state and RowInfo
	 * gives its flag. Renumbering these constants would change what a freshly built item or row is
	 * taken to be.
	 */
	public static final int DATAMODIFYED = 2;	//	return dataModified rows count
	public static final int NEW = 3;			//	return new inserted rows count
	/**
	 * As a state, NEWMODIFYED sits beside NEW. As a count selector, it covers every row not in
	 * NOTMODIFYED, so its count includes both DATAMODIFYED and NEW rows.
	 */
	public static final int NEWMODIFYED = 4;	//	return all rows not notModified

	//using in getItemStatus and setItemStatus
	public static final int INTEGER = 1;
	/**
	 * Type codes are what getColumnType returns and what the typed getters and setItem check.
	 * They overlap in value with the other groups: DOUBLE and NEW are both 3, and
	 * STRING and NEWMODIFYED are both 4. Pass the named constant, never a bare number.
	 */
	public static final int FLOAT = 2;
	public static final int DOUBLE = 3;
	public static final int STRING = 4;
	public static final int DATE = 5;
	public static final int TIME = 6;	
	public static final int TIMESTAMP = 7;
	/**
	 * BLOB is negative and OBJECT lies far above 7, so neither falls inside the run
	 * INTEGER..TIMESTAMP (1 to 7). BLOB also differs from the -1 that getItemStatus returns for an
	 * undefined column type.
	 */
	public static final int BLOB = -4;
	public static final int OBJECT = 10000;

	/**
	 * For filter() using.
	 * set filter string to dddw.
	 * @param filter String.
     * @return true if success of setting.
	 */
	public boolean setFilter(String filter);

	/**
	 * Execute the filter operation.
	 */
	public int filter() throws FilterException;

	/**
	 * Return filtered result count, if it's 0 meaning no filter
     * @return filtered result count, if it's 0 meaning no filter.
	 */
	public int filteredCount();

	/**
	 * For sort() using.
	 * set sort string to datastore.
	 * @param sort String.
     * @return true if success of setting.
	 */
	public boolean setSort(String sort);

	/**
	 * Execute the sort operation.
	 */
	public boolean sort() throws SortException;

	
	/**
	 * Return the row number where find column value start by condition.
	 * @param condition String.
	 * @param start_row int startRow.
	 * @param column int columnNo.
     * @return found row number, else return 0;
	 */
	public int find(String condition, int start_row, int column) throws FindException;
	
	/**
 	 * For all data view
	 * Return row count.
     * @return row count.
	 */
	public int rowCount();
	
	/**
 	 * For all data view.
	 * Return column count.
     * @return column count.
	 */
	public int columnCount();

	/**
	 * Return column name.
	 * @param column int columnNo.
     * @return column name.
	 */
	public String getColumnName(int column) throws InvalidRowColException;

	/**
	 * Return column type.
	 * @param column int columnNo.
     * @return column type.
	 */
	public int getColumnType(int column) throws InvalidRowColException;

	/**
	 * Return column type.
	 * @param column String columnName.
     * @return column type.
	 */
	public int getColumnType(String column) throws InvalidRowColException;
	
	/**
	 * For each row. (mainly in updateRow )
	 * Specify columnNo item state value to status.
	 * If column changed by insert/delete row, always return true;
	 * @param rowno int rowno (long primary).
	 * @param columnPK int columnNo.
     * @return true if success of setting.
	 */
	public boolean setItemStatus(int rowno,int columnPK,int buffer,int status) throws InvalidRowColException;
	
	/**
	 * For each row. (mainly in updateRow )
	 * Specify columnName item state value to status.
	 * If column changed by insert/delete row, always return true;
	 * @param rowno int rowno (long primary).
	 * @param columnPK String columnName.
     * @return true if success of setting.
	 */
	public boolean setItemStatus(int rowno,String columnPK,int buffer,int status) throws InvalidRowColException;
		
	/**
	 * For each row. (mainly in updateRow )
	 * Return columnNo item state.
	 * @param rowno int rowno (long PK).
	 * @param columnPK int (columnNo).
     * @return Item state: notModified(default)/dataModified/new/newModified rows count;
	 * Return -1=column type undefined or std.COLUMNNOTDEFINED=sql column not defined.
	 */
	public int getItemStatus(int rowno,int columnPK,int buffer) throws InvalidRowColException;
	
	/**
	 * For each row. (mainly in updateRow )
	 * Return columnName item state.
	 * @param rowno int rowno (long PK).
	 * @param columnPK String (columnName).
     * @return Item state: notModified(default)/dataModified/new/newModified/ rows count;
	 * Return -1=column type undefined or std.COLUMNNOTDEFINED=sql column not defined.
	 */
	public int getItemStatus(int rowno,String columnPK,int buffer) throws InvalidRowColException;
	
	/**
	 * For each datarow. (mainly in findRequired find all new and datamodified row)
	 * Specify columnNo item status value to status.
	 * If column changed by insert/delete row, always return true;
	 * @param rowno int rowno (long primary).
     * @return true if success of setting.
	 */
	public boolean setItemStatus(int rowno,int column,int status) throws InvalidRowColException;
	
	/**
	 * For each datarow. (mainly in findRequired find all new and datamodified row)
	 * Specify columnName item status value to status.
	 * If column changed by insert/delete row, always return true;
	 * @param rowno int rowno (long primary).
     * @return true if success of setting.
	 */
	public boolean setItemStatus(int rowno,String column,int status) throws InvalidRowColException;
		
	/**
	 * For each datarow. (mainly in findRequired find all new and datamodified row)
	 * Return columnNo item status.
	 * notModified(default)/dataModified/new/newModified rows count;
	 * @param rowno int rowno (long PK).
	 * @param columnPK int (columnNo).
     * @return Item status.
	 * Return -1=column type undefined or std.COLUMNNOTDEFINED=sql column not defined.
	 * Meaning rowstate is not protected 
	 */
	public int getItemStatus(int rowno,int columnPK) throws InvalidRowColException;
	
	/**
	 * For each row. (mainly in updateRow )
	 * Return columnName item state.
	 * @param rowno int rowno (long PK).
	 * @param columnPK String (columnName).
     * @return Item status : notModified(default)/dataModified/new/newModified rows count
	 * Return -1=column type undefined or std.COLUMNNOTDEFINED=sql column not defined.
	 * Meaning rowstate is not protected 
	 */
	public int getItemStatus(int rowno,String columnPK) throws InvalidRowColException;
	
	/**
	 * Reset all rowinfo value(new/delete/datamodified row is former info == reset() to last updateRow()) 
	 * @return true if success of setting.
	 */
	public boolean reset();

	
	/*
	 * For all data modify
	 * Insert new row after index rowno., rowno begin 1.
     * @return current flag row index.
	 */
	public int insertRow(int rowno);

	
	/*
	 * For all data modify
     * Delete row rowno.
     * 	@return true=delete operaton successfully. 
	 */
	public boolean deleteRow(int rowno);

	/*
	 *  Move rows from fromIndex to fromIndex+rowcount-1 to newRowIndex,
	 *  When move up, rows under moving items(row index<fromIndex) move down(+rowcount);
	 *  When move down, rows from newRowIndex-rowCount to newRowIndex-1
	 *  move up (-rowcount), newRowIndex=end of rows if >end;
	 *  When Move, set row status to all datamodified.
	 * @int fromIndex(rowindex begin 1)
	 * @int rowcount
	 * @int newRowIndex  if rowcount<1,rowcount=1;
     * 	@return true=successvfully. 
	 * 	invalid index(fromIndex<1 or rowcount<1),return false
	 */
	public boolean rowsMove(int fromIndex,int rowcount,int newRowIndex, int mode, int group);

	/**
	 * Return columnIndex value.
	 * @param rowno int rowno (long PK begin 1).
	 * @param columnPK int (columnNo).
	 * @return Object.
	 */
	public Object getObject(int rowno,int columnPK) throws InvalidRowColException;
	
	/**
	 * Return columnIndex value.
	 * @param rowno int rowno (long PK begin 1).
	 * @param columnPK int (columnNo).
	 * @param originalvalue==true use original value else return current value.
	 * @return Object.
	 */
	public Object getObject(int rowno,int columnPK, int buffer,boolean originalvalue) throws InvalidRowColException;
	
	/**
	 * Return columnName value.
	 * @param rowno int rowno (long PK begin 1).
	 * @param columnPK String (columnName).
	 * @return Object.
	 */
	public Object getObject(int rowno,String columnPK) throws InvalidRowColException;
	
	/**
	 * Return columnName value.
	 * @param rowno int rowno (long PK begin 1).
	 * @param column String columnName.
	 * @param originalvalue==true use original value else return current value.
	 * @return Object.
	 */
	public Object getObject(int rowno,String column,int buffer, boolean originalvalue) throws InvalidRowColException;
	
	/**
	 * Return primaryKey's column value.
	 * @param rowno int (rowno begin 1).
	 * @param columnPK int (columnNo).
	 * @return Date.
	 */
	public Date getItemDate(int rowno, int columnPK) throws InvalidRowColException,ColumnTypeNotMatchException;

	/**
	 * Return primaryKey's column value.
	 * @param rowno int (rowno begin 1).
	 * @param columnPK int (columnNo).
	 * @param originalvalue==true use original value else return current value.
	 * @return Date.
	 */
	public Date getItemDate(int rowno, int columnPK,int buffer, boolean originalvalue) throws InvalidRowColException,ColumnTypeNotMatchException;

	
	/**
	 * Return primaryKey's column value.
	 * @param rowno int (rowno begin 1).
	 * @param columnPK String (columnName).
	 * @return Date.
	 */
	public Date getItemDate(int rowno,String columnPK) throws InvalidRowColException,ColumnTypeNotMatchException;

	/**
	 * Return primaryKey's column value.
	 * @param rowno int (rowno begin 1).
	 * @param columnPK String (columnName).
	 * @param originalvalue==true use original value else return current value.
	 * @return Date.
	 */
	public Date getItemDate(int rowno,String columnPK,int buffer, boolean originalvalue) throws InvalidRowColException,ColumnTypeNotMatchException;
	
	/**
	 * Return primaryKey's column value.
	 * @param rowno int (rowno begin 1).
	 * @param columnPK int (columnNo).
	 * @return Time.
	 */
	public Time getItemTime(int rowno, int columnPK) throws InvalidRowColException,ColumnTypeNotMatchException;
	
	/**
	 * Return primaryKey's column value.
	 * @param rowno int (rowno begin 1).
	 * @param columnPK int (columnNo).
	 * @param originalvalue==true use original value else return current value.
	 * @return Time.
	 */
	public Time getItemTime(int rowno, int columnPK,int buffer, boolean originalvalue) throws InvalidRowColException,ColumnTypeNotMatchException;

	
	/**
	 * Return primaryKey's column value.
	 * @param rowno int (rowno begin 1).
	 * @param columnPK String columnname.
	 * @return Time.
	 */
	public Time getItemTime(int rowno,String columnPK) throws InvalidRowColException,ColumnTypeNotMatchException;
	

	/**
	 * Return primaryKey's column value.
	 * @param rowno int (rowno begin 1).
	 * @param columnPK String columnname.
	 * @param originalvalue==true use original value else return current value.
	 * @return Time.
	 */
	public Time getItemTime(int rowno,String columnPK,int buffer, boolean originalvalue) throws InvalidRowColException,ColumnTypeNotMatchException;

	/**
	 * Return primaryKey's column value.
	 * @param rowno int (rowno begin 1).
	 * @param columnPK int (columnNo).
	 * @return Timestamp.
	 */
	public Timestamp getItemTimestamp(int rowno, int columnPK) throws InvalidRowColException,ColumnTypeNotMatchException;
	
	/**
	 * Return primaryKey's column value.
	 * @param rowno int (rowno begin 1).
	 * @param columnPK int (columnNo).
	 * @param originalvalue==true use original value else return current value.
	 * @return Timestamp.
	 */
	public Timestamp getItemTimestamp(int rowno, int columnPK,int buffer, boolean originalvalue) throws InvalidRowColException,ColumnTypeNotMatchException;

	/**
	 * Return primaryKey's column value.
	 * @param rowno int (rowno begin 1).
	 * @param columnPK String (columnName).
	 * @return Timestamp.
	 */
	public Timestamp getItemTimestamp(int rowno,String columnPK) throws InvalidRowColException,ColumnTypeNotMatchException;
	
	
	/**
	 * Return primaryKey's column value.
	 * @param rowno int (rowno begin 1).
	 * @param columnPK String (columnName).
	 * @param originalvalue==true use original value else return current value.
	 * @return Timestamp.
	 */
	public Timestamp getItemTimestamp(int rowno,String columnPK,int buffer, boolean originalvalue) throws InvalidRowColException,ColumnTypeNotMatchException;
	
	/**
	 * Return primaryKey's column value.
	 * @param rowno int (rowno begin 1).
	 * @param columnPK int (columnNo).
	 * @return Integer.
	 */
	public Integer getItemInteger(int rowno,int columnPK) throws InvalidRowColException,ColumnTypeNotMatchException;
	
	/**
	 * Return primaryKey's column value.
	 * @param rowno int (rowno begin 1).
	 * @param columnPK int (columnNo).
	 * @param originalvalue==true use original value else return current value.
	 * @return Integer.
	 */
	public Integer getItemInteger(int rowno,int columnPK, int buffer,boolean originalvalue) throws InvalidRowColException,ColumnTypeNotMatchException;
	
	/**
	 * Return primaryKey's column value.
	 * @param rowno int (rowno begin 1).
	 * @param columnPK String (columnName).
	 * @return Integer.
	 */
	public Integer getItemInteger(int rowno,String columnPK) throws InvalidRowColException,ColumnTypeNotMatchException;

	/**
	 * Return primaryKey's column value.
	 * @param rowno int (rowno begin 1).
	 * @param columnPK String (columnName).
	 * @param originalvalue==true use original value else return current value.
	 * @return Integer.
	 */
	public Integer getItemInteger(int rowno,String columnPK, int buffer,boolean originalvalue) throws InvalidRowColException,ColumnTypeNotMatchException;

	/**
	 * Return primaryKey's column value.
	 * @param rowno int (rowno begin 1).
	 * @param columnPK int (columnNo).
	 * @return Float.
	 */
	public Float getItemFloat(int rowno,int columnPK) throws InvalidRowColException,ColumnTypeNotMatchException;
	
	/**
	 * Return primaryKey's column value.
	 * @param rowno int (rowno begin 1).
	 * @param columnPK int (columnNo).
	 * @param originalvalue==true use original value else return current value.
	 * @return Float.
	 */
	public Float getItemFloat(int rowno,int columnPK, int buffer,boolean originalvalue) throws InvalidRowColException,ColumnTypeNotMatchException;

	/**
	 * Return primaryKey's column value.
	 * @param rowno int (rowno begin 1).
	 * @param columnPK String  (columnName).
	 * @return Float.
	 */
	public Float getItemFloat(int rowno,String columnPK) throws InvalidRowColException,ColumnTypeNotMatchException;

	/**
	 * Return primaryKey's column value.
	 * @param rowno int (rowno begin 1).
	 * @param columnPK String  (columnName).
	 * @param originalvalue==true use original value else return current value.
	 * @return Float.
	 */
	public Float getItemFloat(int rowno,String columnPK, int buffer,boolean originalvalue) throws InvalidRowColException,ColumnTypeNotMatchException;

	/**
	 * Return primaryKey's column value.
	 * @param rowno int (rowno begin 1).
	 * @param columnPK int (columnNo).
	 * @return Double.
	 */
	public Double getItemDouble(int rowno,int columnPK) throws InvalidRowColException,ColumnTypeNotMatchException;
	
	
	/**
	 * Return primaryKey's column value.
	 * @param rowno int (rowno begin 1).
	 * @param columnPK int (columnNo).
	 * @param originalvalue==true use original value else return current value.
	 * @return Double.
	 */
	public Double getItemDouble(int rowno,int columnPK, int buffer,boolean originalvalue) throws InvalidRowColException,ColumnTypeNotMatchException;
	
	/**
	 * Return primaryKey's column value.
	 * @param rowno int (rowno begin 1).
	 * @param columnPK String  (columnName).
	 * @return Double.
	 */
	public Double getItemDouble(int rowno,String columnPK) throws InvalidRowColException,ColumnTypeNotMatchException;

	/**
	 * Return primaryKey's column value.
	 * @param rowno int (rowno begin 1).
	 * @param columnPK String  (columnName).
	 * @param originalvalue==true use original value else return current value.
	 * @return Double.
	 */
	public Double getItemDouble(int rowno,String columnPK, int buffer,boolean originalvalue) throws InvalidRowColException,ColumnTypeNotMatchException;
	
	/**
	 * Return primaryKey's column value.
	 * @param rowno int (rowno begin 1).
	 * @param columnPK int (columnNo).
	 * @return String.
	 */
	public String getItemString(int rowno, int columnPK) throws InvalidRowColException,ColumnTypeNotMatchException;
	
	/**
	 * Return primaryKey's column value.
	 * @param rowno int (rowno begin 1).
	 * @param columnPK int (columnNo).
	 * @param originalvalue==true use original value else return current value.
	 * @return String.
	 */
	public String getItemString(int rowno, int columnPK,int buffer, boolean originalvalue) throws InvalidRowColException,ColumnTypeNotMatchException;
	
	/**
	 * Return primaryKey's column value.
	 * @param rowno int (rowno begin 1).
	 * @param columnPK String (columnName).
	 * @return String.
	 */
	public String getItemString(int rowno,String columnPK) throws InvalidRowColException,ColumnTypeNotMatchException;

	/**
	 * Return primaryKey's column value.
	 * @param rowno int (rowno begin 1).
	 * @param columnPK String (columnName).
	 * @param originalvalue==true use original value else return current value.
	 * @return String.
	 */
	public String getItemString(int rowno,String columnPK,int buffer, boolean originalvalue) throws InvalidRowColException,ColumnTypeNotMatchException;

	/**
	 * User set object into a row index or rowTag  and column index or columnTag.
	 * @param rowno int rowno.
	 * @param columnPK int columnNo.
	 * @param value Object value.
	 * @return DWHelper.XXXOK.
	 */

	public int setObject(int rowno,int columnPK,Object value) throws InvalidRowColException,ColumnTypeNotMatchException;
	//Processing set object, automatic set newdata.[false for setItem()]
	public int setObject(int rowno,String columnPK,Object value) throws InvalidRowColException,ColumnTypeNotMatchException;
	//Processing set object, automatic set newdata.[false for setItem()]
	
	/**
	 * User set Date into a row index or rowTag  and column index or columnTag.
	 * @param rowno int rowno.
	 * @param columnPK int columnNo.
	 * @param value Date value.
	 * @return DWHelper.XXXOK.
	 */
	public int setItem(int rowno, int columnPK,Date value) throws InvalidRowColException,ColumnTypeNotMatchException;

	/**
	 * User set Time into a row index or rowTag  and column index or columnTag.
	 * @param rowno int rowno.
	 * @param columnPK int columnNo.
	 * @param value Time value.
	 * @return DWHelper.XXXOK.
	 */
	public int setItem(int rowno, int columnPK,Time value) throws InvalidRowColException,ColumnTypeNotMatchException;

	/**
	 * User set Timestamp into a row index or rowTag  and column index or columnTag.
	 * @param rowno int rowno.
	 * @param columnPK int columnNo.
	 * @param value Timestamp value.
	 * @return DWHelper.XXXOK.
	 */
	public int setItem(int rowno, int columnPK,Timestamp value) throws InvalidRowColException,ColumnTypeNotMatchException;

	/**
	 * User set Double into a row index or rowTag  and column index or columnTag.
	 * @param rowno int rowno.
	 * @param columnPK int columnNo.
	 * @param value Double value.
	 * @return DWHelper.XXXOK.
	 */
	public int setItem(int rowno, int columnPK,Double value) throws InvalidRowColException,ColumnTypeNotMatchException;

	/**
	 * User set Float into a row index or rowTag  and column index or columnTag.
	 * @param rowno int rowno.
	 * @param columnPK int columnNo.
	 * @param value Float value.
	 * @return DWHelper.XXXOK.
	 */
	public int setItem(int rowno, int columnPK,Float value) throws InvalidRowColException,ColumnTypeNotMatchException;

	/**
	 * User set Integer into a row index or rowTag  and column index or columnTag.
	 * @param rowno int rowno.
	 * @param columnPK int columnNo.
	 * @param value Integer value.
	 * @return DWHelper.XXXOK.
	 */
	public int setItem(int rowno, int columnPK,Integer value) throws InvalidRowColException,ColumnTypeNotMatchException;

	/**
	 * User set String into a row index or rowTag  and column index or columnTag.
	 * @param rowno int rowno.
	 * @param columnPK int columnNo.
	 * @param value String value.
	 * @return DWHelper.XXXOK.
	 */
	public int setItem(int rowno, int columnPK,String value) throws InvalidRowColException,ColumnTypeNotMatchException;
	
	/**
	 * User set Date into a row index or rowTag  and column index or columnTag.
	 * @param rowno int rowno.
	 * @param columnPK String columnName.
	 * @param value Date value.
	 * @return DWHelper.XXXOK.
	 */
	public int setItem(int rowno, String columnPK,Date value) throws InvalidRowColException,ColumnTypeNotMatchException;

	/**
	 * User set Time into a row index or rowTag  and column index or columnTag.
	 * @param rowno int rowno.
	 * @param columnPK String columnName.
	 * @param value Time value.
	 * @return DWHelper.XXXOK.
	 */
	public int setItem(int rowno, String columnPK,Time value) throws InvalidRowColException,ColumnTypeNotMatchException;

	/**
	 * User set Timestamp into a row index or rowTag  and column index or columnTag.
	 * @param rowno int rowno.
	 * @param columnPK String columnName.
	 * @param value Timestamp value.
	 * @return DWHelper.XXXOK.
	 */
	public int setItem(int rowno, String columnPK,Timestamp value) throws InvalidRowColException,ColumnTypeNotMatchException;

	/**
	 * User set Double into a row index or rowTag  and column index or columnTag.
	 * @param rowno int rowno.
	 * @param columnPK String columnName.
	 * @param value Double value.
	 * @return DWHelper.XXXOK.
	 */
	public int setItem(int rowno, String columnPK,Double value) throws InvalidRowColException,ColumnTypeNotMatchException;

	/**
	 * User set Float into a row index or rowTag  and column index or columnTag.
	 * @param rowno int rowno.
	 * @param columnPK String columnName.
	 * @param value Float value.
	 * @return DWHelper.XXXOK.
	 */
	public int setItem(int rowno, String columnPK,Float value) throws InvalidRowColException,ColumnTypeNotMatchException;

	/**
	 * User set Integer into a row index or rowTag  and column index or columnTag.
	 * @param rowno int rowno.
	 * @param columnPK String columnName.
	 * @param value Integer value.
	 * @return DWHelper.XXXOK.
	 */
	public int setItem(int rowno, String columnPK,Integer value) throws InvalidRowColException,ColumnTypeNotMatchException;

	/**
	 * User set String into a row index or rowTag  and column index or columnTag.
	 * @param rowno int rowno.
	 * @param columnPK String columnName.
	 * @param value String value.
	 * @return DWHelper.XXXOK.
	 */
	public int setItem(int rowno, String columnPK,String value) throws InvalidRowColException,ColumnTypeNotMatchException;

	/**
	 * Described columnName at datastore.
	 * @param column int columnNo.
	 * @return String.
	 */
	public String getLabel(int column) throws InvalidRowColException;
	
	/**
	 * Described columnName at datastore.
	 * @param column String columnName.
	 * @return String.
	 */
	public String getLabel(String column) throws InvalidRowColException;
	
	
	/**
	 * Specify column is defined as primarykey in datastore.
	 * @param column int columnNo.
	 * @return true means defined as primarykey at datastore.
	 */
	public boolean isPrimaryKey(int column) throws InvalidRowColException;
	
	/**
	 * Specify column is defined as primarykey in datastore.
	 * @param column String.
	 * @return true means defined as primarykey at datastore.
	 */
	public boolean isPrimaryKey(String column) throws InvalidRowColException;
	
	/**
	 * Reference to data rowIndex value.
	 * @param rowno int (long rowIndex begin 1).
	 * @return data[rowIndex].
	 */
	public RowInfo getRowInfo(int rowno) throws InvalidRowColException;
	
	/**
	 * Reference to data rowIndex value.
	 * @param row int (long rowIndex begin 1).
	 * @param PK (primaryKey mode, index mode).
	 * @return data[rowIndex].
	 */
	public RowInfo getRowInfo(int row, int PK) throws InvalidRowColException;

	/**
	 * Return reference of data rowIndex value.
	 * @param row int (long rowIndex begin 1).
	 * @return data[rowIndex].
	 */
	public RowInfo getRowInfoRef(int row) throws InvalidRowColException;
	
	/**
	 * Reference to data rowIndex value.
	 * @param row int (long rowIndex begin 1).
	 * @param PK (primaryKey mode, index mode).
	 * @return data[rowIndex].
	 */
	public RowInfo getRowInfoRef(int row, int PK) throws InvalidRowColException;
	
	/**
	* display=true(display this column).
	* Sets display state of column.
	* @param column int.
	*/
	public void setVisible(int column, boolean display) throws InvalidRowColException;
	
	/**
	* column == defined columnname.
	* display=true(display this column).
	* Sets display state of columnName.
	* @param column String.
	*/
	public void setVisible(String column, boolean display) throws InvalidRowColException;
	
	/**
	* Return display state of column.
	* @param column int.
	*/
	public boolean isVisible(int column) throws InvalidRowColException;

	/**
	* column == defined columnname.
	* Return display state of columnName.
	* @param column String.
	*/
	public boolean isVisible(String column) throws InvalidRowColException;
	
}
