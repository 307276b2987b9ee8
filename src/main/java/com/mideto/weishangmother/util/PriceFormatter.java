/*
 * Assorted helpers that share only the application context: price formatting, half-width to
 * full-width text conversion, manifest meta-data and version code lookup, and a connectivity
 * check.
 */
package com.mideto.weishangmother.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.mideto.weishangmother.MainApplication;

import java.util.Locale;

public class PriceFormatter {

	private PriceFormatter() {
	}

	/* 价格保留两位小数，如 12.5 -> "12.50" */
	public static String format(double price) {
		// Locale.US keeps a dot as the decimal separator whatever the device locale, e.g. 3.456
		// gives "3.46".
		return String.format(Locale.US, "%.2f", price);
	}

	/* 半角字符转为全角，使JustifyTextView的换行整齐 */
	public static String formatText(String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			if (chars[i] == ' ') {
				chars[i] = '\u3000';
			} else if (chars[i] > ' ' && chars[i] < 127) {
				// Printable ASCII from '!' to '~' moves up by 65248 into the full-width block,
				// e.g. 'A' (65) becomes U+FF21; characters at 127 and above are left alone.
				chars[i] = (char) (chars[i] + 65248);
			}
		}
		return new String(chars);
	}

	/* 读取AndroidManifest中application的meta-data值 */
	public static String getMetaValue(String name) {
		Context context = MainApplication.getContext();
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			if (info.metaData != null) {
				// Yields null when the name is absent from the meta-data bundle.
				return info.metaData.getString(name);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static int getVersionCode() {
		Context context = MainApplication.getContext();
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return 0;
	}

	public static boolean isNetworkAvailable() {
		ConnectivityManager manager = (ConnectivityManager) MainApplication.getContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// With no active network the info is null, which is reported as unavailable.
		return info != null && info.isConnected();
	}
}
