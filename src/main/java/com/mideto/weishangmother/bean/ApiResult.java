package com.mideto.weishangmother.bean;

/**
 * One parsed answer. Page parsers put the current page in code and the page count in pageNum;
 * some reuse pageSize, message and detail for totals of their own.
 */
public class ApiResult<T> {
    public T data;
    public int code;
    public int pageNum;
    public int pageSize;
    public String message;
    public String detail;
}
