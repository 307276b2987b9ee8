/*
 * Handles the rebuy reply for OrderDetailActivity. The default waiting indicator spans the
 * request, and a failure only toasts the server message.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;

import com.mideto.weishangmother.AppManager;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

/**
 * After a successful rebuy, every open activity is finished and the main screen opens on its
 * cart tab (2).
 */
class OrderDetailRebuyCallback implements ResponseCallback {

	final OrderDetailActivity activity;

	OrderDetailRebuyCallback(OrderDetailActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onSuccess(String msg, JSONObject jsonObject) {
        MessageUtil.showShortToastRes(R.string.rebuy_success);
        // 关闭现有页面
        AppManager.getInstance().finishAllActivities();
        Intent intent = new Intent(activity, MainActivity.class);
        // Tab index 2 is passed under the extr_select_tab extra.
        intent.putExtra("extr_select_tab", 2);
        activity.startActivity(intent);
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
    public void onFailure(String strMsg) {
        MessageUtil.showShortToastText(strMsg);
    }
}
