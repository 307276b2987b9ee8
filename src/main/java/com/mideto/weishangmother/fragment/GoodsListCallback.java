/*
 * Handles each order-list page response for a GoodsListFragment, writing into its goodsList, page
 * counter and list view. Page 1 replaces the list and later pages append to it, then the whole
 * accumulated list goes to the adapter. An empty result shows the empty view on page 1 or turns
 * off load-more on later pages.
 */
package com.mideto.weishangmother.fragment;

import java.util.ArrayList;

import android.view.View;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.Order;
import com.mideto.weishangmother.util.ResponseParser;

import org.json.JSONObject;

class GoodsListCallback implements ResponseCallback {
    final GoodsListFragment owner;
    GoodsListCallback(GoodsListFragment owner){
        this.owner = owner;
    }

    @Override
    public void onStart() {
        // Only the initial load (loading true) shows the spinner; refresh and load-more leave it
        // hidden.
        if (owner.loading) {
            owner.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccess(String json, JSONObject jsonObj) {
        ArrayList<Order> mOrderList = ResponseParser.parseOrderList(jsonObj);
        if (owner.page == 1) {
            if (mOrderList == null || mOrderList.isEmpty()) {
                owner.showEmptyView();
                return;
            } else {
                owner.goodsList.clear();
                owner.goodsList.addAll(mOrderList);
                owner.onDataLoaded(owner.goodsList);
            }

        } else if (owner.page > 1) {
            if (mOrderList == null || mOrderList.isEmpty()) {
                owner.listView.setHasMoreData(false);
                return;
            } else {
                owner.goodsList.addAll(mOrderList);
                owner.onDataLoaded(owner.goodsList);
            }
        }

        // Reached only when orders were added; the adapter gets the same list instance every time.
        owner.appendGoods(owner.goodsList);
    }

    @Override
    public void onFailure(String msg) {
        // Undoes the page++ from onLoadMore so the next load-more asks for the failed page again;
        // page 1 stays at 1.
        if (owner.page > 1) {
            owner.page--;
        }
        owner.showNetworkError();
    }

    @Override
    public void onFinish() {
        if (owner.loading) {
            owner.progressBar.setVisibility(View.GONE);
        }
        // Both completion calls run after success and failure alike, so neither list indicator is
        // left running.
        owner.listView.onRefreshComplete();
        owner.listView.onLoadMoreComplete();
    }
}
