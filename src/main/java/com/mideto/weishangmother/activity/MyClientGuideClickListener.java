/*
 * A click opens a shared help page through the activity's shareOtherPage, titled with the
 * client-info string resource and pointing at a fixed help address.
 */
package com.mideto.weishangmother.activity;

import android.view.View;

import com.mideto.weishangmother.R;

class MyClientGuideClickListener implements View.OnClickListener {

    private final MyClientActivity activity;

    MyClientGuideClickListener(MyClientActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareOtherPage(activity.getString(R.string.title_client_info), "http://www.help-center.example/wsite/whelp/id/87");
    }
}
