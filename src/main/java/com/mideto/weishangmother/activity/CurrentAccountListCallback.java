/*
 * Handles the request that reloads the current user's details. A waiting indicator covers the
 * request and failures are toasted. A parsed user replaces the activity's currentAccount and also
 * becomes the application-wide user before the account view is redrawn.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.UserInfo;
import com.mideto.weishangmother.util.ResponseParser;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

class CurrentAccountListCallback implements ResponseCallback {
    final CurrentAccountListActivity activity;

    CurrentAccountListCallback(CurrentAccountListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String s) {
        MessageUtil.showShortToastText(s);
    }

    @Override
    public void onFinish() {
        activity.hideWaiting();
    }

    @Override
    public void onStart() {
        activity.showWaiting(true);
    }

    @Override
    public void onSuccess(String s, JSONObject jsonobject) {
        if (jsonobject != null) {
            UserInfo userinfo = ResponseParser.parseUserDetail(jsonobject);
            // A response that parses to no user sends the user to relogin instead of showing old
            // details. A null response does nothing at all.
            if (userinfo == null)
                activity.relogin();
            else {
                activity.currentAccount = userinfo;
                MainApplication.getInstance().setUserInfo(activity.currentAccount);
                activity.refreshAccountView();
            }
        }
    }
}
