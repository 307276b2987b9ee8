/*
 * Completes a server call made when a receiving address is chosen in AdListActivity. The waiting
 * view is shown on start and hidden on finish, and errors are toasted. Only on success is the
 * ReceiverInfo given at construction handed back to the previous page.
 */
package com.mideto.weishangmother.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mideto.weishangmother.bean.ReceiverInfo;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

/**
 * 点击收货地址回调
 */
class AdListSelectCallback implements ResponseCallback {
    final AdListActivity activity;
    /**
     * The address returned on success; the response body itself is never read.
     */
    private final ReceiverInfo ad;

    AdListSelectCallback(AdListActivity activity, ReceiverInfo ad) {
        this.activity = activity;
        this.ad = ad;
    }//点击收货地址

    @Override
    public void onSuccess(String statusCode, JSONObject obj) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Uses the same "receiver" key that AdListItemClickListener uses for its result.
        bundle.putSerializable("receiver", ad);
        intent.putExtras(bundle);
        //反馈结果，然后关闭当前页面，返回上一页面
        activity.setResult(Activity.RESULT_OK, intent);
        activity.onBackPressed();
    }

    @Override
    public void onStart() {
        activity.showDefaultWaiting();
    }

    @Override
    public void onFinish() {
        activity.hideWaiting();
    }

    @Override
    public void onFailure(String errorMsg) {
        MessageUtil.showShortToastText(errorMsg);
    }
}
