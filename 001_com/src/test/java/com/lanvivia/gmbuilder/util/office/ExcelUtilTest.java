/*
 * Round-trips beans through ExcelUtil.exportExcel and ImportExcel, reads a hand-built xlsx, and
 * checks that other or missing files give no sheets. text() flattens the first sheet into cell
 * strings so results compare as nested lists.
 */
package com.lanvivia.gmbuilder.util.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import Test.TestBean.Baseuser;

public class ExcelUtilTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** text of each cell of each row of the first sheet */
	static List<List<String>> text(List<ArrayList<ArrayList<Object>>> sheets) {
		List<List<String>> rows = new ArrayList<List<String>>();
		for (ArrayList<Object> row : sheets.get(0)) {
			List<String> cells = new ArrayList<String>();
			for (Object cell : row) {
				// String.valueOf turns a null cell into "null", which the expected lists rely on.
				cells.add(String.valueOf(cell));
			}
			rows.add(cells);
		}
		return rows;
	}

	@Test
	public void exportXlsFromBeansAndImportIt() {
		List<Object> users = new ArrayList<Object>();
		for (String name : new String[] { "wang", "李四" }) {
			Baseuser user = new Baseuser();
			user.setId("id-" + name);
			user.setUsername(name);
			users.add(user);
		}
		String dir = tmp.getRoot() + "/export";
		// Header names are upper-case column names matched to bean properties; the return value is
		// the file name alone, so it is joined to dir.
		String fileName = ExcelUtil.exportExcel(new String[] { "ID", "USERNAME", "REALNAME" }, users, dir);
		assertTrue(fileName.endsWith(".xls"));
		// The header row comes back first; REALNAME was never set, so its cells read back as null.
		assertEquals(Arrays.asList(Arrays.asList("ID", "USERNAME", "REALNAME"), Arrays.asList("id-wang", "wang", "null"),
				Arrays.asList("id-李四", "李四", "null")), text(ExcelUtil.ImportExcel(dir + "/" + fileName)));
	}

	@Test
	public void importXlsx() throws Exception {
		File file = tmp.newFile("in.xlsx");
		try (XSSFWorkbook workbook = new XSSFWorkbook(); OutputStream out = new FileOutputStream(file)) {
			Sheet sheet = workbook.createSheet("用户");
			sheet.createRow(0).createCell(0).setCellValue("姓名");
			Row row = sheet.createRow(2);
			row.createCell(1).setCellValue("张三");
			workbook.write(out);
		}
		// the empty row 1 is skipped; the missing cell 0 of row 2 keeps its place as null
		assertEquals(Arrays.asList(Arrays.asList("姓名"), Arrays.asList("null", "张三")), text(ExcelUtil.ImportExcel(file.getPath())));
	}

	@Test
	public void importOtherOrMissingFileGivesNoSheets() throws Exception {
		// A .csv is not read as a workbook.
		assertTrue(ExcelUtil.ImportExcel(tmp.newFile("a.csv").getPath()).isEmpty());
		// A missing file gives an empty list instead of an exception.
		assertTrue(ExcelUtil.ImportExcel(tmp.getRoot() + "/missing.xls").isEmpty());
	}
}
