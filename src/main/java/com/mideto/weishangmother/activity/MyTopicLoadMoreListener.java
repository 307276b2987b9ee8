package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.lib.pull.a_2;

/**
 * Advances pageIndex by one before loading, so the next page of topics is requested.
 */
class MyTopicLoadMoreListener implements a_2 {

    private final MyTopicActivity activity;

    MyTopicLoadMoreListener(MyTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b_() {
        activity.pageIndex++;
        activity.loadTopics(false);
    }
}
