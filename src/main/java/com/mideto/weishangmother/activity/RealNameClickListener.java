/*
 * Forwards any click on its attached view to CheckRealNameActivity.submit.
 */
package com.mideto.weishangmother.activity;

import android.view.View;

class RealNameClickListener implements View.OnClickListener {
    final CheckRealNameActivity activity;

    RealNameClickListener(CheckRealNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submit();
    }
}
