/*
 * On pull-to-refresh, resets pageNo to 1 and reloads with false, so the response replaces the
 * whole list instead of appending to it.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.lib.pull.PullToRefreshBase;

class OrderListRefreshListener implements PullToRefreshBase.OnRefreshListener {
    final ClientOrderListActivity activity;

    OrderListRefreshListener(ClientOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageNo = 1;
        activity.loadOrders(false);
    }
}
