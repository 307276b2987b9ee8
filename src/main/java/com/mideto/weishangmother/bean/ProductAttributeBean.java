/*
 * Holds a real name, an ID card number, a failure reason and two images, front and back, each kept
 * as both an absolute and a relative path. All fields are strings with a plain getter and setter,
 * and nothing here keeps the absolute and relative forms of one side in step.
 */
package com.mideto.weishangmother.bean;

public class ProductAttributeBean {
    private String realName;
    private String idCard;
    private String failedReason;
    /**
     * Each image has two independent path fields; setting the absolute path leaves the relative
     * one unchanged, so callers must set both when one side changes.
     */
    private String backImageAbsPath;
    private String frontImageAbsPath;
    private String backImageRelPath;
    private String frontImageRelPath;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getFailedReason() {
        return failedReason;
    }

    public void setFailedReason(String failedReason) {
        this.failedReason = failedReason;
    }

    public String getBackImageAbsPath() {
        return backImageAbsPath;
    }

    public void setBackImageAbsPath(String backImageAbsPath) {
        this.backImageAbsPath = backImageAbsPath;
    }

    public String getFrontImageAbsPath() {
        return frontImageAbsPath;
    }

    public void setFrontImageAbsPath(String frontImageAbsPath) {
        this.frontImageAbsPath = frontImageAbsPath;
    }

    public String getBackImageRelPath() {
        return backImageRelPath;
    }

    public void setBackImageRelPath(String backImageRelPath) {
        this.backImageRelPath = backImageRelPath;
    }

    public String getFrontImageRelPath() {
        return frontImageRelPath;
    }

    public void setFrontImageRelPath(String frontImageRelPath) {
        this.frontImageRelPath = frontImageRelPath;
    }
}
