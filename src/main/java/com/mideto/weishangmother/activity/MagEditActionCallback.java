package com.mideto.weishangmother.activity;

import android.view.View;

import com.mideto.weishangmother.dialog.ConfirmDialog;

/**
 * Confirm saves as the save button does, as new or as an edit of the receiver given. Cancel
 * leaves the screen.
 */
class MagEditActionCallback implements ConfirmDialog.ActionCallback {

    private final EditAddressActivity activity;

    MagEditActionCallback(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String msg) {

    }

    @Override
    public void onItemSelected(View view, int which) {
        activity.onClick(activity.rightText);

    }

    @Override
    public void onCancel() {
        activity.onBackPressed();
    }
}
