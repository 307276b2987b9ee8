/*
 * Load-more handler: advances the activity's pageNo by one and calls loadBills(false). The bill
 * callback steps pageNo back if that request fails.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.lib.pull.OnLoadMoreListener;

class PerDepositBillLoadMoreListener implements OnLoadMoreListener {


	final PerDepositBillActivity activity;

	PerDepositBillLoadMoreListener(PerDepositBillActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onLoadMore() {
		activity.pageNo=activity. pageNo + 1;
		activity.loadBills(false);
	}
	
}
