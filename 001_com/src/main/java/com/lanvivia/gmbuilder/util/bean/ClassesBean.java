/*
 * Plain holder filled by the project scans: name is the class name, packageName the dotted package
 * (or, from getAllMethods, the dotted source path), remark the line after the 类描述 header, and
 * method one declaration or null.
 */
package com.lanvivia.gmbuilder.util.bean;

/**
 * 类（Action）信息：类名、包名、备注及一个方法声明
 */
public class ClassesBean {
	private String name;
	private String packageName;
	private String remark;
	private String method;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}
}
