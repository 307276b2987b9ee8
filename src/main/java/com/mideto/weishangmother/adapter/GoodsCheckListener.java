/*
 * Copies a cart row's new checkbox state into its GoodsBean and then calls the owning adapter's
 * changeCallback, if one was given.
 */
package com.mideto.weishangmother.adapter;

import android.widget.CompoundButton;

import com.mideto.weishangmother.bean.GoodsBean;

class GoodsCheckListener implements CompoundButton.OnCheckedChangeListener {


    final CartGoodsAdapter adapter;
    private final GoodsBean goods;

    GoodsCheckListener(CartGoodsAdapter adapter, GoodsBean goods) {
        this.adapter = adapter;
        this.goods = goods;

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only presses count, so the setChecked calls made while rows are bound leave every bean
        // untouched.
        if (buttonView.isPressed()) {
           goods.setChecked(isChecked);
            if(adapter.changeCallback != null) {
                adapter.changeCallback.onComplete();
            }
        }
    }
}
