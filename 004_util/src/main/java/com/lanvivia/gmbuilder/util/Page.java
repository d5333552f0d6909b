/*
 * Plain serializable holder for a paged query's input (page, size, keyword filter) and its output
 * (total, page count, rows). The setters do no range checks, so callers correct bad values, as
 * BaseAction.checkPage does.
 */
package com.lanvivia.gmbuilder.util;

import java.io.Serializable;
import java.util.List;

/**
 * 分页状态。页码从1开始，查询从第 (pageNumber-1)*pageSize 条起取 pageSize 条；
 * 新建的 Page 是每页10条的第1页。totalCount 为0表示总数未查询，由DAO查出后连同 pageCount 一起填入。
 */
@SuppressWarnings("rawtypes")
public class Page implements Serializable {
	private static final long serialVersionUID = 1L;

	private int pageNumber = 1;
	private int pageSize = 10;
	private int totalCount;
	private int pageCount;
	private List result;
	/** 按 searchBy 属性等于 keyword 查询 */
	private String keyword;
	private String searchBy;

	public int getPageNumber() {
		return pageNumber;
	}

	/**
	 * Example: page 3 with size 10 starts at row 20 and takes rows 20 to 29.
	 */
	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}

	/** 当前页，即 pageNumber */
	public void setCurrentPage(int currentPage) {
		// Alias, so a parameter named currentPage sets the same field as pageNumber.
		this.pageNumber = currentPage;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public int getPageCount() {
		return pageCount;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public List getResult() {
		return result;
	}

	public void setResult(List result) {
		this.result = result;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getSearchBy() {
		return searchBy;
	}

	public void setSearchBy(String searchBy) {
		this.searchBy = searchBy;
	}
}
