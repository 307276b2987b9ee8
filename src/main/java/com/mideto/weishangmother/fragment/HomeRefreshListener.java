/*
 * Forwards a pull-to-refresh on the home list to HomeFragment.refreshData, which restarts loading
 * from page 1.
 */
package com.mideto.weishangmother.fragment;

import com.mideto.weishangmother.lib.pull.PullToRefreshBase;

class HomeRefreshListener implements PullToRefreshBase.OnRefreshListener {
    final HomeFragment owner;

    HomeRefreshListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        owner.refreshData();
    }
}
