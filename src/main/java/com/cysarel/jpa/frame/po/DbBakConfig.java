/*
 * JPA entity for one row of sys_db_bak_config, holding a database backup schedule together with
 * who created and last changed it. The primary key has no generator, so the caller must assign
 * confId before persisting. The creator and modifier are loaded as User entities through
 * many-to-one joins. The schedule itself is spread over execPolicy, execTime and the week, day and
 * week-day numbers; none of these fields is validated or cross-checked here.
 */
package com.cysarel.jpa.frame.po;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * 
 * @Description: 数据库备份配置持久化类
 */

@Entity
@Table(name="sys_db_bak_config")
public class DbBakConfig {

	@Id
	@Column(name="CONF_ID")
	private int confId;      //配置ID，主键
	
	/**
	 * The CREATE_MAN column holds the key of the referenced User, and JPA resolves it to the whole
	 * User entity when the row is loaded.
	 */
	@ManyToOne
	@JoinColumn(name="CREATE_MAN")
	private User createMan;      //创建人ID
	
	@Column(name="CREATE_TIME")
	private Timestamp createTime;  //创建时间
	
	/**
	 * This works like createMan: MODIFY_MAN holds the User key, and a null column yields a null
	 * modifyMan.
	 */
	@ManyToOne
	@JoinColumn(name="MODIFY_MAN")
	private User modifyMan;      //修改人ID
	
	@Column(name="MODIFY_TIME")
	private Timestamp modifyTime;  //修改时间
	
	@Column(name="EXEC_POLICY")
	private String execPolicy;  //执行策略
	
	@Column(name="EXEC_TIME")
	private Timestamp execTime; //执行时间
	
	/**
	 * This and the following schedule fields are primitive ints, so a new object reads 0 for each
	 * of them until they are set.
	 */
	@Column(name="WEEK_INTERVAL")
	private int weekInterval; //执行时间 - 间隔周数
	
	@Column(name="DAY_WEEK_FLAG")
	private String dayWeekFlag; //执行时间 - 天/周标识
	
	@Column(name="DAY_NO")
	private int dayNo; //执行时间 - 天序号
	
	@Column(name="WEEK_NO")
	private int weekNo; //执行时间 - 周序号
	
	@Column(name="WEEK_DAY_ID")
	private int weekDayId; //执行时间 - 周天序号
	
	/**
	 * The valid flag is kept as a String, so any filtering on it has to compare text values.
	 */
	@Column(name="IS_USED")
	private String isUsed;      //有效标识
	

	public int getConfId() {
		return confId;
	}

	public void setConfId(int confId) {
		this.confId = confId;
	}

	public Timestamp getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}
	
	public User getCreateMan() {
		return createMan;
	}

	public void setCreateMan(User createMan) {
		this.createMan = createMan;
	}

	public User getModifyMan() {
		return modifyMan;
	}

	public void setModifyMan(User modifyMan) {
		this.modifyMan = modifyMan;
	}

	public Timestamp getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(Timestamp modifyTime) {
		this.modifyTime = modifyTime;
	}

	public String getExecPolicy() {
		return execPolicy;
	}

	public void setExecPolicy(String execPolicy) {
		this.execPolicy = execPolicy;
	}

	public Timestamp getExecTime() {
		return execTime;
	}

	public void setExecTime(Timestamp execTime) {
		this.execTime = execTime;
	}

	public int getWeekInterval() {
		return weekInterval;
	}

	public void setWeekInterval(int weekInterval) {
		this.weekInterval = weekInterval;
	}

	public String getDayWeekFlag() {
		return dayWeekFlag;
	}

	public void setDayWeekFlag(String dayWeekFlag) {
		this.dayWeekFlag = dayWeekFlag;
	}

	public int getDayNo() {
		return dayNo;
	}

	public void setDayNo(int dayNo) {
		this.dayNo = dayNo;
	}

	public int getWeekNo() {
		return weekNo;
	}

	public void setWeekNo(int weekNo) {
		this.weekNo = weekNo;
	}

	public int getWeekDayId() {
		return weekDayId;
	}

	public void setWeekDayId(int weekDayId) {
		this.weekDayId = weekDayId;
	}

	public String getIsUsed() {
		return isUsed;
	}

	public void setIsUsed(String isUsed) {
		this.isUsed = isUsed;
	}	

	
	
}
