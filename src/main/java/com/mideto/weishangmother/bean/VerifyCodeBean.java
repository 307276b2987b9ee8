/*
 * Plain String holder for a verification-code result: session id, code and user status are written
 * and read through accessors, while the user id is only written.
 */
package com.mideto.weishangmother.bean;

public class VerifyCodeBean {
    private String sessionId;
    private String code;
    private String userStatus;
    private String userId;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
