package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.lib.pull.a_2;

class PerDepositBillLoadMoreListener implements a_2 {


	final PerDepositBillActivity activity;

	PerDepositBillLoadMoreListener(PerDepositBillActivity activity) {
		this.activity = activity;
	}


	@Override
	public void b_() {
		// Requests the next page, which PerDepositBillCallback appends to pageResult.
		activity.pageNo=activity. pageNo + 1;
		activity.loadBills(false);
	}
	
}
