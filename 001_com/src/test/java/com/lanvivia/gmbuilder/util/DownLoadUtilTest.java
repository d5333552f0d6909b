/*
 * Drives DownLoadUtil.downLoadFile with a response from Servlets that records the body bytes and
 * headers, checking an attachment download and a missing file.
 */
package com.lanvivia.gmbuilder.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DownLoadUtilTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void streamsFileAsAttachment() throws Exception {
		File file = tmp.newFile("data.bin");
		// Bytes 0..255 repeat over 20000 bytes, so a skipped or doubled chunk shows up in the byte
		// comparison.
		byte[] data = new byte[20000];
		for (int i = 0; i < data.length; i++) {
			data[i] = (byte) i;
		}
		Files.write(file.toPath(), data);
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		Map<String, String> headers = new HashMap<String, String>();
		DownLoadUtil.downLoadFile(Servlets.response(body, headers), file.getPath(), "报表 1.xls");
		assertArrayEquals(data, body.toByteArray());
		assertEquals("application/x-download", headers.get("Content-Type"));
		// The file name is URL-encoded as UTF-8, with the space written as +.
		assertEquals("attachment;filename=%E6%8A%A5%E8%A1%A8+1.xls", headers.get("Content-disposition"));
	}

	@Test
	public void missingFileSendsNothing() {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		Map<String, String> headers = new HashMap<String, String>();
		// A missing path writes no body and sets no headers, not even the content type.
		DownLoadUtil.downLoadFile(Servlets.response(body, headers), tmp.getRoot() + "/missing", "missing");
		assertEquals(0, body.size());
		assertTrue(headers.isEmpty());
	}
}
