/*
 * Regex checks for phone numbers and password characters; both throw NullPointerException on null
 * input.
 */
package com.mideto.weishangmother.util;

import java.util.regex.Pattern;

public class ValidateUtils {
	/* 11位手机号码，1开头 */
	private static final Pattern PHONE_NUMBER = Pattern.compile("^1[3-9]\\d{9}$");
	/* 密码只能由可见的ASCII字符组成（字母、数字、符号） */
	private static final Pattern PASSWORD_CHARS = Pattern.compile("^[\\x21-\\x7e]*$");

	private ValidateUtils() {
	}

	public static boolean isPhoneNumber(String phoneNumber) {
		return PHONE_NUMBER.matcher(phoneNumber).matches();
	}

	/* 含空格、中文等不允许的字符时返回true */
	public static boolean containsIllegalChars(String password) {
		// An empty password matches the * pattern, so it is reported as having no illegal
		// characters.
		return !PASSWORD_CHARS.matcher(password).matches();
	}
}
