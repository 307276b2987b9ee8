/*
 * Fetches the next notice page: pageIndex rises by one before loadMessages(false), so the data
 * callback appends and rolls the index back if the request fails.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.lib.pull.OnLoadMoreListener;

class MessageListLoadMoreListener implements OnLoadMoreListener {

    private final MessageListActivity activity;

    MessageListLoadMoreListener(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.pageIndex++;
        activity.loadMessages(false);

    }
}
