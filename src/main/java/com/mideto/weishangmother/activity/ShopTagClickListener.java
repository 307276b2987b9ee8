/*
 * Opens the activity's picture dialog with argument 2 when the image item view it belongs to is
 * clicked, reaching the activity through that view.
 */
package com.mideto.weishangmother.activity;

import android.view.View;

class ShopTagClickListener implements View.OnClickListener {
    final ShopSettingActivity.ImageItemView tagView;
    ShopTagClickListener(ShopSettingActivity.ImageItemView tagView) {
        this.tagView = tagView;
    }

    @Override
    public void onClick(View v) {
        tagView.activity.showPictureDialog(2);
    }
}
