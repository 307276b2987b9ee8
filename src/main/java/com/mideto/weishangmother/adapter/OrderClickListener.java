/*
 * Handles the primary order button: it reads the row position from the view's tag, which must be
 * an Integer, and passes the order's status code, that position and the view to statusListener
 * when both the listener and the order are set.
 */
package com.mideto.weishangmother.adapter;

import android.view.View;

import com.mideto.weishangmother.bean.OrderInfo;

class OrderClickListener implements View.OnClickListener{

	private final OrderInfo order;
	final OrderAdapter outer;

	OrderClickListener(OrderAdapter adapter, OrderInfo order){
		outer = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		int position = (Integer) v.getTag();
		if (outer.statusListener != null && order!=null) {
			outer.statusListener.onStatusAction(order.getFreight() , position, v);
		}
	}
}
