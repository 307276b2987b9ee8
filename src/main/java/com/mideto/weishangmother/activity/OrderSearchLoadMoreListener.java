/*
 * Load-more handler: increments the activity's pageNo before calling loadOrders(false), so the
 * request targets the next page.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.lib.pull.OnLoadMoreListener;

class OrderSearchLoadMoreListener implements OnLoadMoreListener {


	final OrderSearchActivity activity;

	OrderSearchLoadMoreListener(OrderSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		activity.pageNo++;
		activity.loadOrders(false);
	}
}
