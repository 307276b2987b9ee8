/*
 * Turns the adapter's order action at a row position into a delete request. The position is
 * checked against the owner's orders list, then that order's number is passed to deleteOrder.
 */
package com.mideto.weishangmother.fragment;

import android.view.View;

import com.mideto.weishangmother.adapter.OrderAdapter;

class OrderDeleteClickListener
        implements
        OrderAdapter.OnOrderActionListener {
    final OrderListFragment owner;

    OrderDeleteClickListener(OrderListFragment owner2) {
        this.owner = owner2;
    }

    @Override
    public void onOrderAction(int itemPosition, View v) {
        if (this.owner.orders != null && this.owner.orders.size() > itemPosition) {
            this.owner.deleteOrder(this.owner.orders.get(itemPosition).getOrderNo());
        }
    }

}
