-- Schemas, tables and rows that the Test programs of 001_com read and write (README: "Test programs").
-- Run as the server's root after db/setup.sql: mysql -uroot < db/programs.sql
CREATE DATABASE IF NOT EXISTS article DEFAULT CHARACTER SET utf8mb4;
CREATE TABLE IF NOT EXISTS article.article (id varchar(32) PRIMARY KEY COMMENT '编号', name varchar(255) COMMENT '标题',
	content varchar(4000) COMMENT '内容', author varchar(64) COMMENT '作者') DEFAULT CHARACTER SET utf8mb4 COMMENT '文章';
CREATE TABLE IF NOT EXISTS article.ta (id varchar(32) PRIMARY KEY COMMENT '编号', title varchar(64) COMMENT '标题') DEFAULT CHARACTER SET utf8mb4 COMMENT '表A';
CREATE TABLE IF NOT EXISTS article.tb (id varchar(32) PRIMARY KEY, ta_id varchar(32) COMMENT '表A编号', n int) DEFAULT CHARACTER SET utf8mb4 COMMENT '表B';
REPLACE INTO article.article VALUES ('1', '今天', '今天是个好日子', '张三');
REPLACE INTO article.ta VALUES ('a1', 'first'), ('a2', 'second'), ('a3', 'third');
REPLACE INTO article.tb VALUES ('b1', 'a1', 1), ('b2', 'a1', 2), ('b3', 'a2', 3), ('b4', 'a2', 4), ('b5', 'a3', 5), ('b6', 'a3', 6), ('b7', 'a3', 7);
-- MysqlDBLink's target
CREATE DATABASE IF NOT EXISTS test002 DEFAULT CHARACTER SET utf8mb4;
-- OracleAndMysqlDBLink's target
CREATE DATABASE IF NOT EXISTS gsbdc DEFAULT CHARACTER SET utf8mb4;
-- BaseDBBeanDao reads articles 2 and 846
CREATE DATABASE IF NOT EXISTS gsw DEFAULT CHARACTER SET utf8mb4;
CREATE TABLE IF NOT EXISTS gsw.article (id varchar(32) PRIMARY KEY, name varchar(255), content varchar(4000), author varchar(64)) DEFAULT CHARACTER SET utf8mb4;
REPLACE INTO gsw.article VALUES ('2', '第二篇', '内容二', '张三'), ('846', '第846篇', '内容846', '李四'), ('3', '第三篇', '内容三', '王五');
CREATE DATABASE IF NOT EXISTS gmtravel DEFAULT CHARACTER SET utf8mb4;
CREATE TABLE IF NOT EXISTS gmtravel.scenic (id varchar(32) PRIMARY KEY COMMENT '编号', name varchar(64) COMMENT '景点名称') DEFAULT CHARACTER SET utf8mb4 COMMENT '景点';
CREATE TABLE IF NOT EXISTS gmtravel.hotel (id varchar(32) PRIMARY KEY, name varchar(64), scenic_id varchar(32)) DEFAULT CHARACTER SET utf8mb4 COMMENT '酒店';
CREATE DATABASE IF NOT EXISTS test_first_project DEFAULT CHARACTER SET utf8mb4;
CREATE TABLE IF NOT EXISTS test_first_project.test_sql (id int PRIMARY KEY, name varchar(64));
REPLACE INTO test_first_project.test_sql VALUES (1, 'a'), (2, 'b'), (3, 'c');
-- BaseuserDAO's load
CREATE DATABASE IF NOT EXISTS testgmmanager DEFAULT CHARACTER SET utf8mb4;
CREATE TABLE IF NOT EXISTS testgmmanager.base_user (ID varchar(32) PRIMARY KEY, education varchar(16), email varchar(64), entry_date datetime,
	fax varchar(15), jtzz varchar(1000), post_code varchar(6), qq varchar(18), real_name varchar(64), sex tinyint(1), sfz varchar(19), sr datetime,
	user_name varchar(64), user_pwd varchar(64), status tinyint(1), bkdz varchar(256), bz varchar(400), gh varchar(64), grjs varchar(512),
	gzdh varchar(15), gzdwd varchar(100), msn varchar(64), pxh varchar(32), xz varchar(20), yddh varchar(15), zzdh varchar(15), bounds text,
	orgationn varchar(32), expression varchar(256), SYSBUILTIN tinyint(1)) DEFAULT CHARACTER SET utf8mb4;
-- TableSchemaTest connects to schema test and reads the columns of snaker.wf_cc_order
CREATE DATABASE IF NOT EXISTS test DEFAULT CHARACTER SET utf8mb4;
CREATE DATABASE IF NOT EXISTS snaker DEFAULT CHARACTER SET utf8mb4;
CREATE TABLE IF NOT EXISTS snaker.wf_cc_order (order_Id varchar(32) NOT NULL COMMENT '流程实例ID', actor_Id varchar(50) NOT NULL COMMENT '参与者ID',
	creator varchar(50) COMMENT '发起人', create_Time varchar(50) COMMENT '抄送时间', finish_Time varchar(50) COMMENT '完成时间',
	status tinyint(1) COMMENT '状态') DEFAULT CHARACTER SET utf8mb4 COMMENT '抄送实例表';
-- SaveTemplateFile and GmadminDAO save through the default connection (001_com's database.properties: schema gmbuilder)
CREATE TABLE IF NOT EXISTS gmbuilder.widget (id varchar(32) PRIMARY KEY, name varchar(45), author varchar(45), filelib varchar(512),
	absolutePath varchar(512), imgsrc varchar(512), updatetime varchar(50), recordtime varchar(50), keyword varchar(64), quickquery varchar(512),
	isparent tinyint(1), parentid varchar(32), type varchar(32), filetype varchar(32), remark varchar(512)) DEFAULT CHARACTER SET utf8mb4;
CREATE TABLE IF NOT EXISTS gmbuilder.gm_admin (id varchar(32) PRIMARY KEY, admin_name varchar(64) NOT NULL, admin_password varchar(256) NOT NULL,
	admin_last_time varchar(20), admin_last_ip varchar(15), admin_login_counts int, admin_status tinyint(1), telephone varchar(15),
	user_type tinyint(1), admin_nick varchar(64), admin_identity varchar(256), admin_registertime varchar(21)) DEFAULT CHARACTER SET utf8mb4;
