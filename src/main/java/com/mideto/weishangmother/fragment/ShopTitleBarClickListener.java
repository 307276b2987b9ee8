/*
 * Opens the shop QR code screen through the host activity when the right icon of ShopFragment's
 * title bar is tapped; the host must be a BaseFragmentActivity.
 */
package com.mideto.weishangmother.fragment;

import android.view.View;

import com.mideto.weishangmother.activity.BaseFragmentActivity;

class ShopTitleBarClickListener implements View.OnClickListener {
    final ShopFragment owner;
    ShopTitleBarClickListener(ShopFragment owner){
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        BaseFragmentActivity mActivity = (BaseFragmentActivity) owner.getActivity();
        mActivity.openShopQRcode();
    }
}
