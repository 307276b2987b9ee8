/*
 * Sends debug, info and error messages to the Android log under one fixed tag, so they can all be
 * filtered together.
 */
package com.mideto.weishangmother.util;

import android.util.Log;

public class LogUtil {
	private static final String TAG = "weishangmother";

	private LogUtil() {
	}

	public static void debug(String msg) {
		Log.d(TAG, msg);
	}

	public static void info(String msg) {
		Log.i(TAG, msg);
	}

	public static void error(String msg) {
		Log.e(TAG, msg);
	}
}
