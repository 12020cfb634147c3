/*
 * Runs SQL and stored procedures over a JDBC Connection and turns their results into Datastore
 * objects. Queries use scroll-insensitive, read-only statements because convertRsToDs needs last()
 * and absolute() to count rows and jump to the first wanted one. Parameters come as parallel
 * arrays of type names and values, which setParams binds in order. Updates return a two-element
 * String array, "true"/"false" plus a message. Errors are printed rather than thrown, and failed
 * updates are rolled back. setConnection must be called before any method that relies on the
 * instance connection.
 */
package com.cysarel.ezwork.javax.jdbc;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.LinkedList;

public class DataCenter {
    /**
     * Null until setConnection. Every method uses it except the retrieve and update overloads that
     * take their own Connection.
     */
    protected transient Connection con = null;
    /**
     * Commit flag for the update, updateByParams and updateByStoreProc overloads that take none.
     * It starts true, but it only reaches the connection through setAutoCommit.
     */
    private boolean autoCommit = true;
    
    /**
     * Copies rows start..end (1-based, inclusive) into a new Datastore. Requires a scrollable
     * ResultSet. Header and data are set only after every row is read, so any exception yields a
     * Datastore with neither set by this method.
     */
    public Datastore convertRsToDs(ResultSet rs, int start, int end){
    	Datastore ds = new Datastore();
    	ResultSetMetaData rsmd = null;
    	try{
    		LinkedList<RowInfo> datalist = new LinkedList<RowInfo>();
    		RowInfo row = null;
    		
    		Object o=null;
    		LinkedList<ItemInfo> item = null;
    		ItemInfo itemInfo = null;
    		
    		String s="";
    		int mytype=0;
    		
    		rsmd = rs.getMetaData();
    		int cols = rsmd.getColumnCount();
    		
	    	LinkedList<HeaderInfo> header = new LinkedList<HeaderInfo>();
	    	HeaderInfo headerInfo = null;
	    	// JDBC column indexes are 1-based, hence c+1. The header list keeps the result set's
	    	// column order, and the row loop relies on this when it indexes by x.
	    	for(int c=0;c<cols;c++){
		    	s = rsmd.getColumnLabel(c+1);
		    	headerInfo = new HeaderInfo();
		    	headerInfo.setLabel(s);
		    	headerInfo.setColname(rsmd.getColumnName(c+1));
		    	header.add(headerInfo);
		    	
		    	// map the JDBC column type to the column type code used by Datastore:
		    	// numbers, strings, TIMESTAMP for every date/time type, BLOB for binary, 0 other
		    	switch(rsmd.getColumnType(c+1)){
		    		case java.sql.Types.BIT	: mytype = DatastoreInterface.INTEGER; break;
		    		case java.sql.Types.TINYINT	: mytype = DatastoreInterface.INTEGER; break;
		    		case java.sql.Types.SMALLINT	: mytype = DatastoreInterface.INTEGER; break;
		    		case java.sql.Types.INTEGER	: mytype = DatastoreInterface.INTEGER; break;
		    		case java.sql.Types.BIGINT	: mytype = DatastoreInterface.INTEGER; break;
		    		case java.sql.Types.FLOAT	: mytype = DatastoreInterface.FLOAT; break;
		    		case java.sql.Types.REAL	: mytype = DatastoreInterface.FLOAT; break;
		    		case java.sql.Types.DOUBLE	: mytype = DatastoreInterface.DOUBLE; break;
		    		case java.sql.Types.NUMERIC	: mytype = DatastoreInterface.DOUBLE; break;
		    		case java.sql.Types.DECIMAL	: mytype = DatastoreInterface.DOUBLE; break;
		    		case java.sql.Types.CHAR		: mytype = DatastoreInterface.STRING; break;
		    		case java.sql.Types.VARCHAR	: mytype = DatastoreInterface.STRING; break;
		    		case java.sql.Types.LONGVARCHAR	: mytype = DatastoreInterface.STRING; break;
		    		case java.sql.Types.DATE		: mytype = DatastoreInterface.TIMESTAMP; break;
		    		case java.sql.Types.TIME		: mytype = DatastoreInterface.TIMESTAMP; break;
		    		case java.sql.Types.TIMESTAMP	: mytype = DatastoreInterface.TIMESTAMP; break;
		    		case java.sql.Types.BINARY		: mytype = DatastoreInterface.BLOB; break;
		    		case java.sql.Types.VARBINARY	: mytype = DatastoreInterface.BLOB; break;
		    		case java.sql.Types.LONGVARBINARY	: mytype = DatastoreInterface.BLOB; break;
		    		case java.sql.Types.BLOB	: mytype = DatastoreInterface.BLOB; break;
		    		default : mytype = 0; break;
		    	}
		    	headerInfo.setColtype(mytype);
		    	headerInfo.setWidth(rsmd.getColumnDisplaySize(c+1));
	    	}
	    	// last() followed by getRow() gives the row count. For an empty result getRow()
	    	// returns 0, so end becomes 0 and no row is copied.
	    	rs.last();
	    	int totalRows = rs.getRow();
	    	// Clamping example: with 25 rows, start 0 and end 100 become 1 and 25. A start beyond
	    	// the last row stays as it is, so start > end and the loop copies nothing.
	    	if(start<1){
	    		start = 1;
	    	}
	    	if(end>totalRows || end<1){
	    		end = totalRows;
	    	}
	    	rs.absolute(start);
	    	// Example: start 3 and end 5 copy rows 3, 4 and 5. The cursor is advanced at the
	    	// bottom of each pass.
	    	for(int i=start;i<=end;i++){
	    		row = new RowInfo();
	    		item = new LinkedList<ItemInfo>();
	    		for(int x=0;x<cols;x++){
	    			itemInfo = new ItemInfo();
	    			item.add(itemInfo);
	    			// The getter is chosen from the header's column type. The primitive getters
	    			// return 0 for SQL NULL, so a NULL numeric column arrives as 0. Strings,
	    			// timestamps and bytes keep null. Columns typed 0 fall through to getObject.
	    			switch(header.get(x).getColtype()){
	    				case DatastoreInterface.INTEGER	:
	    					o = new Integer(rs.getInt(x+1));
	    					break;
	    				case DatastoreInterface.FLOAT		:
	    					o = new Float(rs.getFloat(x+1));
	    					break;
	    				case DatastoreInterface.DOUBLE	:
	    					o = new Double(rs.getDouble(x+1));
	    					break;
	    				case DatastoreInterface.STRING	:
	    					o = rs.getString(x+1);
	    					break;
	    				case DatastoreInterface.BLOB	:
	    					// The bytes are read now, as the driver's stream closes when the cursor moves.
	    					byte[] bytes = rs.getBytes(x+1);
	    					o = bytes == null ? null : new ByteArrayInputStream(bytes);
	    					break;
	    				case DatastoreInterface.DATE	:
	    					o = rs.getTimestamp(x+1);
	    					break;
	    				case DatastoreInterface.TIME		:
	    					o = rs.getTime(x+1);
	    					break;
	    				case DatastoreInterface.TIMESTAMP:
	    					o = rs.getTimestamp(x+1);
	    					break;
	    				default	:
	    					o = rs.getObject(x+1);
	    			}
	    			// New and old value are set to the same object read from the row.
	    			itemInfo.setNewvalue(o);
	    			itemInfo.setOldvalue(o);
	    		}
	    		row.setData(item);
	    		datalist.addLast(row);
	    		
	    		// Stops early once the cursor passes the last row, even if end was not reached.
	    		if(rs.next()==false) break;
	    	}
	    	ds.setHeader(header);
	    	ds.setData(datalist);
    	
    	}catch(Exception e){
    		e.printStackTrace();
    	}finally{
    		rsmd = null;
    	}
    	return ds;
    }
    
    public Datastore convertRsToDs(ResultSet rs){
    	return convertRsToDs(rs, -1, -1);
    }

    /**
     * Returns an open ResultSet whose statement is left open for the caller to close, e.g. via
     * rs.getStatement(). On error the statement is closed and null is returned.
     */
    public ResultSet getResultSet(String sql){
        java.sql.Statement stmt = null;
        ResultSet rs = null;
        try{
            stmt = con.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            rs = stmt.executeQuery(sql);
        }catch(SQLException sqle){
            close(stmt);
            sqle.printStackTrace();
        }catch(Exception e){
            close(stmt);
            e.printStackTrace();
        }
        return rs;
    }
    /**
     * Same as the plain-SQL version, but binds the values through setParams before executing the
     * query.
     */
    public ResultSet getResultSet(String sql, String[] colsType, Object[] obj){
        ResultSet rs = null;
        PreparedStatement pstmt = null;
        try{
            pstmt = con.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            this.setParams(pstmt, colsType, obj);
            rs = pstmt.executeQuery();
        }catch(Exception ex){
            close(pstmt);
            ex.printStackTrace();
        }
        return rs;
    }
    /**
     * procName is placed inside the JDBC call escape, so it must carry its own placeholders. For
     * example, "getUser(?)" becomes "{call getUser(?)}".
     */
    public ResultSet getResultSetByStoreProc(String procName, String[] colsType, Object[] obj){
        ResultSet rs = null;
        CallableStatement cstmt = null;
        try{
            cstmt = con.prepareCall("{call " + procName + "}", ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            this.setParams(cstmt, colsType, obj);
            rs = cstmt.executeQuery();
        }catch(Exception ex){
            close(cstmt);
            ex.printStackTrace();
        }
        return rs;
    }
    
    /**
     * Uses the given connection, not the instance one. The statement is closed before returning,
     * and with it its result set, so the Datastore is the only copy of the data. Returns null if
     * the query fails.
     */
    public Datastore retrieve(Connection con,String sql){
    	Datastore ds = null;
    	Statement stmt = null;
    	ResultSet rs = null;
    	try{
    		stmt = con.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
    		rs = stmt.executeQuery(sql);
    		ds = this.convertRsToDs(rs);
    		stmt.close();
    	}catch(Exception e){
    		System.out.println(sql);
    		e.printStackTrace();
    	}finally{
    		close(stmt);
    		stmt = null;
    		rs = null;
    	}
    	return ds;
    }
    
    /**
     * Runs retrieve on the instance connection.
     */
    public Datastore retrieve(String sql){
        return retrieve(con, sql);
    }

    /**
     * Returns {"true",""} on success, or {"false", message} after a rollback. Commits only when
     * commit is true. Commit and rollback act on the given connection.
     */
    public String[] update(Connection con,String sql, boolean commit){
    	// Stays {"false", ""} unless the statement runs without exception.
    	String[] msg = {"false",""};
    	Statement stmt = null;
        try{
	        stmt = con.createStatement();
	        stmt.executeUpdate(sql);
	        stmt.close();
	        if(commit){
	        	// As commit(): a failure is printed, not thrown.
	        	try{
	        		con.commit();
	        	}catch(SQLException sqle){
	        		sqle.printStackTrace();
	        	}
	        }
	        msg[0] = "true";
        }catch(Exception ex){
            try{
                // With a null connection, createStatement throws a NullPointerException, which is
                // caught. The rollback is skipped and the message comes from that exception.
                if(con!=null) con.rollback();
            }catch(SQLException sqle){
                sqle.printStackTrace();
            }
            System.out.println(sql);
            // getMessage() can be null, in which case msg[1] is null rather than empty.
            msg[1] = ex.getMessage();
        }finally{
        	close(stmt);
        	stmt = null;
        }
        return msg;
    }

    /**
     * Commits according to the instance autoCommit flag.
     */
    public String[] update(String sql){
    	return update(sql, autoCommit);
    }
    public String[] update(String sql, boolean commit){
    	return update(con, sql, commit);
    }
    
    /**
     * Binds from the first parameter marker onward.
     */
    protected int setParams(PreparedStatement pstmt, String[] colsType,
		Object[] obj) {
    	return setParams(pstmt, colsType, obj, 0);
	}

    /**
     * Binds colsType[i] with obj[i] to marker pos+i+1. Type names are trimmed and compared
     * ignoring case. An unrecognised name leaves that marker unbound. Values must be the exact
     * wrapper type, or the cast fails. The return value is the count of entries processed, or the
     * index where an exception stopped the loop. Example: pos 2 with three types fills markers 3,
     * 4 and 5 and returns 3.
     */
    protected int setParams(PreparedStatement pstmt, String[] colsType,
	Object[] obj, int pos) {
		int i=0,j=0;
		String colType = "";
		try{
			int len = colsType.length;
			for(i=0;i<len;i++){
				colType = colsType[i].trim();
				j = i+1;
				if (colType.equalsIgnoreCase("string")) {
				    if (obj[i] == null) {
				            pstmt.setNull((pos+j), java.sql.Types.VARCHAR);
				    } else {
				            pstmt.setString((pos+j), (String) obj[i]);
				    }
				} else if (colType.equalsIgnoreCase("integer")) {
				    if (obj[i] == null) {
				            pstmt.setNull((pos+j), java.sql.Types.INTEGER);
				    } else {
				            pstmt.setInt((pos+j), ((Integer) obj[i]).intValue());
				    }
				} else if (colType.equalsIgnoreCase("double")) {
				    if (obj[i] == null) {
				            pstmt.setNull((pos+j), java.sql.Types.DOUBLE);
				    } else {
				            pstmt.setDouble((pos+j), ((Double) obj[i]).doubleValue());
				    }
				} else if (colType.equalsIgnoreCase("float")) {
				    if (obj[i] == null) {
				            pstmt.setNull((pos+j), java.sql.Types.FLOAT);
				    } else {
				            pstmt.setFloat((pos+j), ((Float) obj[i]).floatValue());
				    }
				} else if (colType.equalsIgnoreCase("date")) {
				    if (obj[i] == null) {
				            pstmt.setNull((pos+j), java.sql.Types.DATE);
				    } else {
				            pstmt.setDate((pos+j), (Date) obj[i]);
				    }
				} else if (colType.equalsIgnoreCase("time")) {
				    if (obj[i] == null) {
				            pstmt.setNull((pos+j), java.sql.Types.TIME);
				    } else {
				            pstmt.setTime((pos+j), (Time) obj[i]);
				    }
				} else if (colType.equalsIgnoreCase("timestamp")) {
				    if (obj[i] == null) {
				            pstmt.setNull((pos+j), java.sql.Types.TIMESTAMP);
				    } else {
				            pstmt.setTimestamp((pos+j), (Timestamp) obj[i]);
				    }
				} else if (colType.equalsIgnoreCase("blob")) {
				    if (obj[i] == null) {
				            pstmt.setNull((pos+j), java.sql.Types.BINARY);
				    } else {
				            InputStream inStream = (InputStream) obj[i];
				            // available() is used as the stream length. For a
				            // ByteArrayInputStream, such as those convertRsToDs builds, it equals
				            // the remaining byte count.
				            int size = inStream.available();
				            pstmt.setBinaryStream((pos+j), inStream, size);
				    }
				} else if (colType.equalsIgnoreCase("text")) {
				    if (obj[i] == null) {
				            pstmt.setNull((pos+j), java.sql.Types.VARCHAR);
				    } else {
				            // Sent as a character stream whose length is the string's char count,
				            // for long text columns.
				            String msgInfo = (String) obj[i];
				            pstmt.setCharacterStream((pos+j),
				                            new StringReader(msgInfo),
				                            msgInfo.length());
				    }
				}
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return i;
	}

    /**
     * Does nothing without a connection. A failed commit is printed, not thrown.
     */
    public void commit(){
        if(con==null) return;
        try{
            con.commit();
        }catch(SQLException sqle){
            sqle.printStackTrace();
        }
    }
    public void rollback(){
        if(con==null) return;
        try{
            con.rollback();
        }catch(SQLException sqle){
            sqle.printStackTrace();
        }
    }
    /**
     * Closes a statement left open on an error path; closing one twice does no harm.
     */
    private void close(Statement stmt){
        if(stmt==null) return;
        try{
            stmt.close();
        }catch(SQLException sqle){
            sqle.printStackTrace();
        }
    }
   

    /**
     * Runs the statement once per row of obj, binding columns start..end of each row to markers
     * 1..len. Example: five types with start 1 and end 3 bind colsType[1..3] and obj[i][1..3].
     * Commits once after all rows when commit is true. A failure on any row rolls back the
     * instance connection's uncommitted work.
     */
    public String[] updateByParams(String sql, String[] colsType, Object[][] obj,
    		int start, int end, boolean commit){
    	String[] msg = {"false",""};
    	PreparedStatement pstmt = null;
        int i,j;
        // Computed outside the try. A range with end < start-1, or indexes outside colsType,
        // throws to the caller instead of returning a message.
        int len = end-start+1;
        String[] paramTypes = new String[len];
        for(i=0;i<len;i++){
        	paramTypes[i] = colsType[start+i];
        }
        try{
	        pstmt = con.prepareStatement(sql);
	        for(i=0;i<obj.length;i++){
	        	Object[] paramValues = new Object[len];
	        	for(j=0;j<len;j++){
	        		paramValues[j] = obj[i][start+j];
	        	}
	        	// Clearing matters because setParams skips unknown type names. Without it, such a
	        	// marker would keep the previous row's value.
	        	pstmt.clearParameters();
				this.setParams(pstmt, paramTypes, paramValues);
				pstmt.executeUpdate();
	        }
	        pstmt.close();
	        msg[0] = "true";
	        if(msg[0].equalsIgnoreCase("true") && commit){
	            this.commit();
	        }else if(msg[0].equalsIgnoreCase("false")){
	            this.rollback();
	        }
        }catch(Exception ex){
            this.rollback();
            System.out.println(sql);
            ex.printStackTrace();
            msg[1] = ex.getMessage();
        }finally{
        	try {
				if (pstmt != null) {
					pstmt.close();
					pstmt = null;
				}
			} catch (Exception _ex) {
				_ex.printStackTrace();
			}
        }
        return msg;
    }
    /**
     * Single-row form using the instance autoCommit flag.
     */
    public String[] updateByParams(String sql, String[] colsType, Object[] obj){
        return updateByParams(sql, colsType, new Object[][]{obj}, autoCommit);
    }
    public String[] updateByParams(String sql, String[] colsType, Object[] obj, boolean commit){
        return updateByParams(sql, colsType, new Object[][]{obj}, commit);
    }
    public String[] updateByParams(String sql, String[] colsType, Object[] obj, 
    		int start, int end, boolean commit){
        return updateByParams(sql, colsType, new Object[][]{obj}, start, end, commit);
    }
    public String[] updateByParams(String sql, String[] colsType, Object[][] obj, boolean commit){
        // Binds every column, from 0 to colsType.length-1.
        return updateByParams(sql, colsType, obj, 0, colsType.length-1, commit);
    }

    /**
     * Same batching, commit and rollback rules as updateByParams, applied to a stored procedure
     * call built from procName.
     */
    public String[] updateByStoreProc(String procName, String[] colsType,
    		Object[][] obj, int start, int end, boolean commit){
        String[] msg = {"false",""};
        CallableStatement cstmt = null;
        int i,j;
        int len = end-start+1;
        String[] paramTypes = new String[len];
        for(i=0;i<len;i++){
        	paramTypes[i] = colsType[start+i];
        }
        try{
	        cstmt = con.prepareCall("{call " + procName + "}");
	        for(i=0;i<obj.length;i++){
	        	Object[] paramValues = new Object[len];
	        	for(j=0;j<len;j++){
	        		paramValues[j] = obj[i][start+j];
	        	}
	        	cstmt.clearParameters();
				this.setParams(cstmt, paramTypes, paramValues);
				cstmt.executeUpdate();
	        }
	        cstmt.close();
	        msg[0] = "true";
	        if(msg[0].equalsIgnoreCase("true") && commit){
	            this.commit();
	        }else if(msg[0].equalsIgnoreCase("false")){
	            this.rollback();
	        }
        }catch(Exception ex){
            this.rollback();
            System.out.println(procName);
            ex.printStackTrace();
            msg[1] = ex.getMessage();
        }finally{
        	try {
				if (cstmt != null) {
					cstmt.close();
					cstmt = null;
				}
			} catch (Exception _ex) {
				_ex.printStackTrace();
			}
        }
        return msg;
    }
    public String[] updateByStoreProc(String procName, String[] colsType, Object[] obj){
        return updateByStoreProc(procName, colsType, new Object[][]{obj}, autoCommit);
    }
    public String[] updateByStoreProc(String procName, String[] colsType, Object[] obj, boolean commit){
        return updateByStoreProc(procName, colsType, new Object[][]{obj}, commit);
    }
    public String[] updateByStoreProc(String procName, String[] colsType, Object[] obj, 
    		int start, int end, boolean commit){
        return updateByStoreProc(procName, colsType, new Object[][]{obj}, start, end, commit);
    }
    public String[] updateByStoreProc(String procName, String[] colsType, Object[][] obj, boolean commit){
        // Binds every column, from 0 to colsType.length-1.
        return updateByStoreProc(procName, colsType, obj, 0, colsType.length-1, commit);
    }

    
    /**
     * The statement and result set are closed before returning, so only the Datastore survives.
     * Returns null if preparing, binding or executing fails.
     */
    public Datastore retrieveByParams(String sql, String[] colsType, Object[] obj){
    	ResultSet rs = null;
    	PreparedStatement pstmt = null;
    	Datastore ds = null;
        try{
        	pstmt = con.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
        	this.setParams(pstmt, colsType, obj);
            rs = pstmt.executeQuery();
            ds = this.convertRsToDs(rs);
            rs.close();
            pstmt.close();
        }catch(Exception ex){
        	System.out.println(sql);
            ex.printStackTrace();
        }finally{
        	close(pstmt);
        	pstmt = null;
        }
        return ds;
    }
    /**
     * For procedures without parameters. The call is run on a scrollable statement so
     * convertRsToDs can count the rows.
     */
    public Datastore retrieveByStoreProc(String procName){
        ResultSet rs = null;
        CallableStatement cstmt = null;
        Datastore ds = null;
        try{
	        cstmt = con.prepareCall("{call " + procName + "}",
                		ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            rs = cstmt.executeQuery();
            ds = this.convertRsToDs(rs);
            rs.close();
            cstmt.close();
        }catch(Exception ex){
            System.out.println(procName);
            ex.printStackTrace();
        }finally{
        	close(cstmt);
        	cstmt = null;
        }
        return ds;
    }
    /**
     * Like retrieveByParams, but the query is run through the stored-procedure call escape.
     */
    public Datastore retrieveByStoreProc(String procName, String[] colsType, Object[] obj){
        ResultSet rs = null;
        CallableStatement cstmt = null;
        Datastore ds = null;
        try{
	        cstmt = con.prepareCall("{call " + procName + "}",
                		ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
        	this.setParams(cstmt, colsType, obj);
            rs = cstmt.executeQuery();
            ds = this.convertRsToDs(rs);
            rs.close();
            cstmt.close();
        }catch(Exception ex){
            System.out.println(procName);
            ex.printStackTrace();
        }finally{
        	close(cstmt);
        	cstmt = null;
        }
        return ds;
    }

    /**
     * The field is updated before the connection. With no connection set, the field still changes
     * and a NullPointerException follows.
     */
    public void setAutoCommit(boolean commit) throws SQLException{
    	autoCommit = commit;
        con.setAutoCommit(autoCommit);
    }
    public Connection getConnection(){
    	return con;
    }
    /**
     * Replaces the connection without closing the previous one.
     */
    public void setConnection(Connection con){
    	this.con = con;
    }
}
