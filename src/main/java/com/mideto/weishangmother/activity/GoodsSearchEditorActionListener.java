/*
 * Starts a goods search when the keyboard's search action or the Enter key fires. It resets the
 * activity to page 1 with sortType "3" and stock-only on. Empty input only shows a toast.
 */
package com.mideto.weishangmother.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.view.MessageUtil;

class GoodsSearchEditorActionListener implements TextView.OnEditorActionListener {
	final GoodsSearchActivity activity;

	GoodsSearchEditorActionListener(GoodsSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean handled = false;
		if (actionId == EditorInfo.IME_ACTION_SEARCH
				|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
			if (!TextUtils.isEmpty(v.getText())) {
				activity.page = 1;
				activity.sortType = "3";
				activity.stockOnly = true;
				activity.requestGoods(true);
			} else {
				MessageUtil.showShortToastRes(R.string.toast_input_keywords);
			}
			// Both branches report the action as consumed; any other action returns false and is
			// left to the default handling.
			handled = true;
		}
		return handled;
	}
}
