/*
 * On load-more, advances the activity's page number and requests that page with refresh false; a
 * failed request steps the number back.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.lib.pull.OnLoadMoreListener;

class ClientSearchLoadMoreListener implements OnLoadMoreListener {
    final ClientSearchActivity activity;

    ClientSearchLoadMoreListener(ClientSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.pageNum++;
        activity.requestSearch(false);
    }
}
