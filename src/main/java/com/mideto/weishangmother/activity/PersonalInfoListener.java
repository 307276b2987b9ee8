/*
 * Loads the user's detail for the personal screen, with a waiting indicator shown in onStart and
 * hidden in onFinish. A parsed user is stored on both the activity and the application and then
 * redrawn. A response that yields no user clears the saved login data and sends the user back to
 * the initial screen.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;

import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.UserInfo;
import com.mideto.weishangmother.util.ResponseParser;
import com.mideto.weishangmother.util.UserPrefs;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

class PersonalInfoListener implements ResponseCallback {

    final PersonalActivity activity;

    PersonalInfoListener(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showWaiting(true);
    }

    @Override
    public void onSuccess(String errMsg, JSONObject response) {
        // A null response skips both branches, leaving the current user and the screen unchanged.
        if (null != response) {
            UserInfo user = ResponseParser.parseUserDetail(response);
            if (null == user) {
                MessageUtil.showShortToastText(activity.getResources().getString(
                        R.string.please_relogin));
                // Saved login info is cleared before InitialActivity starts, so the relogin path
                // begins without stored credentials.
                UserPrefs.clearLoginInfo();
                Intent intent = new Intent(activity, InitialActivity.class);
                activity.startIntent(intent);
            } else {
                activity.user = user;
                MainApplication.getInstance().setUserInfo(activity.user);
                activity.refreshUserInfo();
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
