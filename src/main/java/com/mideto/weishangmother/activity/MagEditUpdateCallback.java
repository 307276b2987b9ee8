package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

/**
 * Stores the server version, update URL and update status from the "Data" object. A region
 * download starts only when the status is "1".
 */
class MagEditUpdateCallback implements ResponseCallback {

    private final MagEditAddActivity activity;

    MagEditUpdateCallback(MagEditAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result, JSONObject response) {
        if (null != response && !response.isNull("Data")) {
            JSONObject data = response.optJSONObject("Data");
            if (null != data) {
                activity.pendingRegion = data.optString("serverVersion");
                activity.downloadUrl = data.optString("updateUrl");
                // The update status is kept in initialDefault. optString gives "" for a missing
                // key, and "" never triggers the download.
                activity.initialDefault= data.optString("updateStatus");
            }
            if (activity.initialDefault.equals("1")) {
                activity.downloadRegionData();
            }
        }

    }

    @Override
    public void onStart() {
        activity.showProgress();
    }

    @Override
    public void onFinish() {
        activity.dismissProgress();
    }

    @Override
    public void onFailure(String error) {
        MessageUtil.showShortToastText(error);
    }
}
