/*
 * Merges one page of notices into the message list activity's shared pageResult and list. The
 * activity's pageIndex picks the path: page 1 replaces the list and higher pages append to it. The
 * refresh and load-more listeners set pageIndex before each request, and this callback rolls it
 * back when a later page fails.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.ApiResult;
import com.mideto.weishangmother.bean.MessageBean;
import com.mideto.weishangmother.util.ResponseParser;

import java.util.ArrayList;

import org.json.JSONObject;

class MessageListDataCallback implements ResponseCallback {

    private final MessageListActivity activity;
    private final Boolean refresh;

    MessageListDataCallback(MessageListActivity activity, Boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(String result, JSONObject response) {
        ApiResult<ArrayList<MessageBean>> page = ResponseParser.parseNoticePage(response);
        // On page 1, a missing or empty page shows the empty view. Otherwise the existing list is
        // cleared and refilled in place, so pageResult keeps the same list instance.
        if (activity.pageIndex == 1) {
            if (page == null || page.data == null || page.data.isEmpty()) {
                activity.showEmpty();
                return;
            }
            if (activity.pageResult == null) {
                activity.pageResult = page;
            } else {
                activity.pageResult.data.clear();
                activity.pageResult.data.addAll(page.data);
            }
            activity.onMessagesLoaded(activity.pageResult);
        } else if (activity.pageIndex > 1) {
            if (page == null || page.data == null || page.data.isEmpty()) {
                activity.listView.setHasMoreData(false);
                return;
            }
            // A returned page number below the one asked for ends paging. For example, asking for
            // page 4 and getting pageNum 3 turns off load more and appends nothing.
            if (page == null || page.pageNum < activity.pageIndex) {
                activity.listView.setHasMoreData(false);
                return;
            }
            activity.pageResult.data.addAll(page.data);
            activity.onMessagesLoaded(activity.pageResult);
        }
        // Both the replace path and the append path hand the merged list to the activity.
        activity.setMessages(activity.pageResult.data);
    }

    @Override
    public void onStart() {
        activity.showWaiting(refresh);
    }

    @Override
    public void onFinish() {
        activity.listView.onRefreshComplete();
        activity.listView.onLoadMoreComplete();
        activity.hideWaiting();
    }

    @Override
    public void onFailure(String error) {
        // Undoing the load-more increment makes the next load-more ask for the same page again.
        // For example, a failed page 3 puts pageIndex back to 2, and page 1 is never decremented.
        if (activity.pageIndex > 1) {
            activity.pageIndex--;
        }
        activity.showEmpty();
    }
}
