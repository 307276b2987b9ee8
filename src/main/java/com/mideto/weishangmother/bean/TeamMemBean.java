/*
 * Holds one team member entry: member number, nickname, add time and avatar, all strings with
 * plain getters and setters.
 */
package com.mideto.weishangmother.bean;

public class TeamMemBean {
    /**
     * The member number and add time are strings, so no numeric or date parsing happens here.
     */
    private String memberNum;
    private String nickname;
    private String addTime;
    private String avatar;

    public String getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(String memberNum) {
        this.memberNum = memberNum;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
