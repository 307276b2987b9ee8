package com.mideto.weishangmother.bean;

/**
 * A download's size and how much of it is done, in bytes.
 */
public class DownloaderInfo {
    private final int fileSize;
    private final int complete;

    public DownloaderInfo(int fileSize, int complete) {
        this.fileSize = fileSize;
        this.complete = complete;
    }

    public int getFileSize() {
        return fileSize;
    }

    public int getComplete() {
        return complete;
    }
}
