/*
 * Opens the detail of a tapped order by passing its order number and freight to openOrderDetail.
 * Positions outside the owner's orders list, or a null list, are ignored.
 */
package com.mideto.weishangmother.fragment;

import android.view.View;
import android.widget.AdapterView;

class OrderItemClickListener implements AdapterView.OnItemClickListener {
    final OrderListFragment owner;

    OrderItemClickListener(OrderListFragment owner2) {
        this.owner = owner2;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int itemPosition,
                            long id) {
        if (owner.orders != null && owner.orders.size() > itemPosition) {
            owner.openOrderDetail(owner.orders.get(itemPosition).getOrderNo(),
                    owner.orders.get(itemPosition).getFreight());
        }
    }
}
