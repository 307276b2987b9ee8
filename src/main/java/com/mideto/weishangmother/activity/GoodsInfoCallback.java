/*
 * Callback that loads the cart items for the goods info screen. The default waiting indicator
 * covers the request and failures are toasted. On success, the "CartItemArray" under "Data" is
 * parsed by parseSupplies and displayed through showRemarks.
 */
package com.mideto.weishangmother.activity;

import java.util.List;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONArray;
import org.json.JSONObject;

class GoodsInfoCallback implements ResponseCallback {
    final GoodsInfoActivity activity;

    GoodsInfoCallback(GoodsInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String message) {
        MessageUtil.showShortToastText(message);
    }

    @Override
    public void onFinish() {
        activity.hideWaiting();
    }

    @Override
    public void onStart() {
        activity.showDefaultWaiting();
    }

    @Override
    public void onSuccess(String s, JSONObject jsonobject) {
        JSONObject data = jsonobject.optJSONObject("Data");
        // Without a "Data" object, showRemarks is not called at all.
        if (data != null) {
            JSONArray array = data.optJSONArray("CartItemArray");
            Object obj = null;
            // A missing "CartItemArray" still calls showRemarks, with a null list.
            if (array != null)
                obj = activity.parseSupplies(array);
            activity.showRemarks(((List) (obj)));
        }
    }
}
