/*
 * Opens the detail page of the tapped order, using the click position as the index into the
 * activity's orders list.
 */
package com.mideto.weishangmother.activity;

import android.view.View;
import android.widget.AdapterView;

import com.mideto.weishangmother.bean.Order;

class OrderSearchItemClickListener implements AdapterView.OnItemClickListener {


	final OrderSearchActivity activity;

	OrderSearchItemClickListener(OrderSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions at or beyond the list size are ignored.
		if (activity.orders != null && activity.orders.size() > position) {
			Order order = activity.orders.get(position);
			activity.openOrderDetail(order.getOrderId());
		}
	}
}
