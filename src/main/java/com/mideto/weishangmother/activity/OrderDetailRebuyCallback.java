package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.AppManager;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

/**
 * After a successful rebuy, every open activity is finished before openCartOrBack is called.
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
        // This runs after finishAllActivities, with the literal "fragment" as its argument.
        activity.openCartOrBack("fragment");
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
