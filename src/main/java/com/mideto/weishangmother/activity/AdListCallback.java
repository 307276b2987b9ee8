/*
 * Handles the address-list query for AdListActivity. The waiting view is shown on start and hidden
 * on finish. On success the parsed list goes into the activity's shared addresses field and the
 * adapter, and on failure only the error message is toasted.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.util.ResponseParser;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

/**
 * 查询地址回调
 */
class AdListCallback implements ResponseCallback {
    final AdListActivity activity;
    AdListCallback(AdListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String statusCode, JSONObject obj) {
        // The parsed list replaces the activity's field even when it is null, and later item
        // clicks read whatever this call stored.
        activity.addresses = ResponseParser.parseAddressList(obj);
        // A null or empty list calls showEmptyState(false) and leaves the adapter untouched. A
        // non-empty list calls showEmptyState(true), hands the same list to the adapter and asks
        // it to redraw.
        if (null == activity.addresses || activity.addresses.isEmpty()) {
            activity.showEmptyState(false);
        } else {
            activity.showEmptyState(true);
            activity.addressAdapter.setAddresses(activity.addresses);
            activity.addressAdapter.notifyDataSetChanged();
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
