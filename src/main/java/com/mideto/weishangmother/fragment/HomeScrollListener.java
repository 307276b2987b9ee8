/*
 * Feeds the home title fade. While the header is the first visible row, minus its top goes to
 * updateTitleAlpha, so a top of -120 sends 120. An empty list sends 0, and once the header is off
 * screen no update is made.
 */
package com.mideto.weishangmother.fragment;

import android.view.View;
import android.widget.AbsListView;

class HomeScrollListener implements AbsListView.OnScrollListener {

    final HomeFragment owner;

    HomeScrollListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        View v = view.getChildAt(0);
        if (v == null) {
            owner.updateTitleAlpha(0);
        } else if (firstVisibleItem == 0) {
            owner.updateTitleAlpha(-v.getTop());
        }
    }
}
