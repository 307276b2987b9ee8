/*
 * Merges the shop response with ShopFragment's current shopInfo, saves the merged user in
 * MainApplication and redraws the fragment. If the merge yields null, that null is stored and
 * showShopInfo takes its re-login path. Start and finish toggle the fragment's dialog state, and
 * failures only show a toast.
 */
package com.mideto.weishangmother.fragment;

import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.UserInfo;
import com.mideto.weishangmother.util.ResponseParser;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

class ShopInfoLoadCallback implements ResponseCallback {
    final ShopFragment owner;
    ShopInfoLoadCallback(ShopFragment owner){
        this.owner = owner;
    }

    @Override
    public void onSuccess(String json, JSONObject jsonObj) {
        UserInfo user = ResponseParser.mergeShopInfo(owner.shopInfo,jsonObj);
        MainApplication.getInstance().setUserInfo(user);
        owner.showShopInfo(user);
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
