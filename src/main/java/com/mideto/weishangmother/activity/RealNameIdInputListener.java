/*
 * Accepts an ID number typed into a confirm dialog. When IdCardValidator returns an empty message,
 * the number is stored on the activity and shown masked. Cancel and item selection do nothing.
 */
package com.mideto.weishangmother.activity;

import android.view.View;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.dialog.ConfirmDialog;
import com.mideto.weishangmother.util.IdCardValidator;
import com.mideto.weishangmother.view.MessageUtil;

import java.text.ParseException;

class RealNameIdInputListener implements ConfirmDialog.ActionCallback {
    final CheckRealNameActivity activity;

    RealNameIdInputListener(CheckRealNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String inputText) {
        String errorMsg;
        try {
            errorMsg = IdCardValidator.validate(inputText);
            if (errorMsg.equals("")) {
                // Keeps the first 6 characters and those from index 14 on, and puts eight stars in
                // place of indices 6 to 13; an 18-character number shows 6 digits, 8 stars and its
                // last 4. Only activity.idCard holds the full number.
                String temp = inputText.substring(0, 6) + "********"
                        + inputText.substring(14, inputText.length());
                activity.idCardView.setText(temp);
                activity.idCard = inputText;
            } else {
                // Any non-empty validator message gives the same generic prompt; the message
                // itself is not shown.
                MessageUtil.showShortToastRes(R.string.msg_please_input_true_id);
            }
        } catch (ParseException e) {
            // A parse failure is logged and the user is asked to enter a valid number.
            e.printStackTrace();
            MessageUtil.showShortToastRes(R.string.msg_please_input_true_id);
        }

    }

    @Override
    public void onItemSelected(View view, int position) {
    }

    @Override
    public void onCancel() {
    }
}
