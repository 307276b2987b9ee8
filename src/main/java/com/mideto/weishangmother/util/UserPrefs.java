/*
 * Reads and writes the private preferences file "user", which is separate from PrefsHelper's
 * "config"; a missing string reads as "". A login stores mapId, key and privateKey together, and
 * clearLoginInfo removes the same three, leaving openId and unionId in place.
 */
package com.mideto.weishangmother.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.mideto.weishangmother.MainApplication;

/**
 * The signed-in user's keys, the third-party ids and the region data version.
 */
public class UserPrefs {
	private static final String PREFS_NAME = "user";
	private static final String KEY_MAP_ID = "mapId";
	private static final String KEY_KEY = "key";
	private static final String KEY_PRIVATE_KEY = "privateKey";
	private static final String KEY_OPEN_ID = "openId";
	private static final String KEY_UNION_ID = "unionId";

	private UserPrefs() {
	}

	private static SharedPreferences getPrefs() {
		return MainApplication.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static void saveLoginInfo(String mapId, String key, String privateKey) {
		// mapId is written here too, so a login overwrites whatever region data version setMapId
		// stored.
		getPrefs().edit().putString(KEY_MAP_ID, mapId).putString(KEY_KEY, key)
				.putString(KEY_PRIVATE_KEY, privateKey).commit();
	}

	public static void clearLoginInfo() {
		// Removing mapId also forgets the region data version, so getMapId returns "" after
		// logout.
		getPrefs().edit().remove(KEY_MAP_ID).remove(KEY_KEY).remove(KEY_PRIVATE_KEY).commit();
	}

	public static boolean isLoggedIn() {
		// Only the key decides the login state; privateKey and mapId are not checked.
		return !TextUtils.isEmpty(getKey());
	}

	public static String getKey() {
		return getPrefs().getString(KEY_KEY, "");
	}

	public static String getPrivateKey() {
		return getPrefs().getString(KEY_PRIVATE_KEY, "");
	}

	/* 地区数据版本 */
	public static String getMapId() {
		return getPrefs().getString(KEY_MAP_ID, "");
	}

	public static void setMapId(String mapId) {
		getPrefs().edit().putString(KEY_MAP_ID, mapId).commit();
	}

	public static void saveThirdPartyIds(String openId, String unionId) {
		getPrefs().edit().putString(KEY_OPEN_ID, openId).putString(KEY_UNION_ID, unionId).commit();
	}

	public static String getOpenId() {
		return getPrefs().getString(KEY_OPEN_ID, "");
	}

	public static String getUnionId() {
		return getPrefs().getString(KEY_UNION_ID, "");
	}
}
