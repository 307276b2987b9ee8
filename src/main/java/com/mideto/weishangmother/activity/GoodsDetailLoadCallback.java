/*
 * Callback that loads one product's details, with the default waiting indicator covering the
 * request. A failure shows the activity's network error view. A success parses the product detail
 * and passes the result to bindGoods.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.ApiResult;
import com.mideto.weishangmother.bean.GoodsBean;
import com.mideto.weishangmother.util.ResponseParser;

import org.json.JSONObject;

class GoodsDetailLoadCallback implements ResponseCallback {
    final GoodsDetailActivity activity;

    GoodsDetailLoadCallback(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String message) {
        // The server's failure message is dropped, and the error view is shown instead of a toast.
        activity.showNetworkError();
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
        ApiResult<GoodsBean> apiresult = ResponseParser.parseProductDetail(jsonobject);
        // The parse result is passed on unchecked. All validation happens in bindGoods.
        activity.bindGoods(apiresult);
    }
}
