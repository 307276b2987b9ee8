/*
 * Handles the response to an order deletion request for OrderListFragment. On success it shows a
 * toast and reloads the orders; on failure it shows the error text as a toast.
 */
package com.mideto.weishangmother.fragment;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

class DeleteOrderCallback implements ResponseCallback {
    final OrderListFragment owner;

    DeleteOrderCallback(OrderListFragment owner2) {
        this.owner = owner2;
    }

    @Override
    public void onSuccess(String info, JSONObject result) {
        MessageUtil.showShortToastRes(R.string.delete_order_success);
        // page is reset to 1 before loadOrders, so the reload starts again from the first page
        // instead of requesting a later one.
        this.owner.page = 1;
        this.owner.loadOrders(false);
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
