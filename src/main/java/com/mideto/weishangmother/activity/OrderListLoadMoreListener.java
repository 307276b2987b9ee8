/*
 * On load-more, advances ClientOrderListActivity.pageNo and loads that page with false;
 * OrderListCallback steps it back on failure.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.lib.pull.OnLoadMoreListener;

class OrderListLoadMoreListener implements OnLoadMoreListener {
    final ClientOrderListActivity activity;

    OrderListLoadMoreListener(ClientOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.pageNo++;
        activity.loadOrders(false);
    }
}
