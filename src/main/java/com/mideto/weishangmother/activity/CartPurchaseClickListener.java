/*
 * Opens PurchaseManageActivity from ShoppingCartActivity for a result under request code 1,
 * whichever view was clicked.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;
import android.view.View;

class CartPurchaseClickListener implements View.OnClickListener {
    final ShoppingCartActivity activity;
    CartPurchaseClickListener(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PurchaseManageActivity.class);
        activity.startActivityForResult(intent, 1);
    }
}
