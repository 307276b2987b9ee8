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
        activity.dismissLoadingDialog();
    }

    @Override
    public void onStart() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(String s, JSONObject jsonobject) {
        // Assumes a non-null body.
        JSONObject data = jsonobject.optJSONObject("Data");
        if (data != null) {
            JSONArray array = data.optJSONArray("CartItemArray");
            Object obj = null;
            // A missing "CartItemArray" still calls access$2200, with a null list.
            if (array != null)
                obj = GoodsInfoActivity.access$2300(activity, array);
            GoodsInfoActivity.access$2200(activity, ((List) (obj)));
        }
    }
}
