/*
 * Handles the response to one page load of GoodsListFragment2. It replaces the list on page 1 and
 * appends on later pages, choosing by the fragment's pageNo when the response arrives. It also
 * shows and hides the progress bar, ends the pull and load-more animations on finish, and on
 * failure steps pageNo back and shows the error view.
 */
package com.mideto.weishangmother.fragment;

import android.view.View;

import java.util.ArrayList;

import org.json.JSONObject;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.GoodsBean;
import com.mideto.weishangmother.util.ResponseParser;

class GoodsLoadCallback implements ResponseCallback {

    final GoodsListFragment2 fragment;

    private final boolean showLoading;

    GoodsLoadCallback(GoodsListFragment2 fragment, boolean showLoading) {
        this.fragment = fragment;
        this.showLoading = showLoading;
    }

    @Override
    public void onSuccess(String message, JSONObject response) {
        ArrayList<GoodsBean> products = ResponseParser.parseProductList(response);
        // Page 1 with items replaces goodsList. Page 1 with no items empties the list and the
        // adapter and shows the empty view.
        if (fragment.pageNo == 1) {
            if (products != null && !products.isEmpty()) {
                fragment.goodsList.clear();
                fragment.goodsList.addAll(products);
                fragment.onGoodsLoaded(fragment.goodsList);

            } else {
                fragment.goodsList.clear();
                fragment.goodsAdapter.clearGoods();
                fragment.showEmptyView();
            }
        } else if (fragment.pageNo > 1) {
            if (products != null && !products.isEmpty()) {
                fragment.goodsList.addAll(products);
                fragment.onGoodsLoaded(fragment.goodsList);
            } else {
                // An empty later page means the end of the data was reached, so load-more is
                // turned off.
                fragment.listView.setHasMoreData(false);
            }
        }
    }

    @Override
    public void onStart() {
        if (showLoading) {
            fragment.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFinish() {
        if (showLoading) {
            fragment.progressBar.setVisibility(View.GONE);
        }
        // Both animations are ended whichever one started the request.
        if (fragment.listView != null) {
            fragment.listView.onRefreshComplete();
            fragment.listView.onLoadMoreComplete();
        }
    }

    @Override
    public void onFailure(String message) {
        if (fragment.pageNo > 1) {
            // A failed page 3 sets pageNo to 2, so the next load-more asks for page 3 again. Page
            // 1 stays at 1.
            fragment.pageNo--;
        }
        fragment.showNetworkError();
    }
}
