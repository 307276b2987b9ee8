/*
 * Starts an order search when the keyboard's search action or an Enter key event arrives.
 * Non-empty text resets pageNo to 1 and calls loadOrders(true); empty text shows a prompt toast.
 */
package com.mideto.weishangmother.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.view.MessageUtil;

class OrderSearchEditorActionListener implements TextView.OnEditorActionListener {

	final OrderSearchActivity activity;

	OrderSearchEditorActionListener(OrderSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if ((actionId == EditorInfo.IME_ACTION_SEARCH)
				|| ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {

			if (!TextUtils.isEmpty(v.getText())) {
				activity.pageNo = 1;
				activity.loadOrders(true);
			} else {
				MessageUtil.showShortToastRes(R.string.toast_input_keywords);

			}
			// Returns true in both cases, consuming the action. Other actions return false so the
			// system handles them.
			return true;
		} else {
			return false;
		}
	}
}
