package com.mideto.weishangmother.activity;

import android.view.View;

import com.mideto.weishangmother.dialog.ConfirmDialog;

/**
 * Confirm saves as new when mode is 0 and as an edit otherwise. Cancel sets mode 2, then leaves
 * the screen.
 */
class MagEditActionCallback implements ConfirmDialog.ActionCallback {

    private final MagEditAddActivity activity;

    MagEditActionCallback(MagEditAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String msg) {

    }

    @Override
    public void onItemSelected(View view, int which) {
        if (activity.mode == 0) {
            activity.saveNew();
        } else {
            activity.saveEdit();
        }

    }

    @Override
    public void onCancel() {
        activity.mode = 2;
        activity.onBackPressed();
    }
}
