/*
 * Forwards a row's status action string and position from the order adapter to
 * OrderListFragment.handleItemAction, without any checks.
 */
package com.mideto.weishangmother.fragment;

import android.view.View;

import com.mideto.weishangmother.adapter.OrderAdapter;

class OrderItemOptionListener
        implements
        OrderAdapter.OnStatusActionListener {
    final OrderListFragment owner;

    OrderItemOptionListener(OrderListFragment owner2) {
        this.owner = owner2;
    }

    @Override
    public void onStatusAction(String action, int position, View optionTxt) {
        this.owner.handleItemAction(action, position);
    }
}
