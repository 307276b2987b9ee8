/*
 * Click handler that forwards each tap to the reset screen's submitReset. The clicked view is not
 * examined.
 */
package com.mideto.weishangmother.activity;

import android.view.View;

class ForgetPasswordBackClickListener implements android.view.View.OnClickListener {
    final ForgetPasWdTwoActivity activity;

    ForgetPasswordBackClickListener(ForgetPasWdTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submitReset();
    }
}
