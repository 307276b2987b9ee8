/*
 * Fetches the next client page: pageIndex rises by one before loadClients(false), so the data
 * callback appends and rolls the index back on failure.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.lib.pull.OnLoadMoreListener;

class MyClientLoadMoreListener implements OnLoadMoreListener {

    private final MyClientActivity activity;

    MyClientLoadMoreListener(MyClientActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.pageIndex++;
        activity.loadClients(false);
    }
}
