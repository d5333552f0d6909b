/*
 * Pins down, with fixed inputs and expected outputs, the behaviour of Page, StringUtil, DateUtil,
 * PropertiesUtil and ReflectionUtil that their callers build on. The tests share no state. The
 * path and type-map tests need property files on the test classpath.
 */
package com.lanvivia.gmbuilder.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;

/**
 * Rules the callers of the util classes rest on (SQLGenerator, the dialects, BaseCore, DBUtil, Database).
 */
public class UtilRulesTest {

	@Test
	public void freshPageStartsAtOffsetZeroAndCurrentPageMovesTheOffset() {
		Page page = new Page();
		// SQLGenerator/MongoDBDialect: offset (pageNumber-1)*pageSize, page count divides by pageSize
		assertEquals(0, (page.getPageNumber() - 1) * page.getPageSize());
		assertTrue(page.getPageSize() > 0);
		page.setCurrentPage(3);
		page.setPageSize(20);
		// Page 3 of size 20 skips (3-1)*20 = 40 rows, so setCurrentPage must set what
		// getPageNumber returns.
		assertEquals(40, (page.getPageNumber() - 1) * page.getPageSize());
	}

	@Test
	public void dateTextsParseStrictlyAndFormatAsSqlLiterals() {
		// The round trip crosses a leap day, and the shorter forms fill the missing seconds or
		// time with zeros.
		assertEquals("2020-02-29 13:05:09", StringUtil.dateToString(StringUtil.stringToDate("2020-02-29 13:05:09")));
		assertEquals("2020-02-29 13:05:00", StringUtil.dateToString(StringUtil.stringToDate("2020-02-29 13:05")));
		assertEquals("2020-02-29 00:00:00", StringUtil.dateToString(StringUtil.stringToDate("2020-02-29")));
		// Parsing is strict: 2021 has no Feb 29, trailing text is refused, and bad input returns
		// null instead of throwing.
		for (String bad : new String[] { "2021-02-29", "2020-01-01x", "abc", "" }) {
			assertNull(bad, StringUtil.stringToDate(bad));
		}
		// SQLGenerator hands isDate the quoted literal a dialect made
		assertTrue(DateUtil.isDate("'2020-01-02 03:04:05'"));
		assertFalse(DateUtil.isDate("'abc'"));
		// Database compares licence dates as text in this pattern
		assertEquals("2020@03@0123@59", DateUtil.addDay(StringUtil.stringToDate("2020-01-31 23:59"), "yyyy@MM@ddHH@mm", 30));
	}

	@Test
	public void numericCheckAcceptsWhatNumericColumnsHold() {
		// Signs, fractions and exponent notation all count as numeric.
		for (String ok : new String[] { "12", "-3.5", "0.25", "1.0E10" }) {
			assertTrue(ok, StringUtil.isNumeric(ok));
		}
		// Empty or blank text, two decimal points and a lone minus sign are refused.
		for (String bad : new String[] { "12a", "", " ", "1.2.3", "-" }) {
			assertFalse(bad, StringUtil.isNumeric(bad));
		}
	}

	@Test
	public void joinQuotesValuesForInListsAndSkipsNulls() {
		// Nulls are dropped, an embedded quote is doubled, and each value is quoted and
		// comma-joined.
		assertEquals("'a','b''c'", StringUtil.join(new String[] { "a", null, "b'c" }));
		// Values that are not strings are quoted in their text form.
		assertEquals("'1','2'", StringUtil.join(Arrays.asList((Object) 1, 2)));
		// An array of only nulls joins to an empty string.
		assertEquals("", StringUtil.join(new String[] { null }));
	}

	@Test
	public void md5IsLowerCaseHex() {
		// The digest must be 32 lower-case hex digits.
		assertEquals("21232f297a57a5a743894a0e4a801fc3", StringUtil.md5("admin"));
	}

	@Test
	public void getRealPathResolvesClasspathFilesAndIsEmptyWhenAbsent() {
		// A leading-slash name resolves to a real file on the classpath, and a missing one gives
		// "".
		assertTrue(new File(StringUtil.getRealPath("/dbtype2mysql.properties")).isFile());
		assertEquals("", StringUtil.getRealPath("/no-such-database.properties"));
	}

	@Test
	public void typeMapsAreKeyedInUpperCase() {
		// Keys are upper case and may hold spaces, while the values keep the target's own case, as
		// the lower-case MySQL types show.
		assertEquals("VARCHAR2", PropertiesUtil.getdbtype2oracle().get("VARCHAR"));
		assertEquals("NUMBER", PropertiesUtil.getdbtype2oracle().get("INT UNSIGNED"));
		assertEquals("longtext", PropertiesUtil.getdbtype2mysql().get("CLOB"));
		assertEquals("datetime", PropertiesUtil.getdbnolengthmysql().get("DATETIME"));
		// VARCHAR2 is not in the no-length map, so it keeps its length.
		assertNull(PropertiesUtil.getdbnolengthoracle().get("VARCHAR2"));
	}

	/**
	 * A plain bean with a camel-case String and an Integer, for setting and getting properties by
	 * name.
	 */
	public static class Bean {
		private String userName;
		private Integer age;

		public String getUserName() {
			return userName;
		}

		public void setUserName(String userName) {
			this.userName = userName;
		}

		public Integer getAge() {
			return age;
		}

		public void setAge(Integer age) {
			this.age = age;
		}
	}

	@Test
	public void upperCaseColumnNamesReachPropertiesAndSetterValuesAreConverted() {
		Bean bean = new Bean();
		// BaseCore: column names (USER_NAME, upper-cased field names) through formatFieldName
		ReflectionUtil.invokeSetterMethod(bean, StringUtil.formatFieldName("USER_NAME"), "x");
		// Both USER_NAME and USERNAME must reach the userName property.
		assertEquals("x", ReflectionUtil.invokeGetterMethod(bean, StringUtil.formatFieldName("USERNAME")));
		// Field lookup matches the name without regard to case.
		assertEquals(String.class, ReflectionUtil.obtainAccessibleField(bean, "USERNAME").getType());
		// result-set values arrive as text or BigDecimal
		ReflectionUtil.invokeSetterMethod(bean, "age", "12");
		// Text from a result set is converted to the Integer setter type.
		assertEquals(Integer.valueOf(12), bean.getAge());
		ReflectionUtil.invokeSetterMethod(bean, "age", new java.math.BigDecimal("7"));
		// A BigDecimal is converted too, and the list form of the getter returns one value per
		// bean.
		assertEquals(Integer.valueOf(7), ReflectionUtil.invokeGetterMethod(Arrays.asList(bean), bean, "age").get(0));
	}
}
