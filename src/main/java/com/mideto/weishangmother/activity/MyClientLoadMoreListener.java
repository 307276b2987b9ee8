package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.lib.pull.a_2;

/**
 * Increments pageIndex before loading, so results append to the existing clients.
 */
class MyClientLoadMoreListener implements a_2 {

    private final MyClientActivity activity;

    MyClientLoadMoreListener(MyClientActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b_() {
        activity.pageIndex++;
        activity.loadClients(false);
    }
}
