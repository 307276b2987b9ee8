/*
 * Forwards a goods selection from the cart list to ShoppingCartActivity.changeGoodsAmount with
 * position, goods and type 1, the same call CartItemChangeListener makes.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.bean.GoodsBean;
import com.mideto.weishangmother.listener.PositionBeanListener;

class CartItemEditListener implements PositionBeanListener {
    final ShoppingCartActivity activity;
    CartItemEditListener(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBeanSelected(int position, GoodsBean item) {
        activity.changeGoodsAmount(position, item, 1);
    }
}
