/*
 * Processes one page of managed goods for GoodsListFragment3 and drives its progress and pull
 * indicators. onSuccess parses the response and, depending on the owner's page, replaces goodsList
 * on page 1 or appends to it on later pages, then passes it to showGoodsList. onFailure rolls back
 * page and shows the error view, and onFinish ends both the refresh and load-more indicators.
 */
package com.mideto.weishangmother.fragment;

import android.view.View;

import java.util.ArrayList;

import org.json.JSONObject;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.GoodsBean;
import com.mideto.weishangmother.util.ResponseParser;

class GoodsLoadCallback2 implements ResponseCallback {
    final GoodsListFragment3 owner;

    GoodsLoadCallback2(GoodsListFragment3 owner2) {
        this.owner = owner2;
    }

    @Override
    public void onStart() {
        if (this.owner.loadingMore) {
            this.owner.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccess(String info, JSONObject result) {
        ArrayList<GoodsBean> goodsList = ResponseParser.parseProductList(result);
        if (this.owner.page == 1) {
            // A first page with no items clears the list and the adapter, so rows from an earlier
            // load do not remain, and then shows the empty view.
            if (goodsList == null || goodsList.isEmpty()) {
                this.owner.goodsList.clear();
                this.owner.adapter.clearGoods();
                this.owner.showEmptyView();
                return;
            }
            this.owner.goodsList.clear();
            this.owner.goodsList.addAll(goodsList);
            this.owner.showGoodsList(this.owner.goodsList);
        } else if (this.owner.page > 1) {
            // An empty later page only calls listView.setHasMoreData(false). page keeps its value and nothing
            // is appended.
            if (goodsList == null || goodsList.isEmpty()) {
                this.owner.listView.setHasMoreData(false);
                return;
            } else {
                this.owner.goodsList.addAll(goodsList);
                this.owner.showGoodsList(this.owner.goodsList);
            }
        }
    }

    @Override
    public void onFailure(String error) {
        // Only later pages are rolled back, so the next onLoadMore retries the same page. For
        // example, if page 3 fails, page becomes 2 and the next load-more requests 3 again. Page 1
        // stays 1.
        if (this.owner.page > 1) {
            this.owner.page--;
        }
        this.owner.showNetworkError();
    }

    @Override
    public void onFinish() {
        if (this.owner.loadingMore) {
            // The bar is hidden only when onStart showed it, with both checks reading loadingMore.
            this.owner.progressBar.setVisibility(View.GONE);
        }
        if (this.owner.listView != null) {
            // Both indicators are ended whichever kind of request was made.
            this.owner.listView.onRefreshComplete();
            this.owner.listView.onLoadMoreComplete();
        }
    }
}
