/*
 * Compresses an HTML string with a new htmlcompressor instance on each call, using that library's
 * defaults.
 */
package com.lanvivia.gmbuilder.util;

/**
 * HTML压缩，交给 htmlcompressor 库（默认设置：去注释、合并空白）
 */
public class HtmlCompressor {

	public static String compress(String html) {
		return new com.googlecode.htmlcompressor.compressor.HtmlCompressor().compress(html);
	}
}
