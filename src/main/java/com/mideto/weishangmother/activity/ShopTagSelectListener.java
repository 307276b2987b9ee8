/*
 * Marks one image in ShopSettingActivity's horizontal strip as chosen. The previously selected
 * view is unchecked and the tapped one checked. Its position and view are recorded, and its
 * getHeadTrueUrl value becomes coverId.
 */
package com.mideto.weishangmother.activity;

import android.view.View;

import com.mideto.weishangmother.bean.ChangeImageBean;
import com.mideto.weishangmother.view.MyHorizontalScrollView;

import java.util.ArrayList;

class ShopTagSelectListener implements MyHorizontalScrollView.OnItemClickListener {
    final ShopSettingActivity activity;
    /**
     * Raw list indexed by strip position; each element must be a ChangeImageBean or the cast below
     * throws.
     */
    private final ArrayList beans;
    ShopTagSelectListener(ShopSettingActivity activity, ArrayList beans) {
        this.activity = activity;
        this.beans = beans;
    }

    @Override
    public void onItemClick(View view, int pos) {
        activity.isUploading = true;
        if (null != activity.selectedView) {
            activity.selectedView.setChecked(false);
        }
        ((ShopSettingActivity.ImageItemView) view).setChecked(true);
        activity.selectedPosition = pos;
        activity.selectedView = (ShopSettingActivity.ImageItemView) view;
        activity.coverId = ((ChangeImageBean) beans.get(pos)).getHeadTrueUrl();
    }
}
