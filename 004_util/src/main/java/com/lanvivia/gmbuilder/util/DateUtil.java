/*
 * Static date helpers. Each one formats with a new SimpleDateFormat, and isDate checks text,
 * optionally single-quoted, against StringUtil.stringToDate's patterns.
 */
package com.lanvivia.gmbuilder.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具，pattern 均为 SimpleDateFormat 格式
 */
public class DateUtil {

	public static String formatDate(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}

	public static String getDateString(Date date, String pattern) {
		return formatDate(date, pattern);
	}

	public static String getCurrentDateTime(String pattern) {
		return formatDate(new Date(), pattern);
	}

	/** date 加 days 天后按 pattern 格式化 */
	public static String addDay(Date date, String pattern, int days) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Adding to DAY_OF_MONTH carries into the month and year: the last day of a month plus 1
		// gives the first of the next month, and negative days go back.
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return formatDate(calendar.getTime(), pattern);
	}

	/** 去掉两端的单引号（SQL字面量）后能被 StringUtil.stringToDate 解析 */
	public static boolean isDate(String str) {
		return str != null && StringUtil.stringToDate(str.trim().replaceAll("^'|'$", "")) != null;
	}
}
