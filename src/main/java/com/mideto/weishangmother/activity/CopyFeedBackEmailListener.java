/*
 * Long-press handler that copies the feedback email address string resource to the system
 * clipboard and shows a short "copied" toast.
 */
package com.mideto.weishangmother.activity;

import android.content.ClipboardManager;
import android.view.View;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.view.MessageUtil;

class CopyFeedBackEmailListener implements View.OnLongClickListener {
    final FeedBackActivity activity;

    CopyFeedBackEmailListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        ((ClipboardManager) activity.getSystemService("clipboard")).setText(activity.getResources().getString(R.string.feed_back_email_address));
        MessageUtil.showShortToastText(activity.getResources().getString(R.string.copy_already));
        // False leaves the long press unconsumed, so the view's normal click handling still
        // follows on release.
        return false;
    }
}
