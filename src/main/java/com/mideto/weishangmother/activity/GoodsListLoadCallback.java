/*
 * Handles one page of the goods list request and merges it into the activity's goodsPage. Page one
 * replaces the shown goods, or shows the empty view if there are none. Later pages are appended
 * until a page comes back empty or the server's pageNum falls below the requested index. A failure
 * toasts, shows the network error and undoes a load-more increment. Every request ends by stopping
 * both pull indicators and the waiting view.
 */
package com.mideto.weishangmother.activity;

import java.util.ArrayList;

import org.json.JSONObject;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.ApiResult;
import com.mideto.weishangmother.bean.GoodsBean;
import com.mideto.weishangmother.util.ResponseParser;
import com.mideto.weishangmother.view.MessageUtil;

class GoodsListLoadCallback implements ResponseCallback {
    final GoodsListActivity activity;

    GoodsListLoadCallback(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String message) {
        // Stepping pageIndex back means the next load-more asks for the same page again. Page one
        // is never lowered.
        if (activity.pageIndex > 1) {
            activity.pageIndex--;
        }
        MessageUtil.showShortToastText(message);
        activity.showNetworkError();
    }

    @Override
    public void onFinish() {
        activity.listView.onLoadMoreComplete();
        activity.listView.onRefreshComplete();
        activity.hideWaiting();
    }

    @Override
    public void onStart() {
        activity.showWaiting(activity.refreshing);
    }

    @Override
    public void onSuccess(String s, JSONObject jsonobject) {
        ApiResult<ArrayList<GoodsBean>> apiresult = ResponseParser.parseProductPage(jsonobject);
        if (activity.pageIndex == 1) {
            if (apiresult == null || apiresult.data == null || apiresult.data.isEmpty()) {
                activity.showEmptyView();
                return;
            }
            // On refresh the existing goodsPage object is kept and only its list contents are
            // swapped.
            if (activity.goodsPage == null)
                activity.goodsPage = apiresult;
            else {
                activity.goodsPage.data.clear();
                activity.goodsPage.data.addAll(apiresult.data);
            }
            activity.onGoodsResult(activity.goodsPage);
        } else if (activity.pageIndex > 1) {
            if (apiresult == null || apiresult.data == null || apiresult.data.isEmpty()) {
                activity.listView.setHasMoreData(false);
                return;
            }
            // Example: asking for page 3 when the response reports pageNum 2 means there is no
            // third page. Loading stops, and nothing is appended.
            if (apiresult == null || apiresult.pageNum < activity.pageIndex) {
                activity.listView.setHasMoreData(false);
                return;
            }
            if (activity.goodsPage == null) {
                activity.goodsPage = new ApiResult<>();
                activity.goodsPage.data = new ArrayList<>();
            }
            activity.goodsPage.data.addAll(apiresult.data);
            activity.onGoodsResult(activity.goodsPage);
        }
        activity.setGoodsList((ArrayList) activity.goodsPage.data);
    }
}
