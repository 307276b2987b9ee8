/*
 * On pull-to-refresh, resets ClientSearchActivity to page 1 and requests it with refresh false, so
 * the response replaces the whole list.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.lib.pull.PullToRefreshBase;

class ClientSearchRefreshListener implements PullToRefreshBase.OnRefreshListener {
    final ClientSearchActivity activity;

    ClientSearchRefreshListener(ClientSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageNum = 1;
        activity.requestSearch(false);
    }
}
