/*
 * Requests the next page of team members. page is incremented before loadMembers(false), and
 * TeamMemLoadCallback steps it back if that load fails.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.lib.pull.OnLoadMoreListener;

class TeamMemLoadMoreListener implements OnLoadMoreListener {
    final TeamMemActivity activity;
    TeamMemLoadMoreListener(TeamMemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.page += 1;
        activity.loadMembers(false);
    }
}
