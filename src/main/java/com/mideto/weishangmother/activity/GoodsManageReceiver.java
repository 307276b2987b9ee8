/*
 * Broadcast receiver for goods status changes. A put-up action refreshes the first page fragment
 * and a put-down action refreshes the second. A delete action calls notifyDataSetChanged on the
 * activity's pager adapter.
 */
package com.mideto.weishangmother.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mideto.weishangmother.fragment.GoodsListFragment3;

class GoodsManageReceiver extends BroadcastReceiver {
   final GoodsMangeActivity activity;


    GoodsManageReceiver(GoodsMangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String s = intent.getAction();
        if ("com.mideto.action.putup".equals(s)) {
            // Refreshes happen only when exactly two fragments are held, which keeps the get(0)
            // and get(1) indices valid. Each fragment is cast to GoodsListFragment3.
            if (activity.pageFragments != null && activity.pageFragments.size() == 2)
                ((GoodsListFragment3) activity.pageFragments.get(0)).onRefresh();
        } else
            if ("com.mideto.action.putDown".equals(s)) {
                if (activity.pageFragments != null && activity.pageFragments.size() == 2)
                    ((GoodsListFragment3) activity.pageFragments.get(1)).onRefresh();
            } else
                if ("com.mideto.weishangmother.delete.goods".equals(s))
                   activity.pagerAdapter.notifyDataSetChanged();

    }
}
