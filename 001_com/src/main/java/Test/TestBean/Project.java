/*
 * Mutable bean holding a project's settings: names, type, service name, skin, logo URL, style,
 * context and path, plus the DatabaseInfo connection it uses. It has only getters and setters, and
 * nothing is derived or validated, so any field can be null until it is set.
 */
package Test.TestBean;

import com.lanvivia.gmbuilder.database.entity.DatabaseInfo;

public class Project {
	private String name;
	private String zhname;
	private String type;
	/**
	 * Holds the same DatabaseInfo object that was passed to setDbConn, so later changes made to
	 * that object through other references show up here.
	 */
	private DatabaseInfo dbConn;
	private String serviceName;
	private String projectskin;
	private String projectLogoURL;
	
	private String gmstyle;
	private String context;
	private String projectPath;
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public DatabaseInfo getDbConn() {
		return dbConn;
	}
	public void setDbConn(DatabaseInfo dbConn) {
		this.dbConn = dbConn;
	}
	public String getServiceName() {
		return serviceName;
	}
	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}
	public String getGmstyle() {
		return gmstyle;
	}
	public void setGmstyle(String gmstyle) {
		this.gmstyle = gmstyle;
	}
	public String getContext() {
		return context;
	}
	public void setContext(String context) {
		this.context = context;
	}
	public String getProjectPath() {
		return projectPath;
	}
	public void setProjectPath(String projectPath) {
		this.projectPath = projectPath;
	}
	public String getZhname() {
		return zhname;
	}
	public void setZhname(String zhname) {
		this.zhname = zhname;
	}
	public String getProjectskin() {
		return projectskin;
	}
	public void setProjectskin(String projectskin) {
		this.projectskin = projectskin;
	}
	public String getProjectLogoURL() {
		return projectLogoURL;
	}
	public void setProjectLogoURL(String projectLogoURL) {
		this.projectLogoURL = projectLogoURL;
	}

	
}
