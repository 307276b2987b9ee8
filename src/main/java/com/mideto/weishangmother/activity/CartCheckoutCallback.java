/*
 * Handles the checkout request from ShoppingCartActivity. The waiting view wraps the call,
 * transport failures are toasted, and a successful response branches on its Status field.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

/**
 * 结算回调
 */
class CartCheckoutCallback implements ResponseCallback {
    final ShoppingCartActivity activity;
    CartCheckoutCallback (ShoppingCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String statusCode, JSONObject obj) {
        // optInt returns 0 when Status is missing, so a body without it still opens
        // ConfirmOrderActivity with request code 1003. Status 1 and 2 show a failure toast, and
        // other values are ignored.
        switch (obj.optInt("Status")) {
            case 0:
                Intent intent = new Intent(activity, ConfirmOrderActivity.class);
                activity.startActivityForResult(intent, 1003);
                break;
            case 1:
            case 2:
                MessageUtil.showShortToastText("结算失败！");
                break;
            default:
                break;
        }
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
