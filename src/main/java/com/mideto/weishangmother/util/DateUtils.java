/*
 * Date and time helpers that format and parse dates through a per-locale-and-pattern cache of
 * SimpleDateFormat objects, do calendar arithmetic and compare days. Formatting and parsing go
 * through getDateFormat, so repeated patterns reuse one formatter. Day comparisons first move both
 * dates to local midnight with getStartOfDay and then divide the difference by one day. isSameDay
 * chains format, parse and daysBetween. Calendars use the default time zone, so results depend on
 * the device setting.
 */
package com.mideto.weishangmother.util;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateUtils {
	public static final String FORMAT_YYYYMMDD = "yyyyMMdd";
	public static final String FORMAT_YYYY_MM_DD_SLASH = "yyyy/MM/dd";
	public static final String FORMAT_YYYY_MM_DD_DASH = "yyyy-MM-dd";
	public static final String FORMAT_DATETIME_MINUTE = "yyyy-MM-dd H:m";
	public static final String FORMAT_YYYY_DD_MM_SLASH = "yyyy/dd/MM";
	public static final String FORMAT_YYYY_DD_MM_DASH = "yyyy-dd-MM";
	public static final String FORMAT_HHMM = "HHmm";
	public static final String FORMAT_HOUR_MINUTE = "HH:mm";

	public static final int MILLIS_PER_MINUTE = 60 * 1000;
	public static final int MILLIS_PER_HOUR = 60 * 60 * 1000;
	/**
	 * 24 * 60 * 60 * 1000 = 86,400,000, which still fits in an int.
	 */
	public static final int MILLIS_PER_DAY = 24 * 60 * 60 * 1000;

	private DateUtils() {
	}

	/* 返回当前日期 */
	public static String formatNow() {
		return formatNow(null);
	}

	/* 返回当前日期 */
	public static String formatNow(String format) {
		// A null or empty pattern falls back to a full date-time with seconds, such as "2024-03-05
		// 14:07:09".
		if (TextUtils.isEmpty(format)) {
			format = "yyyy-MM-dd HH:mm:ss";
		}
		return formatDate(new Date(), format);
	}

	private static final Map<String, DateFormat> formatCache = new HashMap<String, DateFormat>();

	/**
	 * Returns a {@link SimpleDateFormat} for the pattern, cached by pattern.
	 * 
	 * @param pattern
	 *            the pattern describing the date and time format
	 * @param locale
	 *            the specific locale, or null for the default locale
	 * @return the date format for the pattern
	 */
	/* 获取一个日期格式对象 */
	public static DateFormat getDateFormat(String pattern, Locale locale) {

		if (locale == null)
			locale = Locale.getDefault();
		// The cache is keyed by locale and pattern, so each locale gets its own instance.
		String key = locale + "|" + pattern;
		DateFormat format = formatCache.get(key);
		if (format == null) {
			format = new SimpleDateFormat(pattern, locale);
			formatCache.put(key, format);
		}
		return format;
	}

	/* 把字符串转为日期 */
	public static Date parseDate(String strDate, String pattern) {
		return (strDate != null) ? parseDate(strDate, pattern, null) : null;
	}

	/* 把字符串转为日期 */
	public static Date parseDate(String strDate, String pattern, Locale locale) {
		Date myDate = null;
		if (strDate != null) {
			try {
				// Returns null when the text does not match the pattern; the exception is only
				// printed.
				myDate = getDateFormat(pattern, locale).parse(strDate);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return myDate;
	}

	/* 把日期转为字符串 */
	public static String formatDate(Date date, String pattern, Locale locale) {
		return (date == null) ? null : getDateFormat(pattern, locale).format(date);
	}

	/* 把日期转为字符串 */
	public static String formatDate(Date date, String pattern) {
		String strDate = null;
		if (date != null) {
			strDate = getDateFormat(pattern, null).format(date);
		}
		return strDate;
	}

	/* 判断日期是否合法 */
	public static boolean isValidDate(int year, int month, int day) {
		if ((month > 0 && month < 13) && (day > 0 && day < 32)) {
			// GregorianCalendar is lenient and rolls overflow forward, so 2023-02-30 becomes March
			// 2; comparing the fields back catches that case and returns false.
			Calendar calendar = new GregorianCalendar(year, month - 1, day);
			return (calendar.get(Calendar.YEAR) == year && calendar.get(Calendar.MONTH) == (month - 1) && calendar
					.get(Calendar.DAY_OF_MONTH) == day);
		}
		return false;
	}

	/* 利用给定的日期信息创建一个日历类型 */
	public static Calendar getCalendar(Date date) {
		Calendar cal = new GregorianCalendar();
		cal.setTime(date);
		return cal;
	}

	/* 给指定日期加上指定年数 */
	public static Date addYears(Date date, int amount) {
		return addField(date, Calendar.YEAR, amount);
	}

	/* 给指定日期加上指定月数 */
	public static Date addMonths(Date date, int amount) {
		return addField(date, Calendar.MONTH, amount);
	}

	/* 给指定日期加上指定天数 */
	public static Date addDays(Date date, int amount) {
		return addField(date, Calendar.DAY_OF_MONTH, amount);
	}

	/* 给指定日期的指定日历字段加上指定数值 */
	public static Date addField(Date date, int calendarField, int amount) {
		Calendar calendar = getCalendar(date);
		// Calendar.add clamps the day when the target month is shorter, so adding one month to
		// 2023-01-31 gives 2023-02-28.
		calendar.add(calendarField, amount);
		return calendar.getTime();
	}

	/* 获取指定月份的第一天 */
	public static Date getFirstDayOfMonth(Date date) {
		Calendar calendar = getCalendar(date);
		// Only the day changes; the time of day of the input is kept.
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		return calendar.getTime();
	}

	/* 获取指定月份的最后一天 */
	public static Date getLastDayOfMonth(Date date) {
		Calendar cal = getCalendar(date);
		// The real length of that month, for example 29 for February 2024.
		int last = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		cal.set(Calendar.DATE, last);
		return cal.getTime();
	}

	/* 获取两个日期之间的天数 */
	public static int daysBetween(Date begincal, Date endcal) {
		// Rounding absorbs daylight-saving days of 23 or 25 hours. The result is begin minus end:
		// begin Jan 3 15:00 and end Jan 1 08:00 give two midnights 48 hours apart, so 2; swapped,
		// -2.
		long day = Math.round((getStartOfDay(begincal).getTime() - getStartOfDay(endcal).getTime())
				/ (double) (24 * 60 * 60 * 1000));
		return (int) day;
	}

	/* 判断两个日期是否为同一天 */
	public static boolean isSameDay(Date begin, Date end) {
		if (begin == null || end == null) {
			return false;
		}

		// The format-then-parse round trip drops the time of day from begin; daysBetween then also
		// normalizes end.
		String strDate = formatDate(begin, FORMAT_YYYY_MM_DD_DASH);
		Date date = parseDate(strDate, FORMAT_YYYY_MM_DD_DASH);
		if (date == null) {
			return false;
		}
		return daysBetween(date, end) == 0;
	}

	/* 获取指定日期当天的零点 */
	public static Date getStartOfDay(Date date) {
		Calendar calendar = getCalendar(date);
		calendar.setTime(date);
		// All four fields are zeroed so that two dates on the same local day give identical
		// millisecond values.
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}

}
