package com.mideto.weishangmother.adapter;

import android.view.View;

import com.mideto.weishangmother.bean.GoodsBean;

/**
 * Sends a row click to the adapter's listener. In the off-shelf list (the put-up button) it goes
 * to onShare, which puts the goods on the shelf; in the on-shelf list to onPutDown.
 */
class GoodsToggleClickListener implements View.OnClickListener {
    private final GoodsBean goods;
    private final boolean onShelf;
    final GoodsAdapter owner;

    GoodsToggleClickListener(GoodsAdapter owner, boolean onShelf, final GoodsBean goods) {
        this.owner = owner;
        this.onShelf = onShelf;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            if (onShelf) {
                owner.listener.onShare(goods);
            } else {
                owner.listener.onPutDown(goods);
            }
        }
    }
}
