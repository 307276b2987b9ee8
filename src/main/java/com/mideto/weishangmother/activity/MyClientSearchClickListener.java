/*
 * A click opens the client search screen with a plain intent that carries no extras and expects no
 * result.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;
import android.view.View;

class MyClientSearchClickListener implements View.OnClickListener {

    private final MyClientActivity activity;

    MyClientSearchClickListener(MyClientActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ClientSearchActivity.class);
        activity.startActivity(intent);
    }
}
