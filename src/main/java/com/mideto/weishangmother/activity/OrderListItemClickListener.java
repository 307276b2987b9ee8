/*
 * Opens the detail of the tapped order by looking it up by row position in the activity's
 * accumulated order list.
 */
package com.mideto.weishangmother.activity;

import android.view.View;
import android.widget.AdapterView;

import com.mideto.weishangmother.bean.Order;

import java.util.ArrayList;

class OrderListItemClickListener implements AdapterView.OnItemClickListener {
    final ClientOrderListActivity activity;

    OrderListItemClickListener(ClientOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        ArrayList<Order> myOrderPageList = (ArrayList<Order>) activity.orderResult.data;
        // Positions at or beyond the end of the list are ignored.
        if (myOrderPageList != null && myOrderPageList.size() > i) {
            Order order = myOrderPageList.get(i);
            activity.openOrderDetail(order.getOrderId());
        }
    }
}
