/*
 * Wraps a caught exception into a checked exception that carries an integer code and a message.
 * The wrapping constructor prints a console line for several known exception types and takes the
 * code from the wrapped exception's hash.
 */
package com.lanvivia.gmbuilder.database;

import java.sql.SQLException;

public class GSSHException extends Exception {
	private static final long serialVersionUID = 1L;
	private int returnCode = 0;
	private String errorMsg = null;

	public GSSHException(Exception e) {
		this.errorMsg = e.getMessage();
		if (e instanceof SQLException) {
			System.out.println("执行sql出现错误：" + e.getMessage());
			// Every branch takes the code from hashCode, which Exception does not override, so the
			// code varies per instance rather than per error type; only the printed line differs
			// between branches.
			this.returnCode = e.hashCode();
		} else if (e instanceof InstantiationException) {
			System.out.println("无法实例化此类：" + e.getMessage());
			this.returnCode = e.hashCode();
		} else if (e instanceof IllegalAccessException) {
			System.out.println("安全权限异常：" + e.getMessage());
			this.returnCode = e.hashCode();
		} else if (e instanceof SecurityException) {
			System.out.println("没有对应的权限：" + e.getMessage());
			this.returnCode = e.hashCode();
		} else if (e instanceof NoSuchFieldException) {
			System.out.println("找不到指定的文件：" + e.getMessage());
			this.returnCode = e.hashCode();
		} else if (e instanceof ArrayIndexOutOfBoundsException) {
			System.out.println("数组越界：" + e.getMessage());
			this.returnCode = e.hashCode();
		} else {
			this.returnCode = e.hashCode();
		}
	}

	public GSSHException(String message) {
		// Here errorMsg stays null and returnCode stays 0 until the setters are called.
		System.out.println("自定义异常：" + message);
	}

	public int getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(int returnCode) {
		this.returnCode = returnCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
}
