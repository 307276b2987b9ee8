/*
 * Merges one page of clients into the client activity's shared pageResult. The activity's
 * pageIndex picks the path: page 1 replaces the list and later pages append to it, and a failure
 * rolls back a later page and toasts the error. The refresh and load-more listeners set pageIndex
 * before each request.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.ApiResult;
import com.mideto.weishangmother.bean.SpecBean;
import com.mideto.weishangmother.util.LogUtil;
import com.mideto.weishangmother.util.ResponseParser;
import com.mideto.weishangmother.view.MessageUtil;

import java.util.ArrayList;

import org.json.JSONObject;

class MyClientDataCallback implements ResponseCallback {

    private final MyClientActivity activity;
    /**
     * Passed to showWaiting when the request starts; the refresh and load-more listeners set it
     * through loadClients.
     */
    private final boolean showProgress;

    MyClientDataCallback(MyClientActivity activity, boolean showProgress) {
        this.activity = activity;
        this.showProgress = showProgress;
    }

    @Override
    public void onStart() {
        activity.showWaiting(showProgress);
    }

    @Override
    public void onFinish() {
        activity.listView.onRefreshComplete();
        activity.listView.onLoadMoreComplete();
        activity.hideWaiting();
    }

    @Override
    public void onSuccess(String result, JSONObject response) {
        LogUtil.info("我的客户连接成功");
        ApiResult<ArrayList<SpecBean>> page = null;
        // A parsing exception is printed and leaves page null, which then follows the empty-view
        // path on page 1 or the no-more-data path later.
        try {
            page = ResponseParser.parseClients(response);
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (activity.pageIndex == 1) {
            if (page == null || page.data == null || page.data.isEmpty()) {
                activity.showEmpty();
                return;
            }
            // The first page becomes pageResult itself; later page-1 loads clear and refill that
            // list in place, so the list instance never changes.
            if (activity.pageResult == null) {
                activity.pageResult = page;
            } else {
                activity.pageResult.data.clear();
                activity.pageResult.data.addAll(page.data);
            }
            activity.onClientsLoaded(activity.pageResult);
        } else if (activity.pageIndex > 1) {
            if (page == null || page.data == null || page.data.isEmpty()) {
                activity.listView.setHasMoreData(false);
                return;
            }
            // A returned pageNum below the requested index ends paging. For example, asking for
            // page 3 and getting pageNum 2 turns off load more.
            if (page == null || page.pageNum < activity.pageIndex) {
                activity.listView.setHasMoreData(false);
                return;
            }
            activity.pageResult.data.addAll(page.data);
            activity.onClientsLoaded(activity.pageResult);
        }
        // pageSize comes from the page just received, not from the merged list; for example, a
        // second page of 20 merged onto 20 earlier clients passes a 40-item list with pageSize 20.
        activity.setClients(activity.pageResult.data, page.pageSize);
    }

    @Override
    public void onFailure(String error) {
        // Undoing the increment lets the next load-more ask for the same page; page 1 is not
        // decremented.
        if (activity.pageIndex > 1) {
            activity.pageIndex--;
        }
        MessageUtil.showShortToastText(error);
    }
}
