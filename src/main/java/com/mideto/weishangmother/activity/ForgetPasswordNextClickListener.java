/*
 * Click handler that forwards each tap to the reset screen's resendVerifyCode, which requests a
 * fresh verification code.
 */
package com.mideto.weishangmother.activity;

import android.view.View;

class ForgetPasswordNextClickListener implements android.view.View.OnClickListener {
    final ForgetPasWdTwoActivity activity;

    ForgetPasswordNextClickListener(ForgetPasWdTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.resendVerifyCode();
    }
}
