package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.lib.pull.a_2;

class OrderSearchLoadMoreListener implements a_2 {


	final OrderSearchActivity activity;

	OrderSearchLoadMoreListener(OrderSearchActivity activity) {
		this.activity = activity;
	}

	/**
	 * Requests the next page, which OrderSearchCallback appends to orders.
	 */
	@Override
	public void b_() {
		activity.pageNo++;
		activity.loadOrders(false);
	}
}
