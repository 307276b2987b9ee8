/*
 * Applies a confirmed quantity change to one cart item in ShoppingCartActivity. The server answer
 * is not read. On success the new count is worked out from type and delta, the cart goods count
 * and the item are updated, and the total is broadcast. The list and price total are then
 * refreshed, while a failure only toasts and redraws the list.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.bean.GoodsBean;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.util.LogUtil;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

/**
 * 商品数量变更回调
 */
class CartQuantityCallback implements ResponseCallback {
    final ShoppingCartActivity activity;
    private final GoodsBean item;
    /**
     * Type 0 subtracts delta from the current buy count, 1 adds it, and any other value keeps the
     * count unchanged.
     */
    private final int type;
    private final int delta;
    CartQuantityCallback(ShoppingCartActivity activity, GoodsBean item, int type, int delta) {
        this.activity = activity;
        this.item = item;
        this.type = type;
        this.delta = delta;
    }

    @Override
    public void onSuccess(String statusCode, JSONObject obj) {
        int amount = item.getBuyNum();
        switch (type) {
            case 0:
                amount = item.getBuyNum() - delta;
                break;
            case 1:
                amount = item.getBuyNum() + delta;
                break;
            default:
                break;
        }
        LogUtil.debug("当前购物车数量--" + amount);
        // The cart total moves by this item's change, and the total is what is broadcast.
        activity.cartData.setGoodsCount(activity.cartData.getGoodsCount() + amount - item.getBuyNum());
        // The item is updated after the cart total because the total needs the old buy count. With
        // 3 bought, type 1 and delta 2, the total rises by 5 - 3 = 2, and only then does the item
        // become 5.
        item.setBuyNum(amount);
        activity.sendCartCountBroadcast(activity.cartData.getGoodsCount());
        if (null != activity.cartAdapter) {
            activity.cartAdapter.notifyDataSetChanged();
        }
        activity.refreshTotal();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onFailure(String errorMsg) {
        MessageUtil.showShortToastText(errorMsg);
        // On failure the item's buy count is left as it was and only the list is redrawn.
        if (null != activity.cartAdapter) {
            activity.cartAdapter.notifyDataSetChanged();
        }
    }
}
