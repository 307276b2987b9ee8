/*
 * Row tap handler for the goods list. It opens the tapped goods' detail screen for a result, using
 * request code 1.
 */
package com.mideto.weishangmother.activity;

import android.view.View;
import android.widget.AdapterView;

import com.mideto.weishangmother.bean.GoodsBean;

class GoodsListItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final GoodsListActivity activity;

    GoodsListItemClickListener(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // The position is used directly as the data index. Taps beyond the loaded data, or before
        // any page has loaded, are ignored.
        if (activity.goodsPage != null && activity.goodsPage.data != null && activity.goodsPage.data.size() > i) {
            GoodsBean goodsbean = (GoodsBean) activity.goodsPage.data.get(i);
            activity.openGoodsDetailForResult(goodsbean, 1);
        }
    }
}
