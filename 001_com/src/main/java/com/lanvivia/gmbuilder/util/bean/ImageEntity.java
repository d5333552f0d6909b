/*
 * Filled by ERUtil.createERImage, one per table: name is the table name, height grows with the
 * column count, filePath points at name.jpg under the er.dir directory, and imageStr holds the
 * Base64 text of a JPEG that decodes 400 px wide.
 */
package com.lanvivia.gmbuilder.util.bean;

/**
 * 图片信息：名称、宽高（像素）、文件路径及 Base64 编码的图片内容
 */
public class ImageEntity {
	private String name;
	private int width;
	private int height;
	private String filePath;
	private String imageStr;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getImageStr() {
		return imageStr;
	}

	public void setImageStr(String imageStr) {
		this.imageStr = imageStr;
	}
}
