/*
 * Refreshes the security screen from a user detail response. The phone and WeChat binding of the
 * fetched user are copied onto the application's current user, which the activity then redisplays.
 * The flag given at construction is passed to showWaiting.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.UserInfo;
import com.mideto.weishangmother.util.ResponseParser;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

class SafetyManageListener implements ResponseCallback {
    final SafetyManageActivity activity;
    private final boolean flag;

    SafetyManageListener(SafetyManageActivity activity, boolean flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void onStart() {
        activity.showWaiting(flag);
    }

    @Override
    public void onSuccess(String errMsg, JSONObject response) {
        if (null != response) {
            // Either an unparseable response or a missing current user in the application sends
            // the activity to relogin.
            UserInfo user = ResponseParser.parseUserDetail(response);
            if (null == user) {
                activity.relogin();
            } else {
                activity.user = MainApplication.getInstance().getUserInfo();
                if (null == activity.user) {
                    activity.relogin();
                    return;
                }
                // Only the phone and WeChat binding are copied, so all other fields of the shared
                // user object stay as they were.
                activity.user.setPhone(user.getPhone());
                activity.user.setBindWeixin(user.getBindWeixin());
                activity.refreshSecurityText();
            }
        }
    }

    @Override
    public void onFailure(String errMsg) {
        MessageUtil.showShortToastText(errMsg);
    }

    @Override
    public void onFinish() {
        activity.hideWaiting();
    }

}
