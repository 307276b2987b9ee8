/*
 * Handles the reply to saving the shop. On success it toasts, sets RESULT_OK for the caller,
 * clears isUploading and leaves the screen. Failures are toasted, and a waiting indicator covers
 * the request.
 */
package com.mideto.weishangmother.activity;

import android.app.Activity;

import org.json.JSONObject;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.view.MessageUtil;

class ShopSaveListener implements ResponseCallback {

    final ShopSettingActivity activity;

    ShopSaveListener(ShopSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showWaiting(true);
    }

    @Override
    public void onSuccess(String errMsg, JSONObject response) {
        MessageUtil.showShortToastRes(R.string.msg_shop_save_success);
        activity.setResult(Activity.RESULT_OK);
        // isUploading is cleared before onBackPressed, the same order the cancel path in
        // ShopSettingDialogCallback uses.
        activity.isUploading = false;
        activity.onBackPressed();
    }

    @Override
    public void onFailure(String errMsg) {
        MessageUtil.showShortToastText(errMsg);
    }

    @Override
    public void onFinish() {
        activity.hideWaiting();
    }
}
