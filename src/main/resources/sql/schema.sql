-- 表结构（H2 Oracle 模式；数据库为空时执行）

create table SYS_SEQUENCE (
	SEQ_NAME varchar2(50) primary key,
	SEQ_VALUE number(10) not null
);

create table SYS_PARAM (
	PARAM_ID varchar2(50) primary key,
	PARAM_NAME varchar2(100),
	PARAM_VALUE varchar2(200)
);

create table SYS_THEME (
	THEME_NAME varchar2(30) primary key,
	MAIN_FRAME_URL varchar2(200)
);

create table SYS_CODE_GENDER (
	GENDER_ID varchar2(10) primary key,
	GENDER_DESC varchar2(20),
	IS_USED char(1),
	SORT_NO varchar2(10)
);

create table SYS_COMPANY (
	COMPANY_ID varchar2(10) primary key,
	COMPANY_NAME varchar2(100),
	ADDRESS varchar2(200),
	TEL varchar2(30),
	FAX varchar2(30),
	REMARK varchar2(500)
);

create table SYS_DEPT (
	DEPT_ID varchar2(50) primary key,
	DEPT_NAME varchar2(100),
	P_DEPT_ID varchar2(50),
	IS_USED char(1),
	SORT_NO varchar2(10)
);

create table SYS_USER (
	USER_ID varchar2(30) primary key,
	USER_NAME varchar2(50),
	PASSWORD varchar2(64),
	GENDER_ID varchar2(10) references SYS_CODE_GENDER(GENDER_ID),
	DEPT_ID varchar2(50) references SYS_DEPT(DEPT_ID),
	OFFICE_TEL varchar2(30),
	MOBILE varchar2(30),
	EMAIL varchar2(100),
	IS_ADMIN char(1),
	IS_USED char(1),
	IS_LOCK char(1),
	IS_PRE_DEFINE char(1),
	IS_DEFAULT_PWD char(1),
	MOD_DEFAULT_PWD char(1),
	MOD_PWD_SOMEDAYS char(1),
	MODI_PWD_TIME timestamp,
	ERROR_LOGIN_TIME number(5),
	RECENT_ACCESS timestamp,
	CREATE_TIME timestamp,
	REMARK varchar2(500)
);

create table SYS_ROLE (
	ROLE_ID varchar2(30) primary key,
	ROLE_NAME varchar2(50),
	ROLE_DESC varchar2(200),
	IS_USED char(1),
	IS_PRE_DEFINE char(1)
);

create table SYS_ROLE_MEMBER (
	ROLE_ID varchar2(30) not null references SYS_ROLE(ROLE_ID),
	USER_ID varchar2(30) not null references SYS_USER(USER_ID),
	primary key (ROLE_ID, USER_ID)
);

create table SYS_MENU (
	MENU_ID varchar2(30) primary key,
	MENU_NAME varchar2(50),
	P_MENU_ID varchar2(30),
	MENU_URL varchar2(200),
	IS_USED char(1),
	SORT_NO varchar2(10)
);

create table SYS_VCL (
	MEMBER_TYPE char(1) not null,
	MEMBER_ID varchar2(30) not null,
	MENU_ID varchar2(30) not null,
	primary key (MEMBER_TYPE, MEMBER_ID, MENU_ID)
);

create table SYS_LOG (
	LOG_ID number(10) primary key,
	USER_ID varchar2(30),
	LOGIN_TIME timestamp,
	LOGOUT_TIME timestamp,
	LAST_ACCESS_TIME timestamp,
	TEST_TIME timestamp,
	IP varchar2(50),
	STATUS char(1)
);

create table SYS_USER_EMAIL (
	USER_ID varchar2(30) primary key,
	EMAIL varchar2(100)
);

create table SYS_DB_BAK_CONFIG (
	CONF_ID number(10) primary key,
	CREATE_MAN varchar2(30),
	CREATE_TIME timestamp,
	MODIFY_MAN varchar2(30),
	MODIFY_TIME timestamp,
	EXEC_POLICY varchar2(20),
	EXEC_TIME timestamp,
	WEEK_INTERVAL number(5),
	DAY_WEEK_FLAG varchar2(10),
	DAY_NO number(5),
	WEEK_NO number(5),
	WEEK_DAY_ID number(5),
	IS_USED char(1)
);

create table SYS_DB_BAK_LOG (
	LOG_ID number(10) primary key,
	BAK_TIME timestamp,
	BAK_MAN varchar2(30),
	FILE_NAME varchar2(200),
	FILE_SIZE number(10),
	BAK_DESC varchar2(500)
);

create table PBX_INFO_USERS (
	EXT_NO varchar2(20) primary key,
	USER_ID varchar2(30),
	EXT_NAME varchar2(50),
	EXT_PWD varchar2(50),
	CONTEXT varchar2(50),
	IP_TYPE varchar2(20),
	IP_ADDRESS varchar2(50),
	NAT_MAP varchar2(10),
	SIP_TYPE varchar2(20),
	PORT_NO varchar2(10),
	IS_USED char(1)
);
