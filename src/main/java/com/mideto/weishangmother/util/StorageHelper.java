/*
 * Reports the free bytes on primary external storage; any state other than a read-write mount,
 * including read-only, gives 0.
 */
package com.mideto.weishangmother.util;

import android.os.Environment;
import android.os.StatFs;

public class StorageHelper {

	private StorageHelper() {
	}

	/* SD卡可用空间（字节），未挂载时为0 */
	public static long getAvailableStorageBytes() {
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return 0;
		}
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		return stat.getAvailableBytes();
	}
}
