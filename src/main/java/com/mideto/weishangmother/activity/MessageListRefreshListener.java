/*
 * Pull-to-refresh resets pageIndex to 1 before loading, which sends the data callback down its
 * replace-the-list path instead of appending.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.lib.pull.PullToRefreshBase;

class MessageListRefreshListener implements PullToRefreshBase.OnRefreshListener {

    private final MessageListActivity activity;

    MessageListRefreshListener(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageIndex = 1;
        activity.loadMessages(false);
    }
}
