/*
 * Builds a minified release copy of a resource tree. main empties the release folder, copies the
 * source tree into it, then compresses its scripts and stylesheets in place. compressorJSCSS
 * recurses through directories and handles each eligible file by moving it to a temporary name,
 * writing compressed output back under the original name, and deleting the temporary file. Both
 * paths come from the yui.release and yui.source system properties, with fixed fallbacks.
 */
package com.lanvivia.gmbuilder.util;

import java.io.File;

public class YUICompressor {

	public static void main(String[] args) {
		try {
			// Clearing the release folder first stops files removed from the source from lingering
			// in the release copy.
			FileUtil.delFolder(System.getProperty("yui.release", "/Users/devuser/Workspaces/MyEclipse 2017 CI/Ftl_GMBUIBase_Release/src/META-INF/resources"));
			FileUtil.copyDirectiory(System.getProperty("yui.source", "/Users/devuser/Workspaces/MyEclipse 2017 CI/Ftl_GMBUIBase/src/META-INF/resources"), System.getProperty("yui.release", "/Users/devuser/Workspaces/MyEclipse 2017 CI/Ftl_GMBUIBase_Release/src/META-INF/resources"));
			YUICompressor.compressorJSCSS(System.getProperty("yui.release", "/Users/devuser/Workspaces/MyEclipse 2017 CI/Ftl_GMBUIBase_Release/src/META-INF/resources"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Recursively compresses every .js and .css file under the given path in place,
	 * skipping already minified files and a few excluded scripts.
	 */
	public static void compressorJSCSS(String JSCSSPath){
		File file = new File(JSCSSPath);
		if (file != null) {
			if (file.isDirectory()) {
				for (File child : file.listFiles()) {
					YUICompressor.compressorJSCSS(child.getAbsolutePath());
				}
			} else {
				try {
					// Any name containing ".min.js" is skipped, e.g. "jquery.min.js", and only
					// paths ending in .css or .js go on.
					if (!file.getName().equalsIgnoreCase("LanviVia.Design.util.js") &&
						file.getName().indexOf(".min.js") == -1 &&
						!file.getName().equalsIgnoreCase("svg.min.js") &&
						!file.getName().equalsIgnoreCase("LanviVia.FileUpload.js") && 
						(file.getPath().endsWith(".css") || file.getPath().endsWith(".js"))) {
						// move the original aside, write the compressed output under the original name
						File tmpFile = new File(file.getAbsolutePath().replace(".css",".tmp.css").replace(".js",".tmp.js"));
						
						// For example, app.css becomes app.tmp.css here. compressionFile then
						// reads the temp file and writes app.css, so the rename must come before
						// compression.
						file.renameTo(tmpFile);
						System.out.println(tmpFile.getName());
						FileUtil.compressionFile(tmpFile.getAbsolutePath(), file.getAbsolutePath());
						
						// Once the temp original is removed, only the compressed file remains
						// under the original name.
						tmpFile.delete();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
