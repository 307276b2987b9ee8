/*
 * Worker thread that seeds DownloadService's progress maps for one URL from the task's
 * DownloaderInfo, then runs DownloadTask.download() off the main thread.
 */
package com.mideto.weishangmother.service;

import com.mideto.weishangmother.bean.DownloaderInfo;
import com.mideto.weishangmother.util.DownloadTask;

class DownloadThread extends Thread {

	final DownloadService service;
	private final DownloadTask task;
	private final String url;

	DownloadThread(DownloadService pService, DownloadTask pTask, String pUrl) {
		this.service = pService;
		this.task = pTask;
		this.url = pUrl;
	}

	@Override
	public void run() {
		DownloaderInfo info = task.getDownloaderInfo();
		service.downloadedSizes.put(url, info.getComplete());
		// The total is set only if none exists yet, under the map's lock, so an earlier total is
		// kept. The completed size above is always overwritten.
		synchronized (service.totalSizes) {
			if (service.totalSizes.get(url) == null) {
				service.totalSizes.put(url, info.getFileSize());
			}
		}
		task.download();
	}

}
