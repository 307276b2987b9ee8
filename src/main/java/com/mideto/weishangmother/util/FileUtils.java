/*
 * Small file helpers: an empty-string check, the extension of a path's last name part, the
 * download folder under external storage, and a media-scanner request for one file.
 */
package com.mideto.weishangmother.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;

public class FileUtils {
	/* 下载文件保存目录（SD卡下） */
	private static final String DOWNLOAD_DIR = "/weishangmother/download";

	private FileUtils() {
	}

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/* 取文件扩展名（不含点），没有则返回"" */
	public static String getFileExtension(String path) {
		if (isEmpty(path)) {
			return "";
		}
		String name = new File(path).getName();
		int index = name.lastIndexOf('.');
		// Only the last name part is searched, so a dot in a folder name does not count; e.g.
		// "a.b/c" gives "" and "x.tar.gz" gives "gz".
		return index == -1 ? "" : name.substring(index + 1);
	}

	public static String getDownloadDir() {
		return Environment.getExternalStorageDirectory().getAbsolutePath() + DOWNLOAD_DIR;
	}

	/* 通知媒体库扫描文件，使其在相册中可见 */
	public static void scanMediaFile(Context context, File file) {
		MediaScannerConnection.scanFile(context, new String[] { file.getAbsolutePath() }, null, null);
	}
}
