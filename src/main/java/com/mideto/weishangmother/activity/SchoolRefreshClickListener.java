/*
 * Click handler that reloads the school screen's page through its reloadPage method.
 */
package com.mideto.weishangmother.activity;

import android.view.View;

class SchoolRefreshClickListener implements View.OnClickListener {

    final SchoolActivity activity;

    SchoolRefreshClickListener(SchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.reloadPage();
    }
}
