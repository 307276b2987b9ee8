/*
 * Action callback for the shop settings dialog. Selecting any item saves the shop, cancelling
 * clears isUploading and leaves the screen, and confirm is ignored.
 */
package com.mideto.weishangmother.activity;

import android.view.View;

import com.mideto.weishangmother.dialog.ConfirmDialog;

class ShopSettingDialogCallback implements ConfirmDialog.ActionCallback {

    final ShopSettingActivity activity;

    ShopSettingDialogCallback(ShopSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String currentInput) {
    }

    @Override
    public void onItemSelected(View v, int position) {
        activity.saveShop();
    }

    @Override
    public void onCancel() {
        activity.isUploading = false;
        activity.onBackPressed();
    }

}
