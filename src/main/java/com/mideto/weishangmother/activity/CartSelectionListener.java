/*
 * Tracks the single selected shop group in the cart adapter. When a different group is chosen, the
 * previously selected group's row is refreshed in the list before the new group is recorded.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.bean.ShopGroup;
import com.mideto.weishangmother.listener.ShopCallback;

class CartSelectionListener implements ShopCallback {
    final ShoppingCartActivity activity;
    CartSelectionListener(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShopLoaded(ShopGroup item) {
        ShopGroup group = activity.cartAdapter.getSelectedOrder();
        if (null != group && item != group) {
            activity.cartAdapter.refreshOrderItem(activity.cartListView, group);
        }
        activity.cartAdapter.setSelectedOrder(item);
    }
}
