/*
 * Receiver that keeps the goods detail cart badge in step with the cart. On the cart-changed
 * action it stores the broadcast count, which defaults to 0, and calls updateCartBadge.
 */
package com.mideto.weishangmother.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ShopCartChangeReceiver extends BroadcastReceiver {
    final GoodsDetailActivity activity;


    ShopCartChangeReceiver(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.mideto.shopcart_changge".equals(intent.getAction())) {
            activity.shopCartCount = intent.getIntExtra("extr_shopcart_count", 0);
            activity.updateCartBadge();
        }
    }
}
