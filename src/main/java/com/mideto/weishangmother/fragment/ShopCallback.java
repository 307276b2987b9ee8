/*
 * Response callback that turns the response data into banner OrderBeans through
 * ResponseParser.parseBanners and passes them to the owning HomeFragment's showBanner. Start,
 * failure and finish are ignored.
 */
package com.mideto.weishangmother.fragment;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.OrderBean;
import com.mideto.weishangmother.util.ResponseParser;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 首页轮播图回调
 */
class ShopCallback implements ResponseCallback {

    final HomeFragment owner;

    ShopCallback(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String msg, JSONObject data) {
        ArrayList<OrderBean> banners = ResponseParser.parseBanners(data);
        // With a null parse result, showBanner is not called at all.
        if (banners != null) {
            owner.showBanner(banners);
        }
    }

    @Override
    public void onFailure(String errorMsg) {
    }

    @Override
    public void onFinish() {
    }
}
