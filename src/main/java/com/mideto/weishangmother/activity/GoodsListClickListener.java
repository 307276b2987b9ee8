/*
 * Click handler that forwards each tap to the goods list activity's openSearch, ignoring which
 * view was clicked.
 */
package com.mideto.weishangmother.activity;

import android.view.View;

class GoodsListClickListener implements android.view.View.OnClickListener {
    final GoodsListActivity activity;

    GoodsListClickListener(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openSearch();
    }
}
