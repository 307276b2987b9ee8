/*
 * Drops the current search results whenever the query text changes, so the next response builds a
 * new list.
 */
package com.mideto.weishangmother.activity;

import android.text.Editable;
import android.text.TextWatcher;

class GoodsSearchTextWatcher implements TextWatcher {
	final GoodsSearchActivity activity;

	GoodsSearchTextWatcher(GoodsSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.goodsResult = null;
		// With no adapter yet, nothing is cleared and the empty view is not shown either.
		if (activity.adapter != null) {
			activity.adapter.clearGoods();
			activity.showEmpty();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable editable) {
	}
}
