/*
 * JPA entity for the table article with four String columns, each labelled through the Comment
 * annotation. id is the primary key: unique, not null and at most 32 characters. All state sits in
 * the fields behind plain getters and setters, and Serializable lets instances be written out
 * whole.
 */
package Test.TestBean;

import com.lanvivia.gmbuilder.annotations.Comment;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * <p>
 * 文章实体类
 * </p>
 */
@Entity
@Table(name = "article")
public class Article implements Serializable {
	/**
	 * No generator annotation is present, so the caller must assign the id before the entity is
	 * saved.
	 */
	@Comment("编号")
	@Id
	@Column(name = "id", unique = true, nullable = false, length = 32)
	private String id;
	@Comment("标题")
	@Column(name = "name", length = 255)
	private String name;
	@Comment("内容")
	@Column(name = "content", length = 4000)
	private String content;
	@Comment("作者")
	@Column(name = "author", length = 64)
	private String author;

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

	public void setContent(String content) {
		this.content = content;
	}

	public String getContent() {
		return content;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getAuthor() {
		return author;
	}
}
