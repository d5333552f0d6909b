/*
 * Holds a pair of column names, column and relColumn, with plain getters and setters.
 */
package com.lanvivia.gmbuilder.util;

public class GeneralEntity {
	private String column;
	private String relColumn;

	public String getColumn() {
		return column;
	}

	public void setColumn(String column) {
		this.column = column;
	}

	public String getRelColumn() {
		return relColumn;
	}

	public void setRelColumn(String relColumn) {
		this.relColumn = relColumn;
	}
}
