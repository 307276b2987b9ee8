/*
 * Merges each order-search reply into OrderSearchActivity's orders list. pageNo picks the path:
 * page 1 replaces the list or shows the empty state, while later pages append. The list then goes
 * to showOrders and appendOrders. onFinish ends the waiting indicator and both pull states.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.Order;
import com.mideto.weishangmother.util.ResponseParser;

import java.util.ArrayList;

import org.json.JSONObject;

class OrderSearchCallback implements ResponseCallback {

	private final boolean refresh;

	final OrderSearchActivity activity;

	OrderSearchCallback(OrderSearchActivity activity,  boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	public void onSuccess(String msg, JSONObject jsonObject) {
		ArrayList<Order> orderList = ResponseParser
				.parseOrderList(jsonObject);

        if (activity.pageNo == 1) {
            if (orderList != null && !orderList.isEmpty()) {
                activity.orders.clear();
                activity.orders.addAll(orderList);
                activity.showOrders(activity.orders);
            } else {
                // The list is cleared even when the reply is empty, so earlier results don't
                // remain behind the empty state.
                activity.orders.clear();
                activity.showEmpty();
            }
        } else if (activity.pageNo > 1) {
            // An empty later page calls listView.setHasMoreData(false) and returns without touching orders.
            if (orderList == null || orderList.isEmpty()) {
                activity.listView.setHasMoreData(false);
                return;
            } else {
                activity.orders.addAll(orderList);
                activity.showOrders(activity.orders);
            }
        }

        // Also reached on an empty first page, after showEmpty has run.
        activity.appendOrders(activity.orders);
	}

	@Override
	public void onStart() {
		activity.showWaiting(refresh);
	}

	@Override
	public void onFailure(String strMsg) {
		if (activity.pageNo > 1) {
			// A failed load-more steps back one page. For example, pageNo 3 drops to 2, so the
			// next load-more asks for 3 again. The empty state is shown for any failure.
			activity.pageNo--;
		}
		activity.showEmpty();

	}

	@Override
	public void onFinish() {
		activity.hideWaiting();
        activity.listView.onRefreshComplete();
        activity.listView.onLoadMoreComplete();
	}
}
