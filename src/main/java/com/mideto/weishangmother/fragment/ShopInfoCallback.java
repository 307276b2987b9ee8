/*
 * Loads the full user detail for an IncomeFragment before letting it continue with applyCash. A
 * parsed user replaces the one stored in MainApplication and then applyCash runs; a response that
 * does not parse clears the saved login and starts the initial screen. notifyVisibility(true) on
 * start is paired with dismissActivityDialog on finish, and failures only show a toast.
 */
package com.mideto.weishangmother.fragment;

import android.content.Intent;

import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.activity.InitialActivity;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.UserInfo;
import com.mideto.weishangmother.util.ResponseParser;
import com.mideto.weishangmother.util.UserPrefs;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

class ShopInfoCallback implements ResponseCallback {
    final IncomeFragment owner;
    ShopInfoCallback(IncomeFragment owner){
        this.owner = owner;
    }

    @Override
    public void onSuccess(String json, JSONObject jsonObj) {
        UserInfo user = ResponseParser.parseUserDetail(jsonObj);
        if (user == null) {
            MessageUtil.showShortToastText(owner.getResources().getString(R.string.please_relogin));
            UserPrefs.clearLoginInfo();
            Intent intoLogin = new Intent(owner.getActivity(), InitialActivity.class);
            owner.startActivity(intoLogin);
        } else {
            // Stored in MainApplication before applyCash is called.
            MainApplication.getInstance().setUserInfo(user);
            owner.applyCash();
        }
    }

    @Override
    public void onStart() {
        owner.notifyVisibility(true);
    }

    @Override
    public void onFinish() {
        owner.dismissActivityDialog();
    }

    @Override
    public void onFailure(String msg) {
        MessageUtil.showShortToastText(msg);
    }
}
