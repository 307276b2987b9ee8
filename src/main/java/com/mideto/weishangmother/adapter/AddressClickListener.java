/*
 * Click handler for a goods entry that, if the OrderGoodsAdapter's orderListener is set when the
 * click happens, logs the goods ID and passes the goods and its ID to that listener; otherwise the
 * click does nothing.
 */
package com.mideto.weishangmother.adapter;

import android.view.View;

import com.mideto.weishangmother.bean.GoodsBean;
import com.mideto.weishangmother.util.LogUtil;

class AddressClickListener implements View.OnClickListener {
    private final GoodsBean goods;

    final OrderGoodsAdapter panel;

    AddressClickListener(OrderGoodsAdapter panel, GoodsBean goods) {
        this.panel = panel;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        if (panel.orderListener != null){
        	LogUtil.debug("Adapter中ID是："+goods.getId());
            panel.orderListener.onBeanNamed(this.goods,goods.getId());
        }
    }
}
