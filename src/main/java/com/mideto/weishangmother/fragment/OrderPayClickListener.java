/*
 * Handles the adapter's secondary row action the same way as a row tap: it opens the order detail
 * with that row's order number and freight. Out-of-range positions are ignored.
 */
package com.mideto.weishangmother.fragment;

import android.view.View;

import com.mideto.weishangmother.adapter.OrderAdapter;

class OrderPayClickListener implements OrderAdapter.OnSecondaryActionListener {
    final OrderListFragment owner;

    OrderPayClickListener(OrderListFragment owner2) {
        this.owner = owner2;
    }

    @Override
    public void onSecondaryAction(int itemPosition, View v) {
        if (this.owner.orders != null && this.owner.orders.size() > itemPosition) {
            this.owner.openOrderDetail(this.owner.orders.get(itemPosition).getOrderNo(),
                    this.owner.orders.get(itemPosition).getFreight());
        }
    }
}
