/*
 * Downloads the file named in the start intent into the download directory, with one DownloadTask
 * per URL. onStartCommand acquires a Wi-Fi lock and calls startDownloadTask, which registers the
 * task in downloadTasks and starts a DownloadThread. Progress and completion come back as messages
 * to DownloadHandler, which reads and writes the maps here and stops the service once
 * downloadTasks is empty. onDestroy drops pending messages and releases the lock.
 */
package com.mideto.weishangmother.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;

import com.mideto.weishangmother.util.DownloadTask;
import com.mideto.weishangmother.util.FileUtils;
import com.mideto.weishangmother.util.LogUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadService extends Service {

	public static final String WIFI_LOCK_TAG = "Download";
	public static final String START_DOWNLOAD_FLAG = "startDownload";
	private WifiManager.WifiLock wifiLock;

	private WifiManager wifiManager;

	/** 已完成的下载任务计数 */
	int downloadedCount = 0;
	/**
	 * All three maps are keyed by download URL. downloadedSizes is written both from
	 * DownloadThread and from DownloadHandler's handleMessage, which is why it is a concurrent
	 * map.
	 */
	Map<String, DownloadTask> downloadTasks = new HashMap<String, DownloadTask>();
	Map<String, Integer> totalSizes = new HashMap<String, Integer>();
	Map<String, Integer> downloadedSizes = new ConcurrentHashMap<String, Integer>();

	private Handler handler = new DownloadHandler(this);

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		wifiLock = wifiManager
				.createWifiLock(WIFI_LOCK_TAG);
		// Because the lock is not reference-counted, the single release in onDestroy frees it
		// however many times onStartCommand acquired it.
		wifiLock.setReferenceCounted(false);
	}

	@Override
	public void onDestroy() {

		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}

		wifiLock.release();

		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		LogUtil.debug("下载服务--onStartCommand");
		
		if (intent == null) {
			// A null intent starts nothing and does not ask the system to restart the service.
			return Service.START_NOT_STICKY;
		}

		wifiLock.acquire();

		String flag = intent.getStringExtra("flag");
		if (START_DOWNLOAD_FLAG.equals(flag)) {

			String downloadUrl = intent.getStringExtra("downloadUrl");
			String name = intent.getStringExtra("name");
			startDownloadTask(name, downloadUrl, true);

		}

		// If the process is killed, the system restarts the service and redelivers the last
		// intent, so the same download is requested again.
		return Service.START_REDELIVER_INTENT;
	}

	/**
	 * 创建下载线程并开启下载（仅在SD卡已挂载时）
	 * 
	 * @param fileName
	 * @param url
	 * @param deleteFile
	 */
	private void startDownloadTask(String fileName, String url,
			boolean deleteFile) {
		String sdpath = Environment.getExternalStorageState();
		String path = FileUtils.getDownloadDir();
		// Starts a task only when external storage is mounted. Otherwise the command ends at once, so
		// the count is broadcast and the service stops.
		if (android.os.Environment.MEDIA_MOUNTED.equals(sdpath)) {
			File logDir = new File(path);
			if (!logDir.exists()) {
				logDir.mkdirs();
			}

			// 启动下载线程
			int threadCount = 1;
			DownloadTask task = new DownloadTask(fileName, url, path, threadCount,
					this, handler);
			this.downloadTasks.put(url, task);
			// The counter is reset each time a task starts, so the broadcast count covers only
			// completions since the latest start.
			downloadedCount = 0;
			DownloadThread thread = new DownloadThread(this, task, url);
			thread.start();
		} else {
			handler.obtainMessage(2, url).sendToTarget();
		}
	}

}
