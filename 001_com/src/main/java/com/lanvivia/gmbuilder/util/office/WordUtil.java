package com.lanvivia.gmbuilder.util.office;

/**
 * 生成 word文档
 */
public class WordUtil {
}
