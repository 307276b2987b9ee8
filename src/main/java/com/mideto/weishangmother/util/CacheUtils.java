/*
 * Measures and clears the internal and external cache folders by walking them recursively; a null
 * or missing folder counts as empty.
 */
package com.mideto.weishangmother.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache folders (internal and external), image cache included.
 */
public class CacheUtils {

	private CacheUtils() {
	}

	public static void clearCache(Context context) {
		deleteContents(context.getCacheDir());
		deleteContents(context.getExternalCacheDir());
	}

	/* 缓存大小，如 "0 KB"、"512 KB"、"1.25 MB" */
	public static String getCacheSize(Context context) {
		long size = getSize(context.getCacheDir()) + getSize(context.getExternalCacheDir());
		if (size < 1024 * 1024) {
			// Below 1 MB the size is given in whole KB, e.g. 1536 bytes gives "1 KB". From 1 MB it
			// has two decimals, e.g. 1310720 bytes gives "1.25 MB".
			return size / 1024 + " KB";
		}
		return String.format(Locale.US, "%.2f MB", size / (1024f * 1024f));
	}

	private static long getSize(File file) {
		if (file == null || !file.exists()) {
			return 0;
		}
		if (file.isFile()) {
			return file.length();
		}
		long size = 0;
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				size += getSize(child);
			}
		}
		return size;
	}

	private static void deleteContents(File dir) {
		if (dir == null) {
			return;
		}
		File[] children = dir.listFiles();
		if (children != null) {
			for (File child : children) {
				if (child.isDirectory()) {
					deleteContents(child);
				}
				// Subfolders are emptied first because File.delete fails on a non-empty directory.
				// Failed deletes are ignored.
				child.delete();
			}
		}
	}
}
