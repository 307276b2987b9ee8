/*
 * Handles one page of orders for OrderListFragment through its page, orders, showProgress and
 * listView fields. Page 1 replaces the list and later pages append to it, after which updateOrders
 * receives the full list. Failure rolls back page and shows the error view, and onFinish ends both
 * pull indicators.
 */
package com.mideto.weishangmother.fragment;

import android.view.View;

import java.util.ArrayList;

import org.json.JSONObject;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.OrderInfo;
import com.mideto.weishangmother.util.ResponseParser;

class OrderLoadCallback implements ResponseCallback {
    final OrderListFragment owner;

    OrderLoadCallback(OrderListFragment owner2) {
        this.owner = owner2;
    }

    @Override
    public void onStart() {
        if (this.owner.showProgress) {
            this.owner.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccess(String info, JSONObject result) {
        ArrayList<OrderInfo> list = ResponseParser.parseOrders(result);
        if (this.owner.page == 1) {
            // An empty first page only shows the empty view. orders keeps its previous contents
            // and updateOrders is not called.
            if (list == null || list.isEmpty()) {
                this.owner.showEmptyView();
                return;
            }
            this.owner.orders.clear();
            this.owner.orders.addAll(list);
            this.owner.showOrders(this.owner.orders);
        } else if (this.owner.page > 1) {
            // An empty later page only calls listView.setHasMoreData(false). Nothing is appended or passed to
            // updateOrders.
            if (list == null || list.isEmpty()) {
                this.owner.listView.setHasMoreData(false);
                return;
            } else {
                this.owner.orders.addAll(list);
                this.owner.showOrders(this.owner.orders);
            }
        }
        this.owner.updateOrders(this.owner.orders);
    }

    @Override
    public void onFailure(String error) {
        // Only later pages are rolled back. For example, if page 2 fails it becomes 1, so the next
        // load-more asks for 2 again.
        if (this.owner.page > 1) {
            this.owner.page--;
        }
        this.owner.showNetworkError();
    }

    @Override
    public void onFinish() {
        if (this.owner.showProgress) {
            this.owner.progressBar.setVisibility(View.GONE);
        }
        this.owner.listView.onRefreshComplete();
        this.owner.listView.onLoadMoreComplete();
    }
}
