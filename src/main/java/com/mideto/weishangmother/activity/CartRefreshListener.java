/*
 * Recomputes the cart total in ShoppingCartActivity whenever the callback it is registered on
 * reports completion.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.listener.SimpleCallback;

class CartRefreshListener implements SimpleCallback {
    final ShoppingCartActivity activity;
    CartRefreshListener(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.refreshTotal();
    }
}
