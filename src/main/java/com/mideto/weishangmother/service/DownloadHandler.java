/*
 * Updates DownloadService's shared maps from messages whose msg.obj is the download URL, on the
 * looper of the thread that created the handler. what 1 adds msg.arg1 bytes to that URL's
 * progress; when the sum reaches the recorded total, the task is removed and counted, and the file
 * is media-scanned. what 2 removes the task, and once none remain it broadcasts the completed
 * count and stops the service.
 */
package com.mideto.weishangmother.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.mideto.weishangmother.util.DownloadTask;
import com.mideto.weishangmother.util.FileUtils;
import com.mideto.weishangmother.util.LogUtil;

import java.io.File;

class DownloadHandler extends Handler {

		final DownloadService service;

		DownloadHandler(DownloadService pService) {
			this.service = pService;
		}

		@Override
		public void handleMessage(Message msg) {
			if (msg != null) {
				String downloaderUrl = (String)msg.obj;
				switch (msg.what) {
				case 1:
					// 下载过程中累加已下载大小
					if (!service.totalSizes.containsKey(downloaderUrl))
						break;
					// Reached only for URLs that DownloadThread has already registered in
					// totalSizes.
					int total = service.totalSizes.get(downloaderUrl);
					int assignedCount = msg.arg1;
					int downloadedCount = 0;
					downloadedCount = service.downloadedSizes.get(downloaderUrl);
					
					LogUtil.debug("已下载大小--" + service.downloadedSizes + ";下载量-" + assignedCount +";总大小-" + total);
					
					int sum = downloadedCount + assignedCount;
					service.downloadedSizes.put(downloaderUrl, sum);
					// Example: a total of 1000, 600 already done and arg1 of 400 gives 1000, so
					// the task is treated as complete here.
					if (sum == total) {
						LogUtil.debug("任务下载完成");
						DownloadTask task = service.downloadTasks.remove(downloaderUrl);

						if (task != null) {
							service.downloadedCount ++;
							// 扫描图片文件
							File file = new File(task.dirPath, task.fileName);
							LogUtil.debug("扫描图片文件--" + file.getAbsolutePath());
							FileUtils.scanMediaFile(service.getApplicationContext(), file);
						}
					}
					break;
				case 2:
					LogUtil.debug("任务下载结束。。");
					// 任务结束
					service.downloadTasks.remove(downloaderUrl);

					if (service.downloadTasks.isEmpty()) {
						LogUtil.debug("全部任务下载结束,已下载"+service.downloadedCount);
						// 所有任务结束
						Intent intent = new Intent();
						//传到onReceive回调中已下载完成的数量
						intent.putExtra("downOver", service.downloadedCount);
						
						// Receivers registered for this action read the number of finished
						// downloads from the downOver extra.
						intent.setAction("com.mideto.weishangmother.Ok");
						service.sendBroadcast(intent);
						
						// The service stops only when downloadTasks is empty, so a what-2 message
						// for one URL does not end other running tasks.
						service.stopSelf();
					}
					break;
				default:
					break;
				}
				
			}
		}
	}
