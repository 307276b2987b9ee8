/*
 * Parses the home page notice answer, copies the message and unread count into HomeFragment, then
 * has the fragment redraw its message badge and notice bar.
 */
package com.mideto.weishangmother.fragment;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.HomePageBean;
import com.mideto.weishangmother.util.ResponseParser;

import org.json.JSONObject;

/**
 * 首页公告回调：公告栏和未读消息数
 */
class ListCallback implements ResponseCallback {

    final HomeFragment owner;

    ListCallback(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String msg, JSONObject data) {
        HomePageBean info = ResponseParser.parseNoticeInfo(data);
        // An answer that does not parse leaves the previous message and count as they were;
        // failures are ignored the same way.
        if (info != null) {
            owner.message = info.message;
            owner.newMsgCount = info.msgCount;
            // newMsgCount is set first because updateMessageBadge takes no argument and works from
            // the owner's fields.
            owner.updateMessageBadge();
            owner.showNotice(info.message);
        }
    }

    @Override
    public void onFailure(String errorMsg) {
    }

    @Override
    public void onFinish() {
    }
}
