-- 初始数据（数据库为空时执行）

insert into SYS_SEQUENCE (SEQ_NAME, SEQ_VALUE) values ('pk_sys_log', 1);
insert into SYS_SEQUENCE (SEQ_NAME, SEQ_VALUE) values ('pk_sys_db_bak_log', 1);

insert into SYS_PARAM (PARAM_ID, PARAM_NAME, PARAM_VALUE) values ('frame.title', '系统标题', 'ezframe 综合管理平台');
insert into SYS_PARAM (PARAM_ID, PARAM_NAME, PARAM_VALUE) values ('frame.copyright', '版权信息', '版权所有 © 2026 ezframe');
insert into SYS_PARAM (PARAM_ID, PARAM_NAME, PARAM_VALUE) values ('error.login.times', '密码错误次数上限', '5');
insert into SYS_PARAM (PARAM_ID, PARAM_NAME, PARAM_VALUE) values ('password.periodofvalidity', '密码有效期（天）', '90');
insert into SYS_PARAM (PARAM_ID, PARAM_NAME, PARAM_VALUE) values ('log.accessInterval', '在线检测间隔（分钟）', '5');
insert into SYS_PARAM (PARAM_ID, PARAM_NAME, PARAM_VALUE) values ('pbx.host', 'PBX主机地址', '127.0.0.1');

insert into SYS_THEME (THEME_NAME, MAIN_FRAME_URL) values ('default', 'mainFrame.action');

insert into SYS_CODE_GENDER (GENDER_ID, GENDER_DESC, IS_USED, SORT_NO) values ('1', '男', '1', '1');
insert into SYS_CODE_GENDER (GENDER_ID, GENDER_DESC, IS_USED, SORT_NO) values ('2', '女', '1', '2');

insert into SYS_COMPANY (COMPANY_ID, COMPANY_NAME, ADDRESS, TEL, FAX, REMARK) values ('0001', '本公司', '', '', '', '');

insert into SYS_DEPT (DEPT_ID, DEPT_NAME, P_DEPT_ID, IS_USED, SORT_NO) values ('01', '总部', '%root%', '1', '01');

-- admin 的初始密码为 111111
insert into SYS_USER (USER_ID, USER_NAME, PASSWORD, GENDER_ID, DEPT_ID, IS_ADMIN, IS_USED, IS_LOCK, IS_PRE_DEFINE, IS_DEFAULT_PWD, MOD_DEFAULT_PWD, MOD_PWD_SOMEDAYS, MODI_PWD_TIME, ERROR_LOGIN_TIME, CREATE_TIME)
	values ('admin', '系统管理员', '96E79218965EB72C92A549DD5A330112', '1', '01', '1', '1', '0', '1', '1', '0', '0', current_timestamp, 0, current_timestamp);

insert into SYS_ROLE (ROLE_ID, ROLE_NAME, ROLE_DESC, IS_USED, IS_PRE_DEFINE) values ('admin', '系统管理员', '拥有全部菜单', '1', '1');
insert into SYS_ROLE_MEMBER (ROLE_ID, USER_ID) values ('admin', 'admin');

-- 菜单：模块（父菜单为%root%）、功能组、功能
insert into SYS_MENU (MENU_ID, MENU_NAME, P_MENU_ID, MENU_URL, IS_USED, SORT_NO) values ('01', '系统管理', '%root%', null, '1', '01');
insert into SYS_MENU (MENU_ID, MENU_NAME, P_MENU_ID, MENU_URL, IS_USED, SORT_NO) values ('0101', '组织机构', '01', null, '1', '0101');
insert into SYS_MENU (MENU_ID, MENU_NAME, P_MENU_ID, MENU_URL, IS_USED, SORT_NO) values ('010101', '公司信息', '0101', 'company.action', '1', '010101');
insert into SYS_MENU (MENU_ID, MENU_NAME, P_MENU_ID, MENU_URL, IS_USED, SORT_NO) values ('010102', '部门管理', '0101', 'dept.action', '1', '010102');
insert into SYS_MENU (MENU_ID, MENU_NAME, P_MENU_ID, MENU_URL, IS_USED, SORT_NO) values ('010103', '角色管理', '0101', 'role.action', '1', '010103');
insert into SYS_MENU (MENU_ID, MENU_NAME, P_MENU_ID, MENU_URL, IS_USED, SORT_NO) values ('010104', '用户管理', '0101', 'manageUser.action', '1', '010104');
insert into SYS_MENU (MENU_ID, MENU_NAME, P_MENU_ID, MENU_URL, IS_USED, SORT_NO) values ('0102', '权限管理', '01', null, '1', '0102');
insert into SYS_MENU (MENU_ID, MENU_NAME, P_MENU_ID, MENU_URL, IS_USED, SORT_NO) values ('010201', '用户权限', '0102', 'vclUser.action', '1', '010201');
insert into SYS_MENU (MENU_ID, MENU_NAME, P_MENU_ID, MENU_URL, IS_USED, SORT_NO) values ('010202', '角色权限', '0102', 'vclRole.action', '1', '010202');
insert into SYS_MENU (MENU_ID, MENU_NAME, P_MENU_ID, MENU_URL, IS_USED, SORT_NO) values ('0103', '系统监控', '01', null, '1', '0103');
insert into SYS_MENU (MENU_ID, MENU_NAME, P_MENU_ID, MENU_URL, IS_USED, SORT_NO) values ('010301', '系统日志', '0103', 'sysLog.action', '1', '010301');
insert into SYS_MENU (MENU_ID, MENU_NAME, P_MENU_ID, MENU_URL, IS_USED, SORT_NO) values ('02', 'PBX管理', '%root%', null, '1', '02');
insert into SYS_MENU (MENU_ID, MENU_NAME, P_MENU_ID, MENU_URL, IS_USED, SORT_NO) values ('0201', 'PBX配置', '02', null, '1', '0201');
insert into SYS_MENU (MENU_ID, MENU_NAME, P_MENU_ID, MENU_URL, IS_USED, SORT_NO) values ('020101', '分机用户', '0201', 'pbxUser.action', '1', '020101');
insert into SYS_MENU (MENU_ID, MENU_NAME, P_MENU_ID, MENU_URL, IS_USED, SORT_NO) values ('03', '组件示例', '%root%', null, '1', '03');
insert into SYS_MENU (MENU_ID, MENU_NAME, P_MENU_ID, MENU_URL, IS_USED, SORT_NO) values ('0301', 'ezwork标签', '03', null, '1', '0301');
insert into SYS_MENU (MENU_ID, MENU_NAME, P_MENU_ID, MENU_URL, IS_USED, SORT_NO) values ('030101', '标签示例', '0301', 'view/global/Example.jsp', '1', '030101');

-- 系统管理员角色拥有全部菜单
insert into SYS_VCL (MEMBER_TYPE, MEMBER_ID, MENU_ID) select 'R', 'admin', MENU_ID from SYS_MENU;
