-- MariaDB schemas and account that the web app (database.properties) and the tests use.
-- Run as the server's root: mysql -uroot < db/setup.sql
CREATE DATABASE IF NOT EXISTS gmbuilder DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'gmb'@'localhost' IDENTIFIED BY 'gmb';
CREATE USER IF NOT EXISTS 'gmb'@'127.0.0.1' IDENTIFIED BY 'gmb';
GRANT ALL PRIVILEGES ON *.* TO 'gmb'@'localhost';
GRANT ALL PRIVILEGES ON *.* TO 'gmb'@'127.0.0.1';
FLUSH PRIVILEGES;

-- The web app's attachment table (002_fileupload Baseattachfile)
CREATE TABLE IF NOT EXISTS gmbuilder.base_attach_file (
	ID varchar(32) NOT NULL COMMENT '附件编号',
	file_name varchar(64) NOT NULL COMMENT '文件名称',
	file_cata varchar(64) COMMENT '文件类别',
	file_path varchar(256) COMMENT '文件位置',
	gmtype varchar(10) COMMENT '文件类型',
	version varchar(10) COMMENT '文件版本',
	orderNo int(11) COMMENT '排序号',
	User_id varchar(32) COMMENT '用户编号',
	operteontime datetime COMMENT '操作时间',
	descrip varchar(400) COMMENT '描述',
	parentId varchar(32) COMMENT '父节点',
	isParent tinyint(1) COMMENT '是否是父节点',
	localtion int(1) COMMENT '图片位置',
	width varchar(5) COMMENT '图片宽度',
	height varchar(5) COMMENT '图片高度',
	is_hidden tinyint(1) COMMENT '是否对外公开',
	create_date datetime COMMENT '创建日期',
	is_delete tinyint(1) COMMENT '是否允许被删除',
	quickquery varchar(512) COMMENT '快速查询',
	PRIMARY KEY (ID)
) DEFAULT CHARACTER SET utf8mb4 COMMENT '文件管理';
