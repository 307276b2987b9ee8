/*
 * Applies a pressed group checkbox to its ShopGroup, redraws the whole order list and then calls
 * the order adapter's changeCallback, if one was given.
 */
package com.mideto.weishangmother.adapter;

import android.widget.CompoundButton;

import com.mideto.weishangmother.bean.ShopGroup;

class OrderCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {


    final SupplierOrderAdapter adapter;
    private final ShopGroup order;

    OrderCheckedChangeListener(SupplierOrderAdapter adapter, ShopGroup order) {
        this.adapter = adapter;
        this.order = order;

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Only presses count, so the setChecked call made while binding the row does not loop back
        // into setSelected and notifyDataSetChanged.
        if (buttonView.isPressed()) {
            buttonView.setChecked(isChecked);
            order.setSelected(isChecked);
            adapter.notifyDataSetChanged();
            if (adapter.changeCallback != null) {
                adapter.changeCallback.onComplete();
            }
        }

    }
}
