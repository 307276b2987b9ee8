/*
 * Merges one page of client search results into ClientSearchActivity, which owns the page number,
 * the accumulated result list and the pull list view. Page 1 replaces the list or shows the empty
 * state, and later pages append or mark the list as exhausted. onFinish ends both the refresh and
 * the load-more animations, so either gesture can fire again.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.ApiResult;
import com.mideto.weishangmother.bean.SpecBean;
import com.mideto.weishangmother.util.ResponseParser;

import org.json.JSONObject;

import java.util.ArrayList;

class ClientSearchCallback implements ResponseCallback {
    final ClientSearchActivity activity;
    /**
     * Passed to showWaiting in onStart; the keyboard search sends true, while pull-to-refresh and
     * load-more send false.
     */
    private final boolean refresh;

    ClientSearchCallback(ClientSearchActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(String tag, JSONObject result) {
        ApiResult<ArrayList<SpecBean>> apiResult = null;
        try {
            // A parse exception leaves apiResult null, which is then treated like an empty page.
            apiResult = ResponseParser.parseClients(result);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (activity.pageNum == 1) {
            if (apiResult == null || apiResult.data == null || apiResult.data.isEmpty()) {
                activity.showEmpty();
                return;
            }

            // The first successful page keeps the parsed ApiResult object itself; later first
            // pages reuse it and only swap its data, so the same list instance stays shown.
            if (activity.searchResult == null) {
                activity.searchResult = apiResult;
            } else {
                activity.searchResult.data.clear();
                activity.searchResult.data.addAll(apiResult.data);
            }

            activity.showResults(activity.searchResult.data);
        } else if (activity.pageNum > 1) {
            if (apiResult == null || apiResult.data == null || apiResult.data.isEmpty()) {
                activity.listView.setHasMoreData(false);
                return;
            }

            // The server's page number is compared with the requested one; e.g. asking for page 3
            // and getting back page 2 means there are no further pages, so nothing is appended.
            if (apiResult == null || apiResult.pageNum < activity.pageNum) {
                activity.listView.setHasMoreData(false);
            } else {
                activity.searchResult.data.addAll(apiResult.data);
                activity.showResults(activity.searchResult.data);
            }
        }

        // Reached after a first page and after a later page, whether or not it was appended; this
        // response's pageSize goes along with the whole accumulated list.
        activity.addResults(activity.searchResult.data, apiResult.pageSize);
    }

    @Override
    public void onStart() {
        activity.showWaiting(refresh);
    }

    @Override
    public void onFinish() {
        activity.hideWaiting();
        activity.listView.onRefreshComplete();
        activity.listView.onLoadMoreComplete();
    }

    @Override
    public void onFailure(String msg) {
        // A failure on a later page keeps the loaded list and steps the page back; otherwise the
        // empty state is shown without any message.
        if (activity.pageNum > 1) {
            activity.pageNum--;
            return;
        }
        activity.showEmpty();
    }
}
