/*
 * Passes the goods bound at construction to onEdit on the owning GoodsAdapter's listener, which is
 * read at click time; the click is ignored while that listener is null.
 */
package com.mideto.weishangmother.adapter;

import android.view.View;

import com.mideto.weishangmother.bean.GoodsBean;

class GoodsClickListener implements View.OnClickListener {
    final GoodsAdapter owner;
    private final GoodsBean goods;

    GoodsClickListener(GoodsAdapter owner, final GoodsBean goods) {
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
