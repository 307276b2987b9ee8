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
        activity.cartData = ResponseParser.parseCart(obj);
        activity.updateCart(activity.cartData);
    }

    @Override
    public void onStart() {
        // Loading state 0 shows only on refresh; onFinish moves to state 1 and failure to 4.
        if (activity.isRefreshing) {
            activity.showState(0);
        }
    }

    @Override
    public void onFinish() {
        activity.showState(1);
    }

    @Override
    public void onFailure(String errorMsg) {
        activity.showState(4);
    }
}
