/*
 * Forwards a goods change reported by the cart list to ShoppingCartActivity.changeGoodsAmount,
 * with its position, the goods and type 1.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.bean.GoodsBean;
import com.mideto.weishangmother.listener.PositionBeanCallback;

class CartItemChangeListener implements PositionBeanCallback {
    final ShoppingCartActivity activity;
    CartItemChangeListener(ShoppingCartActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onBeanChanged(int position, GoodsBean item) {
        activity.changeGoodsAmount(position, item, 1);
    }
}
