/*
 * Item tap handler for the goods detail more-menu. The tapped position selects a NameCountPair
 * from moreMenu. Its count is used as an action code and passed, with this goods' id, to
 * handleMenuAction.
 */
package com.mideto.weishangmother.activity;

import android.view.View;
import android.widget.AdapterView;

import com.mideto.weishangmother.bean.GoodsBean;
import com.mideto.weishangmother.bean.NameCountPair;

class GoodsDetailSpecItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final GoodsDetailActivity activity;
    private final GoodsBean goods;

    GoodsDetailSpecItemClickListener(GoodsDetailActivity activity, GoodsBean goodsbean) {
        this.activity = activity;
        goods = goodsbean;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        NameCountPair namecountpair = activity.moreMenu.getItem2(i);
        // Nothing happens when either the goods or the menu entry is null.
        if (goods != null && namecountpair != null)
            activity.handleMenuAction(namecountpair.count, goods.getId());
    }
}
