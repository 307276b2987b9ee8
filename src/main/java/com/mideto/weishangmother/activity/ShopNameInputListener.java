/*
 * Validates a shop name from the confirm dialog and, when accepted, stores it on the settings
 * screen and shows it.
 */
package com.mideto.weishangmother.activity;

import android.view.View;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.dialog.ConfirmDialog;
import com.mideto.weishangmother.view.MessageUtil;

//店名编辑
class ShopNameInputListener implements ConfirmDialog.ActionCallback {

    final ShopSettingActivity activity;

    ShopNameInputListener(ShopSettingActivity activity) {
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
        // After trimming, a name must be 1 to 16 characters. Two spaces trim to length 0 and are
        // rejected, and 17 characters are rejected too; each rejection keeps the old name.
        if (currentInput == null || currentInput.length() >= 17 || currentInput.length() <= 0) {
            MessageUtil.showShortToastRes(R.string.msg_shop_name_error);
            return;
        }
        activity.shopName = currentInput;
        activity.nameText.setText(activity.shopName);
    }

}
