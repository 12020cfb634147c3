-- Users for the tests only, all with password 111111: locked, must change the default password, expired
insert into SYS_USER (USER_ID, USER_NAME, PASSWORD, GENDER_ID, DEPT_ID, IS_ADMIN, IS_USED, IS_LOCK, IS_PRE_DEFINE, IS_DEFAULT_PWD, MOD_DEFAULT_PWD, MOD_PWD_SOMEDAYS, MODI_PWD_TIME, ERROR_LOGIN_TIME, CREATE_TIME)
	values ('testuser1', '测试用户1', '96E79218965EB72C92A549DD5A330112', '1', '01', '0', '1', '1', '0', '0', '0', '0', current_timestamp, 0, current_timestamp);
insert into SYS_USER (USER_ID, USER_NAME, PASSWORD, GENDER_ID, DEPT_ID, IS_ADMIN, IS_USED, IS_LOCK, IS_PRE_DEFINE, IS_DEFAULT_PWD, MOD_DEFAULT_PWD, MOD_PWD_SOMEDAYS, MODI_PWD_TIME, ERROR_LOGIN_TIME, CREATE_TIME)
	values ('testuser2', '测试用户2', '96E79218965EB72C92A549DD5A330112', '2', '01', '0', '1', '0', '0', '1', '1', '0', current_timestamp, 0, current_timestamp);
insert into SYS_USER (USER_ID, USER_NAME, PASSWORD, GENDER_ID, DEPT_ID, IS_ADMIN, IS_USED, IS_LOCK, IS_PRE_DEFINE, IS_DEFAULT_PWD, MOD_DEFAULT_PWD, MOD_PWD_SOMEDAYS, MODI_PWD_TIME, ERROR_LOGIN_TIME, CREATE_TIME)
	values ('testuser3', '测试用户3', '96E79218965EB72C92A549DD5A330112', '1', '01', '0', '1', '0', '0', '0', '0', '1', timestamp '2000-01-01 00:00:00', 0, current_timestamp);
