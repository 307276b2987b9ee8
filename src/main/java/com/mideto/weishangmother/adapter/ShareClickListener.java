package com.mideto.weishangmother.adapter;

import android.view.View;

import com.mideto.weishangmother.bean.GoodsBean;

/**
 * Share button handler. It passes the bound goods to onEdit, the same callback
 * GoodsClickListener uses.
 */
class ShareClickListener implements View.OnClickListener {
    final GoodsListAdapter owner;
    private final GoodsBean goods;

    ShareClickListener(GoodsListAdapter owner, final GoodsBean goods) {
        this.owner = owner;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onEdit(goods);
        }
    }
}
