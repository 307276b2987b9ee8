/*
 * Banner tap handler that opens ImagePreviewActivity, passing the tapped index and the full image
 * URL array the listener was built with.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.view.banner.BannerItemClickListener;

class GoodsDetailBannerClickListener implements BannerItemClickListener {
    final GoodsDetailActivity activity;
    private final String[] imageUrls;

    GoodsDetailBannerClickListener(GoodsDetailActivity activity, String astring[]) {
        this.activity = activity;
        imageUrls = astring;
    }

    @Override
    public void onItemClick(int i) {
        ImagePreviewActivity.start(activity, i, imageUrls);
    }
}
