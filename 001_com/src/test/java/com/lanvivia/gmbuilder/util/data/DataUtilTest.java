/*
 * Checks the random test data DataUtil.generatorDataList makes per column name, the article,
 * company and area helpers behind it, and what each class's main prints.
 */
package com.lanvivia.gmbuilder.util.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** Test data of DataUtil, ArticleGenerator, CompanyGenerator and AreaNum */
public class DataUtilTest {
	/**
	 * Taken once; 内容 columns and the article helpers are compared against it, so generateArticle()
	 * is expected to give the same text on each call.
	 */
	static final String ARTICLE = ArticleGenerator.generateArticle();

	static void assertMatches(String regex, Object value) {
		assertTrue(value + " !~ " + regex, String.valueOf(value).matches(regex));
	}

	@Test
	public void generatorDataListByColumnName() {
		String[] columns = { "姓名", "username", "年龄", "手机号码", "身份证", "内容", "id", "password", "备注信息" };
		List<Map<String, Object>> rows = DataUtil.generatorDataList(columns, 3);
		assertEquals(3, rows.size());
		for (Map<String, Object> row : rows) {
			// Every row has one key per column name.
			assertEquals(columns.length, row.size());
			assertMatches("\\p{IsHan}{2,3}", row.get("姓名"));
			assertMatches("\\p{IsHan}{2,3}", row.get("username"));
			int age = Integer.parseInt((String) row.get("年龄"));
			assertTrue(age >= 1 && age <= 100);
			assertMatches("1[35789]\\d{9}", row.get("手机号码"));
			assertMatches("\\d{17}[\\dX]", row.get("身份证"));
			assertEquals(ARTICLE, row.get("内容"));
			assertMatches("[0-9a-f]{32}", row.get("id"));
			// password is the same constant in every row, not random.
			assertEquals("21116c86a1014b6bfdd29734201ca434", row.get("password"));
			// other columns: half the column name's length in characters
			assertMatches("\\p{IsHan}{2}", row.get("备注信息"));
		}
		// No rows or no columns gives null rather than an empty list.
		assertNull(DataUtil.generatorDataList(columns, 0));
		assertNull(DataUtil.generatorDataList(new String[0], 3));
	}

	@Test
	public void articleCompanyAndArea() {
		// A length cuts the article to that many characters; a length past its end gives the whole
		// text, and 0 gives an empty string.
		assertEquals(ARTICLE.substring(0, 99), ArticleGenerator.generateArticle(99));
		assertEquals(ARTICLE, ArticleGenerator.generateArticle(ARTICLE.length() + 1));
		assertEquals("", ArticleGenerator.generateArticle(0));
		assertMatches("\\p{IsHan}{4}(物流公司|婚庆公司|有限责任公司|股份有限公司|研究院|研究所|会计事务所|律师事务所|协会|医院|诊所)", CompanyGenerator.generateCompanyName(4));
		String address = CompanyGenerator.generateCompanyAddress(4);
		assertMatches("\\p{IsHan}+\\d{1,2}(楼|栋|单元)\\d{1,5}室", address);
		String area = AreaNum.randomArea();
		assertTrue(AreaNum.areaNum.containsKey(area));
		String tel = new AreaNum().generateTel();
		assertMatches("\\d{3,4}-\\d{7}", tel);
		// The part before '-' must be one of areaNum's values, so area codes and numbers come from
		// the same table.
		assertTrue(AreaNum.areaNum.containsValue(tel.substring(0, tel.indexOf('-'))));
	}

	@Test
	public void mainsPrintTheirData() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			DataUtil.main(null);
			ArticleGenerator.main(null);
			CompanyGenerator.main(null);
			AreaNum.main(null);
		} finally {
			System.setOut(out);
		}
		String[] lines = printed.toString("UTF-8").split("\n");
		// Five lines in all: the data list, the 99-character article, two unchecked lines, then an
		// area name that is a key of areaNum.
		assertEquals(5, lines.length);
		assertMatches("\\[\\{.*\\}\\]", lines[0]);
		assertEquals(ArticleGenerator.generateArticle(99), lines[1]);
		assertTrue(AreaNum.areaNum.containsKey(lines[4]));
	}
}
