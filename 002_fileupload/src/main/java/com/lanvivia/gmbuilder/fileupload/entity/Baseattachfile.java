/*
 * JPA entity mapping one row of the base_attach_file table, describing a stored attachment by
 * name, category, storage path, type, version, owning user and times. Rows can form a tree through
 * parentid and isParent, and orderno gives a sort position among them. Image placement and size
 * are kept in localtion, width and height. Every field has a plain getter and setter pair with no
 * validation or derived values, so column limits such as the 64-character file_name are enforced
 * only by the database.
 */
package com.lanvivia.gmbuilder.fileupload.entity;

import com.lanvivia.gmbuilder.annotations.Comment;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OrderBy;
import javax.persistence.Table;

@Entity
@Table(name = "base_attach_file")
public class Baseattachfile implements Serializable {

    /**
     * 附件编号
     */
    @Comment("附件编号")
    @Id
    @Column(name = "ID", unique = true, nullable = false, length = 32)
    private String id;

    /**
     * 文件名称
     */
    @Comment("文件名称")
    @Column(name = "file_name", nullable = false, length = 64)
    private String filename;

    /**
     * 文件类别
     */
    @Comment("文件类别")
    @Column(name = "file_cata", length = 64)
    private String filecata;

    /**
     * 文件位置
     */
    @Comment("文件位置")
    @Column(name = "file_path", length = 256)
    private String filepath;

    /**
     * 文件类型
     */
    @Comment("文件类型")
    @Column(name = "gmtype", length = 10)
    private String type;

    /**
     * 文件版本
     */
    @Comment("文件版本")
    @Column(name = "version", length = 10)
    private String version;

    /**
     * 排序号
     */
    @Comment("排序号")
    @Column(name = "orderNo", length = 11)
    private Integer orderno;

    /**
     * 用户编号
     */
    @Comment("用户编号")
    @Column(name = "User_id", length = 32)
    private String userid;

    /**
     * 操作时间
     */
    @OrderBy(value = "DESC")
    @Comment("操作时间")
    @Column(name = "operteontime", length = 19)
    private Date operteontime;

    /**
     * 描述
     */
    @Comment("描述")
    @Column(name = "descrip", length = 400)
    private String descrip;

    /**
     * 父节点
     */
    @Comment("父节点")
    @Column(name = "parentId", length = 32)
    private String parentid;

    /**
     * 是否是父节点
     */
    @Comment("是否是父节点")
    @Column(name = "isParent", length = 1)
    private Boolean isParent;

    /**
     * 图片位置
     */
    @Comment("图片位置")
    @Column(name = "localtion", length = 1)
    private Integer localtion;

    /**
     * 图片宽度
     */
    @Comment("图片宽度")
    @Column(name = "width", length = 5)
    private String width;

    /**
     * 图片高度
     */
    @Comment("图片高度")
    @Column(name = "height", length = 5)
    private String height;

    /**
     * 是否对外公开
     */
    @Comment("是否对外公开")
    @Column(name = "is_hidden", length = 1)
    private Boolean isHidden;

    /**
     * 创建日期
     */
    @Comment("创建日期")
    @Column(name = "create_date", length = 19)
    private Date createdate;

    /**
     * 是否允许被删除
     */
    @Comment("是否允许被删除")
    @Column(name = "is_delete", length = 1)
    private Boolean isDelete;

    /**
     * 快速查询
     */
    @Comment("快速查询")
    @Column(name = "quickquery", length = 512)
    private String quickquery;

    /**
     * The id has no generator annotation, so the caller must assign a key of at most 32 characters
     * before persisting; the mapping never fills it in, and the column is declared non-null.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * file_name is the only column besides ID declared non-null, so a row needs a name to be
     * stored. The name may be at most 64 characters.
     */
    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilecata(String filecata) {
        this.filecata = filecata;
    }

    public String getFilecata() {
        return filecata;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }

    /**
     * The type is Integer rather than int, so null means no sort position was given.
     */
    public void setOrderno(Integer orderno) {
        this.orderno = orderno;
    }

    public Integer getOrderno() {
        return orderno;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUserid() {
        return userid;
    }

    public void setOperteontime(Date operteontime) {
        this.operteontime = operteontime;
    }

    public Date getOperteontime() {
        return operteontime;
    }

    public void setDescrip(String descrip) {
        this.descrip = descrip;
    }

    public String getDescrip() {
        return descrip;
    }

    /**
     * parentid holds the id of another attachment row. For example, a folder row with isParent
     * true has children whose parentid equals its id.
     */
    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

    public String getParentid() {
        return parentid;
    }

    /**
     * The flags use the Boolean wrapper, so null (never set) is distinct from false, and callers
     * unboxing them must handle null.
     */
    public void setIsParent(Boolean isParent) {
        this.isParent = isParent;
    }

    public Boolean getIsParent() {
        return isParent;
    }

    public void setLocaltion(Integer localtion) {
        this.localtion = localtion;
    }

    public Integer getLocaltion() {
        return localtion;
    }

    /**
     * Width and height are strings of up to 5 characters, such as "640", so they must be parsed
     * before any arithmetic.
     */
    public void setWidth(String width) {
        this.width = width;
    }

    public String getWidth() {
        return width;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getHeight() {
        return height;
    }

    public void setIsHidden(Boolean isHidden) {
        this.isHidden = isHidden;
    }

    public Boolean getIsHidden() {
        return isHidden;
    }

    /**
     * createdate and operteontime are separate columns, so setting one leaves the other unchanged.
     */
    public Date getCreatedate() {
        return createdate;
    }

    public void setCreatedate(Date createdate) {
        this.createdate = createdate;
    }

    public Boolean getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Boolean isDelete) {
        this.isDelete = isDelete;
    }

    public String getQuickquery() {
        return quickquery;
    }

    public void setQuickquery(String quickquery) {
        this.quickquery = quickquery;
    }
}
