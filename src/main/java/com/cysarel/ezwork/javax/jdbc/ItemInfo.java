package com.cysarel.ezwork.javax.jdbc;

import java.io.Serializable;

/**
 * Description of the Class
 * 
 * For data info of a single item in a row.
 * 
 */

public class ItemInfo implements Serializable,Cloneable {
	/**
	 * oldvalue is the original value, read when getData is called with true; newvalue is the
	 * current value.
	 */
	private Object oldvalue;
	private Object newvalue;
	private int	state;

	/**
	 * Constructor for the ItemInfo object
	 */
	public ItemInfo() {
		this.oldvalue=null;
		this.newvalue=null;
		this.state=DatastoreInterface.NOTMODIFYED;
	}
	/**
	 * Constructor for the ItemInfo object
	 */
	public ItemInfo(int state) {
		this.oldvalue=null;
		this.newvalue=null;
		this.state=state;
	}
	/**
	 * Constructor for the ItemInfo object
	 */
	public ItemInfo(Object oldvalue,Object newvalue,int state) {
		this.oldvalue=oldvalue;
		this.newvalue=newvalue;
		this.state=state;
	}
	/**
	 * Sets the Oldvalue attribute of the ItemInfo object
	 *
	 * @param oldvalue The new Oldvalue value
	 */
	public void setOldvalue(Object oldvalue) {
		this.oldvalue = oldvalue;
	}

	/**
	 * Gets the Oldvalue attribute of the ItemInfo object
	 *
	 * @return The Oldvalue value
	 */
	public Object getOldvalue() {
		return this.oldvalue;
	}
	
	/**
	 * Sets the Newvalue attribute of the ItemInfo object
	 *
	 * @param newvalue The new Newvalue value
	 */
	public void setNewvalue(Object newvalue) {
		this.newvalue = newvalue;
	}	

	/**
	 * Gets the Newvalue attribute of the ItemInfo object
	 *
	 * @return The Newvalue value
	 */
	public Object getNewvalue() {
		return this.newvalue;
	}

	/**
	 * Sets the State attribute of the ItemInfo object
	 *
	 * @param state The new State value
	 */
	public void setState(int state) {
		this.state = state;
	}

	/**
	 * Gets the State attribute of the ItemInfo object
	 *
	 * @return The State value
	 */
	public int getState() {
		return this.state;
	}

	/**
	 * Returns a string representation of the object.
	 *
	 * @return A string representation of the object.
	 */
	public String toString() {
		// The output shows only the current value, as "value[state]", for example "abc[1]".
		String s="";
		if(newvalue==null)
			s="null[" + Integer.toString(this.state) + "]";
		else
			s=this.newvalue.toString() + "[" + Integer.toString(this.state) + "]";
	
		return s;
	}
	public Object clone() {
		try {
			// The copy shares the oldvalue and newvalue objects with the original. Mutating one of
			// those objects shows through both.
			ItemInfo iteminfo=(ItemInfo)super.clone();
			return iteminfo;
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
			return null;
		}
	}
}
