/*
 * Pull-to-refresh handler: resets the activity's pageNo to 1 and calls loadOrders(false), so the
 * reply replaces the order list.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.lib.pull.PullToRefreshBase;

class OrderSearchRefreshListener implements
		PullToRefreshBase.OnRefreshListener {


	final OrderSearchActivity activity;

	OrderSearchRefreshListener(OrderSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.pageNo = 1;
		activity.loadOrders(false);
	}
}
