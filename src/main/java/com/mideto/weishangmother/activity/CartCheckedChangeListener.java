/*
 * Applies the select-all checkbox of ShoppingCartActivity to the whole cart, then redraws the list
 * and recomputes the total.
 */
package com.mideto.weishangmother.activity;

import android.widget.CompoundButton;

class CartCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final ShoppingCartActivity activity;
    CartCheckedChangeListener(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton cb, boolean isChecked) {
        // isPressed limits this to user taps, so setting the checkbox from code does not reselect
        // every item; nothing happens before cartData is loaded.
        if (cb.isPressed() && null != activity.cartData) {
            activity.cartData.setAllSelected(isChecked);
            if (null != activity.cartAdapter) {
                activity.cartAdapter.notifyDataSetChanged();
            }
            activity.refreshTotal();
        }
    }
}
