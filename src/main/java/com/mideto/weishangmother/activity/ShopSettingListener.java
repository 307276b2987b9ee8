/*
 * Loads the shop settings, with a waiting indicator covering the request. The parsed
 * ShopSettingBean is handed to fillShopInfo, and failures toast the error text.
 */
package com.mideto.weishangmother.activity;

import org.json.JSONObject;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.ShopSettingBean;
import com.mideto.weishangmother.util.ResponseParser;
import com.mideto.weishangmother.view.MessageUtil;

class ShopSettingListener implements ResponseCallback {

    final ShopSettingActivity activity;

    ShopSettingListener(ShopSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showWaiting(true);
    }

    @Override
    public void onSuccess(String errMsg, JSONObject response) {
        ShopSettingBean bean = ResponseParser.parseShopDetail(response);
        // The parsed bean goes to fillShopInfo unchecked, so any handling of a null result lies
        // with that method.
        activity.fillShopInfo(bean);
    }

    @Override
    public void onFailure(String errMsg) {
        MessageUtil.showShortToastText(errMsg);
    }

    @Override
    public void onFinish() {
        activity.hideWaiting();
    }

}
