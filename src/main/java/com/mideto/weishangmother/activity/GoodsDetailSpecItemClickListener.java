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
        NameCountPair namecountpair = activity.moreMenu.getMenuItem(i);
        // Ignores the click unless a goods item was supplied and a menu entry exists at that
        // position. Passes the entry's count and the goods id.
        if (goods != null && namecountpair != null)
            GoodsDetailActivity.access$3000(activity, namecountpair.count, goods.getId());
    }
}
