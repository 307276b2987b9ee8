/*
 * Receives team sales statistics for an IncomeFragment. A parsed ProductDetailBean goes to
 * showIncome, while a response that does not parse is shown raw in a toast. notifyVisibility(true)
 * on start is paired with dismissActivityDialog on finish, and failures only show the message.
 */
package com.mideto.weishangmother.fragment;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.ProductDetailBean;
import com.mideto.weishangmother.util.ResponseParser;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

class SalesStatsCallback implements ResponseCallback {
    final IncomeFragment owner;
    SalesStatsCallback(IncomeFragment owner){
        this.owner = owner;
    }

    @Override
    public void onSuccess(String json, JSONObject jsonObj) {
        ProductDetailBean bean = ResponseParser
                .parseTeamStats(jsonObj);
        if(bean == null) {
            MessageUtil.showShortToastText(json);
        } else {
            owner.showIncome(bean);
        }
    }

    @Override
    public void onStart() {
        owner.notifyVisibility(true);
    }

    @Override
    public void onFinish() {
        owner.dismissActivityDialog();
    }

    @Override
    public void onFailure(String msg) {
        MessageUtil.showShortToastText(msg);
    }
}
