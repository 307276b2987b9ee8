/*
 * Opens the order detail screen for the tapped row of a GoodsListFragment, reading that fragment's
 * goodsList and activity reference directly. Taps on positions outside the loaded list, or when
 * the reference yields no activity, are ignored.
 */
package com.mideto.weishangmother.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.mideto.weishangmother.activity.BaseFragmentActivity;
import com.mideto.weishangmother.bean.Order;

class GoodsItemClickListener implements AdapterView.OnItemClickListener {
    final GoodsListFragment owner;
    GoodsItemClickListener(GoodsListFragment owner){
        this.owner = owner;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Guards against positions at or past the number of loaded orders.
        if(owner.goodsList != null && owner.goodsList.size() > position){
            BaseFragmentActivity mActivity = owner.activityRef.get();
            if(mActivity != null){
                Order bean = owner.goodsList.get(position);
                String orderId = bean.getOrderId();
                mActivity.openOrderDetail(orderId);
            }
        }
    }
}
