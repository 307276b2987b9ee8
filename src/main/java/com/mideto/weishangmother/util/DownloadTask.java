/*
 * getDownloaderInfo must run before download, since download reads the file size from the info it
 * stores, which is null until then. Both open network connections and so must run off the main
 * thread. download fetches its parts one after another, not in parallel, each as an HTTP Range
 * request written at its offset in a RandomAccessFile. Without a known size, or with one thread,
 * it fetches the whole body in one request. The finish message is sent from finally, so it also
 * arrives after a failure.
 */
package com.mideto.weishangmother.util;

import android.content.Context;
import android.os.Handler;

import com.mideto.weishangmother.bean.DownloaderInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one URL into dirPath/fileName in threadCount parts. Tells the handler what = 1 with
 * arg1 = bytes just written for each chunk, and what = 2 when it ends; obj is the URL.
 */
public class DownloadTask {
	public final String fileName;
	public final String dirPath;
	private final String url;
	private final int threadCount;
	private final Handler handler;
	private DownloaderInfo info;

	public DownloadTask(String fileName, String url, String dirPath, int threadCount, Context context,
			Handler handler) {
		this.fileName = fileName;
		this.url = url;
		this.dirPath = dirPath;
		this.threadCount = threadCount;
		this.handler = handler;
	}

	/* 连接服务器取文件大小，未知时为-1 */
	public DownloaderInfo getDownloaderInfo() {
		int fileSize = -1;
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			// getContentLength returns -1 when the server sends no length, which leads download to
			// a single full request.
			fileSize = conn.getContentLength();
			conn.disconnect();
		} catch (IOException e) {
			LogUtil.error("下载文件大小获取失败--" + e);
		}
		info = new DownloaderInfo(fileSize, 0);
		return info;
	}

	public void download() {
		RandomAccessFile file = null;
		try {
			file = new RandomAccessFile(new File(dirPath, fileName), "rw");
			int fileSize = info.getFileSize();
			if (fileSize > 0 && threadCount > 1) {
				// Ceiling division makes the parts cover every byte; e.g. 10 bytes over 3 threads
				// gives parts of 4: 0-3, 4-7 and 8-9.
				int partSize = (fileSize + threadCount - 1) / threadCount;
				for (int start = 0; start < fileSize; start += partSize) {
					downloadPart(file, start, Math.min(start + partSize, fileSize) - 1);
				}
			} else {
				// Truncating first means a shorter download leaves no old bytes past its end.
				file.setLength(0);
				downloadPart(file, 0, -1);
			}
		} catch (IOException e) {
			LogUtil.error("下载失败--" + url + " " + e);
		} finally {
			if (file != null) {
				try {
					file.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			handler.obtainMessage(2, url).sendToTarget();
		}
	}

	/* end为-1时下载整个文件 */
	private void downloadPart(RandomAccessFile file, int start, int end) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		if (end >= 0) {
			// The Range end is inclusive, which is why download passes the part's end minus one.
			conn.setRequestProperty("Range", "bytes=" + start + "-" + end);
		}
		InputStream in = conn.getInputStream();
		try {
			file.seek(start);
			byte[] buffer = new byte[8192];
			int count;
			while ((count = in.read(buffer)) != -1) {
				file.write(buffer, 0, count);
				// One progress message per read, with arg1 the bytes just written, at most 8192.
				handler.obtainMessage(1, count, 0, url).sendToTarget();
			}
		} finally {
			in.close();
			conn.disconnect();
		}
	}
}
