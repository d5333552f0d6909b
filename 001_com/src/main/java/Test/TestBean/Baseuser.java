/*
 * JPA entity for table base_user, one user record with contact, identity and login columns. Each
 * user points at one Basegroup through group (EAGER, column orgationn) and may also belong to many
 * groups through base_map_user_group, the same join table Basegroup maps with the join columns
 * swapped, so a user's groups and a group's users read the same rows. Every accessor is final, and
 * groups has a getter but no setter.
 */
package Test.TestBean;

import com.lanvivia.gmbuilder.annotations.Comment;
import com.lanvivia.gmbuilder.annotations.ForeignKey;
import com.lanvivia.gmbuilder.annotations.Index;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OrderBy;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

@Entity
@Table(name = "base_user")
public class Baseuser implements Serializable {
	/**
	 * The only column marked nullable = false; every other column here, user_name and user_pwd
	 * included, may be left null.
	 */
	@Comment("用户编号")
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	private String id;// 用户编号
	@Comment("学历")
	@Column(name = "education", length = 16)
	private String education;// 学历
	@Comment("邮箱地址")
	@Column(name = "email", length = 64)
	private String email;// 邮箱地址
	@OrderBy("DESC")
	@Comment("注册日期")
	@Column(name = "entry_date", length = 19)
	private Date entrydate;// 注册日期
	@Comment("传真")
	@Column(name = "fax", length = 15)
	private String fax;// 传真
	@Comment("地址")
	@Column(name = "jtzz", length = 1000)
	private String jtzz;// 地址
	/**
	 * Several fields drop the underscore of their column: postcode is post_code, realname is
	 * real_name, username is user_name and userpwd is user_pwd.
	 */
	@Comment("邮政编码")
	@Column(name = "post_code", length = 6)
	private String postcode;// 邮政编码
	@Comment("QQ")
	@Column(name = "qq", length = 18)
	private String qq;// QQ
	@Comment("用户真实姓名")
	@Column(name = "real_name", length = 64)
	private String realname;// 用户真实姓名
	/**
	 * A Boolean in a one-character column, so only true, false or null fit; status and sysbuiltin
	 * are mapped the same way.
	 */
	@Comment("性别")
	@Column(name = "sex", length = 1)
	private Boolean sex;// 性别
	@Comment("身份证")
	@Column(name = "sfz", length = 19)
	private String sfz;// 身份证
	/**
	 * Typed Date like entrydate and given the same length of 19.
	 */
	@Comment("生日")
	@Column(name = "sr", length = 19)
	private Date sr;// 生日
	@Comment("用户名")
	@Column(name = "user_name", length = 64)
	private String username;// 用户名
	/**
	 * Holds whatever string setUserpwd receives, up to 64 characters; nothing in this class
	 * transforms it.
	 */
	@Comment("用户密码")
	@Column(name = "user_pwd", length = 64)
	private String userpwd;// 用户密码
	@Comment("用户状态")
	@Column(name = "status", length = 1)
	private Boolean status;// 用户状态
	@Comment("博客地址")
	@Column(name = "bkdz", length = 256)
	private String bkdz;// 博客地址
	@Comment("备注")
	@Column(name = "bz", length = 400)
	private String bz;// 备注
	@Comment("归户")
	@Column(name = "gh", length = 64)
	private String gh;// 归户
	@Comment("个人介绍")
	@Column(name = "grjs", length = 512)
	private String grjs;// 个人介绍
	@Comment("工作电话")
	@Column(name = "gzdh", length = 15)
	private String gzdh;// 工作电话
	@Comment("工作单位地址")
	@Column(name = "gzdwd", length = 100)
	private String gzdwd;// 工作单位地址
	@Comment("MSN")
	@Column(name = "msn", length = 64)
	private String msn;// MSN
	@Comment("排序号")
	@Column(name = "pxh", length = 32)
	private String pxh;// 排序号
	@Comment("星座")
	@Column(name = "xz", length = 20)
	private String xz;// 星座
	@Comment("移动电话")
	@Column(name = "yddh", length = 15)
	private String yddh;// 移动电话
	@Comment("座机")
	@Column(name = "zzdh", length = 15)
	private String zzdh;// 座机
	/**
	 * Length 100000000 allows very long text; Basegroup's bounds uses Integer.MAX_VALUE instead.
	 */
	@Comment("坐标")
	@Column(name = "bounds", length = 100000000)
	private String bounds;// 坐标
	/**
	 * 所属组织机构
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@ForeignKey(name = "group")
	@Column(name = "orgationn", length = 32)
	private Basegroup group;

	/**
	 * Up to 256 characters, kept as plain text with no parsing in this class.
	 */
	@Comment("自定义表达式")
	@Column(name = "expression", length = 256)
	private String expression;
	
	@Comment("是否是管理员")
	@Column(name = "SYSBUILTIN", length = 1)
	private Boolean sysbuiltin;
	
	/**
	 * 关联组
	 */
	@ManyToMany(fetch = FetchType.LAZY)
	@JoinTable(name = "base_map_user_group", uniqueConstraints = { @UniqueConstraint (columnNames = { "baseuser_id", "basegroup_id" }) }, joinColumns = { @JoinColumn(name = "baseuser_id", nullable = false) }, inverseJoinColumns = { @JoinColumn(name = "basegroup_id", nullable = false) })
	@ForeignKey(name = "fk_baseuser_basegroup", inverseName = "fk_basegroup_baseuser")
	@Index(name = "fk_baseuser_basegroup", columnNames = "fk_basegroup_baseuser")
	private List<Basegroup> groups = new ArrayList<Basegroup>();

	/**
	 * Accessors are final, so subclasses cannot override them.
	 */
	public final String getId() {
		return id;
	}

	public final void setId(String id) {
		this.id = id;
	}

	public final String getEducation() {
		return education;
	}

	public final void setEducation(String education) {
		this.education = education;
	}

	public final String getEmail() {
		return email;
	}

	public final void setEmail(String email) {
		this.email = email;
	}

	public final Date getEntrydate() {
		return entrydate;
	}

	public final void setEntrydate(Date entrydate) {
		this.entrydate = entrydate;
	}

	public final String getFax() {
		return fax;
	}

	public final void setFax(String fax) {
		this.fax = fax;
	}

	public final String getJtzz() {
		return jtzz;
	}

	public final void setJtzz(String jtzz) {
		this.jtzz = jtzz;
	}

	public final String getPostcode() {
		return postcode;
	}

	public final void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public final String getQq() {
		return qq;
	}

	public final void setQq(String qq) {
		this.qq = qq;
	}

	public final String getRealname() {
		return realname;
	}

	public final void setRealname(String realname) {
		this.realname = realname;
	}

	public final Boolean getSex() {
		return sex;
	}

	public final void setSex(Boolean sex) {
		this.sex = sex;
	}

	public final String getSfz() {
		return sfz;
	}

	public final void setSfz(String sfz) {
		this.sfz = sfz;
	}

	public final Date getSr() {
		return sr;
	}

	public final void setSr(Date sr) {
		this.sr = sr;
	}

	public final String getUsername() {
		return username;
	}

	public final void setUsername(String username) {
		this.username = username;
	}

	public final String getUserpwd() {
		return userpwd;
	}

	public final void setUserpwd(String userpwd) {
		this.userpwd = userpwd;
	}

	public final Boolean getStatus() {
		return status;
	}

	public final void setStatus(Boolean status) {
		this.status = status;
	}

	public final String getBkdz() {
		return bkdz;
	}

	public final void setBkdz(String bkdz) {
		this.bkdz = bkdz;
	}

	public final String getBz() {
		return bz;
	}

	public final void setBz(String bz) {
		this.bz = bz;
	}

	public final String getGh() {
		return gh;
	}

	public final void setGh(String gh) {
		this.gh = gh;
	}

	public final String getGrjs() {
		return grjs;
	}

	public final void setGrjs(String grjs) {
		this.grjs = grjs;
	}

	public final String getGzdh() {
		return gzdh;
	}

	public final void setGzdh(String gzdh) {
		this.gzdh = gzdh;
	}

	public final String getGzdwd() {
		return gzdwd;
	}

	public final void setGzdwd(String gzdwd) {
		this.gzdwd = gzdwd;
	}

	public final String getMsn() {
		return msn;
	}

	public final void setMsn(String msn) {
		this.msn = msn;
	}

	public final String getPxh() {
		return pxh;
	}

	public final void setPxh(String pxh) {
		this.pxh = pxh;
	}

	public final String getXz() {
		return xz;
	}

	public final void setXz(String xz) {
		this.xz = xz;
	}

	public final String getYddh() {
		return yddh;
	}

	public final void setYddh(String yddh) {
		this.yddh = yddh;
	}

	public final String getZzdh() {
		return zzdh;
	}

	public final void setZzdh(String zzdh) {
		this.zzdh = zzdh;
	}

	/**
	 * Returns the live LAZY-mapped list created empty with the object; with no setter, membership
	 * changes go through this list.
	 */
	public final List<Basegroup> getGroups() {
		return groups;
	}

	public final String getBounds() {
		return bounds;
	}

	public final void setBounds(String bounds) {
		this.bounds = bounds;
	}

	/**
	 * The single EAGER group in column orgationn is separate from the many-to-many groups list,
	 * and nothing here keeps the two in step.
	 */
	public final Basegroup getGroup() {
		return group;
	}

	/**
	 * Sets only the single group; it neither adds to nor checks groups.
	 */
	public final void setGroup(Basegroup group) {
		this.group = group;
	}

	public final void setExpression(String expression) {
		this.expression = expression;
	}

	public final String getExpression() {
		return expression;
	}

	public final Boolean getSysbuiltin() {
		return sysbuiltin;
	}

	public final void setSysbuiltin(Boolean sysbuiltin) {
		this.sysbuiltin = sysbuiltin;
	}
}
