/*
 * Validates the typed email and, when it is accepted, sends it with the stored user key through
 * UserApi, with the activity's emailCallback handling the reply.
 */
package com.mideto.weishangmother.activity;

import android.view.View;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.UserApi;
import com.mideto.weishangmother.util.UserPrefs;
import com.mideto.weishangmother.view.MessageUtil;

class ContactEmailClickListener implements View.OnClickListener {
    final ContanctEmailActivity activity;

    ContactEmailClickListener(ContanctEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.email = activity.emailEdit.getText().toString();
        if (activity.isValidEmail(activity.email) && activity.email != null && !activity.email.equals("")) {
            // UserApi is created on the first accepted submit and reused after that.
            if (activity.userApi == null) {
                activity.userApi = new UserApi();
            }
            activity.userApi.setEmail(UserPrefs.getKey(), activity.email, activity.emailCallback);

            activity.email = activity.emailEdit.getText().toString();
        } else {
            // A rejected entry clears activity.email and prompts for an address.
            activity.email = "";
            MessageUtil.showShortToastRes(R.string.msg_please_input_email);
        }
    }
}
