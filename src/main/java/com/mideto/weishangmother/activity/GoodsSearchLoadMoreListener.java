package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.lib.pull.a_2;

class GoodsSearchLoadMoreListener implements a_2 {
	final GoodsSearchActivity activity;

	GoodsSearchLoadMoreListener(GoodsSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void b_() {
		// A page above 1 makes the callback append results.
		activity.page++;
		activity.requestGoods(false);
	}
}
