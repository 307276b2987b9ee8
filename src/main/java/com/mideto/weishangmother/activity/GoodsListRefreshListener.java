/*
 * Pull-to-refresh handler that resets pageIndex to 1 before calling loadGoods(false), so
 * GoodsListLoadCallback treats the response as a fresh first page.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.lib.pull.PullToRefreshBase;

class GoodsListRefreshListener implements PullToRefreshBase.OnRefreshListener {
    final GoodsListActivity activity;

    GoodsListRefreshListener(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageIndex = 1;
        activity.loadGoods(false);
    }
}
