/*
 * Handles the response to a rebuy request from OrderListFragment. Success shows a confirmation
 * toast, reloads the orders and calls openMainOrderTab. Failure shows the returned error text, and
 * onStart and onFinish do nothing.
 */
package com.mideto.weishangmother.fragment;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

class RebuyCallback implements ResponseCallback {
    final OrderListFragment owner;

    RebuyCallback(OrderListFragment owner2) {
        this.owner = owner2;
    }

    @Override
    public void onSuccess(String info, JSONObject result) {
        MessageUtil.showShortToastRes(R.string.rebuy_success);
        // The order list is reloaded first, then the main screen opens on its cart tab.
        this.owner.reloadOrders();
        this.owner.openMainOrderTab();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onFailure(String error) {
        MessageUtil.showShortToastText(error);
    }
}
