package com.mideto.weishangmother.bean;

/**
 * The bound bank card: the bank's name, mimeType the card's opening area and filePath its branch.
 */
public class UploadFileBean {
    public String bankName;
    public String mimeType;
    public String filePath;
}
