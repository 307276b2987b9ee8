package com.mideto.weishangmother.adapter;

import android.view.View;

import com.mideto.weishangmother.bean.GoodsBean;

/**
 * Passes the bound goods to onDelete. Clicks are ignored while the adapter has no listener.
 */
class DownClickListener2 implements View.OnClickListener {
    final GoodsListAdapter owner;
    private final GoodsBean goods;

    DownClickListener2(GoodsListAdapter owner, final GoodsBean goods) {
        this.owner = owner;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onDelete(goods);
        }
    }
}
