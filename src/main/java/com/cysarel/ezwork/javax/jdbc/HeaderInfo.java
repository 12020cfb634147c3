package com.cysarel.ezwork.javax.jdbc;

import java.io.Serializable;

/**
 * Static header info of a column.
 *
 **/

public class HeaderInfo implements Serializable,Cloneable {
	private String table;
	private String colname;	//columnName
	private String label;	//labelName
	private String alias;
	private boolean primaryKey;
	/**
	 * Visibility is held as an int, not a boolean: 0 hides the column and 1 shows it. The no-arg
	 * constructor starts it at 1.
	 */
	private int visible;
	private int coltype;
	/**
	 * The no-arg constructor gives a width of 100. Neither constructor sets alias or primaryKey,
	 * so they start as null and false.
	 */
	private int width;
	
	/**
	 * Constructor for the HeaderInfo object
	 */
	public HeaderInfo() {
		this.table=null;
		this.colname=null;	//columnName
		this.label=null;	//labelName
		this.visible=1;
		this.coltype=0;
		this.width=100;
	}
	
	/**
	 * Constructor for the HeaderInfo object
	 */
	public HeaderInfo(String table,String colname,int coltype,String label,int width, int visible) {
		this.table=table;
		this.colname=colname;	//columnName
		this.label=label;	//labelName
		this.visible=visible;
		this.coltype=coltype;
		this.width=width;
	}
	
	/**
	 * Sets a Column Name value.
	 *
	 * @param colname The new Colname value
	 */
	public void setColname(String colname) {
		this.colname = colname;
	}

	/**
	 * Gets a Column Name value.
	 *
	 * @return The Colname value
	 */
	public String getColname() {
		return this.colname;
	}
	
	/**
	 * Sets a Column Label value.
	 *
	 * @param label The new Label value
	 */
	public void setLabel(String label) {
		this.label = label;
	}

	/**
	 * Gets a Column Label value.
	 *
	 * @return The Label value
	 */
	public String getLabel() {
		return this.label;
	}
	
	/**
	 * Sets a Column Type value.
	 *
	 * @param coltype The new Coltype value
	 */
	public void setColtype(int coltype) {
		this.coltype = coltype;
	}

	/**
	 * Gets a Column Type value.
	 *
	 * @return The Coltype value
	 */
	public int getColtype() {
		return this.coltype;
	}
	
	/**
	 * Sets a Column Width value.
	 *
	 * @param width The new Width value
	 */
	public void setWidth(int width) {
		this.width = width;
	}

	/**
	 * Gets a Column Width value.
	 *
	 * @return The Width value
	 */
	public int getWidth() {
		return this.width;
	}
	
	/**
	 * Sets a Column Visible value.
	 * 0 == not Visible, 1== Visible.
	 *
	 * @param visible The new Visible value
	 */
	public void setVisible(int visible) {
		this.visible = visible;
	}

	/**
	 * Gets a Column Visible value.
	 * 0 == not Visible, 1== Visible.
	 *
	 * @return The Visible value
	 */
	public int getVisible() {
		return this.visible;
	}
	
	/**
	 * Sets a tablename value.
	 *
	 * @param table The new Tablename
	 */
	public void setTablename(String table) {
		this.table = table;
	}

	/**
	 * Gets a table name.
	 *
	 * @return the tablename
	 */
	public String getTablename() {
		return this.table;
	}
	
	/**
	 * Sets a Column Alias.
	 *
	 * @param alias The new Alias value
	 */
	public void setAlias(String alias) {
		this.alias = alias;
	}

	/**
	 * Gets a Column Alias.
	 *
	 * @return alias String
	 */
	public String getAlias() {
		return this.alias;
	}
	
	/**
	 * Sets a Column primaryKey value.
	 *
	 * @param pK The new primaryKey value
	 */
	public void setPrimaryKey(boolean pK) {
		this.primaryKey = pK;
	}

	/**
	 * Gets a Column primaryKey.
	 *
	 * @return true if the column is a primary key
	 */
	public boolean isPrimaryKey() {
		return this.primaryKey;
	}
	
	/**
	 * Returns a copy of this header.
	 * @see java.lang.Object#clone()
	 */
	public Object clone() {
		try {
			// This is a field-by-field copy. Every field is a String, int or boolean, so changing
			// the copy's fields never changes the original.
			HeaderInfo h=(HeaderInfo)super.clone();
			return h;
		} catch (CloneNotSupportedException e) {
			// The class implements Cloneable, so this branch is not reached. If it were, callers
			// would get null.
			e.printStackTrace();
			return null;
		}
	}
}
