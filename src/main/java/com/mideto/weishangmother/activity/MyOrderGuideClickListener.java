/*
 * A click opens the order guide help page through shareOtherPage, using the label_guide string
 * resource as the title and a fixed help address.
 */
package com.mideto.weishangmother.activity;

import android.view.View;

import com.mideto.weishangmother.R;

class MyOrderGuideClickListener implements View.OnClickListener {

    private final MyOrderActivity activity;

    MyOrderGuideClickListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareOtherPage(activity.getString(R.string.label_guide), "http://www.help-center.example/wsite/whelp/id/88");
    }
}
