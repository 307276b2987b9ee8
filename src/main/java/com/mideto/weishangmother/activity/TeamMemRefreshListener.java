/*
 * Pull-to-refresh resets paging to page 1 and reloads, so TeamMemLoadCallback replaces the member
 * list instead of appending to it.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.lib.pull.PullToRefreshBase;

class TeamMemRefreshListener implements PullToRefreshBase.OnRefreshListener {
    final TeamMemActivity activity;
    TeamMemRefreshListener(TeamMemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.page = 1;
        activity.loadMembers(false);
    }
}
