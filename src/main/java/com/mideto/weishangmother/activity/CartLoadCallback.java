package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.util.ResponseParser;

import org.json.JSONObject;

class CartLoadCallback implements ResponseCallback {
    final ShoppingCartActivity activity;
    CartLoadCallback(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String statusCode, JSONObject obj) {
        // cartData is replaced even if parsing yields null; updateCart receives that value.
        activity.isRefreshing = false;
        activity.cartData = ResponseParser.parseCart(obj);
        activity.updateCart(activity.cartData);
    }

    @Override
    public void onStart() {
        // Loading state 0 shows only on refresh; onFinish moves to state 1 and failure to 4. The answer
        // may come before or after onFinish, so onFinish hides the panels only while none has come.
        if (activity.isRefreshing) {
            activity.showState(0);
        }
    }

    @Override
    public void onFinish() {
        if (activity.isRefreshing) {
            activity.showState(1);
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        activity.isRefreshing = false;
        activity.showState(4);
    }
}
