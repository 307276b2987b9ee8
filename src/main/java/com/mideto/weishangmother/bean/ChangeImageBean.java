/*
 * Result of changing the user's head image: an int status code, a message, and two image
 * addresses, one named as the icon and one as the full image. It is a plain holder and does not
 * check the status or the addresses.
 */
package com.mideto.weishangmother.bean;

public class ChangeImageBean {
    private int resultStatus;
    private String message;
    private String headIconUrl;
    private String headTrueUrl;

    public int getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(int resultStatus) {
        this.resultStatus = resultStatus;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getHeadIconUrl() {
        return headIconUrl;
    }

    public void setHeadIconUrl(String headIconUrl) {
        this.headIconUrl = headIconUrl;
    }

    public String getHeadTrueUrl() {
        return headTrueUrl;
    }

    public void setHeadTrueUrl(String headTrueUrl) {
        this.headTrueUrl = headTrueUrl;
    }
}
