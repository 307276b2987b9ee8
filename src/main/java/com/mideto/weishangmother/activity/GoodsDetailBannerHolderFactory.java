/*
 * Supplies a new BannerImageHolder typed for String items on each createHolder call. The stored
 * activity reference is not read here.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.fragment.BannerImageHolder;
import com.mideto.weishangmother.view.banner.BannerHolderFactory;

class GoodsDetailBannerHolderFactory implements BannerHolderFactory {
    final GoodsDetailActivity activity;

    GoodsDetailBannerHolderFactory(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public BannerImageHolder<String> createHolder() {
        return new BannerImageHolder<>();
    }
}
