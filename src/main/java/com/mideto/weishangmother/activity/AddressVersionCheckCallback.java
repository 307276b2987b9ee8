/*
 * Handles the response of a region-data version check. The activity's waiting indicator shows
 * while the request runs, and a failure message is toasted. On success the server's version,
 * download URL and update status are copied into the activity, which may then start a region data
 * download.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

class AddressVersionCheckCallback implements ResponseCallback {
    final EditAddressActivity activity;

    AddressVersionCheckCallback(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String message) {
        MessageUtil.showShortToastText(message);
    }

    @Override
    public void onFinish() {
        activity.hideWaiting();
    }

    @Override
    public void onStart() {
        activity.showDefaultWaiting();
    }

    @Override
    public void onSuccess(String s, JSONObject jsonobject) {
        // A response without a "Data" entry changes nothing and never starts a download.
        if (jsonobject != null && !jsonobject.isNull("Data")) {
            JSONObject jsonobject1 = jsonobject.optJSONObject("Data");
            if (jsonobject1 != null) {
                activity.mapVersion = jsonobject1.optString("serverVersion");
                activity.downloadUrl = jsonobject1.optString("updateUrl");
                activity.defaultFlag = jsonobject1.optString("updateStatus");
            }
            // This check runs even when "Data" was not an object, and then compares whatever
            // defaultFlag the activity already held. Only the value "1" starts downloadRegionData.
            if (activity.defaultFlag.equals("1"))
                activity.downloadRegionData();
        }
    }
}
