package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

/**
 * Stores the server version and update URL and reads the update status from the "Data" object.
 * A region download starts only when the status is "1".
 */
class MagEditUpdateCallback implements ResponseCallback {

    private final EditAddressActivity activity;

    MagEditUpdateCallback(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result, JSONObject response) {
        if (null != response && !response.isNull("Data")) {
            JSONObject data = response.optJSONObject("Data");
            String updateStatus = "";
            if (null != data) {
                activity.mapVersion = data.optString("serverVersion");
                activity.downloadUrl = data.optString("updateUrl");
                // The update status is kept in a local variable. optString gives "" for a missing
                // key, and "" never triggers the download.
                updateStatus = data.optString("updateStatus");
            }
            if (updateStatus.equals("1")) {
                activity.downloadRegionData();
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
    public void onFailure(String error) {
        MessageUtil.showShortToastText(error);
    }
}
