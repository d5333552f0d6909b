/*
 * JPA entity for table gm_admin, an administrator account with login name, password, login history
 * and personal columns, plus a getter and setter per field. The gmbuilder @Comment annotation
 * labels each column beside the javax.persistence mapping.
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
 * 管理员实体类
 * </p>
 */
@Entity
@Table(name = "gm_admin")
public class Gmadmin implements Serializable {
	/**
	 * id, admin_name and admin_password are the only columns declared nullable = false.
	 */
	@Comment("编号")
	@Id
	@Column(name = "id", unique = true, nullable = false, length = 32)
	private String id;
	@Comment("用户名")
	@Column(name = "admin_name", nullable = false, length = 64)
	private String adminname;
	/**
	 * 256 characters, four times the 64 allowed for admin_name.
	 */
	@Comment("密码")
	@Column(name = "admin_password", nullable = false, length = 256)
	private String adminpassword;
	/**
	 * Times are Strings, not Date: 20 characters here and 21 for admin_registertime, so the format
	 * that writes them must fit those widths; a yyyy-MM-dd HH:mm:ss value takes 19.
	 */
	@Comment("最后登录时间")
	@Column(name = "admin_last_time", length = 20)
	private String adminlasttime;
	/**
	 * 15 characters is the longest dotted IPv4 text, four groups of three digits plus three dots;
	 * IPv6 text can be longer.
	 */
	@Comment("最后登录ip")
	@Column(name = "admin_last_ip", length = 15)
	private String adminlastip;
	/**
	 * Length 10 matches the ten digits of Integer.MAX_VALUE, 2147483647.
	 */
	@Comment("登录次数")
	@Column(name = "admin_login_counts", length = 10)
	private Integer adminlogincounts;
	/**
	 * No length is given, so the provider's default for a Boolean column applies; user_type is
	 * mapped the same way.
	 */
	@Comment("用户状态")
	@Column(name = "admin_status")
	private Boolean adminstatus;
	@Comment("手机号码")
	@Column(name = "telephone", length = 15)
	private String telephone;
	@Comment("用户类型")
	@Column(name = "user_type")
	private Boolean usertype;
	@Comment("真实姓名")
	@Column(name = "admin_nick", length = 64)
	private String adminnick;
	@Comment("身份证号")
	@Column(name = "admin_identity", length = 256)
	private String adminidentity;
	@Comment("注册时间")
	@Column(name = "admin_registertime", length = 21)
	private String adminregistertime;

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setAdminname(String adminname) {
		this.adminname = adminname;
	}

	public String getAdminname() {
		return adminname;
	}

	public void setAdminpassword(String adminpassword) {
		this.adminpassword = adminpassword;
	}

	public String getAdminpassword() {
		return adminpassword;
	}

	public void setAdminlasttime(String adminlasttime) {
		this.adminlasttime = adminlasttime;
	}

	public String getAdminlasttime() {
		return adminlasttime;
	}

	public void setAdminlastip(String adminlastip) {
		this.adminlastip = adminlastip;
	}

	public String getAdminlastip() {
		return adminlastip;
	}

	public void setAdminlogincounts(Integer adminlogincounts) {
		this.adminlogincounts = adminlogincounts;
	}

	public Integer getAdminlogincounts() {
		return adminlogincounts;
	}

	public void setAdminstatus(Boolean adminstatus) {
		this.adminstatus = adminstatus;
	}

	public Boolean getAdminstatus() {
		return adminstatus;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setUsertype(Boolean usertype) {
		this.usertype = usertype;
	}

	public Boolean getUsertype() {
		return usertype;
	}

	public void setAdminnick(String adminnick) {
		this.adminnick = adminnick;
	}

	public String getAdminnick() {
		return adminnick;
	}

	public void setAdminidentity(String adminidentity) {
		this.adminidentity = adminidentity;
	}

	public String getAdminidentity() {
		return adminidentity;
	}

	public String getAdminregistertime() {
		return adminregistertime;
	}

	public void setAdminregistertime(String adminregistertime) {
		this.adminregistertime = adminregistertime;
	}
}
