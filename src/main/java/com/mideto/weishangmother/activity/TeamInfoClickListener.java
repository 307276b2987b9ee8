/*
 * Opens the team-info help page through TeamMemActivity.shareOtherPage, with the title_team_info
 * string as title and a fixed help address.
 */
package com.mideto.weishangmother.activity;

import android.view.View;

import com.mideto.weishangmother.R;

class TeamInfoClickListener implements View.OnClickListener {
    final TeamMemActivity activity;
    TeamInfoClickListener(TeamMemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.shareOtherPage(activity.getString(R.string.title_team_info), "http://www.help.example/wsite/whelp/id/84");
    }
}
