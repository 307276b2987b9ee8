/*
 * Loads one page of team members for TeamMemActivity, where the activity's page field names the
 * requested page. Page 1 replaces the kept response data or shows the empty view. Later pages
 * append, or mark the list as having no more data. onFinish ends both the refresh and the
 * load-more indicators, and a failed later page steps page back.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.bean.ApiResult;
import com.mideto.weishangmother.bean.TeamMemBean;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.util.ResponseParser;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

import java.util.ArrayList;

class TeamMemLoadCallback implements ResponseCallback {
    final TeamMemActivity activity;
    /**
     * Passed to showWaiting on start; both listeners in this package that call loadMembers pass
     * false.
     */
    private final boolean isRefresh;
    TeamMemLoadCallback(TeamMemActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onStart() {
        activity.showWaiting(isRefresh);
    }

    @Override
    public void onFinish() {
        activity.refreshList.onRefreshComplete();
        activity.refreshList.onLoadMoreComplete();
        activity.hideWaiting();
    }

    @Override
    public void onSuccess(String statusCode, JSONObject obj) {
        ApiResult<ArrayList<TeamMemBean>> response = ResponseParser.parseTeamPage(obj);
        if (activity.page == 1) {
            if (response == null || response.data == null
                    || response.data.isEmpty()) {
                activity.showEmpty();
                return;
            }
            // The first loaded response object is kept. Later page-1 loads copy their rows into
            // its data list, so the same object stays shared with the activity.
            if (activity.response == null) {
                activity.response = response;
            } else {
                activity.response.data.clear();
                activity.response.data.addAll(response.data);
            }
            activity.onMembersLoaded(activity.response);
        } else if (activity.page > 1) {
            if (response == null || response.data == null
                    || response.data.isEmpty()) {
                activity.refreshList.setHasMoreData(false);
                return;
            }
            // A pageNum below the requested page ends paging without appending; for example, page
            // 3 answered with pageNum 2 sets hasMoreData to false.
            if (response == null || response.pageNum < activity.page) {
                activity.refreshList.setHasMoreData(false);
                return;
            }
            activity.response.data.addAll(response.data);
            activity.onMembersLoaded(activity.response);
        }
        // Both branches that store data fall through to here, which redraws the full accumulated
        // list.
        activity.showMembers(activity.response.data);
    }

    @Override
    public void onFailure(String errorMsg) {
        if (activity.page > 1) {
            // Undoes the increment made by TeamMemLoadMoreListener, so the next load-more asks for
            // the same page; a failure on page 1 leaves page at 1.
            activity.page--;
        }
        MessageUtil.showShortToastText(errorMsg);
    }
}
