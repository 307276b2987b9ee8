/*
 * Load-more handler that advances the page counter and requests that page with refresh false; the
 * search callback rolls the counter back if the request fails.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.lib.pull.OnLoadMoreListener;

class GoodsSearchLoadMoreListener implements OnLoadMoreListener {
	final GoodsSearchActivity activity;

	GoodsSearchLoadMoreListener(GoodsSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		activity.page++;
		activity.requestGoods(false);
	}
}
