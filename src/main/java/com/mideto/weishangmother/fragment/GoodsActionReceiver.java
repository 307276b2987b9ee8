/*
 * Routes the goods broadcasts that GoodsManageFragment registers for to its pages. The put-up
 * action refreshes the first list tab and the put-down action refreshes the second. The delete
 * action makes the fragment's pager adapter reload its pages. It reads the owner's package-visible
 * tabFragments and pagerAdapter fields directly.
 */
package com.mideto.weishangmother.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 接收广播
 */
class GoodsActionReceiver extends BroadcastReceiver {
    final GoodsManageFragment owner;

    GoodsActionReceiver(GoodsManageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.mideto.action.putup".equals(action)) {
            // Refreshes are skipped unless the list holds exactly two tabs, so both indexes used
            // below exist.
            if (owner.tabFragments == null || owner.tabFragments.size() != 2) {
                return;
            }
            owner.tabFragments.get(0).onRefresh();
        } else if ("com.mideto.action.putDown".equals(action)) {
            if (owner.tabFragments == null || owner.tabFragments.size() != 2) {
                return;
            }
            owner.tabFragments.get(1).onRefresh();
        } else if ("com.mideto.weishangmother.delete.goods".equals(action)) {

            owner.pagerAdapter.notifyDataSetChanged();

        }
    }
}
