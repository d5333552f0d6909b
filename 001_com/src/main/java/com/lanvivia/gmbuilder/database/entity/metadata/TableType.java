/*
 * Groups tables under one table type as a parent node with children, an icon chosen from the type,
 * and the type itself used as the comment.
 */
package com.lanvivia.gmbuilder.database.entity.metadata;

import java.util.List;

/**
 * 同类型的表
 */
public class TableType {
	private String tableType;
	private String comment;
	private Boolean isParent = true;// 是否有孩子节点
	// Table
	private List<Table> children;
	
	private String icon;
	
	/**
	 * Compares tableType ignoring case: "VIEW" and "TABLE" get their own images and any other type
	 * gets the default. tableType must be non-null.
	 */
	public String getIcon(){
		if(this.tableType.equalsIgnoreCase("VIEW")){
			return "/GMBuilder/gmstatic/css/LanviVia/GMZtree/img/dbview.png";
		}else if(this.tableType.equalsIgnoreCase("TABLE")){
			return "/GMBuilder/gmstatic/css/LanviVia/GMZtree/img/table.png";
		}else{
			return "/GMBuilder/gmstatic/css/LanviVia/GMZtree/img/defdb.png";
		}
	}

	public List<Table> getChildren() {
		return children;
	}

	public void setChildren(List<Table> children) {
		this.children = children;
	}

	public String getTableType() {
		return tableType;
	}

	public void setTableType(String tableType) {
		this.tableType = tableType;
	}

	/**
	 * Returns tableType, not the comment field set by setComment.
	 */
	public String getComment() {
		return this.tableType;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	/**
	 * An empty or null children list forces false; otherwise the stored flag, true by default, is
	 * returned.
	 */
	public Boolean getIsParent() {
		if (this.children != null && this.children.size() >= 1) {
			return isParent;
		}
		return false;
	}

	public void setIsParent(Boolean isParent) {
		this.isParent = isParent;
	}

}
