/*
 * Checks that compressing a folder tree rewrites its .js and .css files in place with minified
 * content. Files ending .min.js and the two named scripts stay byte-for-byte unchanged, and no
 * temporary file is left behind.
 */
package com.lanvivia.gmbuilder.util;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class YUICompressorTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * The leading comment and long parameter names make stripping and local renaming visible in
	 * the output.
	 */
	private static final String JS = "// comment\nfunction add(first, second) {\n    return first + second;\n}\n";

	@Test
	public void compressorJSCSSMinifiesJsAndCssAndSkipsMinAndNamedScripts() throws Exception {
		// The nested res/js folder checks that the compressor walks into subdirectories.
		File js = tmp.newFolder("res", "js");
		write(new File(js, "app.js"), JS);
		write(new File(js, "lib.min.js"), JS);
		write(new File(js, "LanviVia.FileUpload.js"), JS);
		write(new File(js, "LanviVia.Design.util.js"), JS);
		write(new File(tmp.getRoot(), "res/site.css"), "/* c */\nbody {\n    color: #ff0000;\n}\n");

		YUICompressor.compressorJSCSS(new File(tmp.getRoot(), "res").getPath());

		// The parameters become single letters, and the comment and whitespace are gone.
		assertEquals("function add(b,a){return b+a};", FileUtil.readFile(new File(js, "app.js")));
		// The colour #ff0000 is shortened to its name, red.
		assertEquals("body{color:red}", FileUtil.readFile(new File(tmp.getRoot(), "res/site.css")));
		for (String skipped : new String[] { "lib.min.js", "LanviVia.FileUpload.js", "LanviVia.Design.util.js" }) {
			assertEquals(skipped, JS, FileUtil.readFile(new File(js, skipped)));
		}
		// Exactly the four written scripts remain, so the temporary files were deleted.
		assertEquals(4, js.list().length); // no .tmp.js left behind
	}

	private static void write(File file, String text) throws Exception {
		// Files are written as UTF-8 bytes.
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}
}
