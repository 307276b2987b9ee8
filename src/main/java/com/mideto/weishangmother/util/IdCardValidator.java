/*
 * Runs the checks in a fixed order (length, digits, birth date, area code, then the check
 * character for 18-character numbers) and returns the first failing check's message, or an empty
 * string when all pass.
 */
package com.mideto.weishangmother.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Checks a resident identity card number (GB 11643): 15 digits, or 17 digits and a check
 * character; area, date of birth and check character must be valid.
 */
public class IdCardValidator {
	/* 省级行政区代码 */
	private static final List<String> PROVINCE_CODES = Arrays.asList("11", "12", "13", "14", "15",
			"21", "22", "23", "31", "32", "33", "34", "35", "36", "37", "41", "42", "43", "44", "45",
			"46", "50", "51", "52", "53", "54", "61", "62", "63", "64", "65", "71", "81", "82", "91");
	/**
	 * WEIGHTS[i] multiplies the i-th of the first 17 digits in the checksum below.
	 */
	private static final int[] WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
	/**
	 * Indexed by the weighted sum modulo 11, so a remainder of 2 yields 'X'.
	 */
	private static final char[] CHECK_CODES = { '1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2' };

	private IdCardValidator() {
	}

	/**
	 * @return "" when the number is valid, otherwise the reason
	 */
	public static String validate(String idCard) throws ParseException {
		String body;
		String birthday;
		if (idCard.length() == 18) {
			body = idCard.substring(0, 17);
			birthday = idCard.substring(6, 14);
		} else if (idCard.length() == 15) {
			body = idCard;
			// A 15-digit number carries a six-digit date, so "19" is put in front to make
			// yyyyMMdd.
			birthday = "19" + idCard.substring(6, 12);
		} else {
			return "身份证号码长度应该为15位或18位";
		}
		if (!body.matches("\\d+")) {
			return "身份证号码除最后一位外都应为数字";
		}

		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		// With strict parsing, a date such as 31 February throws ParseException, which leaves this
		// method instead of returning a message.
		format.setLenient(false);
		Date date = format.parse(birthday);
		if (date.after(new Date()) || Integer.parseInt(birthday.substring(0, 4)) < 1900) {
			return "身份证生日无效";
		}

		if (!PROVINCE_CODES.contains(idCard.substring(0, 2))) {
			return "身份证地区编码错误";
		}

		if (idCard.length() == 18) {
			int sum = 0;
			for (int i = 0; i < 17; i++) {
				sum += (body.charAt(i) - '0') * WEIGHTS[i];
			}
			// A lowercase 'x' is accepted because the last character is upper-cased before the
			// comparison.
			if (Character.toUpperCase(idCard.charAt(17)) != CHECK_CODES[sum % 11]) {
				return "身份证无效，不是合法的身份证号码";
			}
		}
		return "";
	}
}
