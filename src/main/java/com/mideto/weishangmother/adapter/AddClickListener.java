package com.mideto.weishangmother.adapter;

import android.view.View;

import com.mideto.weishangmother.bean.GoodsBean;

/**
 * Clicks on an on-shelf item do nothing. For an off-shelf item, the adapter's listener receives
 * onShare, which puts the bound goods on the shelf.
 */
class AddClickListener implements View.OnClickListener {
    final GoodsListAdapter owner;
    private final GoodsBean goods;
    private final boolean onShelf;

    AddClickListener(GoodsListAdapter owner, boolean onShelf, final GoodsBean goods) {
        this.owner = owner;
        this.onShelf = onShelf;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            if (!onShelf) {
                owner.listener.onShare(goods);
            }
        }
    }
}
