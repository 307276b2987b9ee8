/*
 * Turns a Uri into a file path: a file Uri directly, and a content Uri through a query on the
 * media DATA column.
 */
package com.mideto.weishangmother.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class UriUtils {

	private UriUtils() {
	}

	/* file:// 的Uri直接取路径，其他返回null */
	public static String getPath(Uri uri) {
		if (uri != null && ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
			return uri.getPath();
		}
		return null;
	}

	/* content:// 的Uri从媒体库查询文件路径，查不到返回null */
	public static String getPathFromMediaStore(Context context, Uri uri) {
		String path = null;
		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
		if (cursor != null) {
			try {
				if (cursor.moveToFirst()) {
					// getColumnIndexOrThrow throws IllegalArgumentException when the provider has
					// no DATA column; an empty result leaves the path null.
					path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
				}
			} finally {
				// Closed in finally even when reading the cursor throws.
				cursor.close();
			}
		}
		return path;
	}
}
