/*
 * Mutable bean describing a plugin: a few descriptive strings (name, search keyword, author,
 * creation time, source location, web.xml flag, relation notes), plus the tables and the key
 * references between them that the plugin involves. Each field starts as null and changes only
 * through its setter. The setters store what they are given without checks or copies, so the bean
 * and its caller share the same list instances.
 */
package Test.TestBean;

import com.lanvivia.gmbuilder.database.entity.metadata.ImportedKey;
import com.lanvivia.gmbuilder.database.entity.metadata.Table;

import java.util.List;

public class Plugins {
	
	private String pluginName;//插件名称
	private String keyword;//查询关键词
	private String author;//作者
	private String createTime;//创建时间
	private String souceCodeURL;//远程地址
	/**
	 * Held as a String rather than a boolean, so callers decide how yes and no are written.
	 */
	private String webXmlPlugin;//是否需要关联web.xml
	private String relColumn;//产品与字段之间的关联
	private String relTable;//产品与表之间的关联
	/**
	 * This list and rel are returned exactly as they were set, so changing a returned list changes
	 * the bean's own data.
	 */
	private List<Table> tables; //关联表和字段
	private List<ImportedKey> rel;  //表之间的参照
	
	public String getPluginName() {
		return pluginName;
	}
	public String getSouceCodeURL() {
		return souceCodeURL;
	}
	public String getWebXmlPlugin() {
		return webXmlPlugin;
	}
	public List<Table> getTables() {
		return tables;
	}
	public void setPluginName(String pluginName) {
		this.pluginName = pluginName;
	}
	public void setSouceCodeURL(String souceCodeURL) {
		this.souceCodeURL = souceCodeURL;
	}
	public void setWebXmlPlugin(String webXmlPlugin) {
		this.webXmlPlugin = webXmlPlugin;
	}
	public void setTables(List<Table> tables) {
		this.tables = tables;
	}
	public List<ImportedKey> getRel() {
		return rel;
	}
	public void setRel(List<ImportedKey> rel) {
		this.rel = rel;
	}
	public String getRelColumn() {
		return relColumn;
	}
	public void setRelColumn(String relColumn) {
		this.relColumn = relColumn;
	}
	public String getRelTable() {
		return relTable;
	}
	public void setRelTable(String relTable) {
		this.relTable = relTable;
	}
	public String getKeyword() {
		return keyword;
	}
	public String getAuthor() {
		return author;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	public void setAuthor(String author) {
		this.author = author;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	
}
