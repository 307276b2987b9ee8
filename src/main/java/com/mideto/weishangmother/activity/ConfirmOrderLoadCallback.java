/*
 * Fills the order confirmation screen from the "Data" object of the load response: the receiver,
 * the goods images, the goods total and the freight. calculateOrderPrice is called last, after
 * goodsPrice and freightCost have been set. Nothing is updated when "Data" is missing.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.ReceiverInfo;
import com.mideto.weishangmother.util.PriceFormatter;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

class ConfirmOrderLoadCallback implements ResponseCallback {
    final ConfirmOrderActivity activity;

    ConfirmOrderLoadCallback(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, JSONObject result) {
        JSONObject jsonObject = result.optJSONObject("Data");
        if (jsonObject != null) {
            JSONObject receiverInfo = jsonObject.optJSONObject("ReceiverInfo");

            // A missing "IsContainAbroad" defaults to "0"; the flag is kept as a string on the
            // activity.
            activity.idCardRequiredFlag = jsonObject.optString("IsContainAbroad", "0");

            ReceiverInfo receiverBean = null;
            if (receiverInfo != null) {
                receiverBean = activity.parseReceiver(receiverInfo);
            }
            // showReceiver and showGoodsImages are called with null when the response has no
            // receiver object or no goods array.
            activity.showReceiver(receiverBean);

            JSONArray array = jsonObject.optJSONArray("PayOffGoodsArray");
            ArrayList orderBeans = null;
            if (array != null) {
                orderBeans = activity.parseGoods(array);
            }
            activity.showGoodsImages(orderBeans);

            // Prices arrive as strings and are parsed to double before formatting; a missing key
            // falls back to "0.00", so an absent freight counts as zero.
            activity.goodsPrice = PriceFormatter.format(Double.parseDouble(jsonObject.optString("PayOffAmountPrice", "0.00")));
            activity.setGoodsTotal(activity.goodsPrice);
            activity.freightCost = PriceFormatter.format(Double.parseDouble(jsonObject.optString("FreightPrice", "0.00")));
            activity.setFreight(activity.freightCost);

            activity.calculateOrderPrice();
        }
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
    public void onFailure(String msg) {
        MessageUtil.showShortToastText(msg);
    }
}
