/*
 * Pull-to-refresh resets pageIndex to 1 before requestTopics(false), so topics load again from the
 * first page.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.lib.pull.PullToRefreshBase;

class MyTopicRefreshListener implements PullToRefreshBase.OnRefreshListener {

    private final MyTopicActivity activity;

    MyTopicRefreshListener(MyTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageIndex = 1;
        activity.requestTopics(false);
    }
}
