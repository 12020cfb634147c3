/*
 * JPA entity for one row of sys_db_bak_log, recording a single database backup: when it ran, who
 * ran it, the file name, the size in megabytes and a description. Its key is produced by a table
 * generator kept in SYS_SEQUENCE, the same table that the Sequence entity and CommonFunction's
 * sequence helpers read and update.
 */
package com.cysarel.jpa.frame.po;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

/**
 * 
 * @Description: 数据库备份日志持久化类
 */

@Entity
@Table(name="sys_db_bak_log")
public class DbBakLog {

	/**
	 * With allocationSize=1, each insert reserves exactly one value from the pk_sys_db_bak_log row
	 * of SYS_SEQUENCE. Any code that moves that row by hand changes the next LOG_ID that is
	 * issued.
	 */
	@Id
	@TableGenerator(
	        name="sysDbBakLogId",
	        table="SYS_SEQUENCE",
	        pkColumnName="SEQ_NAME",
	        pkColumnValue="pk_sys_db_bak_log",
	        allocationSize=1,
	        valueColumnName="SEQ_VALUE"
	    )
	@Column(name="LOG_ID")
	@GeneratedValue( strategy = GenerationType.TABLE, generator = "sysDbBakLogId" ) 
	private int logId;      //日志ID 
	
	@Column(name="BAK_TIME")
	private Timestamp bakTime;  // 备份时间
	
	/**
	 * BAK_MAN stores the key of the User who ran the backup and is loaded as a full User entity.
	 */
	@ManyToOne
	@JoinColumn(name="BAK_MAN")
	private User bakMan;      // 备份人ID
	
	@Column(name="FILE_NAME")
	private String fileName;   // 备份文件包名
	
	/**
	 * The size is a whole number of megabytes, so any fraction is lost before it gets here.
	 */
	@Column(name="FILE_SIZE")
	private int fileSize;  // 备份文件大小（M单位）
	
	@Column(name="BAK_DESC")
	private String bakDesc; // 备份描述
	
	

	public int getLogId() {
		return logId;
	}

	public void setLogId(int logId) {
		this.logId = logId;
	}


	public Timestamp getBakTime() {
		return bakTime;
	}

	public void setBakTime(Timestamp bakTime) {
		this.bakTime = bakTime;
	}

	public User getBakMan() {
		return bakMan;
	}

	public void setBakMan(User bakMan) {
		this.bakMan = bakMan;
	}

	
	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public int getFileSize() {
		return fileSize;
	}

	public void setFileSize(int fileSize) {
		this.fileSize = fileSize;
	}

	public String getBakDesc() {
		return bakDesc;
	}

	public void setBakDesc(String bakDesc) {
		this.bakDesc = bakDesc;
	}

	
	

	

	
	
}
