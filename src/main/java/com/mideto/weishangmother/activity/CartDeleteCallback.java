/*
 * Completes a goods-removal request from ShoppingCartActivity, with the goods and its shop-group
 * position captured at construction. On success the activity's lastChangeType picks what follows.
 * Type 1 removes the goods from the local cart and republishes it; type 2 either shows the empty
 * state or calls loadCart(false). The waiting view wraps the call and failures only toast.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.bean.GoodsBean;
import com.mideto.weishangmother.bean.ShopGroup;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.view.MessageUtil;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 商品删除回调
 */
class CartDeleteCallback implements ResponseCallback {
    final ShoppingCartActivity activity;
    /**
     * Index of the ShopGroup in cartData's group list that holds item.
     */
    private final int position;
    private final GoodsBean item;

    CartDeleteCallback(ShoppingCartActivity activity, int position, GoodsBean item) {
        this.activity = activity;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onStart() {
        activity.showDefaultWaiting();
    }

    @Override
    public void onFinish() {
        activity.hideWaiting();
    }

    @Override
    public void onSuccess(String statusCode, JSONObject obj) {
        // lastChangeType is read when the response arrives, not at construction, so it must still
        // hold this request's type by then.
        switch (activity.lastChangeType) {
            case 1:
                if (null != activity.cartData) {
                    ArrayList<ShopGroup> groups = activity.cartData.getShopGroups();
                    // The bounds check keeps a stale position from throwing; when it is out of
                    // range the goods count below is still reduced.
                    if (null != groups && groups.size() > position) {
                        ShopGroup group = groups.get(position);
                        if (null != group) {
                            ArrayList<GoodsBean> goods = group.getGoods();
                            if (null != goods) {
                                goods.remove(item);
                                // A shop with no goods left is dropped, so every group after
                                // position shifts down by one.
                                if (goods.isEmpty()) {
                                    groups.remove(position);
                                }
                            }
                        }
                    }
                    // The count broadcast by updateCart drops by the removed goods.
                    activity.cartData.setGoodsCount(activity.cartData.getGoodsCount() - item.getBuyNum());
                    // Replaces the groups with the result of getFilteredShopGroups before
                    // updateCart redraws from cartData.
                    activity.cartData.setShopGroups(activity.cartData.getFilteredShopGroups());
                }
                activity.updateCart(activity.cartData);
                MessageUtil.showShortToastText("商品删除成功！");

                break;
            case 2:
                // With no adapter or an empty one the empty cart is shown; otherwise
                // loadCart(false) is called.
                if (null == activity.cartAdapter || activity.cartAdapter.isEmpty()) {
                    activity.showEmptyState();
                } else {
                    activity.loadCart(false);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onFailure(String errorMsg) {
        MessageUtil.showShortToastText(errorMsg);
    }
}
