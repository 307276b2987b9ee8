/*
 * Pull-to-refresh resets pageIndex to 1 before loadClients(false), so the data callback replaces
 * the client list instead of appending.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.lib.pull.PullToRefreshBase;

class MyClientRefreshListener implements PullToRefreshBase.OnRefreshListener {

    private final MyClientActivity activity;

    MyClientRefreshListener(MyClientActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageIndex = 1;
        activity.loadClients(false);
    }
}
