/*
 * Click handler that forwards every tap to the feedback activity's submitFeedback, with no checks
 * of its own.
 */
package com.mideto.weishangmother.activity;

import android.view.View;

class FeedBackClickListener implements android.view.View.OnClickListener {
    final FeedBackActivity activity;

    FeedBackClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submitFeedback();
    }
}
