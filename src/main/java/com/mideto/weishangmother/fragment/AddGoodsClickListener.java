/*
 * Handles the add-goods button of GoodsManageFragment by switching the host MainActivity to tab 1.
 * The host activity must be a MainActivity, or the cast fails.
 */
package com.mideto.weishangmother.fragment;

import android.view.View;

import com.mideto.weishangmother.activity.MainActivity;

/**
 * 增加商品点击事件
 */
class AddGoodsClickListener implements View.OnClickListener {
    final GoodsManageFragment owner;

    AddGoodsClickListener(GoodsManageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) owner.getActivity()).selectTab(1);
    }
}
