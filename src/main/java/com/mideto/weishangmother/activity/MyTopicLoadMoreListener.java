/*
 * Fetches the next topic page: pageIndex rises by one before requestTopics(false) runs, so the
 * request asks for the following page.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.lib.pull.OnLoadMoreListener;

class MyTopicLoadMoreListener implements OnLoadMoreListener {

    private final MyTopicActivity activity;

    MyTopicLoadMoreListener(MyTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.pageIndex++;
        activity.requestTopics(false);
    }
}
