/*
 * Picker change listener for cart rows: numeric changes are ignored, and only a cleared number
 * shows a short toast carrying the stock-shortage message.
 */
package com.mideto.weishangmother.adapter;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.view.MessageUtil;
import com.mideto.weishangmother.view.NumPickerText;

class GoodsStockListener implements NumPickerText.NumChangedListener {


    final CartGoodsAdapter adapter;

    GoodsStockListener(CartGoodsAdapter adapter) {
        this.adapter = adapter;

    }

    @Override
    public void onNumChanged(int index) {

    }

    @Override
    public void onNumCleared() {
        MessageUtil.showShortToastRes(R.string.msg_stock_not_enough);
    }
}
