/*
 * String helpers: emptiness checks, UUIDs and MD5 hashes, column-to-property name conversion,
 * strict date parsing and formatting, numeric checks, quoting for SQL IN lists, classpath path
 * resolution and Clob reading. dateToString writes DATE_PATTERNS' first pattern, so its output
 * parses back through stringToDate.
 */
package com.lanvivia.gmbuilder.util;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.net.URL;
import java.security.MessageDigest;
import java.sql.Clob;
import java.sql.SQLException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtil {

	/** stringToDate 依次尝试的格式，整串须完全匹配 */
	private static final String[] DATE_PATTERNS = { "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd" };

	/**
	 * Matches 12, -3.5, .5, 5. and 1e10, but not 1,000, hex or text with spaces, because matches()
	 * needs the whole string.
	 */
	private static final Pattern NUMERIC = Pattern.compile("[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?");

	/** null、空串或只有空白 */
	public static boolean isEmpty(String str) {
		return str == null || str.trim().length() == 0;
	}

	/** null，或 toString 为空白 */
	public static boolean isEmpty(Object obj) {
		return obj == null || isEmpty(obj.toString());
	}

	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}

	public static boolean isNotEmpty(Object obj) {
		return !isEmpty(obj);
	}

	/** 32位无横线的UUID，与实体ID列的长度32一致 */
	public static String getUUID() {
		return UUID.randomUUID().toString().replace("-", "");
	}

	/** 32位小写十六进制MD5（UTF-8） */
	public static String md5(String str) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"))) {
				// Each of the 16 digest bytes becomes two digits, giving 32 in all. & 0xff keeps
				// negative bytes from printing as ffffffxx.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * 把列名转换成属性名：含下划线或全大写的名字（USER_NAME、USERNAME）转为小写驼峰（userName、username），
	 * 已是属性名的（userName）原样返回。ReflectionUtil 按名字查找时不区分大小写和下划线。
	 */
	public static String formatFieldName(String name) {
		// Names with no underscore that are not all upper case are returned as they are. A name
		// without letters, such as 123, equals its upper case and passes through the loop
		// unchanged.
		if (name == null || (name.indexOf('_') < 0 && !name.equals(name.toUpperCase()))) {
			return name;
		}
		StringBuilder sb = new StringBuilder();
		boolean upper = false;
		for (char c : name.toLowerCase().toCharArray()) {
			if (c == '_') {
				// An underscore capitalizes the next letter only after output has started. So _ID
				// gives id, A__B gives aB, and a trailing underscore is dropped.
				upper = sb.length() > 0;
			} else {
				sb.append(upper ? Character.toUpperCase(c) : c);
				upper = false;
			}
		}
		return sb.toString();
	}

	/** 动态实体结果集的列名转属性名，规则同 formatFieldName */
	public static String cfd(String columnName) {
		return formatFieldName(columnName);
	}

	/**
	 * 按 yyyy-MM-dd HH:mm:ss、yyyy-MM-dd HH:mm、yyyy-MM-dd 解析，都不匹配时返回null。日期与时间之间也可以是T，
	 * 即 LocalDateTime 的文本（MySQL驱动8把DATETIME列读成 LocalDateTime）
	 */
	public static Date stringToDate(String str) {
		if (str == null) {
			return null;
		}
		// Every T becomes a space, so text with T between the date and the time parses like text
		// with a space there.
		str = str.trim().replace('T', ' ');
		for (String pattern : DATE_PATTERNS) {
			SimpleDateFormat format = new SimpleDateFormat(pattern);
			// Strict parsing rejects month 13 or day 32 instead of rolling them over.
			format.setLenient(false);
			ParsePosition pos = new ParsePosition(0);
			Date date = format.parse(str, pos);
			// The whole string must be consumed, so trailing text such as fractional seconds makes
			// every pattern fail and the result is null.
			if (date != null && pos.getIndex() == str.length()) {
				return date;
			}
		}
		return null;
	}

	/** yyyy-MM-dd HH:mm:ss，即SQL日期字面量的格式 */
	public static String dateToString(Date date) {
		// Formats in the JVM's default time zone and drops milliseconds.
		return new SimpleDateFormat(DATE_PATTERNS[0]).format(date);
	}

	/** 带符号的整数或小数（可带指数），方言用它判断数值列的值能否直接写进SQL */
	public static boolean isNumeric(String str) {
		return str != null && NUMERIC.matcher(str).matches();
	}

	/** 拼成SQL IN 列表：'a','b'，跳过null，单引号写成两个 */
	public static String join(Object[] values) {
		return values == null ? null : join(Arrays.asList(values));
	}

	public static String join(Collection<?> values) {
		if (values == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (Object value : values) {
			if (value != null) {
				// Example: a, null, O'k gives 'a','O''k'. Empty or all-null input gives an empty
				// string, not null.
				sb.append(sb.length() > 0 ? "," : "").append('\'').append(value.toString().replace("'", "''")).append('\'');
			}
		}
		return sb.toString();
	}

	/** 按分隔符（非正则）拆分 */
	public static String[] stringToArray(String str, String separator) {
		// Pattern.quote makes . or | literal. split drops trailing empty strings, so a,b,, gives
		// two elements.
		return str.split(Pattern.quote(separator));
	}

	/** 只保留注释中的汉字（如 "user 用户表" 得到 "用户表"），没有汉字时为空串 */
	public static String ACC(String str) {
		// The range is the basic CJK ideograph block, so digits, Latin letters and punctuation are
		// all removed.
		return str == null ? "" : str.replaceAll("[^\\u4e00-\\u9fa5]", "");
	}

	/**
	 * 把类路径上的资源（如 "/database.properties"）解析成文件路径，不存在或不是文件时返回空串
	 */
	public static String getRealPath(String path) {
		// ClassLoader.getResource takes names without a leading slash, unlike Class.getResource.
		String name = path.startsWith("/") ? path.substring(1) : path;
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		URL url = loader == null ? null : loader.getResource(name);
		if (url == null) {
			url = StringUtil.class.getClassLoader().getResource(name);
		}
		try {
			// A resource inside a jar has the jar protocol and yields an empty string.
			if (url != null && "file".equals(url.getProtocol())) {
				// toURI decodes escapes such as %20, which url.getPath would keep.
				return new File(url.toURI()).getPath();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * 读出Clob的全部文本。JDBC驱动已按列的编码把Clob交成字符，所以 charset 不再参与解码，只为调用方的签名保留。
	 */
	public static String ClobToString(Clob clob, String charset) throws SQLException, IOException {
		StringBuilder sb = new StringBuilder();
		try (Reader reader = clob.getCharacterStream()) {
			char[] buf = new char[4096];
			for (int n; (n = reader.read(buf)) > 0;) {
				sb.append(buf, 0, n);
			}
		}
		return sb.toString();
	}
}
