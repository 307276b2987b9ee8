/*
 * Receives the address list for AdManageActivity. The waiting view is toggled around the call, and
 * the parsed list is stored in the activity's addresses field and passed to the adapter. On
 * failure the empty state is shown and the error is toasted.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.util.ResponseParser;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

class AdManageCallback implements ResponseCallback {
    final AdManageActivity activity;
    AdManageCallback(AdManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String statusCode, JSONObject obj) {
        // A null body changes nothing, so the previous addresses and view state stay as they were.
        if (obj != null) {
            activity.addresses = ResponseParser.parseAddressList(obj);
            if (null == activity.addresses || activity.addresses.isEmpty()) {
                activity.showEmptyState(false);
            } else {
                activity.showEmptyState(true);
                // Unlike AdListCallback, no notifyDataSetChanged is called here; the adapter gets
                // the list through setAddresses only.
                activity.addressAdapter.setAddresses(activity.addresses);
            }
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
        // Failure makes the same showEmptyState(false) call that a null or empty list makes on
        // success.
        activity.showEmptyState(false);
        MessageUtil.showShortToastText(errorMsg);
    }
}
