/*
 * Forwards a tap on a cart row's delete text to the adapter's actionListener, passing the
 * adapter's group position and this row's bean; without a listener the tap does nothing.
 */
package com.mideto.weishangmother.adapter;

import android.view.View;

import com.mideto.weishangmother.bean.GoodsBean;

class GoodsDeleteClickListener implements View.OnClickListener {


    final CartGoodsAdapter adapter;
    private final GoodsBean goods;

    GoodsDeleteClickListener(CartGoodsAdapter adapter, GoodsBean goods) {
        this.adapter = adapter;
        this.goods = goods;

    }

    @Override
    public void onClick(View v) {
        if (adapter.actionListener != null) {
            adapter.actionListener.onBeanSelected(adapter.position,goods);
        }
    }
}
