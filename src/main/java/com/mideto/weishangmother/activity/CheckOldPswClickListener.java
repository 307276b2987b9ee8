/*
 * Forwards a click on the view it is attached to into CheckOldPswActivity.submit, ignoring which
 * view was clicked.
 */
package com.mideto.weishangmother.activity;

import android.view.View;

class CheckOldPswClickListener implements View.OnClickListener {
    final CheckOldPswActivity activity;

    CheckOldPswClickListener(CheckOldPswActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submit();
    }
}
