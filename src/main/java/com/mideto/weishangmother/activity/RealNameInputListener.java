/*
 * Accepts a name from a confirm dialog only if the activity's isChineseName accepts it, then shows
 * and stores it. Otherwise it prompts for a real name and keeps the previous value; cancel and
 * item selection do nothing.
 */
package com.mideto.weishangmother.activity;

import android.view.View;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.dialog.ConfirmDialog;
import com.mideto.weishangmother.view.MessageUtil;

class RealNameInputListener implements ConfirmDialog.ActionCallback {
    final CheckRealNameActivity activity;

    RealNameInputListener(CheckRealNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String inputText) {
        if (activity.isChineseName(inputText)) {
            activity.realNameView.setText(inputText);
            activity.realName = inputText;
        } else {
            MessageUtil.showShortToastRes(R.string.msg_please_input_real_name);
        }
    }

    @Override
    public void onItemSelected(View view, int position) {
    }

    @Override
    public void onCancel() {
    }
}
