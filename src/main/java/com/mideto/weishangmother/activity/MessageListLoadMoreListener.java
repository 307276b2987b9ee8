package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.lib.pull.a_2;

/**
 * Advances pageIndex before loading, so the data callback appends the next page.
 */
class MessageListLoadMoreListener implements a_2 {

    private final MessageListActivity activity;

    MessageListLoadMoreListener(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b_() {
        activity.pageIndex++;
        activity.loadMessages(false);

    }
}
