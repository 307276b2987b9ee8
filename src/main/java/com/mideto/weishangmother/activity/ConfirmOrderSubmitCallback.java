/*
 * On a successful order submission, opens PayOderActivity with the new order number and the
 * activity's total price, then closes the confirmation screen with RESULT_OK.
 */
package com.mideto.weishangmother.activity;

import android.app.Activity;
import android.content.Intent;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

class ConfirmOrderSubmitCallback implements ResponseCallback {
    final ConfirmOrderActivity activity;

    ConfirmOrderSubmitCallback(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, JSONObject result) {
        // Set before onBackPressed so the caller gets RESULT_OK when this screen finishes.
        activity.setResult(Activity.RESULT_OK);
        JSONObject jsonObject = result.optJSONObject("Data");
        String orderNo = jsonObject.optString("OrderNo");
        Intent intent = new Intent(activity, PayOderActivity.class);
        intent.putExtra("extr_order_id", orderNo);
        // totalPrice is turned into text by string concatenation and passed under
        // "extr_order_price".
        intent.putExtra("extr_order_price", activity.totalPrice + "");
        activity.startActivity(intent);
        activity.onBackPressed();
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
