/*
 * Forwards a click to the adapter's specListener through onBeanChanged, passing the adapter's
 * group position and this row's bean; without a listener the click does nothing.
 */
package com.mideto.weishangmother.adapter;

import android.view.View;

import com.mideto.weishangmother.bean.GoodsBean;

class GoodsSpecClickListener implements View.OnClickListener {


    final CartGoodsAdapter adapter;
    private final GoodsBean goods;

    GoodsSpecClickListener(CartGoodsAdapter adapter, GoodsBean goods) {
        this.adapter = adapter;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        if (adapter.specListener != null) {
            adapter.specListener.onBeanChanged(adapter.position,goods);
        }
    }
}
