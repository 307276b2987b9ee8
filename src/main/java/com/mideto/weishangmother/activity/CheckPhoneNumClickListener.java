/*
 * Forwards any click on its attached view to CheckPhoneNumActivity.submit; the clicked view itself
 * is not inspected.
 */
package com.mideto.weishangmother.activity;

import android.view.View;

class CheckPhoneNumClickListener implements View.OnClickListener {
    final CheckPhoneNumActivity activity;

    CheckPhoneNumClickListener(CheckPhoneNumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submit();
    }
}
