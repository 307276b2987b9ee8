/*
 * Merges one page of bills into the bill activity's shared pageResult. The activity's pageIndex
 * picks the path: page 1 replaces the list and later pages append to it, and a failure rolls back
 * a later page and shows the network error view. ApiResult is used raw here, so the data is cast
 * to ArrayList at each use.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.ApiResult;
import com.mideto.weishangmother.util.ResponseParser;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONObject;

class MyBillDataCallback implements ResponseCallback {

    private final MyBillActivity activity;

    MyBillDataCallback(MyBillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // The waiting style follows the activity's refreshing flag as it stands when the request
        // starts.
        activity.showWaiting(activity.refreshing);
    }

    @Override
    public void onFinish() {
        activity.listView.onRefreshComplete();
        activity.listView.onLoadMoreComplete();
        activity.hideWaiting();
    }

    @Override
    public void onSuccess(String result, JSONObject response) {
        ApiResult page = ResponseParser.parseBillPage(response);
        if (activity.pageIndex == 1) {
            // The casts require the parsed data to be an ArrayList; a missing or empty first page
            // shows the empty view instead.
            if (page == null || page.data == null || ((ArrayList) page.data).isEmpty()) {
                activity.showEmpty();
                return;
            }
            if (activity.pageResult == null) {
                // The first successful page is kept as pageResult itself; later page-1 loads clear
                // and refill that same list in place.
                activity.pageResult = page;
            } else {
                ((ArrayList) activity.pageResult.data).clear();
                ((ArrayList) activity.pageResult.data).addAll((Collection) page.data);
            }
            activity.onBillsLoaded(activity.pageResult);
        } else if (activity.pageIndex > 1) {
            if (page == null || page.data == null || ((ArrayList) page.data).isEmpty()) {
                activity.listView.setHasMoreData(false);
                return;
            }
            // A returned pageNum below the requested index ends paging. For example, a request for
            // page 5 that returns pageNum 4 turns off load more and appends nothing.
            if (page == null || page.pageNum < activity.pageIndex) {
                activity.listView.setHasMoreData(false);
                return;
            }
            ((ArrayList) activity.pageResult.data).addAll((Collection) page.data);
            activity.onBillsLoaded(activity.pageResult);
        }
        // Both the replace path and the append path finish by giving the merged list to the
        // activity.
        activity.setBills((ArrayList) activity.pageResult.data);
    }

    @Override
    public void onFailure(String error) {
        // Stepping back after a failed later page makes the next load-more request the same page
        // again; page 1 stays at 1.
        if (activity.pageIndex > 1) {
            activity.pageIndex--;
        }
        activity.showNetworkError();
    }
}
