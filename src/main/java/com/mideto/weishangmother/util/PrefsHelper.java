/*
 * Typed reads and writes over the private preferences file "config", fetched from the application
 * context on every call. Each write uses commit(), so the value is stored synchronously before the
 * method returns. The user info object is kept as one Gson JSON string under a single key, written
 * by setUserInfo and read back by getLoginInfo.
 */
package com.mideto.weishangmother.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.bean.UserInfo;

public class PrefsHelper {
	private static final String PREFS_NAME = "config";
	private static final String KEY_USER_INFO = "userInfo";

	private PrefsHelper() {
	}

	private static SharedPreferences getPrefs() {
		return MainApplication.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static boolean hasKey(String key) {
		return getPrefs().contains(key);
	}

	public static String getString(String key, String defValue) {
		return getPrefs().getString(key, defValue);
	}

	public static void putString(String key, String value) {
		getPrefs().edit().putString(key, value).commit();
	}

	public static int getInt(String key, int defValue) {
		return getPrefs().getInt(key, defValue);
	}

	public static void putInt(String key, int value) {
		getPrefs().edit().putInt(key, value).commit();
	}

	public static float getFloat(String key, float defValue) {
		return getPrefs().getFloat(key, defValue);
	}

	public static void putFloat(String key, float value) {
		getPrefs().edit().putFloat(key, value).commit();
	}

	public static boolean getBoolean(String key, boolean defValue) {
		return getPrefs().getBoolean(key, defValue);
	}

	public static void putBoolean(String key, boolean value) {
		getPrefs().edit().putBoolean(key, value).commit();
	}

	/* 保存用户信息，null则删除 */
	public static void setUserInfo(UserInfo userInfo) {
		if (userInfo == null) {
			// Removing the key, rather than storing an empty value, is what makes getLoginInfo
			// return null afterwards.
			getPrefs().edit().remove(KEY_USER_INFO).commit();
		} else {
			putString(KEY_USER_INFO, new Gson().toJson(userInfo));
		}
	}

	/* 读取保存的用户信息，没有则返回null */
	public static UserInfo getLoginInfo() {
		String json = getString(KEY_USER_INFO, null);
		// With no saved entry the default null is returned as is; otherwise the JSON is turned
		// into a new UserInfo on each call.
		return json == null ? null : new Gson().fromJson(json, UserInfo.class);
	}
}
