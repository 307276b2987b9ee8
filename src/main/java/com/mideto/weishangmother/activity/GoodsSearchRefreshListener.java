/*
 * Pull-to-refresh handler that goes back to page 1 and requests it with refresh false, so the
 * search callback replaces the accumulated list.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.lib.pull.PullToRefreshBase;

class GoodsSearchRefreshListener implements PullToRefreshBase.OnRefreshListener {
	final GoodsSearchActivity activity;

	GoodsSearchRefreshListener(GoodsSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.page = 1;
		activity.requestGoods(false);
	}
}
