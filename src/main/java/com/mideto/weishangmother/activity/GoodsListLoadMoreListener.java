/*
 * Load-more handler that advances pageIndex by one and requests that page with loadGoods(false).
 * GoodsListLoadCallback steps the index back if the load fails.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.lib.pull.OnLoadMoreListener;

class GoodsListLoadMoreListener implements OnLoadMoreListener {
    final GoodsListActivity activity;


    GoodsListLoadMoreListener(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.pageIndex = activity.pageIndex + 1;
        activity.loadGoods(false);
    }
}
