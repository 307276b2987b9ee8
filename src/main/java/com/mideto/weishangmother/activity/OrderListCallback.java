/*
 * Merges one page of a client's orders into ClientOrderListActivity, which owns pageNo, the
 * accumulated orderResult and the pull list view. Page 1 replaces the list or shows the empty
 * state, and later pages append or mark the list as exhausted. The progress bar appears only when
 * the activity's isRefresh is set.
 */
package com.mideto.weishangmother.activity;

import android.view.View;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.ApiResult;
import com.mideto.weishangmother.bean.Order;
import com.mideto.weishangmother.util.ResponseParser;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

import java.util.ArrayList;

class OrderListCallback implements ResponseCallback {
    final ClientOrderListActivity activity;

    OrderListCallback(ClientOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        if (activity.isRefresh) {
            activity.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccess(String tag, JSONObject result) {
        ApiResult<ArrayList<Order>> apiResult = ResponseParser.parseOrderPage(result);

        if (activity.pageNo == 1) {
            if (apiResult == null || apiResult.data == null || apiResult.data.isEmpty()) {
                activity.showEmpty();
                return;
            }

            // The first page's ApiResult object is kept, and later first pages only swap its data,
            // so OrderListItemClickListener indexes the same list that is shown.
            if (activity.orderResult == null) {
                activity.orderResult = apiResult;
            } else {
                activity.orderResult.data.clear();
                activity.orderResult.data.addAll(apiResult.data);
            }

            activity.showOrders(activity.orderResult.data);
        } else if (activity.pageNo > 1) {
            if (apiResult == null || apiResult.data == null || apiResult.data.isEmpty()) {
                activity.listView.setHasMoreData(false);
                return;
            }

            // If the server returns an earlier page than requested, e.g. page 2 for a request of
            // page 3, nothing is appended and the summary is not updated.
            if (apiResult == null || apiResult.pageNum < activity.pageNo) {
                activity.listView.setHasMoreData(false);
                return;
            }

            activity.orderResult.data.addAll(apiResult.data);
            activity.showOrders(activity.orderResult.data);
        }

        // Reached only after a page was shown or appended; the summary receives the whole
        // ApiResult, not just the list.
        activity.showSummary(activity.orderResult);
    }

    @Override
    public void onFailure(String msg) {
        // A failed later page steps pageNo back so the next load-more asks for the same page
        // again; a failed first page keeps the old list.
        if (activity.pageNo > 1) {
            activity.pageNo--;
        }
        MessageUtil.showShortToastText(msg);
    }

    @Override
    public void onFinish() {
        if (activity.isRefresh) {
            activity.progressBar.setVisibility(View.GONE);
        }

        activity.listView.onRefreshComplete();
        activity.listView.onLoadMoreComplete();
    }
}
