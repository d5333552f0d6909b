-- MariaDB schemas and account that the web app (database.properties) and the tests use.
-- Run as the server's root: mysql -uroot < db/setup.sql
CREATE DATABASE IF NOT EXISTS gmbuilder DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'gmb'@'localhost' IDENTIFIED BY 'gmb';
CREATE USER IF NOT EXISTS 'gmb'@'127.0.0.1' IDENTIFIED BY 'gmb';
GRANT ALL PRIVILEGES ON *.* TO 'gmb'@'localhost';
GRANT ALL PRIVILEGES ON *.* TO 'gmb'@'127.0.0.1';
FLUSH PRIVILEGES;
