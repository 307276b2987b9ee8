/*
 * Pull-to-refresh handler: sets the activity's pageNo back to 1 and calls loadBills(false), so the
 * reply replaces the bill list.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.lib.pull.PullToRefreshBase;

class PerDepositBillRefreshListener implements
		PullToRefreshBase.OnRefreshListener {

	final PerDepositBillActivity activity;

	PerDepositBillRefreshListener(PerDepositBillActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.pageNo = 1;
		activity.loadBills(false);

	}

}
