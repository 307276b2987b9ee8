/*
 * Long-press handler that copies the customer service QQ string resource to the system clipboard
 * and confirms with a short "copied" toast.
 */
package com.mideto.weishangmother.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.view.View;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.view.MessageUtil;

class CopyCustomerQqListener implements android.view.View.OnLongClickListener {
    final Activity activity;

    CopyCustomerQqListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        ((ClipboardManager) activity.getSystemService("clipboard")).setText(activity.getResources().getString(R.string.customer_ser_qq));
        MessageUtil.showShortToastText(activity.getResources().getString(R.string.copy_already));
        // Returning false leaves the long press unconsumed, so the view's normal click handling
        // can still run when the finger lifts.
        return false;
    }
}
