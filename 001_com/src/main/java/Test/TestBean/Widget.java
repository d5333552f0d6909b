/*
 * JPA entity mapped to the widget table, one row per stored item with its name, author, file
 * paths, image, timestamps, keyword, query code, type and remark. Rows form a tree through
 * parentid and the isParent flag. Plain getters and setters move the values, and toString prints
 * only a subset of the fields.
 */
package Test.TestBean;

import com.lanvivia.gmbuilder.annotations.Comment;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Widget 实体
 */
@Entity
@Table(name = "widget")
public class Widget implements Serializable {
	/**
	 * Primary key, a non-null column of up to 32 characters; parentid has the same length so it
	 * can hold another row's id.
	 */
	@Id
	@Column(name = "id",nullable = false,length = 32)
	@Comment("编号")
	private String id;
	
	@Column(name = "name",length = 45)
	@Comment("名称")
	private String name;
	
	@Column(name = "author",length = 45)
	@Comment("作者")
	private String author;
	
	@Column(name = "filelib",length = 512)
	@Comment("文件保存路径")
	private String filelib;	
	
	@Column(name = "absolutePath",length = 512)
	@Comment("文件保存绝对路径")
	private String absolutePath;
	
	/**
	 * 图片路径
	 */
	@Column(name = "imgsrc",length = 512)
	@Comment("图片路径")
	private String imgsrc;
	
	/**
	 * Update and creation times are stored as strings of up to 50 characters, so parsing and
	 * ordering them is up to callers; this class never fills them in itself.
	 */
	@Column(name = "updatetime",length = 50)
	@Comment("更新时间")
	private String updatetime;
	
	@Column(name = "recordtime",length = 50)
	@Comment("创建时间")
	private String recordtime;
	
	@Column(name = "keyword",length = 64)
	@Comment("关键字")
	private String keyword;
	
	@Column(name = "quickquery",length = 512)
	@Comment("查询码")
	private String quickquery;
	
	/**
	 * Uses the Boolean wrapper on a one-character column, so a row that never set it yields null,
	 * and unboxing getIsParent() into a boolean would then throw a NullPointerException.
	 */
	@Column(name = "isparent",length = 1)
	@Comment("是否父节点")
	private Boolean isParent;
	
	/**
	 * Refers to the parent only by its id value; there is no relationship mapping, so this class
	 * does not check that the parent row exists.
	 */
	@Column(name = "parentid",length = 32)
	@Comment("父节点")
	private String parentid;
	
	/**
	 * Free text of up to 32 characters; the annotation names page, control and frame management as
	 * the kinds, but nothing here enforces them.
	 */
	@Column(name = "type",length = 32)
	@Comment("类型：页面管理、控件管理、框架管理")
	private String type;
	
	@Column(name = "filetype",length = 32)
	@Comment("文件类型")
	private String fileType;
	
	@Column(name = "remark",length = 512)
	@Comment("备注")
	private String remark;
	
	/**
	 * JPA needs this no-argument constructor to create instances when it loads rows.
	 */
	public Widget(){
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getAuthor() {
		return author;
	}
	
	public void setFilelib(String filelib) {
		this.filelib = filelib;
	}

	public String getFilelib() {
		return filelib;
	}

	public void setImgsrc(String imgsrc) {
		this.imgsrc = imgsrc;
	}

	public String getImgsrc() {
		return imgsrc;
	}

	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}

	public String getUpdatetime() {
		return updatetime;
	}

	public void setRecordtime(String recordtime) {
		this.recordtime = recordtime;
	}

	public String getRecordtime() {
		return recordtime;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setQuickquery(String quickquery) {
		this.quickquery = quickquery;
	}

	public String getQuickquery() {
		return quickquery;
	}

	public void setIsParent(Boolean isParent) {
		this.isParent = isParent;
	}

	public Boolean getIsParent() {
		return isParent;
	}

	public void setParentid(String parentid) {
		this.parentid = parentid;
	}

	public String getParentid() {
		return parentid;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public String getAbsolutePath() {
		return absolutePath;
	}

	public void setAbsolutePath(String absolutePath) {
		this.absolutePath = absolutePath;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	@Override
	public String toString() {
		// Only id, name, filelib, parentid and fileType are included, and null fields print as
		// "null", e.g. "[ id=1, name=a, filelib=null, parentid=0, fileType=jsp]".
		return new StringBuilder("[ id=")
				.append(this.id)
				.append(", name=")
				.append(this.name)
				.append(", filelib=")
				.append(this.filelib)
				.append(", parentid=")
				.append(this.parentid)
				.append(", fileType=")
				.append(this.fileType)
				.append("]")
				.toString();
	}
}
