/*
 * Validates the shop summary typed in the confirm dialog. When accepted, the summary is stored on
 * the settings screen and shown; item selection and cancel do nothing.
 */
package com.mideto.weishangmother.activity;

import android.view.View;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.dialog.ConfirmDialog;
import com.mideto.weishangmother.view.MessageUtil;

class ShopConInputListener implements ConfirmDialog.ActionCallback {

    final ShopSettingActivity activity;

    ShopConInputListener(ShopSettingActivity activity) {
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
        // Input is trimmed before the length check, so up to 50 characters pass, empty included. A
        // 50-character summary is stored, while 51 characters show the error toast and keep the
        // old text.
        currentInput = currentInput.trim();
        if (currentInput == null || currentInput.length() >= 51) {
            MessageUtil.showShortToastRes(R.string.msg_shop_con_error);
            return;
        }
        activity.shopSummary = currentInput;
        activity.summaryText.setText(activity.shopSummary);
    }

}
