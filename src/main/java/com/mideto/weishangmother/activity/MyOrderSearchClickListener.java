/*
 * A click opens the order search screen with a plain intent that carries no extras and expects no
 * result.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;
import android.view.View;

class MyOrderSearchClickListener implements  View.OnClickListener {

    private final MyOrderActivity activity;

    MyOrderSearchClickListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, OrderSearchActivity.class);
        activity.startActivity(intent);
    }
}
