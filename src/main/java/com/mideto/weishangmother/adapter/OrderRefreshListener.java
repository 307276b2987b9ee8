/*
 * Acts as the changeCallback of one group's CartGoodsAdapter: after a goods checkbox changes, it
 * resets the group's selected flag, redraws the order list and passes the change on to the order
 * adapter's own callback.
 */
package com.mideto.weishangmother.adapter;

import com.mideto.weishangmother.bean.ShopGroup;
import com.mideto.weishangmother.listener.SimpleCallback;

class OrderRefreshListener implements SimpleCallback {


    final SupplierOrderAdapter adapter;
    private final ShopGroup order;

    OrderRefreshListener(SupplierOrderAdapter adapter, ShopGroup order) {
        this.adapter = adapter;
        this.order = order;

    }

    @Override
    public void onComplete() {

        // The group is marked selected exactly when isAllGoodsSelected reports true, so unchecking
        // any goods unchecks the group.
        order.setSelectedQuietly(order.isAllGoodsSelected());
        adapter.notifyDataSetChanged();

        if (adapter.changeCallback != null) {
            adapter.changeCallback.onComplete();
        }


    }
}
