/*
 * Validates a WeChat id from the confirm dialog, stores the accepted value on the settings screen
 * and shows it in its text view.
 */
package com.mideto.weishangmother.activity;

import android.view.View;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.dialog.ConfirmDialog;
import com.mideto.weishangmother.view.MessageUtil;

//微信编辑
class ShopWxInputListener implements ConfirmDialog.ActionCallback {

    final ShopSettingActivity activity;

    ShopWxInputListener(ShopSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(View v, int position) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm(String currentInput) {
        activity.isUploading = true;
        currentInput = currentInput.trim();
        // After trimming, 6 to 20 characters are accepted, and empty input resets to the default
        // WeChat text. Lengths 1 to 5, or 21 and up, toast the error and keep the old value, so
        // "abc" is rejected.
        if (currentInput == null || currentInput.length() >= 21 || currentInput.length() <= 5) {
            if (currentInput != null && "".equals(currentInput)) {
                activity.shopWx = activity.getString(R.string.default_shop_wx);
                activity.wxText.setText(activity.shopWx);
            } else {
                MessageUtil.showShortToastRes(R.string.toast_wx_error);
            }

        } else {
            activity.shopWx = currentInput;
            activity.wxText.setText(activity.shopWx);
        }
    }

}
