/*
 * Filesystem helpers that list a directory, read files as UTF-8, copy and delete directory trees,
 * and minify JavaScript or CSS with YUI Compressor. copyDirectiory and delFolder recurse depth
 * first through directory listings. compressionFile picks the compressor from the input's
 * extension, and the nested Reporter prints JavaScript warnings and errors to stderr.
 */
package com.lanvivia.gmbuilder.util;

import com.yahoo.platform.yui.compressor.CssCompressor;
import com.yahoo.platform.yui.compressor.JavaScriptCompressor;

import org.mozilla.javascript.ErrorReporter;
import org.mozilla.javascript.EvaluatorException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * 文件工具
 */
public class FileUtil {

	/** 目录下的文件和子目录（不递归），不是目录时返回null */
	public static File[] getFileList(String path) {
		// listFiles also returns null on an I/O error, and the order of entries is unspecified.
		return new File(path).listFiles();
	}

	/** 按UTF-8读出文件全部内容 */
	public static String readFile(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	public static String readFile(String path) throws IOException {
		return readFile(new File(path));
	}

	/** 把 source 目录整个复制到 target（目录不存在时创建，同名文件覆盖） */
	public static void copyDirectiory(String source, String target) throws IOException {
		// The target is created before the source is checked, so a bad source still leaves an
		// empty target directory.
		new File(target).mkdirs();
		File[] files = getFileList(source);
		if (files == null) {
			throw new IOException("不是目录: " + source);
		}
		for (File file : files) {
			File to = new File(target, file.getName());
			if (file.isDirectory()) {
				copyDirectiory(file.getPath(), to.getPath());
			} else {
				// REPLACE_EXISTING overwrites the file; without it Files.copy throws
				// FileAlreadyExistsException for a file that already exists.
				Files.copy(file.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		}
	}

	/** 删除文件夹及其全部内容，不存在时什么也不做 */
	public static void delFolder(String path) throws IOException {
		File folder = new File(path);
		// Children are deleted first because Files.deleteIfExists throws
		// DirectoryNotEmptyException on a non-empty directory. For a missing path listFiles is
		// null and the loop is skipped.
		File[] files = folder.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			delFolder(files[i].getPath());
		}
		Files.deleteIfExists(folder.toPath());
	}

	/**
	 * 用YUI Compressor压缩 .js 或 .css 文件（按输入文件的扩展名区分），结果按UTF-8写到 outFile
	 */
	public static void compressionFile(String inFile, String outFile) throws IOException {
		try (Reader in = new InputStreamReader(new FileInputStream(inFile), StandardCharsets.UTF_8)) {
			// The extension test ignores case. Any input not ending in .css is treated as
			// JavaScript, whatever its extension.
			if (inFile.toLowerCase().endsWith(".css")) {
				CssCompressor compressor = new CssCompressor(in);
				try (Writer out = new OutputStreamWriter(new FileOutputStream(outFile), StandardCharsets.UTF_8)) {
					// -1 means no line breaks are inserted.
					compressor.compress(out, -1);
				}
			} else {
				JavaScriptCompressor compressor = new JavaScriptCompressor(in, new Reporter(inFile));
				try (Writer out = new OutputStreamWriter(new FileOutputStream(outFile), StandardCharsets.UTF_8)) {
					// The flags after -1 are: munge local names, not verbose, do not preserve all
					// semicolons, and keep optimizations on.
					compressor.compress(out, -1, true, false, false, false);
				}
			}
		}
	}

	/** 把JS解析的警告和错误打印出来，错误时中止 */
	private static class Reporter implements ErrorReporter {
		private final String file;

		Reporter(String file) {
			this.file = file;
		}

		/**
		 * Messages are labelled with the input path given to the constructor, not with Rhino's
		 * sourceName.
		 */
		public void warning(String message, String sourceName, int line, String lineSource, int lineOffset) {
			System.err.println("[WARNING] " + file + ":" + line + ": " + message);
		}

		public void error(String message, String sourceName, int line, String lineSource, int lineOffset) {
			System.err.println("[ERROR] " + file + ":" + line + ": " + message);
		}

		/**
		 * Rhino throws the returned exception, so a runtime error ends compression with an
		 * EvaluatorException.
		 */
		public EvaluatorException runtimeError(String message, String sourceName, int line, String lineSource, int lineOffset) {
			error(message, sourceName, line, lineSource, lineOffset);
			return new EvaluatorException(message, file, line, lineSource, lineOffset);
		}
	}
}
