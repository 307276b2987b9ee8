/*
 * Holds an int result code and a message; it offers only setters, with no getters in this class.
 */
package com.mideto.weishangmother.bean;

public class ResultStatusBean {
    private int resultCode;
    private String msg;

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
