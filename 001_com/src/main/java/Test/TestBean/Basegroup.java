/*
 * JPA entity for table base_group, a tree node: parentid holds another row's ID and isParent marks
 * nodes with children. Users link to groups many-to-many through the join table
 * base_map_user_group, owned here by column basegroup_id and mapped again in Baseuser with the two
 * join columns swapped, so both sides read the same rows. The gmbuilder @Comment, @ForeignKey and
 * @Index annotations sit beside the standard javax.persistence mapping, and the rest is getters
 * and setters.
 */
package Test.TestBean;

import com.lanvivia.gmbuilder.annotations.Comment;
import com.lanvivia.gmbuilder.annotations.ForeignKey;
import com.lanvivia.gmbuilder.annotations.Index;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

/**
 * <p>
 * 组织机构类
 * <p>
 */
@Entity
@Table(name = "base_group")
public class Basegroup implements Serializable {

	@Comment("工作组id")
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	private String id;
	/**
	 * Together with ID, the only column declared nullable = false, so every row needs a name.
	 */
	@Comment("名称")
	@Column(name = "group_name", nullable = false, length = 64)
	private String groupname;
	/**
	 * Same 32-character width as ID, so it can hold any other group's key; unlike ID it has no
	 * nullable = false.
	 */
	@Comment("父节点")
	@Column(name = "parentId", length = 32)
	private String parentid;
	@Comment("是否父节点")
	@Column(name = "isParent", length = 1)
	private Boolean isParent;
	@Comment("描述")
	@Column(name = "descrip", length = 400)
	private String descrip;
	@Comment("状态")
	@Column(name = "status", length = 1)
	private Boolean status;
	@OrderBy("DESC")
	@Comment("排序号")
	@Column(name = "orderNo", length = 11)
	private Integer orderno;
	/**
	 * Field level is stored in column gmlevel, and type below in gmtype, so SQL against the table
	 * must use the column names.
	 */
	@Comment("级别")
	@Column(name = "gmlevel", length = 8)
	private String level;
	/**
	 * Integer.MAX_VALUE, 2147483647, puts no practical limit on this text.
	 */
	@Comment("坐标范围")
	@Column(name = "bounds", length = Integer.MAX_VALUE)
	private String bounds;
	@Comment("组织机构全称")
	@Column(name = "fullName", length = 100)
	private String fullname;
	@Comment("机构类型")
	@Column(name = "gmtype", length = 32)
	private String type;
	@Comment("行政编码")
	@Column(name = "orgcode", length = 32)
	private String orgcode;

	@Comment("快速查询")
	@Column(name = "querykey", length = 512)
	private String querykey;

	public String getQuerykey() {
        return querykey;
    }

    public void setQuerykey(String querykey) {
        this.querykey = querykey;
    }

    /**
	 * <p>
	 * 用户表
	 * <p>
	 */
	@ManyToMany(fetch = FetchType.LAZY)
	@JoinTable(name = "base_map_user_group", uniqueConstraints = { @UniqueConstraint (columnNames = { "basegroup_id", "baseuser_id" }) }, joinColumns = { @JoinColumn(name = "basegroup_id", nullable = false) }, inverseJoinColumns = { @JoinColumn(name = "baseuser_id", nullable = false) })
	@ForeignKey(name = "fk_basegroup_baseuser", inverseName = "fk_baseuser_basegroup")
	@Index(name = "fk_basegroup_baseuser", columnNames = "fk_baseuser_basegroup")
	private List<Baseuser> baseusers = new ArrayList<Baseuser>();

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setGroupname(String groupname) {
		this.groupname = groupname;
	}

	public String getGroupname() {
		return groupname;
	}

	public void setParentid(String parentid) {
		this.parentid = parentid;
	}

	public String getParentid() {
		return parentid;
	}

	public void setIsParent(Boolean isParent) {
		this.isParent = isParent;
	}

	public Boolean getIsParent() {
		return isParent;
	}

	public void setDescrip(String descrip) {
		this.descrip = descrip;
	}

	public String getDescrip() {
		return descrip;
	}

	public void setStatus(Boolean status) {
		this.status = status;
	}

	public Boolean getStatus() {
		return status;
	}

	public void setOrderno(Integer orderno) {
		this.orderno = orderno;
	}

	public Integer getOrderno() {
		return orderno;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getLevel() {
		return level;
	}

	public void setBounds(String bounds) {
		this.bounds = bounds;
	}

	public String getBounds() {
		return bounds;
	}

	public void setFullname(String fullname) {
		this.fullname = fullname;
	}

	public String getFullname() {
		return fullname;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	/**
	 * Stores the passed list reference itself, so later changes to that list show through this
	 * group.
	 */
	public void setBaseusers(List<Baseuser> baseusers) {
		this.baseusers = baseusers;
	}

	/**
	 * Returns the live list, created empty with the object, so it is null only after
	 * setBaseusers(null).
	 */
	public List<Baseuser> getBaseusers() {
		return baseusers;
	}

	public String getOrgcode() {
		return orgcode;
	}

	public void setOrgcode(String orgcode) {
		this.orgcode = orgcode;
	}

}
