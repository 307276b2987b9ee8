/*
 * Drives ApplyCashActivity through one withdrawal-info request. The waiting indicator is shown on
 * start with the showLoading flag and hidden on finish. A parsed result fills four text views and
 * turns the apply button back on, and a failure becomes a toast.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.ShopContactBean;
import com.mideto.weishangmother.util.ResponseParser;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

/**
 * 可提现金额回调
 */
class CashInfoCallback implements ResponseCallback {
    final ApplyCashActivity activity;
    private final boolean showLoading;

    CashInfoCallback(ApplyCashActivity activity, boolean showLoading) {
        this.activity = activity;
        this.showLoading = showLoading;
    }

    @Override
    public void onStart() {
        activity.showWaiting(showLoading);
    }

    @Override
    public void onFinish() {
        activity.hideWaiting();
    }

    @Override
    public void onSuccess(String msg, JSONObject json) {
        ShopContactBean cash = ResponseParser.parseWithdrawal(json);
        // A null parse leaves the texts and the button as they were.
        if (cash != null) {
            activity.cashNumText.setText(cash.getPhone());
            activity.countText.setText(cash.getEmail());
            activity.moneyText.setText(cash.getTitle());
            activity.timeText.setText(cash.getAddress());
            // The button is unpressed, then made clickable and enabled, so it only becomes usable
            // once data has arrived.
            activity.applyButton.setPressed(false);
            activity.applyButton.setClickable(true);
            activity.applyButton.setEnabled(true);
        }
    }

    @Override
    public void onFailure(String errMsg) {
        MessageUtil.showShortToastText(errMsg);
    }
}
